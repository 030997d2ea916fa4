/*
 * Hosts the logging-in settings screens in one fragment container and tracks which one is shown in
 * screenState. PinFlowListener callbacks swap in the next fragment and set the matching state,
 * while back, done and cancel return to the logging-in screen; back there closes the activity. The
 * state is saved across recreation and chooses the analytics screen name in onCreate. Passing the
 * PIN check in the turn-off route clears the PIN settings, and a declined PIN logs out.
 */
package uk.co.ee.myee.ui;

import android.os.Bundle;
import android.view.View;

import java.io.IOException;

import common.AnalyticsBrand;
import common.AnalyticsEvent;
import common.BindView;
import common.Inject;
import common.LifecycleLogger;
import common.PackUtils;
import common.Preferences;
import common.ScreenState;
import common.SecurePreferences;
import common.ViewBinder;
import common.ActivityComponent;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.settings.SettingsChangePinSuccessFragment;
import uk.co.ee.myee.ui.fragments.settings.SettingsLoggingInFragment;
import uk.co.ee.myee.ui.fragments.settings.SettingsPinCheckFragment;
import uk.co.ee.myee.ui.fragments.settings.SettingsPinConfirmFragment;
import uk.co.ee.myee.ui.fragments.settings.SettingsPinSetupFragment;
import uk.co.ee.myee.ui.fragments.settings.SettingsTurnOnSuccessFragment;

public class LoggingInSettingActivity extends BaseActivity implements PinFlowListener {
    static {
        LoggerFactory.getLogger("LoggingInSettingActivity");
    }

    @BindView
    View loggingInContainer;

    /**
     * Each fragment swap sets this; onPinCheckSuccess and onNewPinVerified throw when it holds a
     * state they do not handle.
     */
    private ScreenState screenState = ScreenState.LOGGING_IN_STATE;

    @Inject
    SecurePreferences preferences;

    @Inject
    Preferences featureFlags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LifecycleLogger.logCreate(this);
        super.onCreate(savedInstanceState);

        setContentView(2130968628);
        ViewBinder.bind(this);

        // A first creation shows the logging-in fragment, which also sets the state; a recreation
        // reads the saved state back instead.
        if (savedInstanceState == null) {
            showLoggingInScreen();
        } else {
            screenState = (ScreenState) savedInstanceState.getSerializable("SCREEN_STATE_KEY");
        }
        analyticsScreen = new AnalyticsEvent.Builder()
                .with(getString(R.string.analytics_settings))
                .brand(AnalyticsBrand.EE)
                .with(session.getAccount().getType())
                .build();

        String analyticsID;

