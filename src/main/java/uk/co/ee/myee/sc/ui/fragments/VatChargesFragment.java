/*
 * Shows a RecyclerView of tax rows followed by a total row, built from the parcelable stored under
 * "bill_summary". onCreate wraps that object with setTag.onTransact; billSummary starts as
 * setTag.cancel(). onCreateView adds rows only when billSummary.onTransact() is true. Otherwise
 * the list gets an adapter that was never given rows. Each view creation also logs one analytics
 * page view.
 */
package uk.co.ee.myee.sc.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import o.HtmlTextFormatter;
import o.InjectedFragment;
import o.at;
import javax.inject.Inject;
import o.dispatchInOrder;
import o.AnalyticsContextData;
import o.PageViewTracker;
import o.PrepayUsageRow;
import o.getMenuItemWrapper;
import o.internalClear;
import o.internalRemoveItem;
import javax.inject.Provider;
import o.setTag;
import o.unmodifiableSortedSetMultimap;

import uk.co.ee.myee.R;
import uk.co.ee.myee.sc.ui.adapters.delegates.ChargeAdapterDelegate;

/**
 * The type Vat Charges fragment.
 */
public class VatChargesFragment extends InjectedFragment {
    @Inject
    public HtmlTextFormatter stringProvider;
    @Inject
    public PageViewTracker analyticsTracker;
    @Inject
    public Provider<AnalyticsContextData.onTransact> transactProvider;
    @BindView
    RecyclerView chargesList;
    /**
     * Holds a value from setTag.cancel() until onCreate replaces it from the arguments, so the
     * field is never null.
     */
    private setTag<at> billSummary = setTag.cancel();
    private Unbinder unbinder;
    private getMenuItemWrapper<List<? extends PrepayUsageRow>> delegateAdapter;

    /**
     * Gets Charges fragment.
     *
     * @param monthlyPlanBillSummary bill summary
     * @return Vat Charges fragment.
     */
    public static Fragment newInstance(at monthlyPlanBillSummary) {
        Fragment fragment = new VatChargesFragment();
        Bundle args = new Bundle();
        args.putParcelable("bill_summary", monthlyPlanBillSummary);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance survives configuration changes, so onCreate and the argument read
        // are not repeated for it.
        setRetainInstance(true);
        final Bundle args = getArguments();
        if (args != null) {
            billSummary = setTag.onTransact((at) args.getParcelable(
                    "bill_summary"));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View rootView = inflater.inflate(R.layout.fragment_monthly_plan_charges, container, false);
        unbinder = ButterKnife.getDefaultImpl(this, rootView);
        chargesList.setLayoutManager(new LinearLayoutManager(getContext()));
        delegateAdapter = new getMenuItemWrapper<>();
        // A new delegate adapter is built on every view creation, with ChargeAdapterDelegate
        // receiving null and stringProvider.
        delegateAdapter.onTransact(new ChargeAdapterDelegate(null, stringProvider));

        internalClear<unmodifiableSortedSetMultimap> adapter = new internalRemoveItem<>(delegateAdapter);
        if (billSummary.onTransact()) {
            List<unmodifiableSortedSetMultimap> dataItems = new ArrayList<>();
            final at vatBill = billSummary.Cancellable();

            // When this is null, no tax rows are added, but the total row is still added without
            // an amount.
            if (null !=vatBill.onTransact) {
                if(!vatBill.onTransact.Cancellable.isEmpty()) {
                    // Each entry gives one row, with the label taken from asInterface and the
                    // amount from onTransact. Example: two entries produce three rows, including
                    // the total.
                    for (final dispatchInOrder v : vatBill.onTransact.Cancellable) {
                        final String taxDescription = v.asInterface;
                        final String taxCharge = v.onTransact;
                        unmodifiableSortedSetMultimap item = new unmodifiableSortedSetMultimap(taxDescription);
                        item.onTransact = taxCharge;
                        dataItems.add(item);
                    }
                }
            }

            // Add the total row, with its amount if there is one
            final String totalTabLabel = stringProvider.Cancellable(
                getString(R.string.billing_monthlyPlanCharges_total)).toString();
            // The total row is always added last whenever the summary is present.
            unmodifiableSortedSetMultimap totalItem = new unmodifiableSortedSetMultimap(totalTabLabel, (byte) 0);
            if(null != vatBill.onTransact) {
                totalItem.onTransact = vatBill.onTransact.getDefaultImpl;
            }
            dataItems.add(totalItem);
            adapter.getDefaultImpl(dataItems);
        }
        chargesList.setAdapter(adapter);
        final AnalyticsContextData.onTransact analyticsBuilder = transactProvider.get();
        analyticsBuilder.getDefaultImpl = getString(R.string.analytics_billing);
        final AnalyticsContextData analyticsEvent = analyticsBuilder.asInterface();
        // The event context uses analytics_billing, while the page name logged is
        // analytics_billing_vatBreakdownSummary.
        analyticsTracker.asInterface(getString(R.string.analytics_billing_vatBreakdownSummary), analyticsEvent);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.onTransact();
    }
}
