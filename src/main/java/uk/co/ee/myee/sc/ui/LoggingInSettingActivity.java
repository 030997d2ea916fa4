/*
 * Hosts the logging-in settings screen as a small state machine that swaps fragments inside one
 * container. The screenState field records which fragment is showing. Each request callback
 * (change PIN, turn PIN off, turn PIN on) replaces the fragment and sets that state. The success
 * callbacks read the state to choose the next step, and throw if they are called from a state they
 * do not handle. Back navigation, the home button and screen tracking all switch on the same
 * state, which is saved in the instance bundle so it survives recreation.
 */
package uk.co.ee.myee.sc.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dynatrace.android.callback.Callback;

import java.io.IOException;

import o.AnalyticsTracker;
import o.BaseActivity;
import javax.inject.Inject;
import o.LoggingInFlowController;
import o.LoginSession;
import o.Navigator;
import o.PinConfirmFragment;
import o.PinFlow;
import o.PinOffCheckFragment;
import o.PinSuccessFragment;
import o.PinTurnOnSuccessFragment;
import javax.inject.Provider;
import o.ScreenState;
import o.ScreenTrackable;
import o.SecureStorage;
import o.SessionStore;
import o.TrackingData;
import o.TrackingEvent;
import o.ViewUtils;

import shared.ToolbarConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;
import uk.co.ee.myee.data.AppIOException;
import uk.co.ee.myee.login.LoginViaEmailActivity;
import uk.co.ee.myee.sc.ui.fragments.settings.SettingsLoggingInFragment;
import uk.co.ee.myee.sc.ui.fragments.settings.SettingsPinSetupFragment;

public class LoggingInSettingActivity extends BaseActivity implements LoggingInFlowController, ScreenTrackable {

    private static final Logger LOG = LoggerFactory.getLogger(LoggingInSettingActivity.class.getSimpleName());

    /**
     * Bundle key for screenState; it is written in onSaveInstanceState and read back in onCreate.
     */
    private static final String SCREEN_STATE_KEY = "SCREEN_STATE_KEY";

    @Inject
    public SessionStore sessionStore;
    @Inject
    public SecureStorage secureStorage;
    @Inject
    public LoginSession loginSession;
    @Inject
    public AnalyticsTracker analyticsTracker;
    @Inject
    public Navigator navigator;
    /**
     * Used to enable the PIN when turn-on succeeds and to reset the flow after the PIN is turned
     * off.
     */
    @Inject
    public PinFlow pinFlow;

    @BindView(R.id.loggingInContainer)
    ViewGroup loggingInContainer;

    @Inject
    public Provider<TrackingData> trackingProvider;

    @BindView(R.id.toolbar)
    ConfigurableToolbarView toolbar;

    /**
     * Current step of the flow, starting at LOGGING_IN_STATE. It is set alongside each fragment
     * replace, so it names the fragment in loggingInContainer, and it is restored from the bundle
     * on recreation.
     */
    private ScreenState screenState = ScreenState.LOGGING_IN_STATE;

    public static Intent createIntent(Context context) {
        // The intent carries no extras, so the activity always opens on the main logging-in
        // fragment.
        return new Intent(context, LoggingInSettingActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override calls the Dynatrace Callback hook before delegating to super.
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_logging_in);

        ButterKnife.bind(this);

        // On a fresh start the main fragment is added here. On recreation the fragment manager
        // restores the shown fragment, so only the state is read back to match it.
        if (savedInstanceState == null) {
            showLoggingIn();
        } else {
            screenState = (ScreenState) savedInstanceState.getSerializable(SCREEN_STATE_KEY);
        }

        // This runs after ButterKnife.bind because the toolbar field is only filled by that call.
        setSupportActionBar(toolbar);
        ViewUtils.configureActionBar(getSupportActionBar());
    }

