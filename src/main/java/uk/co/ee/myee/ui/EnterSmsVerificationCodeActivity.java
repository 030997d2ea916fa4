/*
 * Lets the user enter, or receive by SMS, a five-character code and submits it to verify a phone
 * number. onCreate reads a number, a code and a token from required intent extras and shows the
 * formatted number. It also registers a receiver that copies a code from an incoming SMS into the
 * field when the field is empty. Submitting starts a VerifyRequest whose listener either shows one
 * of three dialogs or records the result and starts a SubscriptionRequest. A resend can replace
 * msisdnCode for later submits; onPause cancels any started request, and onDestroy unregisters the
 * receiver.
 */
package uk.co.ee.myee.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.VolleyError;

import common.AnalyticsBrand;
import common.ActivityComponent;
import common.AnalyticsEvent;
import common.AnalyticsHolder;
import common.BindView;
import common.FeatureFlags;
import common.Inject;
import common.Journey;
import common.LifecycleLogger;
import common.ModelUtils;
import common.NotificationDialog;
import common.OnClick;
import common.OnEditorAction;
import common.OnTextChanged;
import common.PackUtils;
import common.Provider;
import common.ResendSmsRequest;
import common.SmsNavigator;
import common.SubscriptionRequest;
import common.VerifyRequest;
import common.ViewBinder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.http.api.authentication.AuthResponse;

public class EnterSmsVerificationCodeActivity extends BaseActivity {
    /**
     * Maps each verification outcome to a dialog, except success, which chains into the
     * subscription request. Error goes to the router's generic error.
     */
    public final class VerifyPinListener implements VerifyRequest.Listener {
        private EnterSmsVerificationCodeActivity activity = EnterSmsVerificationCodeActivity.this;

        private VerifyPinListener() {
        }

        @Override
        public final void onError(final VolleyError error) {
            final Logger logger = EnterSmsVerificationCodeActivity.logger;
            new StringBuilder("Problem fetching person or subscription information: ").append(error);
            activity.router.showGenericError();
        }

        @Override
        public final void onThreeAttempts() {
            EnterSmsVerificationCodeActivity.showThreeAttemptsDialog(activity);
        }

        @Override
        public final void onExpired() {
            EnterSmsVerificationCodeActivity.showPinExpiredDialog(activity);
        }

        @Override
        public final void onInvalid() {
            EnterSmsVerificationCodeActivity.showInvalidPinDialog(activity);
        }

        @Override
        public final void onSuccess(final AuthResponse authResponse) {
            final Logger logger = EnterSmsVerificationCodeActivity.logger;

            final String msisdn = authResponse.getMsisdn();
            final String token = authResponse.getToken();
            final AnalyticsHolder deviceInfo = activity.deviceInfo;
            final Journey journey = Journey.L1;

            // The msisdn and token recorded here come from the verification response, not from the
            // intent extras kept on the activity.
            deviceInfo.record(msisdn, token, journey, true);

            // Storing the new request in the activity's field lets onPause cancel this latest
            // subscription request.
            activity.subscriptionRequest = activity.subscriptionProvider.get();
            activity.subscriptionRequest.setListener(activity.subscriptionListener);
            activity.subscriptionRequest.start();
        }
    }
    static final Logger logger = LoggerFactory.getLogger("EnterSmsVerificationCodeActivity");
    private ResendSmsRequest resendRequest;
    private SubscriptionRequest subscriptionRequest;
    private VerifyRequest verifyRequest;

    @Inject FeatureFlags sessionManager;
    @Inject AnalyticsHolder deviceInfo;
    @Inject Provider<SubscriptionRequest> subscriptionProvider;
    @Inject Provider<VerifyRequest> verifyRequestProvider;
    @Inject Provider<ResendSmsRequest> resendSmsProvider;
    @Inject SubscriptionRequest.Listener subscriptionListener;
    @Inject SmsNavigator navigator;

    @BindView EditText smsPinEditText;
    @BindView TextView phoneNumberTextView;
    @BindView Button nextButton;
    @BindView ScrollView scrollView;

    private String msisdn;
    private String msisdnCode;
    private String token;
    /**
     * The receiver is created with the activity, registered in onCreate, and unregistered as this
     * same instance in onDestroy.
     */
    private SmsReceiver smsReceiver = new SmsReceiver();

    static void showInvalidPinDialog(EnterSmsVerificationCodeActivity activity) {
        final NotificationDialog dialog2 = NotificationDialog.newInstance(activity.getString(R.string.ctndiscovery_enterPinInvalid_header), activity.getString(R.string.ctndiscovery_enterPinInvalid_info1), activity.getString(R.string.ctndiscovery_enterPinInvalid_cta2), activity.getString(R.string.ctndiscovery_enterPinInvalid_cta1));
        dialog2.setListener(new InvalidDialogListener(activity));
        dialog2.show(activity.fragmentManager(), "notification_dialog");
    }

