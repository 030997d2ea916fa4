/*
 * Runs the email-and-password login screen. onCreate reads the launch extras, attaches the login
 * and config presenters to this activity and to the inherited run list, and prefills any saved
 * email. The login button is enabled only while the email matches the pattern, a password is
 * present and loginInProgress is false. attemptLogin copies both fields into char arrays and hands
 * them to EmailLoginPresenter. The LoginScreenView and ProgressIndicatorScreen callbacks below
 * handle progress, wrong credentials, lockout, errors, PIN setup and home. clearCredentials locks
 * the screen to one account, and logOutAndReset unlocks it.
 */
package uk.co.ee.myee.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.method.KeyListener;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.dynatrace.android.callback.Callback;

import java.util.Arrays;
import java.util.regex.Pattern;

import o.HomeScreenStep;
import o.AppDialogFragment;
import o.AnalyticsContextEvent;
import o.FragmentManager$4;
import o.ProgressIndicatorScreen;
import o.ErrorScreenIcon;
import o.WebJourneyIntents;
import o.ErrorScreenParams;
import o.HtmlTextFormatter;
import javax.inject.Inject;
import o.BlockingProgressDialog;
import o.ErrorCodeChecks;
import o.RegistrationLauncher;
import o.EmailFocusListener;
import o.AnalyticsStateTracker;
import o.ForgottenPasswordOnlyLinkListener;
import o.LinkAndHelpNavigator;
import o.AnalyticsContextData;
import o.KeyboardAndSnackbarHelper;
import o.LoginStatePreferences;
import o.LockedDialogDismissListener;
import o.ForgottenEmailLinkListener;
import o.ForgottenPasswordLinkListener;
import o.EmailLoginPresenter;
import o.forId;
import o.MaintenanceCheckPresenter;
import o.getDrawerToggleDelegate;
import javax.inject.Provider;
import o.HomeScreenArgs;
import o.LoginPinTracker;
import o.LoginScreenView;
import o.UserLogout;
import o.WebJourney;
import o.WrongCredentialsDismissListener;
import o.onBackStackChanged;
import o.onFragmentPreCreated;
import o.readIndices;
import o.NoticeDialogFragment;
import o.UserDataPrefs;
import o.setTag;
import o.HandoverPage;
import o.PresenterHostActivity;
import o.ActivityPresenter;
import o.PresenterView;
import o.BrowserHandover;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.util.config.ConfigView;
import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.maintenance.UnPlannedMaintenanceActivity;
import uk.co.ee.myee.pin.SetupPinActivity;
import uk.co.ee.myee.sc.ui.PinPromptActivity;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;
import uk.co.ee.myee.sc.ui.error.NoNetworkCoverageActivity;

/**
 * Lets the user log in with an email address and password.
 */

public class LoginViaEmailActivity extends PresenterHostActivity implements ProgressIndicatorScreen, LoginScreenView {

    private static final Logger L = LoggerFactory.getLogger("LoginViaEmailActivity");

