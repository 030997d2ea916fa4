/*
 * Shows a zero-extra-charges screen with a title, a zero amount and an info line, all from fixed
 * string resources. It takes no arguments and makes no network calls. onCreateView inflates and
 * binds the layout, sets the three texts and sends one analytics event.
 */
package uk.co.ee.myee.ui.fragments.currentusage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import o.AccountType;
import o.AnalyticsBrand;
import o.AnalyticsEvent;
import o.AnalyticsTracker;
import o.BindView;
import o.FragmentComponent;
import javax.inject.Inject;
import o.Journey;
import o.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public final class NoExtraChargesSingleCTNFragment extends BaseFragment {
    @BindView
    TextView tvTitle;
    @BindView
    TextView tvAmountZero;
    @BindView
    TextView tvAdditionalInfo;

    @Inject
    AnalyticsTracker analyticsTracker;

    /**
     * Unlike the multi-subscription screen, it takes no subscription and sets no arguments,
     * because nothing on this screen depends on one.
     */
    public static NoExtraChargesSingleCTNFragment newInstance() {
        NoExtraChargesSingleCTNFragment fragment = new NoExtraChargesSingleCTNFragment();

        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(uk.co.ee.myee.R.layout.fragment_duicvolume_extracharges_singlectn, container, false);

        // Must come before the setText calls, which would throw on the still-null fields.
        ViewBinder.bind(this, view);

        tvTitle.setText(textFormatter.format(getString(R.string.currentUsage_zeroExtraChargesSingleCTN_zeroChargesTitleSingleCTN), new String[0]));
        tvAmountZero.setText(textFormatter.format(getString(R.string.global_common_amountZero), new String[0]));
        // Reuses the info string of the multi-subscription screen.
        tvAdditionalInfo.setText(textFormatter.format(getString(R.string.currentUsage_zeroExtraChargesMultiCTN_zeroChargesInfo), new String[0]));

        // Same brand, category, journey and account type as the multi-subscription screen, tracked
        // under the same event name.
        AnalyticsEvent analyticsEvent = new AnalyticsEvent.Builder().setBrand(AnalyticsBrand.EE).setCategory(this.getString(R.string.analytics_billing)).setJourney(Journey.L2).setAccountType(AccountType.POSTPAY).build();

        // Runs on every onCreateView, so each view recreation tracks again.
        this.analyticsTracker.track(this.getString(R.string.analytics_billing_extraChargesBreakdown), analyticsEvent.getParameters());

        return view;
    }

    @Override
    protected final void injectDependencies(FragmentComponent component) {
        component.inject(this);
    }
}
