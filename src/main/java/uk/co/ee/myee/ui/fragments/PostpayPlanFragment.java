/*
 * Shows a postpay plan as three accordions: contract, allowances and payment details. onCreate
 * reads the subscription and attaches the presenter. onCreateView inflates and binds the views,
 * asks the presenter to load the contract and tracks an analytics event. The PlanView methods then
 * fill the views. The last error is kept in volleyError, so it can be shown again when the page is
 * resumed and attached, and hideLoading clears it.
 */
package uk.co.ee.myee.ui.fragments;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import core.AccountType;
import core.AnalyticsBrand;
import core.AnalyticsEvent;
import core.AnalyticsTracker;
import core.BindView;
import core.BaseMvpFragment;
import core.DetailRow;
import core.FragmentComponent;
import core.Inject;
import core.Journey;
import core.PackUtils;
import core.PlanPresenter;
import core.PlanView;
import core.StateLayout;
import core.Subscription;
import core.ViewBinder;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.widget.AccordionView;
import uk.co.ee.myee.ui.widget.HeadlineTextView;
import uk.co.ee.myee.util.error.GenericVolleyError;

/**
 * Shows the postpay plan: contract, allowances and payment details.
 */
public class PostpayPlanFragment extends BaseMvpFragment implements PlanView {

	static {
		LoggerFactory.getLogger("PostpayPlanFragment");
	}

	/**
	 * Dismissed, when shown, in onDestroyView and in setUserVisibleHint.
	 */
	Snackbar snackbar;

	@BindView StateLayout contentLayout;

	@BindView TextView planNameTextView;

	@BindView HeadlineTextView expandableLongDescription;

	@BindView AccordionView contractPlanView;

	@BindView AccordionView allowancesPlanView;

	@BindView AccordionView paymentDetailsPlanView;

	/**
	 * Filled through component.inject in inject. It must be set before onCreate passes it to
	 * attachPresenter.
	 */
	@Inject PlanPresenter presenter;

	@Inject AnalyticsTracker analytics;

	private Subscription subscription;
	/**
	 * Holds the last error until hideLoading clears it, so setUserVisibleHint can show it again.
	 */
	private VolleyError volleyError;

	/**
	 * Creates a new fragment with the given subscription as argument.
	 * @param subscription The subscription whose plan is shown
	 * @return A fragment view
	 */
	public static PostpayPlanFragment newInstance(final Subscription subscription) {
		final PostpayPlanFragment fragment = new PostpayPlanFragment();

		final Bundle args = new Bundle();
		args.putSerializable("subscription", subscription);

		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set up the presenter.
		if (getArguments() != null) {
			// If there are no arguments, subscription stays null and the contract request in
			// onCreateView would throw.
			subscription = (Subscription) getArguments().getSerializable("subscription");
		}
		attachPresenter(presenter, this);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		final View view = inflater.inflate(R.layout.fragment_postpray_plan, container, false);
		// Views are bound before the contract load, so the view methods find their fields set.
		ViewBinder.bind(this, view);

		// Load contract.
		presenter.loadContract(PackUtils.buildContractRequest(subscription.getContractId(), "contract").build(), cmsStrings, getResources());

		// Send analytics event
		final AnalyticsEvent event = new AnalyticsEvent.Builder()
				.brand(AnalyticsBrand.EE)
				.label(getString(R.string.analytics_paymPlan))
				.journey(Journey.L2)
				.accountType(AccountType.POSTPAY)
				.build();
		// The same string resource serves as both the event label and the tracked name.
		analytics.track(getString(R.string.analytics_paymPlan), event.getParameters());

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// The snackbar is dismissed along with the view, so it does not outlive the destroyed
		// layout.
		if (snackbar != null && snackbar.isShown()) {
			snackbar.dismiss();
		}
	}

	@Override
	protected final void inject(FragmentComponent component) {
		component.inject(this);
	}

	@Override
	public final void showLoading() {
		contentLayout.showLoading();
	}

	@Override
	public final void hideLoading() {
		// Clearing the error here stops a later visibility change from showing a problem that has
		// since been resolved.
		contentLayout.showContent();
		volleyError = null;
	}

	@Override
	public final void showError(VolleyError e) {
		// The error is stored even when the fragment is not added, so it can be shown again once
		// attached.
		volleyError = e;
		if (isAdded()) {
			// A generic error gets an action listener tied to this fragment; any other error opens
			// the error dialog.
			if (GenericVolleyError.isGeneric(e)) {
				final GenericVolleyError genericError = (GenericVolleyError) e;
				genericError.setListener(new GenericErrorAction(this, genericError, getResources()));
			} else {
				errorHandler.showErrorDialog(getResources());
			}
		}
	}

