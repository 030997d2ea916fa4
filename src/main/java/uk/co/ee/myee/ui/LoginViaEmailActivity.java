/*
 * Drives an email-and-password sign-in screen. onCreate binds the views, wires click, focus and
 * editor listeners, and prefills a remembered email; updateLoginButtonState enables login only for
 * a valid email, a non-empty password and no request in flight. attemptLogin copies the
 * credentials into char arrays and runs a LoginRequest whose LoginRequestCallback overwrites those
 * arrays, re-enables input, then either shows an error chosen from the response or, on success,
 * stores the email, updates preferences and starts PIN setup or goes home. The shared state is
 * loginInProgress, loginRequest and the two char buffers, and onPause cancels any pending request.
 */
package uk.co.ee.myee.ui;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import o.AnalyticsBrand;
import o.AnalyticsEvent;
import o.AnalyticsHolder;
import o.ActivityComponent;
import o.BindView;
import o.ContentStore;
import o.DataStore;
import o.ErrorBody;
import o.FeatureFlags;
import javax.inject.Inject;
import o.Journey;
import o.LifecycleLogger;
import o.LoginRequest;
import o.NotificationDialog;
import o.OnTextChanged;
import o.PackUtils;
import o.PinSetupFlow;
import o.Preferences;
import javax.inject.Provider;
import o.ViewBinder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.http.HttpClient2;
import uk.co.ee.myee.http.api.ApiService;
import uk.co.ee.myee.http.api.authentication.LoginResponse;
import uk.co.ee.myee.ui.widget.CtaTextView;
import uk.co.ee.myee.ui.widget.EmailInputView;
import uk.co.ee.myee.ui.widget.PasswordInputView;
import uk.co.ee.myee.util.error.GenericVolleyError;

/**
 * Also serves as the FingerprintCallbacks target, through which showProgress and hideProgress put
 * up and take down a progress dialog.
 */
public class LoginViaEmailActivity extends BaseActivity implements FingerprintCallbacks {

    private static final Logger LOG = LoggerFactory.getLogger(LoginViaEmailActivity.class.getSimpleName());

    /**
     * Filled by attemptLogin and handed to the LoginRequest; both callback paths overwrite every
     * element with 'x' once a result arrives.
     */
    char[] emailChars = null;
    char[] passwordChars = null;
    /**
     * Read from the launching intent's extras in onCreate and consulted in onSuccess to choose
     * between PIN setup and home.
     */
    private boolean skipPinSetup = false;

    @BindView
    CtaTextView forgottenThingsCta;

    @BindView
    CtaTextView registerEeAccountCta;

    @BindView
    EmailInputView emailAddressView;

    @BindView
    ImageView backImageButton;

    @BindView
    PasswordInputView passwordView;

    @BindView
    Button loginButton;

    @BindView
    Switch rememberEmailAddressSwitch;

    @Inject
    Gson gson;

    @Inject
    PinSetupFlow.Config showroomSetupFlowConfig;

    @Inject
    FeatureFlags networkMonitor;

    @Inject
    HttpClient2<ApiService> apiClient;

    @Inject
    Preferences preferences;

    @Inject
    Provider<PinSetupFlow> sessionProvider;

    /**
     * True from loginRequest.execute until the callback or onPause resets it; while true the login
     * button stays disabled.
     */
    boolean loginInProgress;

    @Inject
    DataStore emailStore;

    @Inject
    AnalyticsHolder tracker;

    @Inject
    Provider<LoginRequest> loginRequestProvider;

    /**
     * Kept so that onPause can cancel the most recent request; a new one is taken from
     * loginRequestProvider on every attempt.
     */
    LoginRequest loginRequest;

    /**
     * Created anew by each showProgress call; hideProgress dismisses only the most recent
     * instance.
     */
    private ContentStore notificationDialog;
    private PinSetupFlow pinSetupFlow;