    @Override
    public void onBackPressed() {
        // From the main screen, back closes the activity. From any PIN sub-screen it returns to
        // the main fragment, because the fragment transactions here are never added to a back
        // stack. Any other state gets the default back handling.
        switch (screenState) {
            case LOGGING_IN_STATE:
                finish();
                break;
            case PIN_TURN_ON_STATE:
            case PIN_TURN_OFF_PIN_CHECK_STATE:
            case CHANGE_PIN_CONFIRM_STATE:
            case CHANGE_PIN_SETUP_STATE:
            case SUCCESS_CHANGE_PIN_STATE:
                showLoggingIn();
                break;
            default:
                super.onBackPressed();
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(SCREEN_STATE_KEY, screenState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Callback.onOptionsItemSelected_ENTER(item);
        // The action-bar up arrow is routed through onBackPressed, so from a PIN sub-screen it
        // also returns to the main fragment instead of leaving.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            Callback.onOptionsItemSelected_EXIT();
            return true;
        }

        boolean handled = super.onOptionsItemSelected(item);
        Callback.onOptionsItemSelected_EXIT();
        return handled;
    }

    @Override
    public final void configureToolbar(ToolbarConfig toolbarConfig) {
        // A null config leaves the toolbar unchanged. Otherwise the title and subtitle are hidden
        // and the config's model is passed to the toolbar.
        if (toolbarConfig != null) {
            toolbar.titleTextView.setVisibility(View.GONE);
            toolbar.subtitleTextView.setVisibility(View.GONE);
            toolbar.cancel(toolbarConfig.model);
        }
    }

    @Override
    public final void onSuccessPinCheck() {
        // The meaning of a correct PIN depends on the state. In the turn-off check it disables the
        // PIN, and in change-PIN confirm it moves on to entering a new PIN. Any other state throws
        // IllegalStateException.
        switch (screenState) {
            case PIN_TURN_OFF_PIN_CHECK_STATE:
                sessionStore.setPinEnabled(false);
                // Fingerprint login is switched off together with the PIN.
                sessionStore.setFingerprintEnabled(false);

                // If the write fails, the error is logged and the flow still resets and returns,
                // so the PIN and fingerprint flags stay off.
                try {
                    // Overwrite the stored PIN hash with an empty value
                    secureStorage.put(SecureStorage.Key.PIN_HASH, "");
                } catch (IOException e) {
                    LOG.error("Unable to clear PIN from private storage.", new AppIOException("Unable to clear PIN from private storage."));
                }

                pinFlow.reset();
                showLoggingIn();
                break;
            case CHANGE_PIN_CONFIRM_STATE:
                Fragment fragment = SettingsPinSetupFragment.newInstance();
                // Setting CHANGE_PIN_SETUP_STATE makes the later onSuccessNewPinVerified show
                // PinSuccessFragment instead of the turn-on success screen.
                screenState = ScreenState.CHANGE_PIN_SETUP_STATE;

                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.loggingInContainer, fragment)
                        .commit();
                break;
            default:
                throw new IllegalStateException(
                        "LoggingInFlowController.onSuccessPinCheck can't correctly navigate from current state.");
        }
    }

