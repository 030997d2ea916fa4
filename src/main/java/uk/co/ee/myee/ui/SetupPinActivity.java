/*
 * Two-step PIN creation: the user enters a PIN and then enters it again, and a match is hashed
 * with the stored email address and saved before the flow moves on. The confirmStep flag decides
 * which of firstPin or confirmPin the PIN-entered listener fills. It also decides which title and
 * skip button updatePinVisibility shows. Back press and the mismatch dialog both return to the
 * first step. proceedAfterPin, reached from a saved PIN, a skip, or a code 1 activity result,
 * builds a fresh OffersPresenter from the provider and starts it; onPause cancels the latest one.
 */
package uk.co.ee.myee.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import o.ActivityComponent;
import o.AnalyticsBrand;
import o.AnalyticsEvent;
import o.BindView;
import o.ContentStore;
import o.CredentialStore;
import o.FingerprintHelper;
import o.FingerprintLauncher;
import javax.inject.Inject;
import o.InputUtils;
import o.LifecycleLogger;
import o.NotificationDialog;
import o.OffersPresenter;
import o.OnClick;
import o.Preferences;
import javax.inject.Provider;
import o.ReflectionHelper;
import o.ViewBinder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fingerprint.FingerprintEnabledActivity;
import uk.co.ee.myee.ui.widget.PinTextView;
import uk.co.ee.myee.ui.widget.PinView;

public class SetupPinActivity extends BaseActivity implements CoordinatorHost, FingerprintCallbacks {
	@Inject
	Provider<OffersPresenter> pinFlowProvider;

	@Inject
	CredentialStore credentialStore;

	@Inject
	OffersPresenter.FlowData pinFlowData;

	@Inject
	Preferences settingsStore;

	@BindView
	ScrollView scrollView;

	@BindView
	PinView pinView;

	@BindView
	TextView setupPinTitleTextView;

	@BindView
	PinTextView skipPinSetupCta;

	@BindView
	TextView confirmPinTitleTextView;

	@BindView
	PinTextView skipPinConfirmCta;

	@Inject
	FingerprintHelper fingerprintHelper;

	/**
	 * False shows the first entry and true the confirm entry. Every change to it is followed by
	 * updatePinVisibility, so the visible step always matches.
	 */
	boolean confirmStep = false;

	@Inject
	Handler handler;

	private OffersPresenter pinFlow;

	String firstPin;

