/*
 * Shows the extra-charges overview for a subscription: the outside-allowance cost on a card, help
 * text worded for single or multiple lines, and a list of allowance items. newInstance stores the
 * account state, subscription and cost as arguments, and onCreate reads them. onCreateView builds
 * the card, help text and list adapter around the shared allowanceItems list. Outside-allowance
 * summaries are fetched from a URL in the subscription's packs whenever the fragment is both
 * resumed and visible. Pending requests are cancelled when it is hidden or destroyed.
 * onExtraChargesLoaded refills the list and count text, and onAllowanceClicked navigates using the
 * routes held in allowanceSummaries.
 */
package uk.co.ee.myee.ui.fragments.currentusage;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Optional;
import com.google.gson.u2ce;

import java.util.ArrayList;
import java.util.List;

import o.AccountChecks;
import o.AccountType;
import o.Allowance;
import o.AllowanceItem;
import o.AllowanceRoute;
import o.AllowanceSummaries;
import o.AllowancesAdapter;
import o.AnalyticsBrand;
import o.AnalyticsEvent;
import o.AnalyticsHolder;
import o.AnalyticsTracker;
import o.DelegateAdapter;
import o.ExtraChargesSummary;
import o.FragmentComponent;
import o.ImageLoader;
import o.Journey;
import o.PackRequest;
import o.PackUtils;
import o.PermissionHelper;
import o.StateLayout;
import o.Subscription;
import o.u14f2;
import o.u390;
import o.u458;
import o.u632;
import o.ue05;

import uk.co.ee.myee.R;
import uk.co.ee.myee.http.HttpClient2;
import uk.co.ee.myee.http.api.ApiService;
import uk.co.ee.myee.ui.adapters.delegates.AllowanceSummaryDelegate;
import uk.co.ee.myee.ui.adapters.delegates.ChargeSelectionListener;
import uk.co.ee.myee.ui.fragments.BaseFragment;
import uk.co.ee.myee.ui.widget.ExtraChargesCard;
import uk.co.ee.myee.ui.widget.HeadlineTextView;