    /**
     * The config presenter. onCreate gives it a ConfigViewImpl as its view, and onStart calls its
     * asInterface on every start.
     */
    @Inject
    public MaintenanceCheckPresenter Cancellable;
    /**
     * Its onTransact_3 activity is the context used to start most screens opened from here,
     * including the error, no-coverage, PIN, registration and maintenance screens.
     */
    @Inject
    public LinkAndHelpNavigator asInterface;
    /**
     * It is called at each user action before that action runs, and onSaveInstanceState uses it to
     * build the page-state event. The field shares its name with the ComponentActivity() method;
     * Java tells them apart by call syntax.
     */
    @Inject
    public LoginPinTracker ComponentActivity;
    /**
     * This is the store readSavedEmail reads EMAIL_ADDRESS from.
     */
    @Inject
    public UserDataPrefs ComponentActivity$NonConfigurationInstances;
    /**
     * A Provider, so each ComponentActivity$2 call gets its own HomeScreenStep.
     */
    @Inject
    public Provider<HomeScreenStep> getSavedStateRegistry;
    @Inject
    public HomeScreenArgs getViewModelStore;
    @Inject
    public forId getDefaultViewModelProviderFactory;
    /**
     * It is registered as a lifecycle observer in onCreate, and it opens the forgotten-password
     * HandoverPage.
     */
    @Inject
    public BrowserHandover getDefaultImpl;
    @Inject
    public RegistrationLauncher getOnBackPressedDispatcher;
    @BindView(R.id.password_edit_text)
    public onBackStackChanged passwordEditText;
    /**
     * The field is named getLifecycle, but onCreate's getLifecycle() call is the AndroidX method,
     * not this field.
     */
    @Inject
    public EmailLoginPresenter getLifecycle;
    @Inject
    public readIndices onBackPressed;
    @Inject
    public Provider<AnalyticsContextData.onTransact> onTransact_3;
    /**
     * ImmLeaksCleaner() on this decides at startup whether the email field is editable.
     * asInterface() runs on resume while cleanMaintenance is set, and onStateChanged calls
     * getText().
     */
    @Inject
    public LoginStatePreferences cancel;
    /**
     * logOutAndReset calls its methods to end the session.
     */
    @Inject
    public UserLogout getLastCustomNonConfigurationInstance;
    @Inject
    public HtmlTextFormatter access$001;
    // Member Vars
    private boolean loginInProgress;
    /**
     * While the field is disabled, its view tag holds the KeyListener that setEmailFieldEnabled
     * removed.
     */
    @BindView(R.id.email_edit_text)
    public onFragmentPreCreated emailEditText;
    @BindView(R.id.login_button)
    Button loginButton;
    @BindView(R.id.back_image_view)
    ImageView backImageButton;
    @BindView(R.id.email_address_text_input_layout)
    FrameLayout emailAddressEditTextLayout;
    @BindView(R.id.register_cta_text_view)
    FragmentManager$4 registerCtaTextView;
    @BindView(R.id.forgot_login_cta_text_view)
    FragmentManager$4 forgotLoginCtaTextView;
    @BindView(R.id.login_different_user_text_view)
    FragmentManager$4 loginAsDifferentUserCtaTextView;
    /**
     * Both arrays are null until attemptLogin fills them. The presenter holds the same array
     * references, so clearCredentials wipes its copies as well.
     */
    private char[] emailChars = null;
    private char[] passwordChars = null;
    /**
     * Read from the intent extras and passed to the presenter with each login attempt.
     */
    private boolean skipPinSetup = false;
    /**
     * When true, onResume calls cancel.asInterface() on every resume; nothing here resets it.
     */
    private boolean cleanMaintenance;

