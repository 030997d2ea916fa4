/*
 * Screen where the user types, or has filled in from the SIM, a phone number; Next is enabled only
 * while the text passes PhoneInputUtils.isValidPhone. setInputState drives three input states that
 * toggle the field and the button, and text changes and onResume recompute them unless
 * verificationInProgress is set. Submitting goes through submitNumber: a logged-in user confirms
 * the number in a dialog, grants RECEIVE_SMS, and then startVerification runs a PhoneVerifier. Its
 * VerifierListener callbacks hide progress, route onward and clear the flag. Users who are not
 * logged in are sent straight to the next screen by the navigator.
 */
package uk.co.ee.myee.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import o.AnalyticsBrand;
import o.AnalyticsEvent;
import o.ActivityComponent;
import o.BindView;
import o.ContentStore;
import o.FeatureFlags;
import javax.inject.Inject;
import o.InputUtils;
import o.Journey;
import o.LifecycleLogger;
import o.NumberConfirmDialog;
import o.OnClick;
import o.OnEditorAction;
import o.OnTextChanged;
import o.PermissionHelper;
import o.PhoneInputUtils;
import o.PhoneVerifier;
import javax.inject.Provider;
import o.ViewBinder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;

public class ManualInputActivity extends BaseActivity implements FingerprintCallbacks {

/**
 * Plain int codes rather than an enum; setInputState treats any value other than INCOMPLETE or
 * PENDING as COMPLETE.
 */
static final class InputState {
	protected InputState() {
	}

	public static final int INCOMPLETE = 1;
	public static final int COMPLETE = 2;
	public static final int PENDING = 3;
}

@BindView
Button nextButton;

@BindView
EditText phoneEditText;

@Inject
FeatureFlags sessionManager;

@Inject
PermissionHelper permissionHelper;

@Inject
Provider<PhoneVerifier> verifierProvider;

boolean phoneVerified = false;

/**
 * Set true only when startVerification actually starts a verifier. While it is true, onResume
 * leaves the current state alone, so the PENDING lock survives a pause and resume. submitNumber
 * and each of the four completion callbacks (success, failure, error, operator result) reset it.
 */
boolean verificationInProgress = false;

@OnClick
void onNextClicked() {
	// Locks the field and the button before submitting, so a second tap cannot submit again while
	// the dialog or navigation is pending.
	setInputState(InputState.PENDING);
	submitNumber();
}

@OnClick
void onDetectNumberClicked() {
	navigator.showDetectNumber(getString(R.string.ctndiscovery_manualInput_textNumber), getString(R.string.ctndiscovery_manualInput_textContent));
}

@OnClick
void onLoginClicked() {
	navigator.openLogin();
}

@Override
protected void onCreate(Bundle savedInstanceState) {
	LifecycleLogger.logCreate(this);
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_manualinput);
	ViewBinder.bind(this);

	// Starts with Next disabled; the number becomes submittable only once it validates.
	setInputState(InputState.INCOMPLETE);

	// Request code 1 matches the first case in onRequestPermissionsResult, and both the listener's
	// granted path and that case call fillPhoneFromSim. A refusal leaves the field for manual
	// typing.
	permissionHelper.request(Manifest.permission.READ_PHONE_STATE, 1, false,
			new PermissionHelper.Listener() {
				@Override
				public void denied() {
				}

				@Override
				public void granted() {
					fillPhoneFromSim();
				}
			});
	analyticsEvent = new AnalyticsEvent.Builder()
			.journey(Journey.NOAUTH)
			.brand(AnalyticsBrand.EE)
			.screen(getString(R.string.analytics_ctndiscovery))
			.build();
	analytics.track(getString(R.string.analytics_ctndiscovery_manualInput), analyticsEvent.getPayload());
}

@Override
protected void onResume() {
	LifecycleLogger.logResume(this);
	super.onResume();
	// Re-derives the state from the current text, for example after returning from another screen.
	// This is skipped while a verification runs.
	if (!verificationInProgress) {
		if (PhoneInputUtils.isValidPhone(phoneEditText.getText().toString())) {
			setInputState(InputState.COMPLETE);
		} else {
			setInputState(InputState.INCOMPLETE);
		}
	}
	InputUtils.focusInput(this, phoneEditText);
}

private PhoneVerifier verifier;
private ContentStore progressDialog;

@Override
protected void onPause() {
	// verifier is assigned only in startVerification, so it stays null until the first
	// verification; cancelling here stops a running one when the screen is left.
	if (verifier != null) {
		verifier.cancel();
	}
	LifecycleLogger.logPause(this);
	super.onPause();
}

/**
 * Clears the entered number when the activity receives a new intent.
 *
 * @param intent the new intent
 */
@Override
protected void onNewIntent(final Intent intent) {
	// Clear the number field
	phoneEditText.setText("");
}

@Override
protected final void inject(final ActivityComponent component) {
	component.inject(this);
}

@OnTextChanged
void onTextChanged(CharSequence charSequence) {
	// Uses the same validity test as onResume, so typing and resuming agree on whether Next is
	// enabled.
	final boolean valid = PhoneInputUtils.isValidPhone(charSequence.toString());
	if (valid) {
		setInputState(InputState.COMPLETE);
	} else {
		setInputState(InputState.INCOMPLETE);
	}
}

@OnEditorAction
boolean onKeypadDoneClicked(int actionId) {
	// Only the Done action with a valid number submits. Returning true for every action reports
	// the editor action as handled.
	if (actionId == EditorInfo.IME_ACTION_DONE && PhoneInputUtils.isValidPhone(phoneEditText.getText().toString())) {
		submitNumber();
	}
	return true;
}