    @Override
    public final void onSuccessNewPinVerified() {
        // The setup fragment is shared by change-PIN and turn-on, so the state tells them apart.
        // CHANGE_PIN_SETUP_STATE leads to PinSuccessFragment. PIN_TURN_ON_STATE first enables the
        // PIN through pinFlow and then shows PinTurnOnSuccessFragment. Both branches end in
        // SUCCESS_CHANGE_PIN_STATE, so back returns to the main fragment.
        switch (screenState) {
            case CHANGE_PIN_SETUP_STATE:
                // The container's views are cleared before the success fragment replaces the setup
                // fragment.
                ViewUtils.clearContainer(this, loggingInContainer);

                Fragment fragment = PinSuccessFragment.newInstance();

                screenState = ScreenState.SUCCESS_CHANGE_PIN_STATE;

                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.loggingInContainer, fragment)
                        .commit();
                break;
            case PIN_TURN_ON_STATE:
                pinFlow.enablePin();

                ViewUtils.clearContainer(this, loggingInContainer);

                fragment = PinTurnOnSuccessFragment.newInstance();

                screenState = ScreenState.SUCCESS_CHANGE_PIN_STATE;

                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.loggingInContainer, fragment)
                        .commit();
                break;
            default:
                throw new IllegalStateException(
                        "LoggingInFlowController.onSuccessNewPinVerified can't correctly navigate from current state.");
        }
    }

    @Override
    public final void onReturnToLoggingIn() {
        showLoggingIn();
    }

    @Override
    public final void onFlowReset() {
        showLoggingIn();
    }

    @Override
    public final void onLoginViaEmailRequested() {
        // Clears the login session's credentials, pending work, attempt count and store before
        // opening email login from the navigator's context. This activity is not finished here.
        loginSession.clearCredentials();
        loginSession.cancelPending();
        loginSession.resetAttempts();
        loginSession.store.clear();
        Context context = navigator.context;
        context.startActivity(LoginViaEmailActivity.Cancellable(context, false, false));
    }

    private void showLoggingIn() {
        // Shared return to the main fragment, used by onCreate, back handling and the flow
        // callbacks. It clears the container and resets the state to LOGGING_IN_STATE.
        ViewUtils.clearContainer(this, loggingInContainer);

        final Fragment fragment = SettingsLoggingInFragment.newInstance();
        screenState = ScreenState.LOGGING_IN_STATE;

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.loggingInContainer, fragment)
                .commit();
    }

    @Override
    public final void trackScreen() {
        TrackingData trackingBuilder = trackingProvider.get();
        trackingBuilder.channel = getString(R.string.analytics_settings);
        TrackingEvent trackingData = trackingBuilder.build();
        AnalyticsTracker analyticsTracker = this.analyticsTracker;
        String resolveTrackString;
        // The screen name follows the state. For example, CHANGE_PIN_CONFIRM_STATE reports the
        // create-PIN-confirm name, while LOGGING_IN_STATE and PIN_TURN_ON_STATE fall to the
        // default generic settings name.
        switch (screenState) {
            case PIN_TURN_OFF_PIN_CHECK_STATE:
                resolveTrackString = getString(R.string.analytics_settings_loggingInDisablePin);
                break;
            case CHANGE_PIN_SETUP_STATE:
                resolveTrackString = getString(R.string.analytics_settings_loggingInChangePin);
                break;
            case CHANGE_PIN_CONFIRM_STATE:
                resolveTrackString = getString(R.string.analytics_settings_loggingInCreatePinConfirm);
                break;
            case SUCCESS_CHANGE_PIN_STATE:
                resolveTrackString = getString(R.string.analytics_settings_loggingInPinOnSuccess);
                break;
            default:
                resolveTrackString = getString(R.string.analytics_settings);
                break;
        }
        analyticsTracker.trackScreen(resolveTrackString, trackingData);
    }

    @Override
    public final void onChangePinRequested() {
        // Change-PIN first confirms the current PIN. The result arrives in onSuccessPinCheck while
        // in CHANGE_PIN_CONFIRM_STATE.
        final Fragment fragment = PinConfirmFragment.newInstance();
        screenState = ScreenState.CHANGE_PIN_CONFIRM_STATE;

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.loggingInContainer, fragment)
                .commit();
    }

    @Override
    public final void onPinOffCheckRequested() {
        final Fragment fragment = PinOffCheckFragment.newInstance();
        // A later onSuccessPinCheck in this state disables the PIN and fingerprint and clears the
        // stored hash.
        screenState = ScreenState.PIN_TURN_OFF_PIN_CHECK_STATE;

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.loggingInContainer, fragment)
                .commit();
    }

    @Override
    public final void onPinTurnOnRequested() {
        final Fragment fragment = SettingsPinSetupFragment.newInstance();
        // This reuses the setup fragment from change-PIN. The turn-on state makes
        // onSuccessNewPinVerified enable the PIN.
        screenState = ScreenState.PIN_TURN_ON_STATE;

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.loggingInContainer, fragment)
                .commit();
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
        // Like the other lifecycle overrides, this only forwards to the Callback hook and then to
        // super.
        Callback.onStop(this);
        super.onStop();
    }
}
