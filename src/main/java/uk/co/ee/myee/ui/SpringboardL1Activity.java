/*
 * Shows a springboard screen for the person and subscription passed in the launch intent. onCreate
 * reads both extras and picks the register label by prepay or postpay. It also embeds a promo
 * fragment, shows the contact block and may show a one-time address-book prompt, then records a
 * screen view. Every onResume rebuilds the usage fragment and, when the session check passes,
 * starts a device-usage request and, for prepay only, a balance load. The callbacks of that load
 * feed the usage fragment and the balance widget. onPause cancels outstanding balance and tagged
 * requests and dismisses any snackbar. The login click and the prompt dismissal both go through
 * navigateNext, which picks onboarding or the dashboard from two preference flags.
 */
package uk.co.ee.myee.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;

import o.AccountHelper;
import o.AccountType;
import o.ActivityComponent;
import o.Allowance;
import o.AnalyticsBrand;
import o.AnalyticsEvent;
import o.AnalyticsHolder;
import o.Balance;
import o.BalanceLoader;
import o.BindView;
import o.DeviceUsage;
import o.DeviceUsageRequest;
import o.DrawerHost;
import o.ExternalLinks;
import o.FeatureFlags;
import javax.inject.Inject;
import o.Journey;
import o.LifecycleLogger;
import o.ModelUtils;
import o.NotificationDialog;
import o.OnClick;
import o.PackBoostsResponse;
import o.PackUtils;
import o.Person;
import o.Preferences;
import javax.inject.Provider;
import o.Settings;
import o.StateLayout;
import o.Subscription;
import o.ViewBinder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.http.HttpClient2;
import uk.co.ee.myee.http.ResponseListener;
import uk.co.ee.myee.http.api.ApiCallback;
import uk.co.ee.myee.http.api.ApiResponse;
import uk.co.ee.myee.http.api.ApiService;
import uk.co.ee.myee.ui.fragments.PromoFragment;
import uk.co.ee.myee.ui.fragments.UsageFragment;
import uk.co.ee.myee.ui.widget.LoadingTextView;
import uk.co.ee.myee.util.error.GenericVolleyError;

/**
 * Displays the Springboard with summary info about L1 user's account, usage and promos.
 */
public class SpringboardL1Activity extends BaseActivity implements DrawerHost {

    private static final Logger logger = LoggerFactory.getLogger(SpringboardL1Activity.class.getSimpleName());

    /** Non-view dependencies ---------------------------------------------------------------- **/

    @Inject Settings settings;
    @Inject AccountHelper accountHelper;
    @Inject Preferences preferences;
    /**
     * loadAccountDetails consults its session check. When the check fails, the screen opens login
     * instead of loading usage or balance.
     */
    @Inject FeatureFlags sessionState;
    /**
     * Passed into every DeviceUsageRequest built in loadDeviceUsage.
     */
    @Inject AnalyticsHolder deviceRequestFactory;
    @Inject com.google.gson.u2ce gson;
    /**
     * Device-usage requests are added here tagged with this class, which is what lets onPause
     * cancel them with cancelAll(getClass()).
     */
    @Inject HttpClient2<ApiService> requestQueue;
    /**
     * loadBalance obtains a loader from this provider on each call and keeps the latest one in
     * currentBalanceLoader.
     */
    @Inject Provider<BalanceLoader> balanceLoader;

    /**
     * onPause dismisses it only when it is set and currently shown.
     */
    Snackbar snackbar;

    /** View dependencies -------------------------------------------------------------------- **/

    @BindView CoordinatorLayout rootLayout;
    @BindView LoadingTextView deviceView;
    @BindView StateLayout balanceView;
    @BindView TextView balanceTextView;
    @BindView TextView contactTextView;
    @BindView Button registerButton;
    @BindView ImageView helpIcon;

    /** State ----------------------------------------------------------------------------------**/

    private Subscription subscription;
    private Person person;
    /**
     * Copied from the subscription in onCreate. updateContactText calls replaceFirst on it, so it
     * must be non-null before the first contact update.
     */
    private String msisdn;
    /**
     * Derived from the subscription in onCreate. It is then used for the analytics screen name,
     * the analytics event and the help link.
     */
    private AccountType accountType;
    /**
     * Holds the most recently started loader, so onPause can cancel it; it is null until the first
     * prepay load.
     */
    private BalanceLoader currentBalanceLoader;
    /**
     * Replaced on every refreshUsage. BalanceCallback writes into whichever instance is current
     * when a result arrives.
     */
    private uk.co.ee.myee.ui.fragments.UsageFragment usageFragment;
    /**
     * Every assignment in this class sets it to false, so the cancellation branch in onPause runs
     * on every pause.
     */
    private boolean permissionGranted;
    /** Activity lifecycle ---------------------------------------------------------------------**/

