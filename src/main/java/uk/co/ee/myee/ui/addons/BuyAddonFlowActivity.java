/*
 * Hosts the add-on purchase flow as a series of fragments in content_frame, moving from the group
 * list to a group's items, the purchase details and a success or failure screen. onCreate reads
 * the phone number, owner flag, customer type and two links from the intent, and on a fresh start
 * shows AddonsFragment. onResume then fetches the available add-ons, and AddonsResponseListener
 * picks the next screen: the group list, a group whose name matches the NAVIGATE_DETAILS_KEY
 * extra, or the unavailable screen. availableAddonsReceived is saved across recreation and stops
 * the fetch from repeating, and onPause cancels any request tagged with this class.
 */
package uk.co.ee.myee.ui.addons;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.List;

import common.ActivityComponent;
import common.Addon;
import common.AddonsResponse;
import common.AddonGroup;
import common.Allowance;
import common.AnalyticsHolder;
import common.ApiRequest;
import common.BindView;
import common.CustomerType;
import common.CustomerTypeHolder;
import common.FeatureFlags;
import common.Inject;
import common.LifecycleLogger;
import common.PackUtils;
import common.Preferences;
import common.PurchaseResult;
import common.Router;
import common.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.http.HttpClient2;
import uk.co.ee.myee.http.ResponseListener;
import uk.co.ee.myee.http.api.ApiCallback;
import uk.co.ee.myee.http.api.ApiResponse;
import uk.co.ee.myee.http.api.ApiService;
import uk.co.ee.myee.ui.BaseActivity;
import uk.co.ee.myee.ui.CoordinatorHost;
import uk.co.ee.myee.ui.fragments.addons.AddonBoughtSuccessDetailedFragment;
import uk.co.ee.myee.ui.fragments.addons.AddonBoughtSuccessFragment;
import uk.co.ee.myee.ui.fragments.addons.AddonBuyFailFragment;
import uk.co.ee.myee.ui.fragments.addons.AddonGroupItemsFragment;
import uk.co.ee.myee.ui.fragments.addons.AddonGroupsFragment;
import uk.co.ee.myee.ui.fragments.addons.AddonsFragment;
import uk.co.ee.myee.ui.fragments.addons.AddonsUnavailableFragment;
import uk.co.ee.myee.ui.fragments.addons.BuyAddonDetailsFragment;

/**
 * This activity opens by default the AddonsFragment and then shows
 * the other add-on fragments in the same activity.
 *
 * The initial call to the link is made in this activity and the
 * response passed into the fragments.
 */
public class BuyAddonFlowActivity extends BaseActivity implements AddonsHost, CoordinatorHost {

    @Inject
    Gson gson;

    @Inject
    Router router;

    @Inject
    HttpClient2<ApiService> httpClient;

    @Inject
    FeatureFlags featureFlags;

    @Inject
    AnalyticsHolder analyticsHolder;

    @Inject
    CustomerTypeHolder customerTypeHolder;

    @Inject
    Preferences preferences;
    
    /**
     * Bound by BuyAddonFlowActivity$$ViewBinder in onCreate, and used as the anchor view for the
     * retry snackbar in onError.
     */
    @BindView
    View rootView;

    /**
     * True once a response with at least one add-on group arrives. While it is false, every
     * onResume starts a new fetch, and it is kept across recreation through the instance state
     * bundle.
     */
    private boolean availableAddonsReceived;

    /**
     * Retry snackbar created in onError, kept in a field so onPause can dismiss it.
     */
    private Snackbar snackbar;

    /**
     * Optional group name from the intent. When it is set, the add-ons response opens that group's
     * items instead of the full list, matching the name without regard to case.
     */
    private String navigateDetails;

    /**
     * SMALL_BUSINESS when the smallBusiness extra is true, otherwise CONSUMER. It is passed to the
     * group, items, details and unavailable fragments.
     */
    private CustomerType customerType;

    /**
     * Link used to fetch the add-on groups. If it is absent, fetchAvailableAddons shows an error
     * instead of making a request.
     */
    private Allowance availableAddonsLink;