public class ExtraChargesFragment 
    extends BaseFragment
    implements ChargeSelectionListener
{

	@ue05 HttpClient2<ApiService> requestManager;

	@ue05 AnalyticsTracker analyticsTracker;

	@ue05 PermissionHelper permissionHelper;

	@ue05 ImageLoader imageLoader;

	@ue05 u2ce gson;

	@u390
	HeadlineTextView extraChargesContextualHelp;
	
	@u390
    ExtraChargesCard extraChargesCard;
	
	@u390
	u14f2 allowancesList;

    @u390
    StateLayout allowancesLayout;


    /**
     * The same list object is given to the adapter in onCreateView and refilled in place by
     * onExtraChargesLoaded before notifyDataSetChanged.
     */
    ArrayList<AllowanceItem> allowanceItems = new ArrayList<>();

    @ue05 AnalyticsHolder usageRequestConfig;
    private DelegateAdapter<List<AllowanceItem>> delegateAdapter;
	AllowancesAdapter<List<AllowanceItem>> allowancesAdapter;

	/**
	 * Only compared with MULTI_CTN, so any other state, null included, is handled as single-line.
	 */
	AccountChecks.AccountState accountState;
    private String outsideAllowanceCost;
    /**
     * Filled in onCreate from the "subscription" argument; getCmsValue reads its packs.
     */
    private Optional<Subscription> subscriptionOptional;
    ExtraChargesSummary extraChargesSummary;
    AllowanceSummaries allowanceSummaries;
    Snackbar snackbar;

    private boolean isMultiCtn() {
        return AccountChecks.AccountState.MULTI_CTN == accountState;
    }

    /**
     * Returns the value of the subscription pack matching key, or an empty string when the
     * subscription is absent or has no such pack. loadOutsideAllowances treats that empty string
     * as no URL.
     */
    private String getCmsValue(final String key) {
        String value = "";

        if (subscriptionOptional.isPresent()) {
            final Allowance allowance = PackUtils.findPack(subscriptionOptional.get().getPacks(), key);

            if (allowance != null) {
                value = allowance.getValue();
            }
        }
        return value;
    }

    /**
     * linkedAccountUsage is stored as the outside-allowance cost that the card displays.
     */
    public static ExtraChargesFragment newInstance(
        final AccountChecks.AccountState accountState,
        final Subscription subscription,
        final String linkedAccountUsage)
    {
        final ExtraChargesFragment fragment = new ExtraChargesFragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("account_state", accountState);
        bundle.putSerializable("subscription", subscription);
        bundle.putString("outside_allowance_cost", linkedAccountUsage);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Issues nothing when the URL is empty. Both listeners receive this fragment, and the class
     * tag lets cancelPendingRequests drop the request.
     */
    private void loadOutsideAllowances() {
        final String url = getCmsValue("outside-allowance-summaries");

        if (!TextUtils.isEmpty(url)) {
            final PackRequest request = new PackRequest(gson, usageRequestConfig, url,
                                                        new OutsideAllowancesListener(this),
                                                        new OutsideAllowancesErrorListener(this));

            request.setTag(getClass());
            requestManager.add(request);
        }
    }

	@Override
	public void onCreate(
	    final Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);

        final Bundle bundle = getArguments();
        if (bundle!=null) {
            if (bundle.containsKey("subscription")) {
                subscriptionOptional =
                    Optional.ˏ((Subscription) bundle.getSerializable("subscription"));
            }
        }
        accountState = (AccountChecks.AccountState) bundle.getSerializable("account_state");
        // A missing cost argument becomes an empty string rather than null, so the card formatting
        // below still has a value.
        outsideAllowanceCost = bundle.getString("outside_allowance_cost", "");

	}

	@Override
  protected final void inject(
      final FragmentComponent fragmentComponent)
  {
    fragmentComponent.inject(this);
  }

    /**
     * Acts only once the fragment is resumed: turning visible starts a fetch, and turning hidden
     * cancels pending requests and deals with the snackbar. Before resume, onResume does the fetch
     * if the hint is already set.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isResumed()) {
            if (!isVisibleToUser) {
                cancelPendingRequests();
            } else {
                loadOutsideAllowances();
            }
        }
    }

    /**
     * Each resume while visible issues a new request, so repeated resumes or visibility toggles
     * fetch again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            loadOutsideAllowances();
        }
    }

    @Override
	public View onCreateView(
		  final LayoutInflater inflater,
		  final ViewGroup container,
		  final Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);


		final View view = inflater.inflate(2130968672, container, false);
		
		u632.ˋ(this, view);


        // The cost is inserted into the bold amount template; an empty cost string still passes
        // through it.
        extraChargesCard.setOutsideUsageGbp(cmsStrings.format(
            getString(R.string.global_common_amountBold),
            outsideAllowanceCost).toString());

        // The multi-CTN state picks both the collapsed and the expanded help strings.
        if (isMultiCtn()) {
            extraChargesContextualHelp.setHelpText(
                getString(R.string.currentUsage_extraChargesMultiCTN_helpSnippet),
                getString(R.string.currentUsage_extraChargesMultiCTN_helpSnippetExpanded),
                cmsStrings);
        } else {
            extraChargesContextualHelp.setHelpText(
                getString(R.string.currentUsage_extraChargesSingleCTN_helpSnippet),
                getString(R.string.currentUsage_extraChargesSingleCTN_helpSnippetExpanded),
                cmsStrings);
        }

    		allowancesList.setLayoutManager(new u458());

    		delegateAdapter = new DelegateAdapter();

            // The fragment is passed to the delegate as its ChargeSelectionListener, together with
            // the multi-CTN flag.
            delegateAdapter.addDelegate(new AllowanceSummaryDelegate(
                this,
                cmsStrings,
                isMultiCtn()));

    		allowancesAdapter = new AllowancesAdapter(delegateAdapter);
    		allowancesAdapter.setItems(allowanceItems);

    		allowancesList.setAdapter(allowancesAdapter);




    		// Logged on each view creation with fixed EE, L2 and postpay parameters.
    		AnalyticsEvent event = new AnalyticsEvent.Builder()
    					                    .brand(AnalyticsBrand.EE)
    					                    .category(getString(R.string.analytics_billing))
    					                    .journey(Journey.L2)
    					                    .accountType(AccountType.POSTPAY)
    					                    .build();

    		analyticsTracker.track(getString(R.string.analytics_billing_extraChargesBreakdown), event.getParams());


		return view;

	}

	/**
	 * Deals with the snackbar if one exists, then cancels every request tagged with this class,
	 * including outside-allowance fetches.
	 */
	private void cancelPendingRequests() {
	    if (snackbar != null && snackbar.ˎ()) {
            snackbar.ˋ();
        }

        requestManager.cancelAll(getClass());
    }

	@Override
	public void onDestroy() {
		super.onDestroy();

        cancelPendingRequests();
	}

	/**
	 * Navigates to the route at the clicked position in allowanceSummaries. It needs
	 * extraChargesSummary from onExtraChargesLoaded. The guard lets positions up to the item count
	 * plus one through, so with 3 items, positions 0 to 4 pass.
	 */
	@Override
	public final void onAllowanceClicked(int position) {
        if (extraChargesSummary.getItems().size() >= position - 1) {
            final AllowanceRoute route = allowanceSummaries.getRoutes().get(position);
            navigator.navigate(route, null, null);
        }
	}

    @Override
    public final void onLinkClicked(String text, String path) {

    }

    /**
     * With more than one charge, the count goes into the multi- or single-CTN total template;
     * otherwise it is written as the number, a space and the qualifier word, such as "1 " plus the
     * qualifier. The list is then replaced in place, the adapter refreshed, the summary kept for
     * onAllowanceClicked and the content state shown. It relies on the views and adapter set up in
     * onCreateView.
     */
    void onExtraChargesLoaded(final ExtraChargesSummary summary) {
        final String numberOfExtraCharges;

        if (summary.getCount() > 1) {
            if (isMultiCtn()) {
                numberOfExtraCharges = cmsStrings.format(
                    getString(R.string.currentUsage_extraChargesMultiCTN_extraChargesTotal),
                    String.valueOf(summary.getCount())).toString();
            } else {
                numberOfExtraCharges = cmsStrings.format(
                    getString(R.string.currentUsage_extraChargesSingleCTN_extraChargesTotalSingleCTN),
                    String.valueOf(summary.getCount())).toString();
            }
        } else {
            numberOfExtraCharges = summary.getCount() + " " + getString(R.string.global_common_qualifierItem);
        }

        extraChargesCard.setNumberOfExtraCharges(numberOfExtraCharges);
        allowanceItems.clear();
        allowanceItems.addAll(summary.getItems());
        allowancesAdapter.notifyDataSetChanged();
        extraChargesSummary = summary;
        allowancesLayout.showContent();
    }

}