    final boolean isEmailValid() {
        // The length test short-circuits, so an empty field returns false without reaching
        // PackUtils.isValidEmail.
        return emailAddressView.getText().length() > 0 && PackUtils.isValidEmail(emailAddressView.getText());
    }

    @OnTextChanged
    void validateEmailAndPasswordInput() {
        // Runs on each text change and only re-evaluates whether the login button may be enabled.
        updateLoginButtonState();
    }

    @Override
    protected final void inject(final ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LifecycleLogger.onCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_email);
        ViewBinder.bind(this);
        // getExtras returns null when the activity is started without extras, so skipPinSetup then
        // stays false.
        if (this.getIntent().getExtras() != null) {
            skipPinSetup = getIntent().getExtras().getBoolean("skipPinSetup", false);
        }

        passwordView.setOnEditorActionListener(new PasswordEditorActionListener(this));

        backImageButton.setColorFilter(0xFF007B85, PorterDuff.Mode.SRC_ATOP);

        // Indices 0 and 1 attach separate listeners to two links within the same CTA text.
        forgottenThingsCta.setLinkClickListener(0, new ForgottenThingsPrimaryListener(this));
        forgottenThingsCta.setLinkClickListener(1, new ForgottenThingsSecondaryListener(this));
        registerEeAccountCta.setOnClickListener(new RegisterAccountListener(this));
        backImageButton.setOnClickListener(new BackClickListener(this));
        loginButton.setOnClickListener(new LoginClickListener(this));
        // Preference "1" holds the state of the remember-email switch
        boolean rememberEmail = preferences.getBoolean("1", true);
        rememberEmailAddressSwitch.setChecked(rememberEmail);
        if (rememberEmail) {
            // Any failure reading the stored email is ignored and simply leaves the field empty.
            try {
                emailAddressView.setText(emailStore.get(DataStore.Key.EMAIL_ADDRESS));
            } catch (Exception ignore) {
            }
        }
        emailAddressView.setOnFocusChangeListener(new EmailFocusChangeListener(this));
        // The register CTA and back button are hidden once preference "2" is true; onSuccess sets
        // it, and hides them itself for the current screen.
        setCtaVisibility(!preferences.getBoolean("2", false));