    @Override
    protected final void inject(ActivityComponent injector) {
        injector.inject(this);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        LifecycleLogger.logCreate(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_springboard_l1);
        // Must follow setContentView so the views exist, and must come before registerButton and
        // the other bound views are touched below.
        ViewBinder.bind(this);

        // Both extras are read without checks. The subscription is dereferenced at once, so
        // launching without it fails here.
        person = (Person)getIntent().getSerializableExtra("person");
        subscription = (Subscription)getIntent().getSerializableExtra("subscription");

        if (subscription.isPrepay()) {
            registerButton.setText(R.string.springboard_paygL1_ctaRegister);
        }else{
            registerButton.setText(R.string.springboard_paymL1_ctaRegister);
        }

        // Done before any usage or balance text is formatted through formatter in the callbacks.
        formatter.setSubscriptionId(subscription.getSubscriptionId());

        // PROMOS
        PromoFragment promoFragment = PromoFragment.newInstance(subscription);
        // replace swaps out whatever is already in the promo container, so only one promo fragment
        // is held there at a time.
        getSupportFragmentManager().beginTransaction()
                                   .replace(R.id.promoFragment, promoFragment)
                                   .ˎ();

        // Get the selected msisdn.
        msisdn = subscription.getMsisdn();
        // The plain number is shown first so the contact block always has text. It is overwritten
        // with the contact name below when permission is already held.
        updateContactText(false);

        // Check whether we have permission to read the contacts.
        permissionGranted = false;
        if (accountHelper.hasContactPermission()) {
            permissionGranted = false;

            // yes, we have permission to read contacts, update the "contact" block with the name.
            updateContactText(true);
        } else {
            // Key "11" is the flag that dismissAddressBookPrompt sets to true. The prompt is shown
            // only while it is still false.
            boolean hasShownDialog = preferences.getBoolean("11", Boolean.FALSE);
            if (!hasShownDialog) {
                // no, we haven't asked for permission before, so show a dialog.
                NotificationDialog dialog = NotificationDialog.newInstance(getString(R.string.notifications_addressBook_title),
                                                                           getString(R.string.notifications_addressBook_info),
                                                                           getString(R.string.notifications_addressBook_ctaAccept),
                                                                           getString(R.string.notifications_addressBook_ctaDecline));
                dialog.setCallback(new AddressBookCallback(this));
                // Because the dialog is not cancelable, back or an outside tap will not close it;
                // the user has to choose one of its two buttons.
                dialog.setCancelable(false);
                dialog.show(getSupportFragmentManager(), "confirmation_setting_dialog_tag");
            }
        }

        // Only a non-empty number is stored under key "5", so an empty one never overwrites a
        // value stored earlier.
        boolean isMsisdnEmpty = (msisdn == null || msisdn.length() == 0);
        if (!isMsisdnEmpty) {
            preferences.setString("5", msisdn);
        }

        // Postpay is checked first, so a subscription that reports both postpay and prepay is
        // treated as postpay.
        if (subscription.isPostpay()) {
            accountType = AccountType.POSTPAY;
        } else if (subscription.isPrepay()) {
            accountType = AccountType.PREPAY;
        }

        // The type-specific screen name goes to trackScreen, while the event built below carries
        // the generic springboard screen name.
        String screenName = null;
        if (accountType.isPostpay()) {
            screenName = getString(R.string.analytics_springboard_paymL1);
        } else if (accountType.isPrepay()) {
            screenName = getString(R.string.analytics_springboard_paygL1);
        }

        // The click handlers reuse this event's params, so it must be built before any click can
        // arrive.
        analyticsEvent = new AnalyticsEvent.Builder().setMsisdn(msisdn)
                .setBrand(AnalyticsBrand.EE)
                .setScreen(getString(R.string.analytics_springboard))
                .setAccountType(accountType)
                .setJourney(Journey.L1)
                .build();

        analytics.trackScreen(screenName, analyticsEvent.getParams());
    }

    @Override
    protected void onResume() {
        LifecycleLogger.logResume(this);
        super.onResume();
        // Running on every resume means returning to this screen rebuilds the usage fragment and
        // reloads its data.
        refreshUsage();
    }

