/*
 * Shows one bill's charges as a vertical list that ends in a total row, and reports a screen view
 * to analytics each time the view is built. newInstance stores the summary in the arguments, and
 * onCreate reads it back into billSummary, so rows appear only when those arguments exist before
 * onCreate. onCreateView binds the layout and fills the adapter from billSummary, using the
 * injected formatter, tracker and builder provider, which must already be set by then.
 * onDestroyView releases the bindings made in onCreateView.
 */
package uk.co.ee.myee.bills.charges.vat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import o.AdapterDelegatesManager;
import o.BaseFragment;
import o.BillSummary;
import o.ChargeLine;
import o.ChargeRow;
import o.DisplayableItem;
import o.ItemAdapter;
import o.ListDelegationAdapter;

import common.AnalyticsEvent;
import common.AnalyticsTracker;
import common.MoneyFormatter;
import core.OptionalValue;
import uk.co.ee.myee.R;
import uk.co.ee.myee.bills.charges.ChargeAdapterDelegate;

public class VatChargesFragment
    extends BaseFragment {

    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView unbinds it, so a view
     * must have been created before it is destroyed.
     */
    private Unbinder unbinder;

    @BindView(R.id.charges_list)
    RecyclerView chargesList;

    @Inject
    public MoneyFormatter moneyFormatter;

    @Inject
    public AnalyticsTracker analyticsTracker;

    @Inject
    public dagger.Lazy<AnalyticsEvent.Builder> analyticsBuilderProvider;

    /**
     * Stays empty when there are no arguments or the stored parcelable is null; in that case
     * onCreateView never calls setItems and the list shows nothing.
     */
    private OptionalValue<BillSummary> billSummary = OptionalValue.empty();

    private AdapterDelegatesManager<List<? extends DisplayableItem>> delegatesManager;

    /**
     * Puts the model under the "bill_summary" key, the same key onCreate reads back.
     */
    public static Fragment newInstance(final BillSummary model) {
        final Fragment fragment = new VatChargesFragment();

        final Bundle args = new Bundle();
        args.putParcelable("bill_summary", model);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so billSummary and the injected fields
        // survive while only the view is rebuilt.
        setRetainInstance(true);

        final Bundle args = getArguments();
        if (args != null) {
            billSummary = OptionalValue.ofNullable(args.<BillSummary>getParcelable("bill_summary"));
        }

    }

    @Override
    public View onCreateView(
        final LayoutInflater inflater,
        final ViewGroup container,
        final Bundle savedInstanceState
    ) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View view = inflater.inflate(R.layout.fragment_monthly_plan_charges, container, false);
        unbinder = ButterKnife.bind(this, view);
        chargesList.setLayoutManager(new LinearLayoutManager(getContext()));

        // A new manager and adapter are built on every view creation and replace the previous ones
        // on chargesList.
        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new ChargeAdapterDelegate(null, moneyFormatter));
        final ItemAdapter adapter = new ListDelegationAdapter<>(delegatesManager);


        if (billSummary.isPresent()) {
            final List<ChargeRow> itemsList = new ArrayList<>();
            final BillSummary bill = billSummary.get();
            // Example: a summary with two charge lines gives three rows, the two lines in their
            // order and then the total. With charges null, only the total row appears and it has
            // no amount.
            if (bill.charges != null && !bill.charges.lines.isEmpty()) {
                for (final ChargeLine e : bill.charges.lines) {
                    final String desc = e.description;
                    final String value = e.value;
                    final ChargeRow rowItem = new ChargeRow(desc);
                    // The amount goes into asInterface, the same field the total row fills with
                    // bill.charges.total.
                    rowItem.asInterface = value;
                    itemsList.add(rowItem);
                }

            }

            // The total row is always appended, with an amount only when charges are known
            final ChargeRow chargeRowItem = new ChargeRow(
                moneyFormatter.format(getString(R.string.billing_monthlyPlanCharges_total)).toString()
            );
            if (bill.charges != null) {
                chargeRowItem.asInterface = bill.charges.total;
            }
            itemsList.add(chargeRowItem);
            adapter.setItems(itemsList);

        }

        chargesList.setAdapter(adapter);

        // dagger.Lazy returns the same builder on every get, so each view creation reuses it and
        // sets its name again before building the event.
        final AnalyticsEvent.Builder builder = analyticsBuilderProvider.get();
        builder.name = getString(R.string.analytics_billing);
        final AnalyticsEvent event = builder.build();
        analyticsTracker.trackScreen(getString(R.string.analytics_billing_vatBreakdownSummary), event);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears chargesList; a second unbind without a new bind throws IllegalStateException from
        // the binding class.
        unbinder.unbind();
    }
}