    /**
     * Sets FLAG_ACTIVITY_NEW_TASK only and adds no skipPinSetup extra, so onCreate defaults
     * skipPinSetup to false.
     */
    public static Intent Cancellable(Context context, boolean cleanMaintenance) {
        Intent intent = new Intent(context, LoginViaEmailActivity.class);
        intent.putExtra("cleanMaintenance", cleanMaintenance);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent createIntent(Context context, boolean cleanMaintenance) {
        return Cancellable(context, cleanMaintenance);
    }

    /**
     * Adds FLAG_ACTIVITY_CLEAR_TASK, so the login screen replaces the whole existing task rather
     * than stacking on it.
     */
    public static Intent Cancellable(Context context, boolean skipPinSetup, boolean cleanMaintenance) {
        Intent intent = new Intent(context, LoginViaEmailActivity.class);
        intent.putExtra("skipPinSetup", skipPinSetup);
        intent.putExtra("cleanMaintenance", cleanMaintenance);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * This and the next two factories delegate with the same arguments, so all three build
     * identical intents.
     */
    public static Intent createIntent(Context context, boolean skipPinSetup, boolean cleanMaintenance) {
        return Cancellable(context, skipPinSetup, cleanMaintenance);
    }

    public static Intent newIntent(Context context, boolean skipPinSetup, boolean cleanMaintenance) {
        return Cancellable(context, skipPinSetup, cleanMaintenance);
    }

    public static Intent getDefaultImpl(Context context, boolean skipPinSetup, boolean cleanMaintenance) {
        return Cancellable(context, skipPinSetup, cleanMaintenance);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each Android lifecycle override here calls its matching Dynatrace Callback method before
        // super.
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);

        // FLAG_SECURE blocks screenshots and screen recording of the password screen and hides it
        // in the recents preview.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_login_via_email);

        // Binding must follow setContentView; before it, every @BindView field is null.
        ButterKnife.bind(this);
        // Without extras both flags keep their false defaults.
        if (getIntent().getExtras() != null) {
            skipPinSetup = getIntent().getExtras().getBoolean("skipPinSetup", false);
            cleanMaintenance = getIntent().getExtras().getBoolean("cleanMaintenance", false);
        }
        ActivityPresenter loginPresenter = this.getLifecycle;

        // The same presenter is attached once as its view and once as its activity before it joins
        // run.
        loginPresenter.onTransact((PresenterView) this);

        loginPresenter.onTransact((Activity) this);

        run.add(loginPresenter);
        ActivityPresenter transition = this.Cancellable;

        // The config presenter gets ConfigViewImpl as its view rather than this activity, so only
        // the maintenance redirect reaches the UI.
        transition.onTransact(new ConfigViewImpl());

        transition.onTransact((Activity) this);

        run.add(transition);
        getLifecycle().addObserver(getDefaultImpl);
        // The email is prefilled only when the returned wrapper reports a value; a read failure
        // yields the empty wrapper.
        setTag<String> tag = readSavedEmail();
        if (tag.onTransact()) {
            emailEditText.setText(tag.Cancellable());
        }

        emailEditText.setOnFocusChangeListener(new EmailFocusListener(this));

        // One boolean drives all three calls, so the email field, the forgot-login links and the
        // register/back versus different-user links always change together.
        boolean isEmailFieldEnabled = !cancel.ImmLeaksCleaner();
        setEmailFieldEnabled(isEmailFieldEnabled);
        setupForgotLoginCta(isEmailFieldEnabled);
        setRegisterVisible(isEmailFieldEnabled);
    }

    /**
     * Runs on each text change, so the button follows both fields as the user types.
     */
    @OnTextChanged
    void validateEmailAndPasswordInput() {
        updateLoginButton();
    }

    @OnEditorAction
    boolean onPasswordTextAction(int actionId) {
        // Returning true consumes the Done action; any other action returns false and keeps its
        // default behaviour.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            attemptLogin();
            return true;
        }
        return false;
    }

    @OnClick
    void onLoginButtonClicked() {
        ComponentActivity.Cancellable();
        attemptLogin();
    }

    private void attemptLogin() {
        // Invalid input shows the wrong-credentials dialog. ComponentActivity() here is the
        // method, not the tracker field.
        if (!Cancellable() || !isPasswordEntered()) {
            ComponentActivity();
            return;
        }

        ComponentActivity.getSavedStateRegistry();

        KeyboardAndSnackbarHelper.getDefaultImpl(this, passwordEditText);
        emailChars = new char[emailEditText.getText().length()];
        emailEditText.getText().getChars(0, emailEditText.getText().length(), emailChars, 0);
        passwordChars = new char[passwordEditText.getText().length()];
        passwordEditText.getText().getChars(0, passwordEditText.getText().length(), passwordChars, 0);
        final EmailLoginPresenter loginPresenter = this.getLifecycle;

        // These locals shadow the fields and point to the same arrays just created.
        char[] emailChars = LoginViaEmailActivity.this.emailChars;

        char[] passwordChars = LoginViaEmailActivity.this.passwordChars;
        final boolean skipPinSetup = LoginViaEmailActivity.this.skipPinSetup;

        NetworkInfo activeNetworkInfo = loginPresenter.Cancellable_3.Cancellable.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, and it is treated the same as a
        // disconnected one.
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        if (isConnected) {
            if (emailChars != null && passwordChars != null) {
                loginPresenter.asInterface._access$001();

                // The credentials and the skipPinSetup flag are stored on the presenter's cancel
                // object before subscribe starts the login. The email is also given to the
                // subscriber as a String.
                loginPresenter.cancel.cancel = emailChars;
                loginPresenter.cancel.Cancellable = passwordChars;
                loginPresenter.cancel.onTransact = skipPinSetup;

                loginPresenter.cancel.subscribe(new EmailLoginPresenter.onTransact(loginPresenter, loginPresenter.asInterface, String.valueOf(emailChars), skipPinSetup, loginPresenter.onTransact, loginPresenter.getLifecycle, loginPresenter.getDefaultImpl));
            }
        } else {
            loginPresenter.asInterface.ComponentActivity$1();
        }

        // Re-evaluates the button with the current loginInProgress value.
        updateLoginButton();
    }