    /**
     * Passed on only to BuyAddonDetailsFragment when an add-on is chosen.
     */
    private Allowance addonsLink;

    private String msisdn;

    /**
     * False when the is_legal_owner extra is missing.
     */
    private boolean isLegalOwner;

    @Override protected void onCreate(final Bundle savedInstanceState) {
        LifecycleLogger.logCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(2130968605);
        // Must run after setContentView so the rootView lookup finds the inflated layout.
        ViewBinder.bind(this);

        availableAddonsLink = (Allowance) getIntent().getSerializableExtra("AVAILABLE_ADDONS_LINK_KEY");
        addonsLink = (Allowance) getIntent().getSerializableExtra("ADDONS_LINK_KEY");
        msisdn = getIntent().getStringExtra("msisdn");
        navigateDetails = getIntent().getStringExtra("NAVIGATE_DETAILS_KEY");
        isLegalOwner = getIntent().getBooleanExtra("is_legal_owner", false);
        if (getIntent().getBooleanExtra("smallBusiness", false)) {
            customerType = CustomerType.SMALL_BUSINESS;
        } else {
            customerType = CustomerType.CONSUMER;
        }
        customerTypeStore.setCustomerType(customerType);

        /* If this activity is re-created then restore the state and
         * don't re-create the fragment */
        if (savedInstanceState != null) {
            // Restoring the flag stops onResume from fetching again after recreation if groups had
            // already arrived.
            availableAddonsReceived = savedInstanceState.getBoolean("IS_AVAILABLE_ADDONS_RECEIVED");
        } else {
            // On a fresh start, AddonsFragment fills content_frame until the add-ons response
            // selects the real screen.
            final AddonsFragment fragment = AddonsFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .ˋ(R.id.content_frame, fragment)
                    .ˋ();
        }
    }

    @Override protected void onResume() {
        LifecycleLogger.logResume(this);
        super.onResume();
        // Also runs after onError or after an empty response, since neither sets the flag, so
        // coming back to the activity retries the fetch.
        if (!availableAddonsReceived) {
            fetchAvailableAddons();
        }
    }