	@Override
	public final void showPlanName(String planName, String longDescription) {
		planNameTextView.setText(cmsStrings.get(getString(R.string.paymPlan_paymPlanContract_planName), planName));

		// A null or empty description makes the view INVISIBLE, which keeps its space in the
		// layout. Otherwise the "more" text is wrapped in CTA markers.
		if (longDescription == null || longDescription.length() == 0) {
			expandableLongDescription.setVisibility(View.INVISIBLE);
		} else {
			expandableLongDescription.setExpandableText("[CTA]" + getString(R.string.global_common_ctaMore) + "[/CTA]",
					longDescription, cmsStrings);
		}
	}

	@Override
	public final void showContract(final String startDate, final String endDate, final int lengthMonths) {
		// The start and end rows are always added; a plan length row is added only for a non-zero
		// length.
		final ArrayList<DetailRow> details = new ArrayList<>();

		details.add(new DetailRow(getString(R.string.paymPlan_paymPlanContract_contractStarts),
				cmsStrings.format(getString(R.string.paymPlan_paymPlanContract_dateBold), startDate)));

		details.add(new DetailRow(getString(R.string.paymPlan_paymPlanContract_contractEnds),
				cmsStrings.format(getString(R.string.paymPlan_paymPlanContract_dateBold), endDate)));

		if (lengthMonths != 0) {
			String units;
			// Only lengths above one get the plural. For example, 24 gives "24" with months, while
			// 1 or a negative value gets the singular.
			if (lengthMonths > 1)
				units = getString(R.string.global_common_qualifierMonths);
			else units = getString(R.string.global_common_qualifierMonth);

			details.add(new DetailRow(getString(R.string.paymPlan_paymPlanContract_planLength),
					cmsStrings.format(getString(R.string.paymPlan_paymPlanContract_planLengthDuration),
							String.valueOf(lengthMonths), units)));
		}

		contractPlanView.setContract(getString(R.string.paymPlan_paymPlanContract_accordionContractTitle),
				new ContractAccordionListener(this), details,
				getString(R.string.paymPlan_paymPlanContract_upgradeInfo),
				getString(R.string.paymPlan_paymPlanContract_ctaUpgrade),
				new ContractUpgradeListener(this), cmsStrings);
		// The contract accordion opens expanded.
		contractPlanView.setExpanded(true);
	}

	@Override
	public final void showAllowances(final ArrayList<DetailRow> allowances) {
		allowancesPlanView.setAllowances(getString(R.string.paymPlan_paymPlanAllowances_accordionAllowancesTitle),
				new AllowancesAccordionListener(this), allowances,
				getString(R.string.paymPlan_paymPlanAllowances_ctaUsage),
				new AllowancesUsageListener(this), cmsStrings);
	}

	@Override
	public final void showPayment(String monthlyCost, String paymentMethod) {
		final ArrayList<DetailRow> details = new ArrayList<>();

		// The monthly cost row joins the VAT note, a space and the amount in bold.
		details.add(new DetailRow(getString(R.string.paymPlan_paymPlanPayment_monthlyCost),
				getString(R.string.paymPlan_paymPlanPayment_monthlyVatInfo) + " "
						+ cmsStrings.format(getString(R.string.global_common_amountBold), monthlyCost)));
		// A null payment method leaves only the cost row. A present one is shown with the bold
		// date format.
		if (paymentMethod != null) {
			details.add(new DetailRow(getString(R.string.paymPlan_paymPlanPayment_paymentMethod),
					cmsStrings.format(getString(R.string.paymPlan_paymPlanContract_dateBold), paymentMethod)));
		}

		paymentDetailsPlanView.setPayment(getString(R.string.paymPlan_paymPlanPayment_accordionPaymentTitle),
				new PaymentAccordionListener(this), details, cmsStrings);
	}

	@Override
	public void setUserVisibleHint(final boolean visible) {
		super.setUserVisibleHint(visible);

		// Once resumed, re-show a pending error if attached; otherwise dismiss the snackbar.
		if (isResumed()) {
			if (isAdded()) {
				if (volleyError != null) {
					// showError stores the same error again, so it keeps being shown until
					// hideLoading clears it.
					showError(volleyError);
				}
			} else if (snackbar != null && snackbar.isShown()) {
				snackbar.dismiss();
			}
		}
	}
}
