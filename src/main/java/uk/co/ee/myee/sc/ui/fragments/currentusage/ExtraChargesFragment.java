/*
 * Shows the breakdown of charges outside the allowance: a card with the total cost, help text
 * chosen by account type, and a list of summaries rendered through a delegate adapter. Summaries
 * are fetched from a link passed in the arguments. The fetch starts in onResume or when the
 * fragment becomes visible, and is cancelled, with any error snackbar dismissed, in onPause or
 * when the fragment is hidden. Requests are tagged with the fragment class so they can be
 * cancelled as a group, and their listeners are built around this fragment. Clicking a summary
 * opens its itemisation screen.
 */
package uk.co.ee.myee.sc.ui.fragments.currentusage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import shared.AccountState;
import shared.AllowanceSummaryListener;
import shared.AnalyticsState;
import shared.AnalyticsTracker;
import shared.ApiConfig;
import shared.ApiResponse;
import shared.BaseFragment;
import shared.ContextHolder;
import shared.ContextualHelpView;
import shared.DelegateAdapter;
import shared.DelegateManager;
import shared.FragmentHelper;
import javax.inject.Inject;
import javax.inject.Provider;
import shared.ItemisationNavigator;
import shared.ItemisationParams;
import shared.LinkFinder;
import shared.ListItem;
import shared.OptionalValue;
import shared.OutsideAllowanceData;
import shared.OutsideAllowanceSummariesRequest;
import shared.OutsideAllowanceSummary;
import shared.RequestScheduler;
import shared.SnackbarLayout;
import shared.SummariesErrorListener;
import shared.SummariesSuccessListener;
import shared.TextFormatter;
import shared.UsageCallbacks;
import shared.UsageSummary;
import shared.UsageUpdate;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ExtraChargesCard;
import uk.co.ee.myee.sc.ui.adapters.delegates.AllowanceSummaryDelegate;

public class ExtraChargesFragment extends BaseFragment implements AllowanceSummaryListener {

	@Inject public AnalyticsTracker analytics;
	@Inject public Provider<AnalyticsState.Builder> analyticsStateProvider;
	@Inject public RequestScheduler<ApiResponse> requestManager;
	@Inject public ContextHolder contextHolder;
	@Inject public TextFormatter formatter;
	@Inject public UsageCallbacks callbacks;
	@Inject public FragmentHelper helper;

	@BindView(R.id.extra_charges_layout) public SnackbarLayout allowancesLayout;
	@BindView(R.id.extra_charges_list) RecyclerView allowancesList;
	@BindView(R.id.single_ctn_extra_charges_card) public ExtraChargesCard extraChargesCard;
	@BindView(R.id.extra_charges_contextual_help) ContextualHelpView extraChargesContextualHelp;

	@Inject public ApiConfig apiConfig;

	private DelegateManager<List<? extends ListItem>> delegates;
	/**
	 * Absent until onCreate reads the link argument; while it is absent, requestSummaries sends
	 * nothing.
	 */
	private OptionalValue<String> summariesLink = OptionalValue.absent();

	private String outsideAllowanceCost;

	private Unbinder unbinder;

	/**
	 * Set by the error callback when a retry snackbar is shown; dismissAndCancel dismisses it if
	 * it is still on screen.
	 */
	Snackbar snackbar;

	public UsageSummary usage;
	public List<ListItem> allowances = new ArrayList<>();
	public DelegateAdapter<List<? extends ListItem>> adapter;
	public AccountState accountState;
	public OutsideAllowanceData summaryStore;

	/** The page of the number's charges of the category (e.g. outside the allowance). */
	public static ExtraChargesFragment newInstance(String number, Object category) {
		ExtraChargesFragment fragment = new ExtraChargesFragment();
		Bundle args = new Bundle();
		// The category is concatenated through its string form, so number "123" and category "X"
		// give "/usage/123/charges?category=X", and a null category becomes the text "null". Only
		// this key is set, so onCreate finds no account state or cost.
		args.putString("outside_allowance_summaries_link", "/usage/" + number + "/charges?category=" + category);
		fragment.setArguments(args);
		return fragment;
	}

	// Entry point for callbacks that need to reload the summaries
	public static void refresh(ExtraChargesFragment extraChargesFragment) {
		extraChargesFragment.requestSummaries();
	}