        // The event is kept in analyticsEvent and its payload sent with the screen view, tagged
        // with the tracker's current session id.
        analyticsEvent = new AnalyticsEvent.Builder()
                .name(getString(R.string.analytics_login))
                .brand(AnalyticsBrand.EE)
                .userId(tracker.getSession().getId())
                .build();
        analytics.trackScreen(getString(R.string.analytics_login), analyticsEvent.getPayload());
    }

    @Override
    protected void onResume() {
        LifecycleLogger.onResume(this);
        super.onResume();
        // Passing true clears only the password on each resume and keeps whatever email is shown.
        resetInputFocus(true);
    }

    @Override
    protected void onPause() {
        // Cancelling and resetting the flag means the button is not left disabled when the screen
        // comes back.
        if (loginRequest != null) {
            loginRequest.cancel();
        }
        loginInProgress = false;
        updateLoginButtonState();
        LifecycleLogger.onPause(this);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Once preference "2" is set, back closes the whole task affinity instead of only this
        // screen.
        if (preferences.getBoolean("2", false)) {
            finishAffinity();
        } else {
            finish();
        }
    }

    /**
     * The password is always cleared. Focus goes to the password when the email is remembered and
     * valid; otherwise it goes to the email, which is also cleared when password is false.
     * Example: switch off and password false, so both fields end up empty and the email field gets
     * focus.
     */
    private void resetInputFocus(boolean password) {
        passwordView.setText("");
        if (rememberEmailAddressSwitch.isChecked() && isEmailValid()) {
            passwordView.setFocusableInTouchMode(true);
            passwordView.requestFocus();
        } else {
            if (!password) {
                emailAddressView.setText("");
            }
            emailAddressView.setFocusableInTouchMode(true);
            emailAddressView.requestFocus();
        }
    }

    /**
     * Full reset, which clears the email as well unless it is remembered and valid.
     */
    void resetInputs() {
        resetInputFocus(false);
    }

    void showNewPasswordDialog() {
        // The body text is empty and only a positive listener is set, so the decline button gets
        // no handler here.
        NotificationDialog dialog = NotificationDialog.withTwoButtons(
                getString(R.string.notifications_webBreakOutNewPassword_title),
                "",
                getString(R.string.notifications_webBreakOutNewPassword_ctaAccept),
                getString(R.string.notifications_webBreakOutNewPassword_ctaDecline));
        dialog.setPositiveListener(new NewPasswordDialogListener(this));
        dialog.show(supportFragmentManager(), "notification_dialog");
    }

    void attemptLogin() {
        // The keyboard is hidden before the connectivity check, so it also goes away when the
        // no-connection error is shown.
        PackUtils.hideKeyboard(this, passwordView);
        if (networkMonitor.isConnected()) {
            // The switch state is saved only when online, so the onCreate of a later visit
            // restores it.
            preferences.putBoolean("1", rememberEmailAddressSwitch.isChecked());
            // Credentials are copied into char arrays so they can be overwritten afterwards
            emailChars = new char[emailAddressView.getText().length()];
            emailAddressView.getText().getChars(0, emailAddressView.getText().length(), emailChars, 0);
            passwordChars = new char[passwordView.getText().length()];
            passwordView.getText().getChars(0, passwordView.getText().length(), passwordChars, 0);
            // A fresh LoginRequest from the provider is needed for each attempt, and it is stored
            // so onPause can cancel it.
            loginRequest = loginRequestProvider.get();
            loginRequest.setEmail(emailChars);
            loginRequest.setPassword(passwordChars);
            loginRequest.setCallback(new LoginRequestCallback());
            loginRequest.execute();
            // Set after execute, and the button state is refreshed at once so a second tap cannot
            // start a parallel request.
            loginInProgress = true;
            updateLoginButtonState();
            return;
        }
        // Offline attempts leave the switch preference, buffers and request untouched.
        errorNotifier.showNoConnectionError(this, true);
    }

    private void setCtaVisibility(boolean visible) {
        // Both views are toggled together; GONE also removes them from the layout.
        if (visible) {
            registerEeAccountCta.setVisibility(View.VISIBLE);
            backImageButton.setVisibility(View.VISIBLE);
        } else {
            registerEeAccountCta.setVisibility(View.GONE);
            backImageButton.setVisibility(View.GONE);
        }
    }

    final void updateLoginButtonState() {
        loginButton.setEnabled(isEmailValid()
                && (passwordView.getText().length() > 0)
                && !loginInProgress);
    }

    /**
     * Captures the enclosing activity at construction and reaches all activity state through that
     * reference.
     */
    public final class LoginRequestCallback implements LoginRequest.Callback {

        private LoginViaEmailActivity activity;

        private LoginRequestCallback() {
            this.activity = LoginViaEmailActivity.this;
        }

        @Override
        public final void onError(final VolleyError error) {

            // Overwrite the credential buffers
            if (activity.passwordChars != null) {
                for (int i = 0; i < activity.passwordChars.length; i++) {
                    activity.passwordChars[i] = 'x';
                }
            }

            if (activity.emailChars != null) {
                for (int i = 0; i < activity.emailChars.length; i++) {
                    activity.emailChars[i] = 'x';
                }
            }

            // Runs before any error UI, so the user can retry as soon as a dialog closes.
            activity.loginInProgress = false;
            activity.updateLoginButtonState();

            // A response body is parsed as ErrorBody JSON; without one the error type alone
            // decides the message.
            if (error.networkResponse != null && error.networkResponse.data != null) {

                // Decoded with the platform default charset.
                String json = new String(error.networkResponse.data);
                Logger logger = LOG;
                ErrorBody errorBody;
                try {
                    errorBody = activity.gson.fromJson(json, ErrorBody.class);
                    if (errorBody != null) {
                        // The three dialog branches each require status 400 together with exact
                        // error and description strings; any other combination falls to the
                        // generic login error.
                        if (error.networkResponse.statusCode == 400
                                && "invalid_grant".equals(errorBody.getError())
                                && "Authentication failed".equals(errorBody.getErrorDescription())) {
                            Logger invalidCredentialsEntered = LOG;
                            NotificationDialog dialog = NotificationDialog.withTwoButtons(
                                    activity.getString(R.string.login_invalidCredentialsEntered_header),
                                    activity.getString(R.string.login_invalidCredentialsEntered_info1),
                                    activity.getString(R.string.login_invalidCredentialsEntered_cta2),
                                    activity.getString(R.string.login_invalidCredentialsEntered_cta1));
                            // The positive button is wired to cta2 and the negative button to
                            // cta1, mirroring the swapped order of the strings passed to
                            // withTwoButtons.
                            dialog.setPositiveListener(new InvalidCredentialsCta2Listener(activity));
                            dialog.setNegativeListener(new InvalidCredentialsCta1Listener(activity));
                            dialog.show(activity.supportFragmentManager(), "notification_dialog");
                        } else if (error.networkResponse.statusCode == 400
                                && "invalid_grant".equals(errorBody.getError())
                                && "Account locked".equals(errorBody.getErrorDescription())) {
                            Logger accountLocked = LOG;
                            // Clears the password, and also clears the email unless it is
                            // remembered and valid, before the locked dialog appears.
                            activity.resetInputFocus(false);
                            NotificationDialog dialog = NotificationDialog.withOneButton(
                                    activity.getString(R.string.errors_temporarilyLocked_title),
                                    activity.getString(R.string.errors_temporarilyLocked_info),
                                    activity.getString(R.string.errors_temporarilyLocked_ctaConfirm));
                            dialog.setNegativeListener(new AccountLockedListener(activity));
                            dialog.show(activity.supportFragmentManager(), "notification_dialog");
                        } else if (error.networkResponse.statusCode == 400
                                && "invalid_request".equals(errorBody.getError())
                                && "A parameter was missing or was invalid".equals(errorBody.getErrorDescription())) {
                            Logger invalidEmailAddress = LOG;
                            NotificationDialog dialog = NotificationDialog.withOneButton(
                                    activity.getString(R.string.errors_invalidEmailAddress_title),
                                    activity.getString(R.string.errors_invalidEmailAddress_info),
                                    activity.getString(R.string.errors_invalidEmailAddress_ctaRetry));
                            dialog.setPositiveListener(new InvalidEmailListener(activity));
                            dialog.show(activity.supportFragmentManager(), "notification_dialog");
                        } else {
                            Logger genericLoginFailure = LOG;
                            Logger anotherLoginFailureMethod = LOG;
                            activity.errorNotifier
                                    .showError(
                                            activity.getString(R.string.errors_genericLoginError_title),
                                            activity.getString(R.string.errors_genericLoginError_info),
                                            false);
                        }

                    } else {
                        // Reached when parsing yields null instead of an object, as Gson does for
                        // an empty body.
                        Logger genericLoginFailure = LOG;
                        activity.errorNotifier
                                .showError(
                                        activity.getString(R.string.errors_genericLoginError_title),
                                        activity.getString(R.string.errors_genericLoginError_info),
                                        false);
                    }
                } catch (JsonSyntaxException pe) {
                    Logger parseException = LOG;
                    Logger someLoginFailure = LOG;
                    activity.errorNotifier
                            .showError(
                                    activity.getString(R.string.errors_emailLoginUnknownFailure_title),
                                    activity.getString(R.string.errors_emailLoginUnknownFailure_info),
                                    false);
                }

            } else {
                if (error instanceof GenericVolleyError) {
                    // This error type supplies its own title, info text and two CTA labels, the
                    // last three resolved against the activity's resources.
                    GenericVolleyError gve = (GenericVolleyError) error;
                    Resources resources = activity.getResources();
                    activity.errorNotifier.showErrorWithActions(
                            gve.getTitle(),
                            gve.getInfo(resources),
                            gve.getPrimaryCta(resources),
                            gve.getSecondaryCta(resources));
                } else {
                    Logger genericLoginFailure = LOG;
                    activity.errorNotifier.showError(
                            activity.getString(R.string.errors_genericLoginError_title),
                            activity.getString(R.string.errors_genericLoginError_info),
                            false);
                }
            }
        }

        @Override
        public final void onSuccess(final LoginResponse response) {
            // Input is re-enabled before the buffers are wiped and before navigation begins.
            activity.loginInProgress = false;
            activity.updateLoginButtonState();
            Logger loginSuccessful = LOG;
            // Overwrite the credential buffers
            if (activity.passwordChars != null) {
                for (int i = 0; i < activity.passwordChars.length; i++) {
                    activity.passwordChars[i] = 'x';
                }
            }

            if (activity.emailChars != null) {
                for (int i = 0; i < activity.emailChars.length; i++) {
                    activity.emailChars[i] = 'x';
                }
            }

            // The tracker is reset before the new tokens, journey and skipPinSetup flag are
            // recorded.
            activity.tracker.reset();
            activity.tracker.trackLogin(response.getAccessToken(),
                    response.getRefreshToken(),
                    Journey.L2,
                    activity.skipPinSetup);

            // The trimmed email is stored whether or not the switch is on; any failure to store it
            // is ignored.
            final String emailAddress = activity.emailAddressView.getText().toString().trim();

            try {
                activity.emailStore.put(DataStore.Key.EMAIL_ADDRESS, emailAddress);
            } catch (Exception ignore) {
            }

            // The password is always cleared, and the email field is cleared only when it should
            // not be remembered.
            activity.passwordView.getText().clear();
            if (!activity.rememberEmailAddressSwitch.isChecked()) {
                activity.emailAddressView.getText().clear();
            }

            // Read before being overwritten, so fullSignInRequired reflects the state before this
            // login; "7" is reset to false on every success.
            boolean fullSignInRequired = activity.preferences.getBoolean("2", false);
            activity.preferences.putBoolean("2", true);
            activity.preferences.putBoolean("7", false);

            // PIN setup starts unless the caller passed skipPinSetup, or when preference "2" was
            // already set before this login and preference "6" is true. A first login with that
            // extra always goes home.
            if (!activity.skipPinSetup
                    || (fullSignInRequired && activity.preferences.getBoolean("6", false))) {
                Logger pinSetupFlow = LOG;
                // A new PinSetupFlow is taken from the provider on each success and configured
                // before start.
                activity.pinSetupFlow = activity.sessionProvider.get();
                activity.pinSetupFlow.setConfig(activity.showroomSetupFlowConfig);
                activity.pinSetupFlow.start();
            } else {
                Logger registrationComplete = LOG;
                activity.errorNotifier.navigateToHome();
            }
            activity.setCtaVisibility(false);
        }
    }

    @Override
    public final void showProgress() {
        // The dialog is shown under the same "notification_dialog" tag used by the error dialogs.
        notificationDialog = ContentStore.newInstance();
        notificationDialog.show(supportFragmentManager(), "notification_dialog");
    }

    @Override
    public final void hideProgress() {
        // Guards against hideProgress arriving before any showProgress.
        if (notificationDialog != null) {
            notificationDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        // onStart, onStop, onPostCreate, onPostResume and onRestart do nothing but log through
        // LifecycleLogger before delegating to super.
        LifecycleLogger.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        LifecycleLogger.onStop(this);
        super.onStop();
    }

    @Override
    public void onPostCreate(final Bundle inState) {
        LifecycleLogger.onPostCreate(this);
        super.onPostCreate(inState);
    }

    @Override
    public void onPostResume() {
        LifecycleLogger.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        LifecycleLogger.onRestart(this);
        super.onRestart();
    }
}