@Override
public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	switch (requestCode) {
		// Code 1 is the READ_PHONE_STATE request made in onCreate; code 2 is the RECEIVE_SMS
		// request from requestSmsPermission.
		case 1:
			// an interrupted request delivers no results
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				fillPhoneFromSim();
			}
			break;
		// Verification starts here only when the SMS permission was granted.
		case 2:
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				setInputState(InputState.PENDING);
				startVerification();
			}
			break;
		default:
			break;
	}
}

final void fillPhoneFromSim() {
	final TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
	// getLine1Number can return null or an empty string; TextUtils.isEmpty covers both, and in
	// that case the field keeps whatever was typed.
	if (!TextUtils.isEmpty(telephonyManager.getLine1Number())) {
		phoneEditText.setText(telephonyManager.getLine1Number());
		// Places the cursor after the filled-in number so editing continues from the end.
		phoneEditText.setSelection(phoneEditText.getText().length());
	}
	InputUtils.focusInput(this, phoneEditText);
}

private void setInputState(final int state) {
	// Example: INCOMPLETE (1) keeps the field editable but disables Next; PENDING (3) disables
	// both; COMPLETE (2), or any other value, enables both.
	if (state == InputState.INCOMPLETE) {
		phoneEditText.setEnabled(true);
		nextButton.setEnabled(false);
	} else if (state == InputState.PENDING) {
		phoneEditText.setEnabled(false);
		nextButton.setEnabled(false);
	} else {
		phoneEditText.setEnabled(true);
		nextButton.setEnabled(true);
	}
}

private void requestSmsPermission() {
	permissionHelper.request(Manifest.permission.RECEIVE_SMS, 2, false,
			new PermissionHelper.Listener() {
				@Override
				public void denied() {
				}

				@Override
				public void granted() {
					setInputState(InputState.PENDING);
					startVerification();
				}
			});
}

private void submitNumber() {
	verificationInProgress = false;
	// Logged-in users must confirm the number and then grant SMS permission before verification
	// starts; everyone else skips straight to the next screen.
	if (sessionManager.isLoggedIn()) {
		NumberConfirmDialog numberConfirmDialog = NumberConfirmDialog.create(this, phoneEditText.getText().toString(), success -> {
			if (success) {
				requestSmsPermission();
			}
		});
		numberConfirmDialog.setListener(new NumberConfirmDialog.Listener() {
			@Override
			public void onDialogCancelled(NumberConfirmDialog dialog) {
				// Cancelling the dialog undoes the PENDING lock set by onNextClicked, which
				// re-enables the field and Next.
				setInputState(InputState.COMPLETE);
			}
		});
		numberConfirmDialog.show(fragmentManager(), NumberConfirmDialog.class.getName());
	} else {
		navigator.openNext(this, true);
	}
}

final void startVerification() {
	if (sessionManager.isLoggedIn()) {
		verificationInProgress = true;
		verifier = verifierProvider.get();
		// Each start takes a fresh PhoneVerifier from the provider and gives it the normalized
		// number rather than the raw text.
		verifier.setNumber(PhoneInputUtils.normalize(phoneEditText.getText().toString()));
		verifier.setListener(new VerifierListener(this));
		verifier.start();
	} else {
		navigator.openNext(this, true);
	}
}

@Override
public final void showProgress() {
	// Each call creates and shows a new dialog and overwrites the reference, so hideProgress
	// dismisses only the most recent one.
	progressDialog = ContentStore.newInstance();
	progressDialog.show(fragmentManager(), "notification_dialog");
}

@Override
public final void hideProgress() {
	if (progressDialog != null) {
		progressDialog.dismiss();
	}
}

@Override
public void onPostCreate(Bundle savedInstanceState) {
	LifecycleLogger.logPostCreate(this);
	super.onPostCreate(savedInstanceState);
}

@Override
public void onPostResume() {
	LifecycleLogger.logPostResume(this);
	super.onPostResume();
}

@Override
public void onRestart() {
	LifecycleLogger.logRestart(this);
	super.onRestart();
}

@Override
public void onStart() {
	LifecycleLogger.logStart(this);
	super.onStart();
}

@Override
public void onStop() {
	LifecycleLogger.logStop(this);
	super.onStop();
}

/**
 * Because this is an inner class, it reaches the outer instance directly for navigator,
 * setInputState and verificationInProgress, besides its own activity field.
 */
final class VerifierListener implements PhoneVerifier.Listener {
	private ManualInputActivity activity;

	public VerifierListener(ManualInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoadingStarted() {
		showProgress();
	}

	@Override
	public final void onSuccess() {
		activity.hideProgress();
		navigator.proceed();
		verificationInProgress = false;
	}

	@Override
	public final void onFailure() {
		activity.hideProgress();
		verificationInProgress = false;
		// Failure re-enables the field and Next so the number can be corrected. An error instead
		// hands the entered text, code and details to navigator.reportError.
		setInputState(InputState.COMPLETE);
	}

	@Override
	public final void onErrorWithDetails(final String code, final String details) {
		activity.hideProgress();
		navigator.reportError(phoneEditText.getText().toString(), code, details);
		verificationInProgress = false;
	}

	@Override
	public final void onOperatorResult(final String operator) {
		activity.hideProgress();
		// String.valueOf turns a null operator into the text "null", so the string switch does not
		// throw and falls to the default proceed path. Two specific operator names each get their
		// own flow.
		switch (String.valueOf(operator)) {
			case "T-Mobile":
				navigator.openTMobileFlow();
				break;
			case "Orange":
				navigator.openOrangeFlow();
				break;
			default:
				navigator.proceed();
				break;
		}
		verificationInProgress = false;
	}
}

private static final Logger LOG = LoggerFactory.getLogger("ManualInputActivity");
}
