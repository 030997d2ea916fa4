/*
 * Decides where the app goes when it starts. onCreate sets up the spinner, the goToL2 extra and
 * analytics. Each onResume then walks a fixed order of checks to open the invalid-account screen,
 * the offers presenter, a PIN, biometric or plain login screen, a login flow or the PIN flow.
 * LoginCallbacks handles the login flow's outcome by saving the session and starting the PIN flow,
 * or by picking a screen from the brand name. onPause stops whichever flows onResume fetched.
 */
package uk.co.ee.myee.ui;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;

import common.AccountSession;
import common.ActivityComponent;
import common.AnalyticsEvent;
import common.BindView;
import common.FeatureFlags;
import common.Inject;
import common.Journey;
import common.LifecycleLogger;
import common.LoginFlow;
import common.OffersPresenter;
import common.PinFlow;
import common.Preferences;
import common.Provider;
import common.SecurePreferences;
import common.ViewBinder;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.http.api.authentication.LoginResult;

public class LauncherActivity extends BaseActivity implements FingerprintCallbacks {
    private static final org.slf4j.Logger logger = LoggerFactory.getLogger(LauncherActivity.class.getSimpleName());

    /**
     * Created in onResume only on the not-logged-in route; it reaches the navigator, session and
     * pin flow through the activity field.
     */
    public final class LoginCallbacks implements LoginFlow.Callbacks {
        private LauncherActivity activity;

        private LoginCallbacks () {
            super();
            activity = LauncherActivity.this;
        }

        /**
         * An inactive account goes to the inactive-account screen, and any other account goes back
         * to login.
         */
        @Override
        public final void onSessionCheck() {
            org.slf4j.Logger logger = LauncherActivity.logger;
            org.slf4j.Logger logger1 = LauncherActivity.logger;
            if (!activity.accountState.isActive()) {
                activity.navigator.showInactiveAccount();
            } else {
                activity.navigator.showLogin();
            }
        }

        @Override
        public final void onLoginResult(LoginResult result) {
            org.slf4j.Logger logger = LauncherActivity.logger;
            if (result.getStatus().isSuccess()) {
                // The login is saved for journey L1 before the PIN flow is started with the
                // injected screen listener.
                activity.session.saveLogin(result.getToken(), result.getAccountId(), Journey.L1, true);
                activity.pinFlow.setScreenListener(activity.screenListener);
                activity.pinFlow.start();
                return;
            }
            // String.valueOf turns a null brand name into "null", so the switch falls to the
            // default case instead of throwing.
            String description = String.valueOf(result.getStatus().getBrandName());
            switch (description) {
                case "T-Mobile":
                    activity.navigator.showLegacyBrandScreen();
                    return;
                case "Orange":
                    activity.navigator.showPartnerBrandScreen();
                    return;
                default:
                    activity.navigator.showLogin();
            }
        }
    }

    @Inject
    Provider<LoginFlow> loginProvider;

    @BindView
    ProgressBar progressBar;

    @BindView
    TextView featuresTextView;

    /**
     * Read from the intent's "goToL2" extra; when true, onResume starts the offers presenter
     * instead of any login route.
     */
    private boolean goToL2;

    @Inject
    AccountSession accountSession;

    @Inject
    FeatureFlags accountState;

    @Inject
    Provider<OffersPresenter> dashboardProvider;

    @Inject
    OffersPresenter.Listener dashboardListener;

    @Inject
    SecurePreferences preferences;

    @Inject
    Preferences featureFlags;

    @Inject
    Provider<PinFlow> pinFlowProvider;

    @Inject
    PinFlow.ScreenListener screenListener;

    private PinFlow pinFlow;
    /**
     * pinFlow is fetched again on every resume; loginFlow stays null until the not-logged-in route
     * runs, and is then stopped on each later pause.
     */
    private LoginFlow loginFlow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LifecycleLogger.logCreate(this);
        super.onCreate(savedInstanceState);

        setContentView(2130968622);
        ViewBinder.bind(this);
        // Tints the indeterminate spinner opaque white over its own pixels.
        progressBar.getIndeterminateDrawable().setColorFilter(0xffffffff, PorterDuff.Mode.SRC_ATOP);

        // Without extras, goToL2 keeps its default false.
        if (getIntent().getExtras() != null) {
            goToL2 = getIntent().getBooleanExtra("goToL2",false);
        }
        analyticsScreen = new AnalyticsEvent.Builder()
                .with(session.getAccount().getType())
                .with(getString(R.string.analytics_ctndiscovery))
                .build();
        analytics.trackState(getString(R.string.analytics_ctndiscovery_startScreen), analyticsScreen.getProperties());
    }

    @Override
    protected void onResume() {
        LifecycleLogger.logResume(this);
        super.onResume();

        // A finishing activity starts no flow or screen.
        if (!isFinishing()) {
            pinFlow = pinFlowProvider.get();

            // Order of checks: invalid account, then goToL2, then preference "2" for PIN or
            // biometric login, then no session for a login flow, and otherwise the PIN flow.
            if (!accountState.isValid()) {
                navigator.showInvalidAccount(this, false);
            } else {
                if (goToL2) {
                    final OffersPresenter dashboardPresenter = dashboardProvider.get();
                    dashboardPresenter.setListener(dashboardListener);
                    dashboardPresenter.start();
                } else if (featureFlags.getBoolean("2", false)) {
                    String pinValue = null;
                    try {
                        pinValue = preferences.get(SecurePreferences.PreferenceKey.PIN_HASH);
                    } catch (IOException e) {
                        // An unreadable PIN hash is treated as no PIN set
                    }

                    // A null hash (which includes an unreadable one), an empty hash, preference
                    // "7" set or no session all lead to login without PIN; for example, a stored
                    // hash with "7" false and a live session goes on to the biometric or PIN
                    // choice.
                    if (pinValue == null || pinValue.isEmpty() || featureFlags.getBoolean("7", false) || !session.isLoggedIn()) {
                        navigator.showLoginWithoutPin();
                    } else {
                        // Biometric login needs both device support reported by accountSession and
                        // preference "17".
                        if (accountSession.isBiometricsAvailable() && featureFlags.getBoolean("17", false)) {
                            navigator.showBiometricLogin();
                        } else {
                            navigator.showPinLogin();
                        }
                    }
                } else if (!session.isLoggedIn()) {
                    loginFlow = loginProvider.get();
                    loginFlow.setCallbacks(new LoginCallbacks());
                    loginFlow.start();
                } else {
                    pinFlow.setScreenListener(screenListener);
                    pinFlow.start();
                }
            }
        }

    }
    @Override
    protected void onPause() {
        // The null checks cover flows that onResume never fetched, such as loginFlow on logged-in
        // routes, or both flows when the activity was finishing.
        if (pinFlow != null) {
            pinFlow.stop();
        }

        if (loginFlow != null) {
            loginFlow.stop();
        }
        LifecycleLogger.logPause(this);
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request or result code is left to the base class alone.
        if (requestCode == 0 && resultCode == 0) {
            // A cancelled result for request 0 closes the launcher
            finish();
        }
    }

    @Override
    protected final void runOn(ActivityComponent component) {
        component.inject(this);
    }

    /**
     * Fingerprint idle and done events need no action on this screen.
     */
    @Override
    public final void onIdle() {
    }

    @Override
    public final void onDone() {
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
}