	private void requestSummaries() {
		if (summariesLink.isPresent()) {
			ApiConfig apiConfig = this.apiConfig;
			String link = summariesLink.get();
			SummariesSuccessListener successListener = new SummariesSuccessListener(this);
			SummariesErrorListener errorListener = new SummariesErrorListener(this);
			// The session token is read on each call, so a refresh uses whatever token the session
			// holds at that moment.
			OutsideAllowanceSummariesRequest request = new OutsideAllowanceSummariesRequest(apiConfig.baseUrl,
					apiConfig.channel, apiConfig.appVersion, apiConfig.session.getToken(), link, successListener, errorListener);
			// This class tag is what dismissAndCancel passes to cancelAll, so every summaries
			// request from this fragment type is cancelled together.
			request.setTag(getClass());
			requestManager.add(request);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		if (arguments != null) {
			// fromNullable keeps the link absent when the key is missing, which turns fetching
			// off.
			summariesLink = OptionalValue.fromNullable(arguments.getString("outside_allowance_summaries_link"));
			// When the key is missing, accountState stays null, and onCreateView treats that as a
			// single-line account.
			accountState = (AccountState) arguments.getSerializable("account_state");
			// Defaults to an empty string, which onCreateView still formats into the card as the
			// amount.
			outsideAllowanceCost = arguments.getString("outside_allowance_cost", "");
			arguments.getString("EXTRA_SUBSCRIPTION_URL");
			arguments.getString("EXTRA_ACCOUNT_URL");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View inflate = inflater.inflate(R.layout.fragment_extra_charges, container, false);
		// Binding must come before any use of the annotated views below; the returned unbinder is
		// released in onDestroyView.
		unbinder = ButterKnife.bind(this, inflate);
		this.extraChargesCard.setOutsideUsageGbp(this.formatter.format(getString(R.string.global_common_amountBold), outsideAllowanceCost).toString());
		// Only MULTI_CTN selects the multi-line help text and delegate mode; any other state,
		// including null, takes the single-line path.
		boolean isMultiCTNAccount = AccountState.MULTI_CTN == this.accountState;
		if (isMultiCTNAccount) {
			this.extraChargesContextualHelp.setContent(getString(R.string.currentUsage_extraChargesMultiCTN_helpSnippet), getString(R.string.currentUsage_extraChargesMultiCTN_helpSnippetExpanded), this.formatter, false);
		} else {
			this.extraChargesContextualHelp.setContent(getString(R.string.currentUsage_extraChargesSingleCTN_helpSnippet), getString(R.string.currentUsage_extraChargesSingleCTN_helpSnippetExpanded), this.formatter, false);
		}
		this.allowancesList.setLayoutManager(new LinearLayoutManager(getContext()));
		this.delegates = new DelegateManager<>();
		this.delegates.addDelegate(new AllowanceSummaryDelegate(this, this.formatter, isMultiCTNAccount));
		this.adapter = new DelegateAdapter<>(this.delegates);
		// The adapter is given the fragment's allowances list, which starts empty.
		this.adapter.setItems(this.allowances);
		this.allowancesList.setAdapter(this.adapter);
		AnalyticsState.Builder stateBuilder = this.analyticsStateProvider.get();
		stateBuilder.section = getString(R.string.analytics_billing);
		// A screen view is recorded, under the billing section, each time the view is created.
		this.analytics.trackScreen(getString(R.string.analytics_billing_extraChargesBreakdown), stateBuilder.build());
		return inflate;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this.unbinder.unbind();
	}

	@Override
	public final void onLinkSelected(String label, String link) {

	}

	@Override
	public final void onUsageUpdate(UsageUpdate result) {

	}

	@Override
	public void onResume() {
		super.onResume();
		// Fetch on resume only when the fragment is marked user-visible, so hidden pages do not
		// fetch.
		if (getUserVisibleHint()) {
			this.requestSummaries();
		}
	}

	@Override
	public void setUserVisibleHint(final boolean userVisible) {
		super.setUserVisibleHint(userVisible);
		// Before the fragment is added, the hint is only stored and onResume acts on it later.
		// Once the fragment is added, becoming visible fetches and becoming hidden cancels.
		if (isAdded()) {
			if (userVisible) {
				requestSummaries();
			} else {
				dismissAndCancel();
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with onResume, so each resume starts a fresh fetch and each pause cancels it.
		this.dismissAndCancel();
	}

	@Override
	public final void onSummaryClicked(int position) {
		if (this.usage.items.size() >= position - 1) {
			// The summary is taken from the store at the clicked position. Its billed and unbilled
			// itemisation links are looked up by relation name and passed as null when missing.
			OutsideAllowanceSummary summary = this.summaryStore.getOutsideAllowanceSummaries().get(position);
			String categoryLabel = summary.getCategoryLabel();
			String type = summary.getType();
			String category = summary.getCategory();
			String billedLink = LinkFinder.find(summary.getLinks(), "billed-itemisation").orNull();
			ItemisationParams params = new ItemisationParams(ItemisationParams.Source.CURRENT_USAGE,
					null, null, categoryLabel, type, category, billedLink,
					LinkFinder.find(summary.getLinks(), "unbilled-itemisation").orNull());
			Context context = this.contextHolder.context;
			// The itemisation screen is started from the held context, not from the fragment.
			context.startActivity(ItemisationNavigator.createIntent(context, params));
		}
	}

	private void dismissAndCancel() {
		// The null check covers the case where no error snackbar was ever shown.
		if (this.snackbar != null && this.snackbar.isShown()) {
			this.snackbar.dismiss();
		}

		// Runs even when there is no snackbar, cancelling any request that carries this class tag.
		this.requestManager.cancelAll(getClass());
	}
}