    private void showWebBreakOutNewPassword() {
        final String forgottenPasswordUrl = getString(R.string.global_urls_forgottenPassword);
        // The tracker is given the URL before the dialog is shown.
        ComponentActivity.cancel(forgottenPasswordUrl);

        NoticeDialogFragment layout = NoticeDialogFragment.onTransact("", getString(R.string.notifications_webBreakOutNewPassword_title), getString(R.string.notifications_webBreakOutNewPassword_ctaAccept), getString(R.string.notifications_webBreakOutNewPassword_ctaDecline));
        // cancel() hands the captured URL to BrowserHandover as a HandoverPage; C_() does nothing.
        layout.getDefaultImpl = new AppDialogFragment.asInterface() {
            @Override
            public final void cancel() {
                LoginViaEmailActivity.this.getDefaultImpl.asInterface(new HandoverPage(forgottenPasswordUrl), null);
            }

            @Override
            public final void C_() {

            }
        };
        // Every dialog in this class is shown under the same "notification_dialog" tag.
        layout.show(getSupportFragmentManager(), "notification_dialog");
    }

    @OnClick
    void onRegisterClicked() {
        // The tracker is called before RegistrationLauncher opens registration.
        ComponentActivity.getDefaultImpl();
        getOnBackPressedDispatcher.getDefaultImpl();
    }

    @OnClick
    void onBackImageClicked() {
        onBackPressed();
    }

    @OnClick
    void onLoginAsDifferentUserClicked() {
        ComponentActivity._access$001();

        NoticeDialogFragment layout = NoticeDialogFragment.onTransact(getString(R.string.login_loginAsDifferentUser_title),
                getString(R.string.login_loginAsDifferentUser_info),
                getString(R.string.login_loginAsDifferentUser_ctaConfirm),
                getString(R.string.login_loginAsDifferentUser_ctaDecline));
        // The listener's cancel() ends the session through logOutAndReset.
        layout.getDefaultImpl = new LoginAsDifferentUserListener(this);
        layout.show(getSupportFragmentManager(), "notification_dialog");

    }

    void setRegisterVisible(boolean visible) {
        // The register link and back button share one state, and the different-user link takes the
        // opposite one, so exactly one of the two links is visible.
        if (visible) {
            registerCtaTextView.setVisibility(View.VISIBLE);
            backImageButton.setVisibility(View.VISIBLE);
            loginAsDifferentUserCtaTextView.setVisibility(View.GONE);
        } else {
            registerCtaTextView.setVisibility(View.GONE);
            backImageButton.setVisibility(View.GONE);
            loginAsDifferentUserCtaTextView.setVisibility(View.VISIBLE);
        }
    }

    void setupForgotLoginCta(boolean isDefaultCta) {
        // The default text gets two listeners, forgotten email at index 0 and forgotten password
        // at index 1. The other text gets only the password-only listener at index 0.
        if (isDefaultCta) {
            forgotLoginCtaTextView.setText(access$001.Cancellable(getString(R.string.login_login_cta1)));
            forgotLoginCtaTextView.Cancellable_3.add(0, new ForgottenEmailLinkListener(this));
            forgotLoginCtaTextView.Cancellable_3.add(1, new ForgottenPasswordLinkListener(this));

        } else {
            forgotLoginCtaTextView.setText(access$001.Cancellable(getString(R.string.login_login_cta5)));
            forgotLoginCtaTextView.Cancellable_3.add(0, new ForgottenPasswordOnlyLinkListener(this));
        }
    }

    /**
     * Both this and the $2 handler open the forgotten-password web dialog.
     */
    public void _lambda$setForgotLoginCtaTextView$1$LoginViaEmailActivity(View v) {
        showWebBreakOutNewPassword();
    }

