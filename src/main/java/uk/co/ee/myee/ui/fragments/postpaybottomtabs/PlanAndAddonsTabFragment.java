/*
 * Fills a tab showing the account's plan and its add-ons from the allowances of a subscription.
 * newInstance stores the bill summary, subscription, account and username as arguments.
 * onViewCreated binds the views, ॱ reads the stored objects back, and loadPlanData then sends up
 * to two HTTP requests, for the allowances named add-ons and contract. AddonsResponseListener
 * fills in the add-on count, the info text and two buttons, while ContractResponseListener tracks
 * an analytics state and fills planTabView's two text lines. Both requests are tagged with the
 * fragment class, so unregisterFromBus, which ˍ calls, can cancel any that are still pending.
 */
package uk.co.ee.myee.ui.fragments.postpaybottomtabs;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import o.AccountType;
import o.Account;
import o.AddonsResponse;
import o.Allowance;
import o.AnalyticsBrand;
import o.AnalyticsEvent;
import o.AnalyticsHolder;
import o.AnalyticsTracker;
import o.ApiRequest;
import o.BillSummary;
import o.BindView;
import o.ContractResponse;
import o.DrawerHost;
import o.ExternalLinks;
import o.FragmentComponent;
import javax.inject.Inject;
import o.Journey;
import o.OfferGroups;
import o.PackRequest;
import o.PackUtils;
import o.Subscription;
import o.ViewBinder;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.http.HttpClient2;
import uk.co.ee.myee.http.ResponseListener;
import uk.co.ee.myee.http.api.ApiCallback;
import uk.co.ee.myee.http.api.ApiService;
import uk.co.ee.myee.ui.SpringboardL2Activity;
import uk.co.ee.myee.ui.fragments.BaseFragment;
import uk.co.ee.myee.ui.widget.tabs.PlanTabView;
import uk.co.ee.myee.ui.widget.tabs.TabHost;
import uk.co.ee.myee.util.error.GenericVolleyError;

/**
 * loadPlanData dereferences subscription without a null check, so it depends on ॱ having read the
 * arguments before it is called.
 */
public class PlanAndAddonsTabFragment extends BaseFragment implements TabHost.Listener {

    static {
        LoggerFactory.getLogger("PlanAndAddonsTabFragment");
    }

    /**
     * This is the queue for both API requests. Everything added here is tagged with this class so
     * the requests can be cancelled together.
     */
    @Inject
    HttpClient2<ApiService> httpClient;
    /**
     * It is passed into both the ApiRequest and the PackRequest built in loadPlanData.
     */
    @Inject
    AnalyticsHolder requestFactory;
    @Inject
    Gson gson;
    @Inject
    AnalyticsTracker analyticsManager;

    @BindView
    TextView txtAddonsTitle;
    @BindView
    TextView txtNoOfAddons;
    @BindView
    TextView txtNoOfAddonsLabel;
    @BindView
    TextView txtAddonsInfo;
    @BindView
    Button addonsYellowButton;
    @BindView
    Button addonsWhiteButton;
    @BindView
    PlanTabView planTabView;

    @BindView
    View upgradeRoot;
    @BindView
    TextView txtUpgradeTitle;
    @BindView
    Button btnUpgrade;

    private BillSummary bills;

    /**
     * This field is package-visible. loadPlanData reads it for the allowances, and both listeners
     * and openUpgradeInShop read it for the analytics tracking id.
     */
    Subscription subscription;

    /**
     * Supplies the billing date that appears in the add-ons info text.
     */
    Account accountDetails;

    /**
     * Taken from the arguments in onViewCreated, falling back to an empty string when the key is
     * absent.
     */
    private String username;

    /**
     * A single instance serves as both the success and the error listener of the add-ons request.
     */
    private AddonsResponseListener addonsResponseListener = new AddonsResponseListener();

    private AddonsClickListener addonsClickListener = new AddonsClickListener(this);

    private UpgradeClickListener upgradeClickListener = new UpgradeClickListener(this);

    /**
     * loadPlanData sets this to null, and unregisterFromBus only acts on it when it is non-null.
     */
    Snackbar snackbar;

