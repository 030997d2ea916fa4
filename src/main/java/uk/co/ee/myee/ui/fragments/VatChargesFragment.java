/*
 * Shows a bill's VAT breakdown as a list. onCreate reads the BillSummary from the arguments.
 * onCreateView turns its VAT lines into Charge rows plus a final total row and hands them to a
 * RecyclerView through a delegation adapter. It then records an analytics event. Without a
 * summary, the list gets an adapter with no items.
 */
package uk.co.ee.myee.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.List;

import o.AdapterDelegatesManager;
import o.AnalyticsBrand;
import o.AnalyticsEvent;
import o.AnalyticsTracker;
import o.BillLine;
import o.BillSummary;
import o.BindView;
import o.Charge;
import o.FragmentComponent;
import javax.inject.Inject;
import o.Journey;
import o.LinearLayoutManager;
import o.ListDelegationAdapter;
import o.RecyclerView;
import o.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.adapters.delegates.ChargeAdapterDelegate;

public class VatChargesFragment extends BaseFragment {

    @Inject
    AnalyticsTracker analytics;

    /**
     * Starts absent, so onCreateView can test isPresent when the fragment was given no arguments.
     */
    private Optional<BillSummary> billSummary = Optional.absent();

    private AdapterDelegatesManager adapter;

    @BindView(R.id.chargesList)
    RecyclerView chargesList;

    public static VatChargesFragment newInstance(BillSummary billSummary) {
        VatChargesFragment fragment = new VatChargesFragment();
        Bundle args = new Bundle();
        args.putSerializable("bill_summary", billSummary);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps billSummary across configuration changes instead of
        // re-reading it.
        setRetainInstance(true);
        final Bundle args = getArguments();
        if (args != null) {
            // Optional.of rejects null, so a bundle without a "bill_summary" value makes this
            // throw.
            billSummary = Optional.of((BillSummary) args.getSerializable("bill_summary"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(2130968676, container, false);
        // Binding must come before chargesList is touched below.
        ViewBinder.bind(this, view);

        getHost();
        chargesList.setLayoutManager(new LinearLayoutManager());

        adapter = new AdapterDelegatesManager<>();
        adapter.addDelegate(new ChargeAdapterDelegate(null, cmsStrings));
        ListDelegationAdapter listAdapter = new ListDelegationAdapter(adapter);
        if (billSummary.isPresent()) {
            final List<Charge> charges = new ArrayList<>();

            final BillSummary actualSummary = billSummary.get();
            // A null VAT section or one with no lines adds no line rows, but the total row is
            // still added.
            if (actualSummary.getVat() != null && !actualSummary.getVat().getLines().isEmpty()) {
                for (BillLine element : actualSummary.getVat().getLines()) {
                    charges.add(Charge.of(element.getLabel(), element.getValue()));
                }
            }

            // The total row is always appended last when a summary exists. With two VAT lines the
            // list holds three rows. The total's value stays unset when VAT is null.
            final Charge totalCharge = new Charge();
            totalCharge.markAsTotal();
            totalCharge.setLabel(cmsStrings.get(this.getString(R.string.billing_monthlyPlanCharges_total)).toString());
            if (actualSummary.getVat() != null) {
                totalCharge.setValue(actualSummary.getVat().getTotal());
            }

            charges.add(totalCharge);
            listAdapter.setItems(charges);
        }

        chargesList.setAdapter(listAdapter);

        // The event is tracked every time the view is created, not once per fragment.
        final AnalyticsEvent event = new AnalyticsEvent.Builder()
                .brand(AnalyticsBrand.EE)
                .category(getString(R.string.analytics_billing))
                .journey(Journey.L2)
                .build();
        analytics.track(getString(R.string.analytics_billing_vatBreakdownSummary), event.getPayload());

        return view;
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }
}