    public void _lambda$setForgotLoginCtaTextView$2$LoginViaEmailActivity(View v) {
        showWebBreakOutNewPassword();
    }

    public void _lambda$setForgotLoginCtaTextView$0$LoginViaEmailActivity(View v) {
        // This factory takes a single CTA string, where onTransact takes an accept and a decline
        // string. The attached listener dismisses the dialog on cancel().
        NoticeDialogFragment layout = NoticeDialogFragment.cancel(getString(R.string.notifications_forgottenEmail_title), getString(R.string.notifications_forgottenEmail_info), getString(R.string.notifications_forgottenEmail_ctaAccept));
        layout.getDefaultImpl = new ForgottenEmailDismissListener(layout);
        ComponentActivity.asInterface();
        layout.show(getSupportFragmentManager(), "notification_dialog");
    }

    void setEmailFieldEnabled(boolean enabled) {
        // Re-enabling reads back the KeyListener that the disable branch stored in the tag, and it
        // resets the input type to web email.
        if (enabled) {
            emailAddressEditTextLayout.setBackgroundColor(Color.TRANSPARENT);
            emailEditText.setEnabled(true);
            emailEditText.setKeyListener((KeyListener) emailEditText.getTag());
            emailEditText.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
        } else {
            emailAddressEditTextLayout.setBackgroundColor(getResources().getColor(R.color.ee_grey_light));
            emailEditText.setEnabled(false);
            // Keep the key listener so it can be restored when the field is enabled again
            emailEditText.setTag(emailEditText.getKeyListener());
            emailEditText.setKeyListener(null);
        }
    }

    private setTag<String> readSavedEmail() {
        // Starts from the empty wrapper. Any exception from the preferences read is swallowed, so
        // onCreate then skips the prefill.
        setTag<String> email = setTag.cancel();
        try {
            email = setTag.getDefaultImpl(ComponentActivity$NonConfigurationInstances.cancel(UserDataPrefs.onTransact.EMAIL_ADDRESS));
        } catch (Exception ignored) {
        }
        return email;
    }

    /**
     * Whether the entered email address looks valid.
     */
    public final boolean Cancellable() {
        // An empty field returns false without running the regex.
        if (emailEditText.getText().length() > 0) {
            Editable emailAddy = emailEditText.getText();
            return Pattern.compile("^([a-zA-Z0-9!$%&'*+=?_`{|}~-]+(?:\\.[a-zA-Z0-9!$%&'*+=?^_`{|}~-]+)*@(?:[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?\\.)+[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?)$").matcher(emailAddy).matches();
        }
        return false;
    }

    private boolean isPasswordEntered() {
        // The field is empty after onResume, ImmLeaksCleaner and clearCredentials clear it, so the
        // button is disabled again.
        return passwordEditText.getText() != null && passwordEditText.getText().length() > 0;
    }