	String confirmPin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LifecycleLogger.logCreate(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setuppin);
		ViewBinder.bind(this);
		updatePinVisibility();
		InputUtils.resetInput(this, pinView);
		// Example: entering 1234 on the first step stores firstPin and switches to the confirm
		// step with a cleared pinView. Entering 1234 again stores confirmPin and calls
		// onPinConfirmed.
		pinView.setPinEnteredListener(enteredPin -> {
			if (confirmStep) {
				confirmPin = enteredPin;
			} else {
				firstPin = enteredPin;
			}

			if (confirmStep) {
				onPinConfirmed();
			} else {
				confirmStep = true;
				updatePinVisibility();
			}
		});
		InputUtils.scrollToInput(scrollView, pinView);
		analyticsEvent = new AnalyticsEvent.Builder()
				.screen(getString(R.string.analytics_login))
				.brand(AnalyticsBrand.EE)
				.screen(session.getCurrentUser().getId())
				.build();
		analytics.track(getString(R.string.analytics_login_setupPin), analyticsEvent.getPayload());
	}

	@Override
	protected void onPause() {
		if (pinFlow != null) {
			pinFlow.cancel();
		}
		LifecycleLogger.logPause(this);
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		// Back during confirmation returns to the first entry instead of leaving the screen.
		// firstPin is kept until the next entry overwrites it.
		if (confirmStep) {
			confirmStep = false;
			updatePinVisibility();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// For code 1 results, RESULT_OK continues at once and RESULT_CANCELED shows a
		// non-cancelable dialog that continues only when accepted. Any other result code does
		// nothing.
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				proceedAfterPin();
			} else if (resultCode == RESULT_CANCELED) {
				final NotificationDialog notificationDialog = NotificationDialog.create(getString(R.string.login_androidFingerprintUsePin_title), getString(R.string.login_androidFingerprintUsePin_info),
						getString(R.string.login_androidFingerprintUsePin_ctaConfirm));
				notificationDialog.setCancelable(false);
				notificationDialog.setListener(new NotificationDialog.Listener() {
					@Override
					public void onDialogAccept(NotificationDialog dialog) {
						proceedAfterPin();
					}

					@Override
					public void onDialogCancel(NotificationDialog dialog) {

					}

					@Override
					public void onDialogDecline(NotificationDialog dialog) {

					}
				});
				notificationDialog.show(fragmentManager(), "notification_dialog");
			}
		}

	}

	@Override
	protected final void inject(final ActivityComponent component) {
		component.inject(this);
	}

	@OnClick
	void skipClicked() {
		InputUtils.resetInput(pinView.getContext(), pinView);
		// Records flag "6" as true and continues without storing any PIN.
		settingsStore.setFlag("6", true);
		proceedAfterPin();
	}

	final void proceedAfterPin() {
		// Each call takes a new presenter from the provider and keeps it in pinFlow so onPause can
		// cancel it. The last configure argument is the stored string "5", or an empty string when
		// none is stored.
		pinFlow = pinFlowProvider.get();
		pinFlow.setFlowData(pinFlowData);
		pinFlow.configure(null, null, null, settingsStore.getString("5", ""));
		pinFlow.start();
	}

	final void updatePinVisibility() {
		// Exactly one step's title and skip button is visible: VISIBLE for the current step and
		// GONE for the other. The PIN field is then cleared and refocused for a fresh entry.
		final int enableFirstStepVisibility = (!confirmStep) ? View.VISIBLE : View.GONE;
		final int enableConfirmStepVisibility = (confirmStep) ? View.VISIBLE : View.GONE;
		setupPinTitleTextView.setVisibility(enableFirstStepVisibility);
		skipPinSetupCta.setVisibility(enableFirstStepVisibility);

		confirmPinTitleTextView.setVisibility(enableConfirmStepVisibility);
		skipPinConfirmCta.setVisibility(enableConfirmStepVisibility);

		pinView.clear();
		pinView.requestFocus();
	}

	private void onPinConfirmed() {
		try {
			// firstPin is always set before confirmStep becomes true, so it is non-null here. A
			// mismatch skips storage entirely and shows the retry dialog.
			if (firstPin.equals(confirmPin)) {
				try {
					String email = credentialStore.get(CredentialStore.Key.EMAIL_ADDRESS);
					String pinHash;
					try {
						// The hashing method is looked up by reflection on a class whose name
						// decodeString builds, and it receives the PIN and the email. A failure is
						// unwrapped by rethrowing its cause, so hashing exceptions reach the catch
						// clauses below.
						pinHash = (String) ReflectionHelper.classForName(decodeString((byte) 0, 0, (byte) 0))
								.getMethod("\u02ca", String.class, String.class)
								.invoke(null, confirmPin, email);
					} catch (Throwable e) {
						throw e.getCause();
					}
					settingsStore.setFlag("3", true);
					credentialStore.put(CredentialStore.Key.PIN_HASH, pinHash);
					session.onPinCreated();
				} catch (NoSuchAlgorithmException | IOException e) {
					// the PIN is left unstored when hashing fails
				}
				// Reached whether or not hashing succeeded, so the user moves on to fingerprint
				// setup or the next step either way.
				InputUtils.resetInput(pinView.getContext(), pinView);
				// Fingerprint setup is offered only when fingerprintHelper reports it available
				// and flag "17" is still false.
				if (fingerprintHelper.isAvailable() && !settingsStore.getFlag("17", false)) {
					FingerprintLauncher.start(this, FingerprintEnabledActivity.Origin.LOGIN);
					return;
				}
				proceedAfterPin();
				return;
			}
			final NotificationDialog incorrectPinDialog = NotificationDialog.createWithSecondaryCta(getString(R.string.login_incorrectPinEntered_header),
					getString(R.string.login_incorrectPinEntered_info1),
					getString(R.string.login_incorrectPinEntered_cta1), "");
			incorrectPinDialog.setListener(new NotificationDialog.Listener() {
				@Override
				public void onDialogAccept(NotificationDialog dialog) {
					// Accepting the mismatch dialog restarts from the first entry with a cleared
					// PIN field.
					confirmStep = false;
					updatePinVisibility();
				}

				@Override
				public void onDialogCancel(NotificationDialog dialog) {

				}

				@Override
				public void onDialogDecline(NotificationDialog dialog) {

				}
			});
			incorrectPinDialog.show(fragmentManager(), "notification_dialog");
		} catch (Throwable thrown) {
			// Any Throwable, including the checked causes rethrown above, leaves this method with
			// its type unchanged.
			throw sneakyThrow(thrown);
		}
	}

	private ContentStore progressDialog;

	@Override
	public final void showProgress() {
		// Creates a new dialog on each call and replaces the reference, so hideProgress dismisses
		// only the latest one.
		progressDialog = ContentStore.newInstance();
		progressDialog.show(fragmentManager(), "notification_dialog");
	}

	@Override
	public final void hideProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * These lifecycle overrides only log the event before delegating to the superclass.
	 */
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
	public void onResume() {
		LifecycleLogger.logResume(this);
		super.onResume();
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

	private static final Logger LOG = LoggerFactory.getLogger("SetupPinActivity");

	private static final byte[] ENCODED_STRINGS = {101, 56, 97, -67, 59, -59, -20};
	private static int stringSeed = 71;

	// Decodes a string stored in ENCODED_STRINGS.
	static String decodeString(byte indexSeed, int lengthSeed, byte valueSeed) {
		// The three seeds, scaled by 4, give the starting read index, the output length and the
		// first value. Each later output byte is the previous one minus the next byte of
		// ENCODED_STRINGS minus 6, reading from one past the starting index. The bytes become
		// chars with a zero high byte.
		int index = 3 - indexSeed * 4;
		int length = 4 - lengthSeed * 4;
		int value = 111 - valueSeed * 4;
		int position = 0;
		byte[] source = ENCODED_STRINGS;
		byte[] decoded = new byte[length];
		int last = length - 1;
		if (source == null) {
			value = value + -last - 6;
		}
		while (true) {
			decoded[position] = (byte) value;
			index++;
			if (position == last) {
				return new String(decoded, 0);
			}
			position++;
			value = value + -source[index] - 6;
		}
	}

	/**
	 * Because T is erased, the cast never fails and the original Throwable is thrown as is. The
	 * RuntimeException return type exists only so callers can write throw in front of the call.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
