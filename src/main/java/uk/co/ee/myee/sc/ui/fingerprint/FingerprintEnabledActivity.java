/*
 * Shows the screen confirming that fingerprint sign-in is on, with content picked by a
 * FingerprintState that newIntent stores in the launching intent and onCreate reads back under
 * STATE_KEY. onCreate sets the layout, binds the views and fills each one from string resources
 * passed through textResolver.Cancellable. OK and back both finish with RESULT_OK and, outside
 * SETTINGS, first call fingerprintController.getLastCustomNonConfigurationInstance(true). The PIN
 * link calls it with false and finishes with RESULT_CANCELED. onSaveInstanceState reports an
 * analytics event for LOGIN and SETTINGS. Each lifecycle override calls the matching Callback
 * method before super.
 */
package uk.co.ee.myee.sc.ui.fingerprint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dynatrace.android.callback.Callback;

import o.FragmentManagerState;
import o.HtmlTextFormatter;
import javax.inject.Inject;
import javax.inject.Provider;
import o.AnalyticsContextData;
import o.LoginStatePreferences;
import o.PageViewTracker;
import o.PlainScreenActivity;

import uk.co.ee.myee.R;

/** Screen to show once fingerprint is successfully enabled. */
public class FingerprintEnabledActivity extends PlainScreenActivity {

	/**
	 * FingerprintState is an enum and therefore Serializable, so putExtra stores it as a
	 * serializable extra that onCreate casts back from getSerializableExtra.
	 */
	public static Intent newIntent(Activity activity, FingerprintState state) {
		Intent intent = new Intent(activity, FingerprintEnabledActivity.class);
		intent.putExtra(STATE_KEY, state);
		return intent;
	}

	/**
	 * Returns the same intent newIntent builds for these arguments, as getDefaultImpl below also
	 * does.
	 */
	public static Intent onTransact(Activity activity, FingerprintState state) {
		return newIntent(activity, state);
	}

	public static Intent getDefaultImpl(Activity activity, FingerprintState state) {
		return newIntent(activity, state);
	}

	/** The settings flow, under the names the settings screens use. */
	public static final class asInterface {
		/**
		 * Same constant as FingerprintState.SETTINGS, as is cancel.SETTINGS, so either alias given
		 * to newIntent yields the settings layout and skips the controller calls in onCreate and
		 * onOkClicked.
		 */
		public static final FingerprintState SETTINGS = FingerprintState.SETTINGS;

		private asInterface() {
		}
	}

	public static final class cancel {
		public static final FingerprintState SETTINGS = FingerprintState.SETTINGS;

		private cancel() {
		}
	}

	public enum FingerprintState {
		SETTINGS, LOGIN, UPGRADE
	}

	/**
	 * Shared by newIntent and onCreate; if the two differed, every launch would fall back to
	 * SETTINGS.
	 */
	private static final String STATE_KEY = "state";

	@BindView(R.id.headerImageView)
	ImageView headerImageView;
	@BindView(R.id.titleTextView)
	TextView titleTextView;
	@BindView(R.id.infoTextView)
	TextView infoTextView;
	/**
	 * Bound by casting the layout view to FragmentManagerState, so the view with this id must be
	 * of that type; setText and setVisibility are called on it.
	 */
	@BindView(R.id.usePinTextView)
	FragmentManagerState usePinTextView;
	@BindView(R.id.okButton)
	Button okButton;

	@Inject
	public Provider<AnalyticsContextData.onTransact> transactionProvider;

	/**
	 * Kept when the intent has no "state" extra.
	 */
	private FingerprintState state = FingerprintState.SETTINGS;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Callback.onCreate(this);
		super.onCreate(savedInstanceState);
		// The layout must be set before ButterKnife.bind, because binding looks up required views
		// by id and fails if they are absent.
		setContentView(R.layout.activity_fingerprint_enabled);
		ButterKnife.bind(this);

		// Returns null when the extra is absent, which keeps the field's default; an extra of
		// another type would throw ClassCastException here.
		FingerprintState stateExtra = (FingerprintState) getIntent().getSerializableExtra(STATE_KEY);
		if (stateExtra != null) {
			state = stateExtra;
		}

		// The field starts non-null and only a non-null extra replaces it, so this condition holds
		// for LOGIN and UPGRADE only.
		if (state != null && !state.equals(FingerprintState.SETTINGS)) {
			fingerprintController.setHomeActionContentDescription();
		}