    @Override
    protected void onPause() {
        LifecycleLogger.logPause(this);
        super.onPause();
        if (!permissionGranted) {
            if (currentBalanceLoader != null) {
                currentBalanceLoader.cancel();
            }
            // This matches the setTag(getClass()) in loadDeviceUsage, so device-usage requests
            // still in flight are dropped when the screen pauses.
            requestQueue.cancelAll(getClass());
        }
        if ((snackbar != null) && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A canceled result for request code 0 closes this screen. Any other code or result is
        // ignored here.
        if (requestCode == 0 && resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[],
                                           int[] grantResults) {

        permissionGranted = false;

        // If request is cancelled, the result arrays are empty.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            // Permission was granted.
            updateContactText(true);

        } else {

            // Permission denied.
            updateContactText(false);
        }
    }

    /**
     * Bind events to views. -------------------------------------------------------------------------------------------
     */

    @OnClick
    void onRegisterClick() {
        ExternalLinks.openUrl(this, getString(R.string.global_urls_register));
        // Postpay is checked before prepay. A subscription that is neither logs no event, but the
        // register link still opens.
        if(subscription.isPostpay()){
            analytics.trackEvent("springboard_paymL1_ctaLogIn", analyticsEvent.getParams());
        }else if(subscription.isPrepay()){
            analytics.trackEvent("springboard_paygL1_ctaLogIn", analyticsEvent.getParams());
        }
    }

    @OnClick
    void onLoginClick() {

        if(subscription.isPostpay()){
            analytics.trackEvent("springboard_paymL1_ctaLogIn", analyticsEvent.getParams());
        }else if(subscription.isPrepay()){
            analytics.trackEvent("springboard_paygL1_ctaLogIn", analyticsEvent.getParams());
        }
        // The analytics event is sent before navigating, so it is logged even though this screen
        // may be left straight away.
        navigateNext();
    }

    public final void dismissAddressBookPrompt() {
        // Records the dismissal under key "11", the key that gates the prompt, before navigating on.
        preferences.setBoolean("11", true);
        navigateNext();
    }

    private void navigateNext() {

        // Onboarding opens only when both flags "2" and "3" are true. For example, "2" true and
        // "3" false leads to the dashboard.
        if (preferences.getBoolean("2", false)
                && preferences.getBoolean("3", false)) {
            externalLinks.openOnboarding();
        } else {
            externalLinks.openDashboard();
        }
    }

    /**
     * ------------------------------ Help Icon ------------------------------------------------.
     */
    @OnClick
    void onHelpClick() {
        externalLinks.openHelp(accountType, subscription.getSubscriptionId());
    }

    /**
     * UI Updates ------------------------------------------------------------------------------------------------------
     */

    /**
     * ------------------------------ Usage Information -------------------------------------------
     */
    final void refreshUsage() {
        // A new fragment is created on each call, and replace discards the previous one together
        // with any usage it showed.
        usageFragment = UsageFragment.newInstance(subscription, person);
        getSupportFragmentManager().beginTransaction().replace(R.id.usageFragment, usageFragment).ˋ();
        // This skips network loading when the activity is already finishing, for example after
        // finish() in onActivityResult.
        if (!isFinishing()) {
            loadAccountDetails();
        }
    }

    private void loadAccountDetails() {

        if (sessionState.isSessionValid()) {
            loadDeviceUsage();
            // Postpay hides the balance widget without loading it. Prepay starts a balance load. A
            // subscription that is neither changes nothing here.
            if (subscription.isPostpay()) {
                balanceView.setVisibility(View.GONE);
            } else if (subscription.isPrepay()) {
                loadBalance();
            }
        } else {
            externalLinks.openLogin(this, false);
        }
    }

    private void loadDeviceUsage() {

        // The device widget is shown only when the pack code has a "device-used" allowance;
        // without one it is hidden and no request is made.
        Allowance devicePaceAllowance = PackUtils.findAllowance(this.subscription.getPackCode(), "device-used");
        if (devicePaceAllowance != null) {

            // The allowance's value is passed unchanged as the usedDate argument of the request.
            String usedDate = devicePaceAllowance.getValue();
            deviceView.setLoading(true);

            // One callback object serves as both the success listener and the error listener of
            // the request.
            DeviceUsageCallback listener = new DeviceUsageCallback();
            DeviceUsageRequest deviceUsageRequest = new DeviceUsageRequest(gson, deviceRequestFactory,
                                                                           listener, listener,
                                                                           usedDate);
            deviceUsageRequest.setTag(getClass());
            requestQueue.add(deviceUsageRequest);

        } else {
            deviceView.setVisibility(View.GONE);
        }
    }

    /**
     * An inner class, so it reaches the activity's views and formatter through the enclosing
     * instance it stores.
     */
    final class DeviceUsageCallback extends ApiCallback implements ResponseListener {

        private SpringboardL1Activity activity;

        private DeviceUsageCallback() {
            this.activity = SpringboardL1Activity.this;
        }

        @Override
        public final void onSuccess(ApiResponse resp, boolean cached) {

            DeviceUsage usage = (DeviceUsage)resp;

            activity.deviceView.setLoading(false);
            // The label is the used value, a space and the unit; for example, a used value of 12
            // and a unit of "months" gives "12 months".
            activity.deviceView.setText(formatter, usage.getUsed() + " " + usage.getUnit());
        }

        @Override
        public final void onError(VolleyError error, ApiResponse resp) {

            // An error can still arrive with a usage response. In that case the same label is
            // shown; with no response the device widget is hidden.
            DeviceUsage usage = (DeviceUsage)resp;

            activity.deviceView.setLoading(false);
            if (usage != null) {
                activity.deviceView.setLoading(false);
                activity.deviceView.setText(formatter, usage.getUsed() + " " + usage.getUnit());
            } else {
                activity.deviceView.setVisibility(View.GONE);
            }
        }
    }

    private void loadBalance() {

        // The subscription and callback are set before load() is called. Only after that is the
        // balance widget made visible in its loading state.
        currentBalanceLoader = balanceLoader.get();
        currentBalanceLoader.setSubscription(subscription);
        currentBalanceLoader.setCallback(new BalanceCallback());
        currentBalanceLoader.load();
        balanceView.setVisibility(View.VISIBLE);
        balanceView.showLoading();
    }

    /**
     * Routes the loader's events into this screen. Usage and boosts go to the current usage
     * fragment, and the balance goes to the balance widget.
     */
    public final class BalanceCallback implements BalanceLoader.Callback {

        @Override
        public final void onUsageLoaded(PackBoostsResponse usageResponse, Balance balance) {

            // Update UI each source of information is received.
            usageFragment.updateUsage(usageResponse, balance);
        }

        @Override
        public final void onBoostsLoaded(PackBoostsResponse usageResponse) {

            // Update UI each source of information is received.
            usageFragment.updateUsage(usageResponse, null);
        }

        @Override
        public final void onFetchStarted() {
            // On each fetch start the usage fragment is given the coordinator root together with a
            // snackbar callback built from this callback.
            usageFragment.attachToLayout(rootLayout, new SnackbarCallback(this));
        }

        /**
         * ------------------------------  Balance ---------------------------------------------------.
         */
        @Override
        public final void onBalanceLoaded(Balance result) {

            // The widget is switched from its loading state to its content before the formatted
            // amount is set into the text view.
            balanceView.showContent();
            balanceTextView.setText(formatter.format(getString(R.string.springboard_paygL1_balance),
                                                       result.getAmount()));
        }

        @Override
        public final void onBalanceError(VolleyError error) {

            // A generic error is shown through its own display with a callback. An error that
            // carries a network response gets the network-error display. Anything else gets the
            // generic try-again dialog.
            if (GenericVolleyError.isGenericError(error)) {

                GenericVolleyError generic = (GenericVolleyError)error;
                final Resources resources = getResources();
                generic.showError(new GenericErrorCallback(this, generic, resources));

            } else if (error.networkResponse != null) {

                // Network error occurred
                externalLinks.showNetworkError(getResources());

            } else {

                final Resources res = getResources();
                externalLinks.showDialog(res.getString(R.string.errors_genericErrorTryAgain_title),
                                         res.getString(R.string.errors_genericErrorTryAgain_info),
                                         res.getString(R.string.errors_genericErrorTryAgain_ctaTryAgain));
            }
        }
    }

    private void updateContactText(boolean showName) {

        if (showName) {

            // Use contact name.
            contactTextView.setText(accountHelper.getContactName(msisdn, R.drawable.avatar_m).getDisplayName());

        } else {

            // No permission to view contacts, just show  msisdn without the international code.
            String formattedMsisdn = msisdn.replaceFirst("^\\+?(00)?(44){1}", "0");
            // Before this line the regex replaces one leading "44", optionally preceded by "+"
            // and/or "00", with "0". For example, "+447700900123" and "00447700900123" both become
            // "07700900123", and a number without that prefix is left unchanged.
            formattedMsisdn = ModelUtils.formatMsisdn(formattedMsisdn);
            contactTextView.setText(formattedMsisdn);
        }
    }

    @Override
    public final CoordinatorLayout getCoordinatorLayout() {
        // Supplies the bound root layout for the DrawerHost interface. It is null before bind and
        // after unbind.
        return rootLayout;
    }

    /**
     * These lifecycle overrides only log the event and then delegate to the superclass.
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