    @Override protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreate reads when savedInstanceState is not null.
        outState.putBoolean("IS_AVAILABLE_ADDONS_RECEIVED", availableAddonsReceived);
    }

    @Override protected void onPause() {
        LifecycleLogger.logPause(this);
        super.onPause();
        // Cancels any request tagged with this class, which is the tag fetchAvailableAddons sets
        // on its request.
        httpClient.cancel(getClass());
        if (snackbar != null && snackbar.ˎ()) {
            snackbar.dismiss();
        }
    }

    @Override protected final void inject(final ActivityComponent component) {
        component.inject(this);
    }

    /**
     * Requests the add-on groups only when the link exists and the feature flag is on. A single
     * AddonsResponseListener is passed as both the success and the error callback.
     */
    final void fetchAvailableAddons() {
        // call the available addons link
        if (availableAddonsLink != null && featureFlags.isEnabled()) {
            final AddonsResponseListener callback = new AddonsResponseListener();
            // Only spaces are encoded here: a link ending in type=data plan becomes
            // type=data%20plan, and every other character is left unchanged.
            final String link = availableAddonsLink.getLink().replaceAll(" ", "%20");
            final ApiRequest request = new ApiRequest(gson, analyticsHolder, link, callback, callback);
            request.setTag(getClass());
            httpClient.execute(request);
        } else {
            // No request is made on this path, and availableAddonsReceived stays false, so every
            // resume comes back to this branch.
            navigator.showError(this, false);
        }
    }

    /**
     * Called by a fragment when a group is picked. The items fragment is tagged
     * addon_group_items_fragment and receives the intent values read in onCreate.
     */
    @Override public final void onAddonGroupSelected(final AddonGroup addonGroup) {
        final AddonGroupItemsFragment fragment = AddonGroupItemsFragment.newInstance(addonGroup, msisdn, isLegalOwner, customerType);
        getSupportFragmentManager().beginTransaction().ˏ()
                .ˊ(R.id.content_frame, fragment, "addon_group_items_fragment")
                .ˋ();
    }

    /**
     * Opens the purchase details for the chosen add-on, passing addonsLink and the title supplied
     * by the calling fragment, under the tag buy_addon_fragment.
     */
    @Override public final void onAddonSelected(final Addon addon, final String screenTitle) {
        final BuyAddonDetailsFragment fragment = BuyAddonDetailsFragment.newInstance(addon, msisdn, screenTitle, addonsLink, isLegalOwner, customerType);
        getSupportFragmentManager().beginTransaction().ˏ()
                .ˊ(R.id.content_frame, fragment, "buy_addon_fragment")
                .ˋ();
    }
    
    @Override public final void onPurchaseResult(final PurchaseResult purchaseResult) {
        getSupportFragmentManager().ʼ();

        // isSimple chooses the success screen: false shows the detailed fragment built from the
        // result, and true shows the plain fragment, which takes no data.
        if (!purchaseResult.isSimple()) {
            final AddonBoughtSuccessDetailedFragment fragment = AddonBoughtSuccessDetailedFragment.newInstance(purchaseResult);
            getSupportFragmentManager().beginTransaction()
                    .ˋ(R.id.content_frame, fragment)
                    .ˋ();
        } else {
            final AddonBoughtSuccessFragment fragment = AddonBoughtSuccessFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .ˋ(R.id.content_frame, fragment)
                    .ˋ();
        }
    }

    /**
     * Shows the failure screen, which, unlike the success path, receives no data about the
     * attempt.
     */
    @Override public final void onPurchaseFailed() {
        getSupportFragmentManager().ʼ();

        final AddonBuyFailFragment fragment = AddonBuyFailFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .ˋ(R.id.content_frame, fragment)
                .ˋ();
    }

    @Override public final void onClose() {
        finish();
    }

    /**
     * Posts a FinishRunnable for this activity to run 1000 ms later on the calling thread's
     * looper, whereas onClose calls finish at once.
     */
    @Override public final void onCloseDelayed() {
        new Handler().postDelayed(new FinishRunnable(this), 1000);
    }

    /**
     * This override and the next four only log the lifecycle step through LifecycleLogger before
     * calling the superclass.
     */
    @Override public void onPostCreate(final Bundle savedInstanceState) {
        LifecycleLogger.logPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override public void onPostResume() {
        LifecycleLogger.logPostResume(this);
        super.onPostResume();
    }

    @Override public void onRestart() {
        LifecycleLogger.logRestart(this);
        super.onRestart();
    }

    @Override public void onStart() {
        LifecycleLogger.logStart(this);
        super.onStart();
    }

    @Override public void onStop() {
        LifecycleLogger.logStop(this);
        super.onStop();
    }

    /**
     * Callback for the list of available addons
     */
    public final class AddonsResponseListener extends ApiCallback implements ResponseListener {

        /**
         * The constructor is private, so only the activity creates instances. As an inner class,
         * the listener reads and sets the activity's fields directly.
         */
        private AddonsResponseListener() {
        }

        /**
         * Casts the result to AddonsResponse, so the request must produce that type. An empty
         * group list leaves availableAddonsReceived false.
         */
        @Override public final void onResponse(final ApiResponse apiResponse, final boolean fromCache) {
            final AddonsResponse addonsResponse = (AddonsResponse) apiResponse;
            if (!addonsResponse.getGroups().isEmpty()) {
                // Set before a screen is chosen, so a later onResume does not fetch again.
                availableAddonsReceived = true;
                if (TextUtils.isEmpty(navigateDetails)) {
                    final AddonGroupsFragment fragment = AddonGroupsFragment.newInstance(addonsResponse, msisdn, isLegalOwner, customerType);
                    getSupportFragmentManager().beginTransaction()
                            .ˋ(R.id.content_frame, fragment)
                            .ˋ();
                } else {
                    final List<AddonGroup> groups = addonsResponse.getGroups();

                    final String dataMenuItemName = navigateDetails;
                    AddonGroup dataMenuItem = null;
                    // Picks the first group whose name equals navigateDetails, ignoring case. For
                    // example, navigateDetails "data" with groups Calls, Data and Data Roam
                    // selects Data, and no match falls back to the full list.
                    if (!(dataMenuItemName == null || dataMenuItemName.length() == 0)) {
                        for (int i = 0; i < groups.size(); i++) {
                            final AddonGroup temp = groups.get(i);
                            if (dataMenuItemName.equalsIgnoreCase(temp.getName())) {
                                dataMenuItem = temp;
                                break;
                            }
                        }
                    }

                    if (dataMenuItem == null) {
                        // Load add-ons fragment if no such data menu object
                        final AddonGroupsFragment fragment = AddonGroupsFragment.newInstance(addonsResponse, msisdn, isLegalOwner, customerType);
                        getSupportFragmentManager().beginTransaction()
                                .ˋ(R.id.content_frame, fragment)
                                .ˋ();
                    } else {
                        // Opens the matched group directly, skipping the group list.
                        final AddonGroupItemsFragment fragment = AddonGroupItemsFragment.newInstance(dataMenuItem, msisdn, isLegalOwner, customerType);
                        getSupportFragmentManager().beginTransaction()
                                .ˋ(R.id.content_frame, fragment)
                                .ˋ();
                    }
                }
            } else {
                // Show the unavailable screen if the response has no add-ons
                final AddonsUnavailableFragment fragment = AddonsUnavailableFragment.newInstance(msisdn, customerType, isLegalOwner);
                getSupportFragmentManager().beginTransaction()
                        .ˋ(R.id.content_frame, fragment)
                        .ˋ();
            }
        }

        /**
         * When the error still carries a response with groups, the screen is chosen the same way
         * as in onResponse. A null response or an empty list shows the unavailable screen plus a
         * retry snackbar.
         */
        @Override public final void onError(final VolleyError error, final ApiResponse apiResponse) {
            final AddonsResponse response = (AddonsResponse) apiResponse;
            if (response == null || response.getGroups().isEmpty()) {
                // Show a message and retry option if the request failed without any add-ons
                final AddonsUnavailableFragment fragment = AddonsUnavailableFragment.newInstance(msisdn, customerType, isLegalOwner);
                getSupportFragmentManager().beginTransaction()
                        .ˋ(R.id.content_frame, fragment)
                        .ˋ();
                // The snackbar is anchored on rootView and stored in the field so onPause can
                // dismiss it. RetryListener receives this response listener.
                snackbar = PackUtils.make(rootView, new RetryListener(this));
                snackbar.show();
            } else {
                // A response with add-ons was received despite the error
                availableAddonsReceived = true;
                // From here on, the choice of fragment follows onResponse, using the response
                // carried by the error.
                if (TextUtils.isEmpty(navigateDetails)) {
                    final AddonGroupsFragment fragment = AddonGroupsFragment.newInstance(response, msisdn, isLegalOwner, customerType);
                    getSupportFragmentManager().beginTransaction()
                            .ˋ(R.id.content_frame, fragment)
                            .ˋ();
                } else {
                    final List<AddonGroup> groups = response.getGroups();

                    final String dataMenuItemName = navigateDetails;
                    AddonGroup dataMenuItem = null;
                    if (!(dataMenuItemName == null || dataMenuItemName.length() == 0)) {
                        for (int i = 0; i < groups.size(); i++) {
                            final AddonGroup temp = groups.get(i);
                            if (dataMenuItemName.equalsIgnoreCase(temp.getName())) {
                                dataMenuItem = temp;
                                break;
                            }
                        }
                    }

                    // No group matched navigateDetails, so the full group list is shown.
                    if (dataMenuItem == null) {
                        final AddonGroupsFragment fragment = AddonGroupsFragment.newInstance(response, msisdn, isLegalOwner, customerType);
                        getSupportFragmentManager().beginTransaction()
                                .ˋ(R.id.content_frame, fragment)
                                .ˋ();
                    } else {
                        final AddonGroupItemsFragment fragment = AddonGroupItemsFragment.newInstance(dataMenuItem, msisdn, isLegalOwner, customerType);
                        getSupportFragmentManager().beginTransaction()
                                .ˋ(R.id.content_frame, fragment)
                                .ˋ();
                    }
                }
            }
        }
    }
}
