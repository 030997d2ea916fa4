/*
 * Shows the no-extra-charges page for a single-line account: a title, a zero amount and an info
 * text, each passed through the text formatter. It also records one screen-view analytics event
 * each time the view is created. It takes no arguments and loads nothing.
 */
package uk.co.ee.myee.sc.ui.fragments.currentusage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import shared.AnalyticsState;
import shared.AnalyticsTracker;
import shared.BaseFragment;
import javax.inject.Inject;
import javax.inject.Provider;
import shared.TextFormatter;

import uk.co.ee.myee.R;

public final class NoExtraChargesSingleCTNFragment extends BaseFragment {

	@Inject public TextFormatter formatter;
	@Inject public Provider<AnalyticsState.Builder> analyticsStateProvider;
	@Inject public AnalyticsTracker analytics;

	@BindView(R.id.txt_additional_info) TextView tvAdditionalInfo;
	@BindView(R.id.txt_amount_zero) TextView tvAmountZero;
	@BindView(R.id.txt_title) TextView tvTitle;

	private Unbinder unbinder;

	/**
	 * No arguments are needed, since every text shown comes from string resources.
	 */
	public static NoExtraChargesSingleCTNFragment newInstance() {
		return new NoExtraChargesSingleCTNFragment();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View contentView = inflater.inflate(R.layout.fragment_no_charges_single_ctn, container, false);
		// Views must be bound before the texts are set; the unbinder is released in onDestroyView.
		this.unbinder = ButterKnife.bind(this, contentView);
		this.tvTitle.setText(this.formatter.format(getString(R.string.currentUsage_zeroExtraChargesSingleCTN_zeroChargesTitleSingleCTN)));
		this.tvAmountZero.setText(this.formatter.format(getString(R.string.global_common_amountZero)));
		// The info text reuses the multi-line account's zero-charges string.
		this.tvAdditionalInfo.setText(this.formatter.format(getString(R.string.currentUsage_zeroExtraChargesMultiCTN_zeroChargesInfo)));
		AnalyticsState.Builder stateBuilder = this.analyticsStateProvider.get();
		stateBuilder.section = getString(R.string.analytics_billing);
		this.analytics.trackScreen(getString(R.string.analytics_billing_extraChargesBreakdown), stateBuilder.build());
		return contentView;
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// Clears the bound views so the fragment no longer references the destroyed view
		// hierarchy.
		this.unbinder.unbind();
	}
}