    /**
     * The field is filled only when it is empty and the extracted code passes isValidPin, so text
     * the user already typed is never overwritten by an arriving SMS.
     */
    static void fillPinFromSms(EnterSmsVerificationCodeActivity activity, SmsMessage smsMessage) {
        final String pin = PackUtils.extractPin(smsMessage.getMessageBody());
        final String text = activity.smsPinEditText.getText().toString();

        final boolean nullOrEmpty = (text == null || text.length() == 0);
        if (nullOrEmpty && isValidPin(pin)) {
            activity.smsPinEditText.setText(pin);
        }
    }

    static void showPinExpiredDialog(EnterSmsVerificationCodeActivity activity) {
        final NotificationDialog dialog3 = NotificationDialog.newInstance(activity.getString(R.string.ctndiscovery_enterPinExpired_header), activity.getString(R.string.ctndiscovery_enterPinExpired_info1), activity.getString(R.string.ctndiscovery_enterPinExpired_cta1));
        dialog3.setListener(new ExpiredDialogListener(activity));
        dialog3.show(activity.fragmentManager(), "notification_dialog");
    }

    static void showThreeAttemptsDialog(EnterSmsVerificationCodeActivity activity) {
        final NotificationDialog dialog2 = NotificationDialog.newInstance(activity.getString(R.string.ctndiscovery_enterPinThreeAttempts_header), activity.getString(R.string.ctndiscovery_enterPinThreeAttempts_info1), activity.getString(R.string.ctndiscovery_enterPinThreeAttempts_cta1));
        dialog2.setListener(new ThreeAttemptsListener(activity));
        dialog2.show(activity.fragmentManager(), "notification_dialog");
    }