    /**
     * The four keys written here are the ones read back in onViewCreated and ॱ, so renaming a key
     * means changing it in both places.
     */
    public static PlanAndAddonsTabFragment newInstance(BillSummary bills,
            Subscription subscription, Account accountDetails, String username) {

        PlanAndAddonsTabFragment fragment = new PlanAndAddonsTabFragment();
        Bundle args = new Bundle();
        args.putSerializable("bills", bills);
        args.putSerializable("subscription", subscription);
        args.putSerializable("account", accountDetails);
        args.putString("username", username);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected final void injectComponent(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The view is inflated with attachToRoot set to false, so the container adds the view
        // itself. The value returned by the superclass is ignored.
        return inflater
            .inflate(R.layout.springboard_postpay_plan_addons_tab_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first, because the next line and every response listener use the
        // bound fields.
        ViewBinder.bind(this, view);

        planTabView.setBtnPlanClickListener(new PlanClickListener(this));

        username = getArguments().getString("username", "");
        // The upgrade section starts hidden each time the view is created.
        upgradeRoot.setVisibility(View.GONE);
    }

    @Override
    public void ॱ(Bundle savedInstanceState) {
        super.ॱ(savedInstanceState);

        // This reads the three serialized objects back under the keys newInstance used. Without
        // arguments the fields stay null, and loadPlanData needs subscription to be set.
        if (getArguments() != null) {
            bills = (BillSummary) getArguments().getSerializable("bills");
            subscription = (Subscription) getArguments().getSerializable("subscription");
            accountDetails = (Account) getArguments().getSerializable("account");
        }
    }

    @Override
    public void ˍ() {
        super.ˍ();
        // Teardown goes through unregisterFromBus, so any pending requests are cancelled when ˍ
        // runs.
        unregisterFromBus();
    }

    @Override
    public final void unregisterFromBus() {
        // Acts only on a snackbar that exists and for which ˎ() returns true.
        if (snackbar != null && snackbar.ˎ()) {
            snackbar.ˋ();
        }

        // Cancels every queued request tagged with this class. That matches the tag both requests
        // in loadPlanData set, so neither of them is missed.
        httpClient.cancelAll(getClass());
    }

    @Override
    public final void loadPlanData() {
        // Drops any earlier snackbar reference without calling anything on it.
        snackbar = null;

        // Each of the two blocks looks up its allowance by name and sends a request only when that
        // allowance exists and has a non-empty URL. For example, an add-ons allowance whose URL is
        // "" sends nothing, and the add-ons views keep whatever the layout gave them.
        if (subscription.getAllowances() != null) {

            Allowance addons = PackUtils.findByName(subscription.getAllowances(),
                    "add-ons");

            if (addons != null) {
                String url = addons.getUrl();
                // Null and zero-length URLs are treated alike. A URL made only of spaces still
                // counts as non-empty and is requested.
                boolean emptyUrl = (url == null || url.length() == 0);

                if (!emptyUrl) {
                    ApiRequest<AddonsResponse> request = new ApiRequest<>(gson, requestFactory,
                            addons.getUrl(), addonsResponseListener, addonsResponseListener);
                    // Tagging the request with the fragment class is what lets unregisterFromBus
                    // cancel it.
                    request.setRequestTag(getClass());
                    httpClient.add(request);
                }
            }
        }

        // The contract request does not depend on the add-ons one. Both can be in flight at once,
        // and their responses can arrive in either order.
        if (subscription.getAllowances() != null) {

            Allowance contract = PackUtils.findByName(subscription.getAllowances(),
                    "contract");

            if (contract != null) {

                String url = contract.getUrl();
                boolean emptyUrl = (url == null || url.length() == 0);

                if (!emptyUrl) {
                    // A new listener is created for each contract request, unlike the add-ons
                    // listener, which is shared.
                    ContractResponseListener contractResponseListener = new ContractResponseListener();
                    // Unlike ApiRequest, PackRequest takes the URL as its last argument.
                    PackRequest request = new PackRequest<>(gson, requestFactory,
                            contractResponseListener, contractResponseListener, contract.getUrl());
                    request.setRequestTag(getClass());
                    httpClient.add(request);
                }
            }
        }
    }

    /**
     * Casts the result of ʽ() to SpringboardL2Activity, so the cast throws if that result is any
     * other type.
     */
    SpringboardL2Activity getSpringboardActivity() {
        return (SpringboardL2Activity) ʽ();
    }

    // Builds the shop upgrade URL, tracks the click and opens the URL.
    void openUpgradeInShop(String shopParameter) {
        String upgradeUrl;
        // A null or empty shopParameter is replaced by "", so formatUrl never receives null as its
        // second argument. Any other value is passed on unchanged, together with the upgrade
        // source string.
        if (TextUtils.isEmpty(shopParameter)) {
            upgradeUrl = textFormatter.formatUrl(getString(R.string.global_urls_upgradeInShop), "",
                    getString(R.string.global_common_upgradeInShopSource));
        } else {
            upgradeUrl = textFormatter.formatUrl(getString(R.string.global_urls_upgradeInShop), shopParameter,
                    getString(R.string.global_common_upgradeInShopSource));
        }

        // The analytics event carries the same URL that is opened next, and the action is tracked
        // before the link is opened.
        AnalyticsEvent event = new AnalyticsEvent.Builder()
                .brand(AnalyticsBrand.EE)
                .pageName(getString(R.string.analytics_springboard))
                .journey(Journey.L2).accountType(AccountType.POSTPAY)
                .trackingId(subscription.getTrackingId())
                .url(upgradeUrl).build();

        analyticsManager.trackAction(PackUtils.getTrackingName(ˏॱ()), event.getData());
        ExternalLinks.openUrl(ʽ(), upgradeUrl);
    }

    /**
     * Handles the add-ons request. onError repeats this display logic whenever the error still
     * carries a parsed body.
     */
    final class AddonsResponseListener extends ApiCallback<AddonsResponse>
            implements ResponseListener<AddonsResponse> {

        @Override
        public final void onResponse(AddonsResponse response, boolean serviceSuccess) {
            final AddonsResponse addonsResponse = response;
            final GetAddonsClickListener getAddonsListener = new GetAddonsClickListener(PlanAndAddonsTabFragment.this);

            // For example, a count of 3 shows "3" with its label and sets the yellow button to the
            // your-add-ons text and listener. It also shows the white button with the get-add-ons
            // text and listener. A count of 0 or less instead sets the zero-count title and info
            // and turns the yellow button into the get-add-ons button. In that case the white
            // button is left as it was.
            if (addonsResponse.getAddonsCount() > 0) {
                txtNoOfAddons.setText(String.valueOf(addonsResponse.getAddonsCount()));
                txtNoOfAddons.setVisibility(View.VISIBLE);
                txtNoOfAddonsLabel.setVisibility(View.VISIBLE);

                // The billing date is parsed with the yyyy_MM_dd pattern and re-rendered with the
                // DTH pattern. If parsing throws ParseException, the exception is swallowed and
                // txtAddonsInfo keeps its previous text and visibility.
                if (accountDetails.getBillingDate() != null) {
                    try {
                        Date serverDate = OfferGroups
                            .parseDate(accountDetails.getBillingDate(), OfferGroups.DatePattern.yyyy_MM_dd);
                        String monthName = OfferGroups.formatDate(serverDate, OfferGroups.DatePattern.DTH);
                        txtAddonsInfo.setText(textFormatter
                                .formatSpanned(getString(R.string.springboard_paymL2Tabs_addonsInfo),
                                        monthName));
                        txtAddonsInfo.setVisibility(View.VISIBLE);
                    } catch (ParseException e) {
                    }
                }

                YourAddonsClickListener yourAddonsListener = new YourAddonsClickListener(PlanAndAddonsTabFragment.this);
                Spanned yourAddons = textFormatter.formatSpanned(
                        getString(R.string.springboard_paymL2Tabs_ctaYourAddons));
                addonsYellowButton.setOnClickListener(yourAddonsListener);
                addonsYellowButton.setText(yourAddons);
                addonsYellowButton.setVisibility(View.VISIBLE);

                Spanned getAddons = textFormatter.formatSpanned(
                        getString(R.string.springboard_paymL2Tabs_ctaGetAddons));
                addonsWhiteButton.setOnClickListener(getAddonsListener);
                addonsWhiteButton.setText(getAddons);
                addonsWhiteButton.setVisibility(View.VISIBLE);

            } else {
                txtAddonsTitle.setText(textFormatter.formatSpanned(
                        getString(R.string.springboard_paymL2Tabs_addonsTitleZero)));
                txtAddonsInfo.setText(textFormatter.formatSpanned(
                        getString(R.string.springboard_paymL2Tabs_addonsInfoZero)));

                Spanned getAddons = textFormatter.formatSpanned(
                        getString(R.string.springboard_paymL2Tabs_ctaGetAddons));
                addonsYellowButton.setOnClickListener(getAddonsListener);
                addonsYellowButton.setText(getAddons);
                addonsYellowButton.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public final void onError(VolleyError volleyError, AddonsResponse errorResponse) {
            final AddonsResponse addonsResponse = errorResponse;

            if (addonsResponse != null) {
                final GetAddonsClickListener getAddonsListener = new GetAddonsClickListener(PlanAndAddonsTabFragment.this);

                if (addonsResponse.getAddonsCount() > 0) {
                    txtNoOfAddons.setText(String.valueOf(addonsResponse.getAddonsCount()));
                    txtNoOfAddons.setVisibility(View.VISIBLE);
                    txtNoOfAddonsLabel.setVisibility(View.VISIBLE);

                    if (accountDetails.getBillingDate() != null) {
                        try {
                            Date serverDate = OfferGroups
                                .parseDate(accountDetails.getBillingDate(), OfferGroups.DatePattern.yyyy_MM_dd);
                            String monthName = OfferGroups.formatDate(serverDate, OfferGroups.DatePattern.DTH);
                            txtAddonsInfo.setText(textFormatter
                                    .formatSpanned(getString(R.string.springboard_paymL2Tabs_addonsInfo),
                                            monthName));
                            txtAddonsInfo.setVisibility(View.VISIBLE);
                        } catch (ParseException e) {
                        }
                    }

                    YourAddonsClickListener yourAddonsListener = new YourAddonsClickListener(PlanAndAddonsTabFragment.this);
                    Spanned yourAddons = textFormatter.formatSpanned(
                            getString(R.string.springboard_paymL2Tabs_ctaYourAddons));
                    addonsYellowButton.setOnClickListener(yourAddonsListener);
                    addonsYellowButton.setText(yourAddons);
                    addonsYellowButton.setVisibility(View.VISIBLE);

                    Spanned getAddons = textFormatter.formatSpanned(
                            getString(R.string.springboard_paymL2Tabs_ctaGetAddons));
                    addonsWhiteButton.setOnClickListener(getAddonsListener);
                    addonsWhiteButton.setText(getAddons);
                    addonsWhiteButton.setVisibility(View.VISIBLE);

                } else {
                    txtAddonsTitle.setText(textFormatter.formatSpanned(
                            getString(R.string.springboard_paymL2Tabs_addonsTitleZero)));
                    txtAddonsInfo.setText(textFormatter.formatSpanned(
                            getString(R.string.springboard_paymL2Tabs_addonsInfoZero)));

                    Spanned getAddons = textFormatter.formatSpanned(
                            getString(R.string.springboard_paymL2Tabs_ctaGetAddons));
                    addonsYellowButton.setOnClickListener(getAddonsListener);
                    addonsYellowButton.setText(getAddons);
                    addonsYellowButton.setVisibility(View.VISIBLE);
                }
            } else if (GenericVolleyError.isGenericError(volleyError)) {
                GenericVolleyError volleyErrorGeneric = (GenericVolleyError) volleyError;
                final AddonsRetryAction retryAction = new AddonsRetryAction(this);
                // Casts the host to DrawerHost, so the host must implement that interface for this
                // branch to work.
                CoordinatorLayout coordinatorLayout =
                        ((DrawerHost) PlanAndAddonsTabFragment.this.ʽ()).getCoordinatorLayout();
                volleyErrorGeneric.handle(
                        new AddonsErrorCallback(this, volleyErrorGeneric, coordinatorLayout, retryAction));

            } else {
                // This is the fallback for an error that has neither a body nor the generic type.
                // The argument passed comes from ʻॱ().
                errorDisplay.showError(PlanAndAddonsTabFragment.this.ʻॱ());
            }
        }
    }


    /**
     * Handles the contract request. Both of its callbacks track the analytics state before
     * touching any view.
     */
    final class ContractResponseListener extends ApiCallback<ContractResponse>
            implements ResponseListener<ContractResponse> {

        @Override
        public final void onResponse(ContractResponse response, boolean serviceSuccess) {
            final ContractResponse contractResponse = response;
            // The custom metrics stay empty when there is no response body, so the state is still
            // tracked, just without plan details.
            Map<String, String> customMetrics = new HashMap<>();
            if (contractResponse != null) {
                // Whenever a body exists, the eligibility key gets the not-eligible string, and
                // the plan name and payment type are copied from the body.
                customMetrics.put(getString(R.string.global_analyticsKeys_digitalUpgradesEligibilityKey),
                        getString(R.string.global_analyticsKeys_digitalUpgradesNotEligible));
                customMetrics.put(getString(R.string.global_analyticsKeys_digitalUpgradesPlanNameKey),
                        contractResponse.getPlanName());
                customMetrics.put(getString(R.string.global_analyticsKeys_digitalUpgradesPaymentTypeKey),
                        contractResponse.getPaymentType());
            }

            AnalyticsEvent event = new AnalyticsEvent.Builder()
                    .brand(AnalyticsBrand.EE)
                    .pageName(getString(R.string.analytics_springboard))
                    .journey(Journey.L2).accountType(AccountType.POSTPAY)
                    .trackingId(subscription.getTrackingId())
                    .customData(customMetrics).build();

            analyticsManager.trackState(getString(R.string.analytics_springboard_paymL2Tabs), event.getData());

            // Once tracking is done, a null response returns here and leaves planTabView
            // unchanged.
            if (contractResponse == null) {
                return;
            }

            Spanned planInfo = textFormatter.formatSpanned(getString(R.string.springboard_paymL2Tabs_planInfo),
                    contractResponse.getPlanName());
            // The upgrade date is reformatted to the DTH_MMM_YYYY pattern before it goes into the
            // second text line.
            String formattedDate = OfferGroups
                    .reformatDate(contractResponse.getUpgradeDate(), OfferGroups.DatePattern.DTH_MMM_YYYY);
            Spanned upgradeDate = textFormatter
                    .formatSpanned(getString(R.string.springboard_paymL2Tabs_upgradeDate), formattedDate);
            // planTabView receives two lines: the plan name text and the upgrade date text.
            planTabView.setTextLines(planInfo, upgradeDate);


        }

        @Override
        public final void onError(final VolleyError volleyError,
                final ContractResponse errorResponse) {
            final ContractResponse contractResponse = errorResponse;
            Map<String, String> customMetrics = new HashMap<>();

            // errorResponse and contractResponse are the same reference, so this null check also
            // covers the reads of contractResponse below.
            if (errorResponse != null) {
                customMetrics.put(getString(R.string.global_analyticsKeys_digitalUpgradesEligibilityKey),
                        getString(R.string.global_analyticsKeys_digitalUpgradesNotEligible));
                customMetrics.put(getString(R.string.global_analyticsKeys_digitalUpgradesPlanNameKey),
                        contractResponse.getPlanName());
                customMetrics.put(getString(R.string.global_analyticsKeys_digitalUpgradesPaymentTypeKey),
                        contractResponse.getPaymentType());
            }

            AnalyticsEvent event = new AnalyticsEvent.Builder()
                    .brand(AnalyticsBrand.EE)
                    .pageName(getString(R.string.analytics_springboard))
                    .journey(Journey.L2).accountType(AccountType.POSTPAY)
                    .trackingId(subscription.getTrackingId())
                    .customData(customMetrics).build();

            analyticsManager.trackState(getString(R.string.analytics_springboard_paymL2Tabs), event.getData());

            // An error that carries a body is displayed like a success. Only a missing body falls
            // through to the retry handling or the generic error display, in the same order as in
            // the add-ons listener.
            if (contractResponse != null) {
                Spanned planInfo = textFormatter.formatSpanned(getString(R.string.springboard_paymL2Tabs_planInfo),
                        contractResponse.getPlanName());
                String formattedDate = OfferGroups
                        .reformatDate(contractResponse.getUpgradeDate(), OfferGroups.DatePattern.DTH_MMM_YYYY);
                Spanned upgradeDate = textFormatter
                        .formatSpanned(getString(R.string.springboard_paymL2Tabs_upgradeDate), formattedDate);
                planTabView.setTextLines(planInfo, upgradeDate);
            } else if (GenericVolleyError.isGenericError(volleyError)) {
                GenericVolleyError volleyErrorGeneric = (GenericVolleyError) volleyError;
                final ContractRetryAction retryAction = new ContractRetryAction(this);
                CoordinatorLayout coordinatorLayout =
                        ((DrawerHost) PlanAndAddonsTabFragment.this.ʽ()).getCoordinatorLayout();
                volleyErrorGeneric.handle(
                        new ContractErrorCallback(this, volleyErrorGeneric, coordinatorLayout, retryAction));
            } else {
                errorDisplay.showError(PlanAndAddonsTabFragment.this.ʻॱ());
            }
        }
    }

}