		// Every case sets the texts from string resources run through textResolver.Cancellable;
		// only LOGIN and UPGRADE give the PIN link its text and show it.
		switch (state) {
		case LOGIN:
			headerImageView.setImageResource(R.drawable.fingerprint_id_xl);
			titleTextView
					.setText(textResolver.Cancellable(getString(R.string.login_androidFingerprintOn_title)));
			infoTextView
					.setText(textResolver.Cancellable(getString(R.string.login_androidFingerprintOn_info)));
			usePinTextView.setText(
					textResolver.Cancellable(getString(R.string.login_androidFingerprintOn_ctaUsePin)));
			okButton.setText(
					textResolver.Cancellable(getString(R.string.login_androidFingerprintOn_ctaConfirm)));
			usePinTextView.setVisibility(View.VISIBLE);
			break;

		case SETTINGS:
			headerImageView.setImageResource(R.drawable.tick_xl);
			titleTextView.setText(textResolver
					.Cancellable(getString(R.string.settings_loggingInFingerprintSuccess_title)));
			infoTextView.setText(textResolver
					.Cancellable(getString(R.string.settings_loggingInFingerprintSuccess_info)));
			okButton.setText(textResolver
					.Cancellable(getString(R.string.settings_loggingInFingerprintSuccess_ctaSuccess)));
			usePinTextView.setVisibility(View.GONE);
			break;

		case UPGRADE:
			headerImageView.setImageResource(R.drawable.fingerprint_id_xl);
			titleTextView.setText(textResolver
					.Cancellable(getString(R.string.login_androidFingerprintUpgrade_title)));
			infoTextView.setText(textResolver
					.Cancellable(getString(R.string.login_androidFingerprintUpgrade_info)));
			usePinTextView.setText(textResolver
					.Cancellable(getString(R.string.login_androidFingerprintUpgrade_ctaUsePin)));
			okButton.setText(textResolver
					.Cancellable(getString(R.string.login_androidFingerprintUpgrade_ctaConfirm)));
			usePinTextView.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	public final void onSaveInstanceState() {
		// track analytics for settings and login success
		AnalyticsContextData.onTransact transaction;
		// This local shadows the field, so the switch reads the field through this.state.
		AnalyticsContextData state;
		switch (this.state) {
		case LOGIN:
			// Context Data
			transaction = transactionProvider.get();

			// LOGIN fills three transaction fields from the channel, sub-channel and clickstream
			// strings; asInterface() then builds the AnalyticsContextData sent with the state
			// name.
			transaction.getDefaultImpl = getString(R.string.anl_login_fingerprintSuccess_channel);
			transaction.getLastCustomNonConfigurationInstance =
					getString(R.string.anl_login_fingerprintSuccess_sub_channel);
			transaction.cancel = getString(R.string.anl_login_fingerprintSuccess_clickstream);
			state = transaction.asInterface();

			analytics.asInterface(getString(R.string.anl_login_fingerprintSuccess_state), state);
			break;

		case SETTINGS:
			// Context Data
			transaction = transactionProvider.get();

			// SETTINGS sets only the channel and clickstream fields, leaving the sub-channel field
			// as the new transaction has it.
			transaction.getDefaultImpl = getString(R.string.anl_settings_fingerprintActivated_channel);
			transaction.cancel = getString(R.string.anl_settings_fingerprintActivated_clickstream);
			state = transaction.asInterface();

			analytics.asInterface(getString(R.string.anl_settings_fingerprintActivated_state), state);

		case UPGRADE:
			break;

		}
	}

	@Inject
	public PageViewTracker analytics;

	@Inject
	public HtmlTextFormatter textResolver;

	@Inject
	public LoginStatePreferences fingerprintController;

	@OnClick
	void onOkClicked() {
		if (state != null && !state.equals(FingerprintState.SETTINGS)) {
			fingerprintController.getLastCustomNonConfigurationInstance(true);
		}
		setResult(Activity.RESULT_OK, new Intent());
		finish();
	}

	@OnClick
	void onUsePinClicked() {
		// Passes false in every state, including SETTINGS, unlike onOkClicked.
		fingerprintController.getLastCustomNonConfigurationInstance(false);
		// RESULT_CANCELED tells the caller the PIN was chosen, distinct from the RESULT_OK of the
		// OK and back paths.
		setResult(Activity.RESULT_CANCELED, new Intent());
		finish();
	}

	@Override
	public void onBackPressed() {
		// Back goes through the OK path, so it makes the same controller call and also returns
		// RESULT_OK.
		onOkClicked();
	}

	@Override
	public void onDestroy() {
		Callback.onDestroy(this);
		super.onDestroy();
	}

	@Override
	public void onPause() {
		Callback.onPause(this);
		super.onPause();
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		Callback.onPostCreate(this);
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void onPostResume() {
		Callback.onPostResume(this);
		super.onPostResume();
	}

	@Override
	public void onRestart() {
		Callback.onRestart(this);
		super.onRestart();
	}

	@Override
	public void onResume() {
		Callback.onResume(this);
		super.onResume();
	}

	@Override
	public void onStart() {
		Callback.onStart(this);
		super.onStart();
	}

	@Override
	public void onStop() {
		Callback.onStop(this);
		super.onStop();
	}

}