    private void updateLoginButton() {
        // For example, a valid email with password "x" enables the button, but the same input
        // while loginInProgress is true disables it.
        loginButton.setEnabled(Cancellable() && isPasswordEntered() && !loginInProgress);
    }

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
        // Runs the config presenter's check on every start, not only the first.
        Cancellable.asInterface();
    }

    /**
     * This no-arg override fills a fresh builder from the Provider with channel and clickstream
     * strings, then reports the built event as the manual-login state.
     */
    @Override
    public final void onSaveInstanceState() {
        AnalyticsStateTracker tracker = this.ComponentActivity;

        AnalyticsContextData.onTransact onTransact = tracker.getDefaultViewModelProviderFactory.get();

        String defaultImpl = tracker.getDefaultImpl(R.string.anl_login_manualLogin_channel);
        onTransact.getDefaultImpl = defaultImpl;

        String defaultImpl2 = tracker.getDefaultImpl(R.string.anl_login_manualLogin_clickstream);
        onTransact.cancel = defaultImpl2;

        AnalyticsContextEvent onTransact2 = onTransact.asInterface();

        tracker.onTransact(R.string.anl_login_manualLogin_state, onTransact2);
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
        // Clears the password on every resume and focuses a field. Passing true keeps even an
        // invalid email in place.
        Cancellable(true);
        if (cleanMaintenance) {
            cancel.asInterface();
        }
    }

    @Override
    public final void onCreate() {
        // Skips showing the dialog when getDrawerToggleDelegate.cancel returns true for the tag,
        // so repeat calls do not stack a second dialog.
        if (!getDrawerToggleDelegate.cancel(getSupportFragmentManager(), "ProgressDialogFragment")) {
            BlockingProgressDialog.asInterface().getDefaultImpl(getSupportFragmentManager(), "ProgressDialogFragment");
        }
    }

    @Override
    public final void asInterface() {
        // The instanceof check also covers the case where no fragment has the tag.
        // dismissAllowingStateLoss still works after the state has been saved.
        Fragment fragment = this.getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment");
        if (fragment instanceof BlockingProgressDialog) {
            ((BlockingProgressDialog) fragment).dismissAllowingStateLoss();
        }
    }

    @Override
    public final void _access$001() {
        // Does the same as onCreate(), then sets loginInProgress. It does not refresh the button
        // itself; the next updateLoginButton call disables it.
        if (!getDrawerToggleDelegate.cancel(getSupportFragmentManager(), "ProgressDialogFragment")) {
            BlockingProgressDialog.asInterface().getDefaultImpl(this.getSupportFragmentManager(), "ProgressDialogFragment");
        }
        loginInProgress = true;
    }

    @Override
    public final void k_() {
        // Mirrors _access$001: dismisses the dialog and clears loginInProgress.
        Fragment fragment = this.getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment");
        if (fragment instanceof BlockingProgressDialog) {
            ((BlockingProgressDialog) fragment).dismissAllowingStateLoss();
        }
        loginInProgress = false;
    }

    @Override
    public final void ComponentActivity$2() {
        // The credentials are wiped before moving on. A fresh HomeScreenStep is configured with
        // the HomeScreenArgs and then run.
        clearCredentials();
        HomeScreenStep info = this.getSavedStateRegistry.get();
        info.getDefaultImpl(this.getViewModelStore);
        info.Cancellable();
    }

    @Override
    public final void ComponentActivity$1() {
        LinkAndHelpNavigator navigator = this.asInterface;
        // Opens the no-coverage screen with request code 0, but only while
        // NoNetworkCoverageActivity.Cancellable() returns false.
        if (!NoNetworkCoverageActivity.Cancellable()) {
            Activity onTransact_3 = navigator.onTransact_3;
            onTransact_3.startActivityForResult(NoNetworkCoverageActivity.asInterface(onTransact_3), 0);
        }
    }

    @Override
    public final void ComponentActivity$3() {
        clearCredentials();
        LinkAndHelpNavigator navigator = this.asInterface;

        Intent intent = SetupPinActivity.cancel(navigator.onTransact_3);
        // FLAG_ACTIVITY_CLEAR_TOP drops any activities above an existing SetupPinActivity instead
        // of adding a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        navigator.onTransact_3.startActivity(intent);
    }

    @Override
    public final void onStateChanged() {
        // The credentials are wiped before the prompt. C_() opens PinPromptActivity, and cancel()
        // goes to ComponentActivity$3, which opens SetupPinActivity.
        clearCredentials();
        cancel.getText();

        NoticeDialogFragment layout = NoticeDialogFragment.onTransact(getString(R.string.login_setupPinPrompt_title), getString(R.string.login_setupPinPrompt_info), getString(R.string.login_pinPromptLogin_ctaSetupPin), getString(R.string.login_pinPromptLogin_ctaDecline));
        layout.getDefaultImpl = new AppDialogFragment.asInterface() {
            @Override
            public final void C_() {
                openPinPrompt(LoginViaEmailActivity.this);
            }

            @Override
            public final void cancel() {
                ComponentActivity$3();
            }
        };
        layout.show(getSupportFragmentManager(), "notification_dialog");
    }

    private void clearCredentials() {
        // Runs before the fill, with whatever loginInProgress currently holds.
        updateLoginButton();
        // Overwrite the credential copies so they don't linger in memory
        Arrays.fill(emailChars, 'x');
        // Requires a prior attemptLogin, since both arrays are null before then and Arrays.fill
        // would throw NullPointerException. The arrays keep their length; "ab" becomes "xx".
        Arrays.fill(passwordChars, 'x');

        passwordEditText.setText("");
        // Locks the screen to the current account: the email becomes read-only, only the password
        // link remains, and the different-user link replaces register and back.
        setEmailFieldEnabled(false);
        setupForgotLoginCta(false);
        setRegisterVisible(false);
    }

    /**
     * Clears the password and focuses the password field, or the email field if the email is not valid.
     *
     * @param keepEmail whether an invalid email is kept instead of cleared.
     */
    public final void Cancellable(boolean keepEmail) {
        passwordEditText.setText("");
        // With a valid email the password field gets focus and the keyboard. Otherwise the email
        // field does, and it is cleared first unless keepEmail is true.
        if (Cancellable()) {
            View controlView = passwordEditText;
            controlView.setFocusableInTouchMode(true);
            controlView.requestFocus();
            KeyboardAndSnackbarHelper.cancel(this, controlView);
        } else {
            if (!keepEmail) {
                emailEditText.setText("");
            }
            View controlView = emailEditText;
            controlView.setFocusableInTouchMode(true);
            controlView.requestFocus();
            KeyboardAndSnackbarHelper.cancel(this, controlView);
        }
    }

    @Override
    public final void ComponentActivity() {
        NoticeDialogFragment layout = NoticeDialogFragment.onTransact(getString(R.string.login_invalidCredentialsEntered_header),
                getString(R.string.login_invalidCredentialsEntered_info1),
                getString(R.string.login_invalidCredentialsEntered_cta2),
                getString(R.string.login_invalidCredentialsEntered_cta1));

        // C_() opens the forgotten-password web dialog, and cancel() brings the keyboard back to
        // the password field. The Cancellable slot gets a separate
        // WrongCredentialsDismissListener.
        layout.getDefaultImpl = new AppDialogFragment.asInterface() {
            @Override
            public final void C_() {
                showWebBreakOutNewPassword();
            }

            @Override
            public final void cancel() {
                KeyboardAndSnackbarHelper.cancel((Context) LoginViaEmailActivity.this, (View) passwordEditText);
            }
        };
        layout.Cancellable = new WrongCredentialsDismissListener(this);
        ComponentActivity.getLastCustomNonConfigurationInstance();
        layout.show(getSupportFragmentManager(), "notification_dialog");
    }

    @Override
    public final void ImmLeaksCleaner() {
        // Passing false clears the password and also clears the email if it fails the pattern.
        Cancellable(false);
        NoticeDialogFragment layout = NoticeDialogFragment.cancel(getString(R.string.errors_temporarilyLocked_title), getString(R.string.errors_temporarilyLocked_info), getString(R.string.errors_temporarilyLocked_ctaConfirm));
        layout.Cancellable = new LockedDialogDismissListener(this);
        layout.show(getSupportFragmentManager(), "notification_dialog");
    }

    @Override
    public final void onTransact() {
        NoticeDialogFragment layout = NoticeDialogFragment.cancel(getString(R.string.errors_invalidEmailAddress_title), getString(R.string.errors_invalidEmailAddress_info), getString(R.string.errors_invalidEmailAddress_ctaRetry));
        // cancel() returns focus and the keyboard to the email field; C_() does nothing.
        layout.getDefaultImpl = new AppDialogFragment.asInterface() {
            @Override
            public final void cancel() {
                focusAndShowKeyboard(LoginViaEmailActivity.this, emailEditText);
            }

            @Override
            public final void C_() {

            }
        };
        ComponentActivity.getLastCustomNonConfigurationInstance();
        layout.show(getSupportFragmentManager(), "notification_dialog");
    }

    @Override
    public final void cancel(String email) {
        LinkAndHelpNavigator navigator = this.asInterface;
        WebJourney generator = WebJourney.REGISTRATION;
        Context context = navigator.onTransact_3;
        // Opens the REGISTRATION web journey with the given email.
        context.startActivity(WebJourneyIntents.cancel(context, email, generator));
    }

    /**
     * Shows the generic login error screen, including the tracking id when the error provides one.
     *
     * @param throwable The throwable.
     */
    @Override
    public final void a_(Throwable throwable) {
        ErrorScreenParams.asInterface errorActivityBuilder = new ErrorScreenParams.asInterface(getResources());

        // Sets the title, named title, info, CTA, analytics name and lock icon on the builder
        // before the optional tracking id is added.
        ErrorScreenParams.cancel(errorActivityBuilder.asInterface, getString(R.string.errors_genericLoginErrorV2_title));

        ErrorScreenParams.getDefaultImpl(errorActivityBuilder.asInterface, getString(R.string.errors_genericLoginErrorV2_title_incl_name));

        ErrorScreenParams.onTransact(errorActivityBuilder.asInterface, getString(R.string.errors_genericLoginErrorV2_info));

        ErrorScreenParams.Cancellable(errorActivityBuilder.asInterface, getString(R.string.errors_genericLoginErrorV2_ctaAccept));

        ErrorScreenParams.asInterface(errorActivityBuilder.asInterface, getString(R.string.analytics_errors_genericLoginErrorV2));

        ErrorScreenParams.onTransact(errorActivityBuilder.asInterface, ErrorScreenIcon.LOCK);

        ErrorScreenParams.Cancellable(errorActivityBuilder.asInterface, true);

        // The cast to BaseError relies on this check passing first; otherwise the screen opens
        // without a tracking id.
        if (ErrorCodeChecks.isValidError(throwable)) {
            String trackingId = ((BaseError) throwable).getTruncatedTrackingId();
            ErrorScreenParams.getLifecycle(errorActivityBuilder.asInterface, trackingId);
        }

        Context context = this.asInterface.onTransact_3;
        context.startActivity(ErrorActivity.Cancellable(context, errorActivityBuilder.asInterface));
    }

    @Override
    public void onPause() {
        // Resetting here re-enables the button when the user comes back, even if k_ was never
        // called.
        loginInProgress = false;
        updateLoginButton();
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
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
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }

    /**
     * Logs the current user out and resets the screen for a different user to log in.
     */
    static void logOutAndReset(LoginViaEmailActivity activity) {
        UserLogout session = activity.getLastCustomNonConfigurationInstance;
        // Calls the four session-ending methods in order, then resets the fields, links and focus;
        // the reset is the reverse of the lock applied by clearCredentials.
        session.Cancellable();
        session.cancel();
        session.onTransact();
        session.Cancellable.cancel();
        activity.passwordEditText.setText("");
        activity.emailEditText.setText("");
        activity.setEmailFieldEnabled(true);
        activity.setupForgotLoginCta(true);
        activity.setRegisterVisible(true);
        View emailEditText = activity.emailEditText;
        emailEditText.setFocusableInTouchMode(true);
        emailEditText.requestFocus();
        KeyboardAndSnackbarHelper.cancel(activity, emailEditText);
    }

    static void openPinPrompt(LoginViaEmailActivity activity) {
        Context context = activity.asInterface.onTransact_3;
        // Opens PinPromptActivity with its flag set to true.
        context.startActivity(PinPromptActivity.Cancellable(context, true));
    }

    static void focusAndShowKeyboard(LoginViaEmailActivity activity, View view) {
        // The same focus-and-keyboard steps appear inline in Cancellable(boolean) and
        // logOutAndReset.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        KeyboardAndSnackbarHelper.cancel(activity, view);
    }

    /**
     * Opens the unplanned maintenance screen when the config check asks for it.
     */
    final class ConfigViewImpl implements ConfigView {
        private LoginViaEmailActivity activity = LoginViaEmailActivity.this;

        @Override
        public final void openUnPlannedMaintenanceScreen() {
            LinkAndHelpNavigator navigator = activity.asInterface;
            Intent intent = new Intent(navigator.onTransact_3, UnPlannedMaintenanceActivity.class);
            // Clearing the task means back cannot return to the login screen from maintenance.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            navigator.onTransact_3.startActivity(intent);
        }

        /**
         * This and the two callbacks below are empty, so errors and progress from the config
         * presenter change nothing on screen.
         */
        @Override
        public final void a_(Throwable throwable) {

        }

        @Override
        public final void _access$001() {

        }

        @Override
        public final void k_() {

        }
    }
}