    protected void onCreate(final Bundle bundle) {
        LifecycleLogger.logCreate(this);
        super.onCreate(bundle);
        this.setContentView(2130968612);
        ViewBinder.bind(this);

        final Intent intent = getIntent();
        // All three extras are required. A missing one throws NullPointerException from onCreate,
        // so the screen cannot start without all of them.
        final String stringExtra = intent.getStringExtra("MSISDN_KEY");
        if (stringExtra == null) {
            throw new NullPointerException();
        }
        this.msisdn = (String) stringExtra;

        final Intent intent2 = getIntent();
        final String stringExtra2 = intent2.getStringExtra("MSISDN_CODE_KEY");
        if (stringExtra2 == null) {
            throw new NullPointerException();
        }
        this.msisdnCode = (String) stringExtra2;

        final Intent intent3 = getIntent();
        final String stringExtra3 = intent3.getStringExtra("TOKEN_KEY");
        if (stringExtra3 == null) {
            throw new NullPointerException();
        }
        this.token = (String) stringExtra3;

        this.phoneNumberTextView.setText(this.textFormatter.format(this.getString(R.string.ctndiscovery_enterSmsCode_info), ModelUtils.formatMsisdn(this.msisdn)));

        this.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));

        // Because registration happens here and removal only in onDestroy, SMS broadcasts are
        // still handled while the activity is paused or stopped.
        this.registerReceiver(this.smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));

        this.analyticsEvent = new AnalyticsEvent.Builder().brand(AnalyticsBrand.EE).name(this.getString(R.string.analytics_ctndiscovery)).userId(this.deviceInfo.current().id()).msisdn(this.msisdn).build();

        this.analytics.track(this.getString(R.string.analytics_ctndiscovery_enterSmsCode), this.analyticsEvent.toParams());

    }

    @OnTextChanged
    void onPinChanged() {
        final boolean validPin = isValidPin(this.smsPinEditText.getText().toString());
        // The next button is enabled only while the current text passes isValidPin, and this runs
        // on every text change.
        this.nextButton.setEnabled(validPin);
    }

    @OnEditorAction
    boolean onKeypadDoneClicked(int n) {
        // Action id 6 is EditorInfo.IME_ACTION_DONE. Unlike onNextClicked, this path submits
        // without disabling the controls. Returning true marks every action as handled, including
        // ones that submit nothing.
        if (n == 6) {
            final String text = this.smsPinEditText.getText().toString();
            final boolean validPin = isValidPin(text);
            if (validPin) {
                this.submitPin();
            }
        }
        return true;
    }

    @OnClick
    void onNextClicked() {
        // Disabling both controls blocks a second submit from the button; onResume enables the
        // field again and re-derives the button state.
        this.nextButton.setEnabled(false);
        this.smsPinEditText.setEnabled(false);
        this.submitPin();
    }

    @OnClick
    void sendSmsAgain() {
        // Resend and submit both require sessionManager.isLoggedIn(); otherwise the router asks
        // for login and no request is created.
        if (sessionManager.isLoggedIn()) {
            resendRequest = resendSmsProvider.get();
            resendRequest.setMsisdn(ModelUtils.normalize(msisdn));
            resendRequest.setListener(new ResendSmsListener());
            resendRequest.start();
        } else {
            router.requireLogin(this, true);
        }
    }

    @OnClick
    void sendSmsToOtherNumber() {
        this.router.changeNumber();
        this.finish();
    }

    @OnClick
    void onLoginClicked() {
        this.router.goToLogin();
    }

    private static boolean isValidPin(final String s) {
        // Example: "12345" has length 5, so it goes on to the final predicate; "1234" and "" fail
        // before that predicate is called.
        return s != null && s.length() != 0 && s.length() == 5 && com.google.common.base.if_.ˏ().ˊ(s);
    }

    private void submitPin() {
        if (sessionManager.isLoggedIn()) {
            verifyRequest = verifyRequestProvider.get();
            // The code sent is msisdnCode, which starts as the intent extra and changes when
            // ResendSmsListener.onCodeReceived receives a new one.
            verifyRequest.setCode(msisdnCode);
            verifyRequest.setPin(smsPinEditText.getText().toString());
            verifyRequest.setListener(new VerifyPinListener());
            verifyRequest.start();
        } else {
            router.requireLogin(this, true);
        }
    }

    protected void onResume() {
        boolean validPin;

        LifecycleLogger.logResume(this);
        super.onResume();

        // Resuming recomputes the button state from the field and enables the field that
        // onNextClicked disabled.
        validPin = isValidPin(this.smsPinEditText.getText().toString());
        this.nextButton.setEnabled(validPin);

        this.smsPinEditText.setEnabled(true);
    }

    protected void onPause() {
        // Each request field stays null until that request is first created, hence a separate
        // check before each cancel.
        if (this.resendRequest != null) {
            this.resendRequest.cancel();
        }
        if (this.subscriptionRequest != null) {
            this.subscriptionRequest.cancel();
        }
        if (this.verifyRequest != null) {
            this.verifyRequest.cancel();
        }
        LifecycleLogger.logPause(this);
        super.onPause();
    }

    protected void onDestroy() {
        this.unregisterReceiver((BroadcastReceiver) this.smsReceiver);
        super.onDestroy();
    }

    protected final void injectComponents(final ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        LifecycleLogger.logPostCreate(this);
        super.onPostCreate(bundle);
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

    final class ResendSmsListener implements ResendSmsRequest.Listener {
        private EnterSmsVerificationCodeActivity activity = EnterSmsVerificationCodeActivity.this;

        private ResendSmsListener() {
        }

        @Override
        public final void onCodeReceived(final String msisdnCode, final String s) {
            // Only the new code is kept, so the next submitPin sends it; the second argument is
            // ignored.
            activity.msisdnCode = msisdnCode;
        }

        @Override
        public final void onResendCancelled() {
        }

        @Override
        public final void onResendClosed() {
            // A closed resend shows the generic error. A failed resend instead shows the specific
            // resend title and info text.
            activity.router.showGenericError();
        }

        @Override
        public final void onResendFailed(final String s) {
            final String string = activity.getString(R.string.errors_manualAuthNonEeResendSmsRequest_title);

            final String string2 = activity.getString(R.string.errors_manualAuthNonEeResendSmsRequest_info);

            activity.router.showErrorDialog(string, string2, false);
        }

        @Override
        public final void onResendSucceeded() {
        }
    }

    final class SmsReceiver extends BroadcastReceiver {
        private EnterSmsVerificationCodeActivity activity = EnterSmsVerificationCodeActivity.this;

        private SmsReceiver() {
        }

        @Override
        public final void onReceive(final Context context, final Intent intent) {
            final Logger logger = EnterSmsVerificationCodeActivity.logger;
            // Only SMS_RECEIVED intents are processed; a null intent or any other action is
            // ignored.
            if (intent != null && "android.provider.Telephony.SMS_RECEIVED".equals(intent.getAction())) {
                SmsMessage smsMessage = null;
                final Bundle extras = intent.getExtras();
                if (extras != null) {
                    // Telephony.Sms.Intents.getMessagesFromIntent exists from API 19, so older
                    // versions read the raw "pdus" extra and parse the first PDU themselves.
                    if (Build.VERSION.SDK_INT >= 19) {
                        final SmsMessage[] messagesFromIntent = Telephony.Sms.Intents.getMessagesFromIntent(intent);
                        if (messagesFromIntent != null && messagesFromIntent.length > 0) {
                            // Only the first message is used, so any code in later messages or
                            // PDUs of the same broadcast is never seen.
                            smsMessage = messagesFromIntent[0];
                        }
                    } else {
                        final Object[] array = (Object[]) extras.get("pdus");
                        if (array != null && array.length > 0) {
                            smsMessage = SmsMessage.createFromPdu((byte[]) array[0]);
                        }
                    }
                }
                if (smsMessage != null) {
                    EnterSmsVerificationCodeActivity.fillPinFromSms(activity, smsMessage);
                }
            }
        }
    }
}