        // Four states have their own analytics screen name; every other state, LOGGING_IN_STATE
        // included, tracks the general settings name.
        switch (screenState) {
        case CHANGE_PIN_SETUP_STATE:
            analyticsID = getString(R.string.analytics_settings_loggingInChangePin);
            break;
        case SUCCESS_CHANGE_PIN_STATE:
            analyticsID = getString(R.string.analytics_settings_loggingInPinOnSuccess);
            break;
        case CHANGE_PIN_CONFIRM_STATE:
            analyticsID = getString(R.string.analytics_settings_loggingInCreatePinConfirm);
            break;
        case PIN_TURN_OFF_PIN_CHECK_STATE:
            analyticsID = getString(R.string.analytics_settings_loggingInDisablePin);
            break;
        default:
            analyticsID = getString(R.string.analytics_settings);
        }
        analytics.trackState(analyticsID, analyticsScreen.getProperties());
    }

    @Override
    public void onBackPressed() {
        switch (screenState) {
        case CHANGE_PIN_CONFIRM_STATE:
        case CHANGE_PIN_SETUP_STATE:
        case SUCCESS_CHANGE_PIN_STATE:
        case PIN_TURN_OFF_PIN_CHECK_STATE:
        case PIN_TURN_ON_STATE:
            // Only allow navigation to LOGGING_IN_STATE
            showLoggingInScreen();
            break;
        case LOGGING_IN_STATE:
            // Back button pressed in LOGGING_IN_STATE closes this activity
            finish();
            break;
        // Any state not listed above falls back to the default back behaviour.
        default:
            super.onBackPressed();
            break;
        }
    }

    @Override
    protected final void runOn(ActivityComponent component) {
        component.inject(this);
    }

    /**
     * Hides the keyboard, resets the state and replaces the container's fragment with a new
     * logging-in fragment; done, cancel, back and PIN turn-off all return here.
     */
    private void showLoggingInScreen() {
        PackUtils.hideKeyboard(this, loggingInContainer);
        final SettingsLoggingInFragment fragment = SettingsLoggingInFragment.newInstance();
        screenState = ScreenState.LOGGING_IN_STATE;
        ˊ().ˏ().ˋ(R.id.fragment_container, fragment).ˋ();
    }

    @Override
    public void onPause() {
        LifecycleLogger.logPause(this);
        super.onPause();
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

    /**
     * Changing the PIN begins by checking the current one; onPinCheckSuccess then moves from
     * CHANGE_PIN_CONFIRM_STATE to setup.
     */
    @Override
    public final void onChangePinClicked() {
        SettingsPinConfirmFragment fragment = SettingsPinConfirmFragment.newInstance();
        screenState = ScreenState.CHANGE_PIN_CONFIRM_STATE;
        ˊ().ˏ().ˋ(R.id.fragment_container, fragment).ˋ();
    }

    @Override
    public final void onPinCheckSuccess() {
        // The state decides what a passed PIN check means: new-PIN setup in the change route, PIN
        // removal in the turn-off route; any other state throws.
        switch (screenState) {
        case CHANGE_PIN_CONFIRM_STATE:
            SettingsPinSetupFragment fragment = SettingsPinSetupFragment.newInstance();
            screenState = ScreenState.CHANGE_PIN_SETUP_STATE;
            ˊ().ˏ().ˋ(R.id.fragment_container, fragment).ˋ();
            break;
        case PIN_TURN_OFF_PIN_CHECK_STATE:
            // Preferences "3" and "17" are set false and the PIN hash is emptied; LauncherActivity
            // treats an empty hash as no PIN and needs "17" for biometric login.
            featureFlags.putBoolean("3", false);
            featureFlags.putBoolean("17", false);
            try {
                preferences.put(SecurePreferences.PreferenceKey.PIN_HASH, "");
            } catch (IOException e) {
                // A failed reset of the stored PIN hash is ignored
            }
            // The session hears of the change only after the stores are cleared, and then the
            // logging-in screen is shown.
            session.onPinDisabled();
            showLoggingInScreen();
            break;
        default:
            throw new IllegalStateException("LoggingInFlowController.onSuccessPinCheck can't correctly navigate from current state.");
        }
    }

    @Override
    public final void onNewPinVerified() {
        // Both routes end in SUCCESS_CHANGE_PIN_STATE, so back from either success screen returns
        // to logging in; only turning the PIN on calls session.onPinEnabled, and other states
        // throw.
        switch (screenState) {
        case CHANGE_PIN_SETUP_STATE:
            PackUtils.hideKeyboard(this, loggingInContainer);
            final SettingsChangePinSuccessFragment changePinFragment = SettingsChangePinSuccessFragment.create();
            screenState = ScreenState.SUCCESS_CHANGE_PIN_STATE;
            ˊ().ˏ().ˋ(R.id.fragment_container, changePinFragment).ˋ();
            break;
        case PIN_TURN_ON_STATE:
            session.onPinEnabled();
            PackUtils.hideKeyboard(this, loggingInContainer);
            final SettingsTurnOnSuccessFragment turnOnPinFragment = SettingsTurnOnSuccessFragment.create();
            screenState = ScreenState.SUCCESS_CHANGE_PIN_STATE;
            ˊ().ˏ().ˋ(R.id.fragment_container, turnOnPinFragment).ˋ();
            break;
        default:
            throw new IllegalStateException("LoggingInFlowController.onSuccessNewPinVerified can't correctly navigate from current state.");
        }
    }

    /**
     * Finishing or cancelling a flow both return to the logging-in screen.
     */
    @Override
    public final void onFlowDone() {
        showLoggingInScreen();
    }

    @Override
    public final void onCancel() {
        showLoggingInScreen();
    }

    /**
     * A declined PIN ends the session and restarts login rather than returning to a settings
     * screen.
     */
    @Override
    public final void onPinDeclined() {
        authManager.logout();
        navigator.restartLogin(false);
    }

    /**
     * Turning the PIN off first asks for the current PIN in PIN_TURN_OFF_PIN_CHECK_STATE.
     */
    @Override
    public final void onTurnOffPinClicked() {
        SettingsPinCheckFragment fragment = SettingsPinCheckFragment.newInstance();
        screenState = ScreenState.PIN_TURN_OFF_PIN_CHECK_STATE;
        ˊ().ˏ().ˋ(R.id.fragment_container, fragment).ˋ();
    }

    /**
     * Turning the PIN on goes straight to setup with no check of an existing PIN;
     * PIN_TURN_ON_STATE tells onNewPinVerified which success screen to show.
     */
    @Override
    public final void onTurnOnPinClicked() {
        SettingsPinSetupFragment fragment = SettingsPinSetupFragment.newInstance();
        screenState = ScreenState.PIN_TURN_ON_STATE;
        ˊ().ˏ().ˋ(R.id.fragment_container, fragment).ˋ();
    }

    /**
     * Saves screenState under the key that onCreate reads back on recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable("SCREEN_STATE_KEY", screenState);
    }
}
