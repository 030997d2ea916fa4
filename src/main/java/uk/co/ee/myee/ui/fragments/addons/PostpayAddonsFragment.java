/*
 * Shows a postpay subscription's add-ons. It reads the subscription, the refresh date and the
 * legal-owner flag from its arguments, then resolves the "add-ons" and "add-ons-available" links.
 * It fetches the add-ons link through the shared request manager. The response decides which child
 * goes into fragment_container: an AddonInUseFragment, created or updated in place, when the count
 * is above zero, otherwise a CurrentAddonAbsentFragment that is created once. Loads start from
 * onResume and on becoming visible, while pausing or hiding cancels them and hides any retry
 * snackbar.
 */
package uk.co.ee.myee.ui.fragments.addons;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import core.AccountType;
import core.AddonsResponse;
import core.AnalyticsBrand;
import core.AnalyticsEvent;
import core.AnalyticsHolder;
import core.AnalyticsTracker;
import core.Allowance;
import core.ApiRequest;
import core.FragmentComponent;
import core.Journey;
import core.PackUtils;
import core.StateLayout;
import core.Subscription;
import o.u390;
import o.u632;
import o.ue05;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.http.HttpClient2;
import uk.co.ee.myee.http.ResponseListener;
import uk.co.ee.myee.http.api.ApiCallback;
import uk.co.ee.myee.http.api.ApiResponse;
import uk.co.ee.myee.http.api.ApiService;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class PostpayAddonsFragment extends BaseFragment {

    @ue05
    HttpClient2<ApiService> requestManager;
    @u390
    StateLayout addonLayout;
    @ue05
    Gson gson;
    @ue05
    AnalyticsHolder requestFactory;

    /**
     * Link found under "add-ons" in the subscription's links; its URL is what loadAddons requests,
     * and it stays null when there is no subscription or no such link.
     */
    private Allowance addonsUrl;
    /**
     * Link under "add-ons-available"; it is only passed on to AddonInUseFragment and never
     * requested here.
     */
    private Allowance availableAddonsUrl;

    private String allowanceRefreshDate;

    private boolean legalOwner;
    private static final Logger LOG = LoggerFactory.getLogger(PostpayAddonsFragment.class.getSimpleName());
    private static final String SUBSCRIPTION_KEY = "SUBSCRIPTION_KEY";
    private static final String ALLOWANCE_REFRESH_DATE_KEY = "ALLOWANCE_REFRESH_DATE_KEY";
    private static final String IS_LEGAL_OWNER = "is_legal_owner";

    /**
     * Retry snackbar from the last load that failed with no response; kept so cancelRequests can
     * act on it.
     */
    private Snackbar snackbar;
    @ue05 AnalyticsTracker analytics;
    private Subscription subscription;

    /**
     * Values go into the arguments Bundle rather than fields so they come back through
     * getArguments when Android recreates the fragment.
     */
    public static PostpayAddonsFragment newInstance(final Subscription subscription, final String allowanceRefreshDate, final boolean legalOwner) {
        final PostpayAddonsFragment addonsFragment = new PostpayAddonsFragment();

        Bundle args = new Bundle();
        args.putSerializable(SUBSCRIPTION_KEY, subscription);
        args.putSerializable(ALLOWANCE_REFRESH_DATE_KEY, allowanceRefreshDate);
        args.putBoolean(IS_LEGAL_OWNER, legalOwner);
        addonsFragment.setArguments(args);

        return addonsFragment;
    }

    public PostpayAddonsFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read without a null check, so the fragment expects to be created through
        // newInstance.
        subscription = (Subscription) getArguments().getSerializable(SUBSCRIPTION_KEY);
        if (subscription != null) {
            addonsUrl = PackUtils.findLink(subscription.getLinks(), "add-ons");
            availableAddonsUrl = PackUtils.findLink(subscription.getLinks(), "add-ons-available");
            allowanceRefreshDate = (String) getArguments().getSerializable(ALLOWANCE_REFRESH_DATE_KEY);
        }
        // Read outside the subscription check, so the flag is set even when no subscription was
        // passed.
        legalOwner = getArguments().getBoolean(IS_LEGAL_OWNER);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_addon_postpay, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        u632.ˋ(this, view);

        // The page view is tracked each time the view is created, with the subscription id
        // attached when there is a subscription.
        final AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder()
                .brand(AnalyticsBrand.EE)
                .pageName(
                        getString(R.string.analytics_paymAddons))
                .journey(Journey.L2)
                .accountType(AccountType.POSTPAY);
        if (subscription != null) {
            builder.subscriptionId(subscription.getId());
        }
        final AnalyticsEvent event = builder.build();

        analytics.track(getString(R.string.analytics_paymAddons), event.getData());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only load when the fragment is the one currently shown
        if (ʼॱ()) {
            loadAddons();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the load in onResume: in-flight add-on requests are cancelled and a showing
        // retry snackbar is handled.
        cancelRequests();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        u632.ˋ(this);
    }

    private void loadAddons() {
        // Loading is shown first; the callback later switches the layout to content or to the
        // error state.
        addonLayout.showLoading();
        if (addonsUrl != null) {
            // One object serves as both listener arguments of ApiRequest, so success and error
            // both arrive here.
            final AddonResponseCallback callback = new AddonResponseCallback();
            final ApiRequest request = new ApiRequest(
                    gson,
                    requestFactory,
                    addonsUrl.getUrl(),
                    callback,
                    callback
            );
            // The class tag is what cancelAll in cancelRequests matches, so a load can be
            // cancelled without keeping the request object.
            request.setTag(getClass());
            requestManager.add(request);
        }
    }

    /**
     * Receives the add-ons response; both callbacks choose the child fragment by the number of
     * add-ons.
     */
    final class AddonResponseCallback extends ApiCallback implements ResponseListener {

        /**
         * A failed request that still carries a parsed AddonsResponse is shown exactly like a
         * success; only a missing response leads to the error state with a retry.
         */
        @Override
        public final void onError(final VolleyError error, final ApiResponse response) {
            final AddonsResponse fups = (AddonsResponse) response;
            if (fups != null) {
                addonLayout.showContent();
                // A count above zero means add-ons are in use: count 2 updates or adds
                // AddonInUseFragment, while count 0 goes to the absent view.
                if (fups.getCount() > 0) {
                    // Looking up by tag first reuses the child added by an earlier load, so a
                    // reload updates it in place instead of adding a second one.
                    final Fragment currentAddonFragment = ͺ().findFragmentByTag("AddonInUseFragment");
                    if (currentAddonFragment != null) {
                        ((AddonInUseFragment) currentAddonFragment).updateAddons((fups));
                    } else {
                        final Fragment addonFragment = AddonInUseFragment.newInstance(
                                availableAddonsUrl,
                                addonsUrl,
                                allowanceRefreshDate,
                                fups,
                                subscription.getId(),
                                subscription.getName(),
                                legalOwner);
                        // Added under the same tag the lookup above searches for.
                        ͺ().ˏ().ˊ(R.id.fragment_container, addonFragment, "AddonInUseFragment").ˋ();
                    }
                } else {
                    final Fragment addonFragment = ͺ().findFragmentByTag("CurrentAddonAbsentFragment");
                    // The absent fragment is created only once; later empty responses leave the
                    // existing one as it is.
                    if (addonFragment == null) {
                        final CurrentAddonAbsentFragment newFragment = CurrentAddonAbsentFragment.newInstance(subscription, legalOwner);
                        ͺ().ˏ().ˊ(R.id.fragment_container, newFragment, "CurrentAddonAbsentFragment").ˋ();
                    }
                }
            } else {
                // Offers a retry that reloads the add-ons
                snackbar = addonLayout.showError(getView(), (view) -> loadAddons());
            }
        }

        /**
         * Same branching as the response path in onError; fromDisk does not change the outcome.
         */
        @Override
        public final void onSuccess(final ApiResponse response, final boolean fromDisk) {
            final AddonsResponse fups = (AddonsResponse) response;
            addonLayout.showContent();
            if (fups.getCount() > 0) {
                final Fragment currentAddonFragment = ͺ().findFragmentByTag("AddonInUseFragment");
                if (currentAddonFragment != null) {
                    ((AddonInUseFragment) currentAddonFragment).updateAddons((fups));
                } else {
                    final Fragment addonFragment = AddonInUseFragment.newInstance(
                            availableAddonsUrl,
                            addonsUrl,
                            allowanceRefreshDate,
                            fups,
                            subscription.getId(),
                            subscription.getName(),
                            legalOwner);
                    ͺ().ˏ().ˊ(R.id.fragment_container, addonFragment, "AddonInUseFragment").ˋ();
                }
            } else {
                final Fragment addonFragment = ͺ().findFragmentByTag("CurrentAddonAbsentFragment");
                if (addonFragment == null) {
                    final CurrentAddonAbsentFragment newFragment = CurrentAddonAbsentFragment.newInstance(subscription, legalOwner);
                    ͺ().ˏ().ˊ(R.id.fragment_container, newFragment, "CurrentAddonAbsentFragment").ˋ();
                }
            }
        }
    }

    @Override
    protected final void inject(final FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes only matter once the fragment is running
        if (ˋˊ()) {
            // Together with onResume, a load starts whenever the running fragment becomes visible,
            // and hiding it cancels that load.
            if (isVisibleToUser) {
                loadAddons();
            } else {
                cancelRequests();
            }
        }
    }

    private void cancelRequests() {
        // The snackbar is only acted on when it exists and ˎ() returns true, so cancelling before
        // any error leaves nothing to do here.
        if (snackbar != null && snackbar.ˎ()) {
            snackbar.ˋ();
        }
        // Cancels every request tagged with this class, matching the tag set in loadAddons.
        requestManager.cancelAll(this.getClass());
    }
}
