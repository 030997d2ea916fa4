/*
 * Builds a RecyclerView of bill charge rows for one bill summary passed in through fragment
 * arguments, and picks which rows to show by an integer mode. onCreate reads the arguments.
 * onCreateView then either queues an allowance-summary request through the injected bus or, when
 * the connectivity check fails, opens the no-coverage screen; after that it registers two row
 * delegates, fills items for the mode and logs a page view. The request's ResponseHandler later
 * appends a usage row to the same items list and refreshes the adapter, so onCreateView and that
 * callback share items and adapter. onPause cancels queued requests tagged with this class.
 */
package uk.co.ee.myee.bills.charges;

import android.app.Activity;
import android.content.Intent;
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

import com.android.volley.VolleyError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import o.AlertController$AlertParams$4;
import o.ChangeBounds$10;
import o.BillChargeRow;
import o.ChargeHelpIntents;
import o.ChargesScreenRequest;
import o.InjectedScreenFragment;
import o.PageAnalyticsData;
import o.PageViewLogger;
import o.RequestQueueEvent;
import o.WhatYouUsedRow;
import o.InPlanAllowanceSummaries;
import o.addTransition;
import o.ChargesDataAccessor;
import o.OnlineCheck;
import o.dispatchTouchEvent;
import javax.inject.Inject;
import o.ChargesHelpItem;
import o.ChargesRequestQueue;
import o.getDrawableFromResourceValue;
import o.DetailedBillSummary;
import o.InPlanAllowanceSummariesRequest;
import o.ChargesListRow;
import o.newView;
import o.nextStart;
import o.AppTextFormatter;
import o.ChargesListListener;
import o.ChargesRequestConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.data.AppDataUnavailableException;
import uk.co.ee.myee.sc.ui.adapters.delegates.NavigationAdapterDelegate;
import uk.co.ee.myee.sc.ui.error.NoNetworkCoverageActivity;

/**
 * Shows the plan charges of one bill summary as a list. It also implements ChargesListListener itself,
 * but only cancel(String, String) does anything: it opens a help screen.
 */
public class MonthlyPlanChargesFragment extends InjectedScreenFragment implements ChargesListListener {
    /**
     * Used only by the navigation callback, to record that the bill summary was absent.
     */
    private static final Logger LOG = LoggerFactory.getLogger(MonthlyPlanChargesFragment.class.getSimpleName());

    /**
     * Supplies the page-analytics builder that onCreateView fills with the billing section name
     * before sending the page view.
     */
    @Inject
    public getDrawableFromResourceValue<PageAnalyticsData.getDefaultImpl> analyticsBuilder;

    @Inject
    public PageViewLogger analyticsTracker;

    @BindView(R.id.charges_list)
    RecyclerView chargesList;

    /**
     * Created in onCreateView and also fed by ResponseHandler, which adds a usage row after the
     * first rows.
     */
    private ChargesAdapter<List<? extends ChargesListRow>> adapter;

    /**
     * Chooses the rows onCreateView builds: 0 gives voice rows plus a total, 1 gives none, 2 gives
     * other-data rows, 3 gives MMS rows plus a total, and any other value adds no rows. It is 0
     * when the argument is missing.
     */
    private int billSummaryMode;

    /**
     * Position in the summary's cancel.asInterface list used for the title, the voice rows and the
     * multi-line total; it is 0 when the argument is missing.
     */
    private int detailsIndex;

    /**
     * Its cancel field is the Activity that starts the help, no-coverage and inside-plan screens.
     */
    @Inject
    public ChargesActivityHolder contextHolder;

    /**
     * Holds the row delegates registered in onCreateView; the adapter is built from it.
     */
    private dispatchTouchEvent<List<? extends ChargesListRow>> delegateManager;

    /**
     * Set to addTransition.onTransact() so it is non-null before onCreate runs, and replaced from
     * the arguments when they exist. Every read checks Cancellable() before calling cancel().
     */
    private addTransition<DetailedBillSummary> billSummary = addTransition.onTransact();

    /**
     * Its getDefaultImpl member queues requests and also cancels them by tag.
     */
    @Inject
    public ChargesRequestQueue<RequestQueueEvent<? extends ChargesScreenRequest>> bus;

    @Inject
    public ChargesDataAccessor accessor;

    private Unbinder unbinder;

    @Inject
    public ChargesRequestConfig requestConfig;

    @Inject
    public AppTextFormatter textFormatter;

    @Inject
    public OnlineCheck connectivity;

    /**
     * Shared row list. onCreateView clears and rebuilds it, so a retained instance does not repeat
     * rows, and ResponseHandler adds to it.
     */
    private List<ChargesListRow> items = new ArrayList<>();

    /**
     * Stores the summary, index and mode in arguments under the same keys that onCreate reads
     * back; the framework restores arguments when it recreates the fragment, which constructor
     * parameters would not survive.
     */
    public static Fragment asInterface(DetailedBillSummary planCharges, int detailsIndex, int billSummaryMode) {
        Fragment fragment = new MonthlyPlanChargesFragment();
        Bundle args = new Bundle();
        args.putParcelable("bill_summary", planCharges);
        args.putInt("bill_summary_details_index", detailsIndex);
        args.putInt("bill_summary_mode", billSummaryMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so fields such as items live on and
        // onCreateView runs again on the same object.
        setRetainInstance(true);
        final Bundle args = getArguments();
        if (args != null) {
            billSummary = addTransition.Cancellable(args.getParcelable("bill_summary"));
            detailsIndex = args.getInt("bill_summary_details_index", 0);
            billSummaryMode = args.getInt("bill_summary_mode", 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the pending requests queued with this class as their tag, which matches the
        // setTag call in onCreateView.
        bus.getDefaultImpl.cancel(getClass());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_monthly_plan_charges, container, false);
        // Assigns chargesList through the generated binding; this must happen before chargesList
        // is used below, and the unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        chargesList.setLayoutManager(new LinearLayoutManager(getContext()));

        // The allowance request goes out only when online. When offline, the no-coverage screen
        // opens instead, but the list below is still built.
        if (connectivity.asInterface()) {
            final String title;
            // Each link of the chain is checked, so a missing summary, a null list, a short list
            // or a null entry gives no title and no request; for example, detailsIndex 2 with a
            // list of size 2 fails size() > 2.
            if (billSummary.Cancellable() && billSummary.cancel().cancel != null
                    && billSummary.cancel().cancel.asInterface != null
                    && billSummary.cancel().cancel.asInterface.size() > detailsIndex
                    && billSummary.cancel().cancel.asInterface.get(detailsIndex) != null) {
                title = billSummary.cancel().cancel.asInterface.get(detailsIndex).Cancellable;
            } else {
                title = null;
            }

            if (title != null) {
                // One handler object serves as both the success and the error listener.
                ResponseHandler handler = new ResponseHandler(this);
                newView<InPlanAllowanceSummaries> request = new InPlanAllowanceSummariesRequest(requestConfig.Cancellable,
                        requestConfig.getDefaultImpl, requestConfig.asInterface,
                        requestConfig.cancel.getDefaultImpl(), title, handler, handler);
                // This class tag is what lets onPause cancel the request.
                request.setTag(getClass());
                if (request.getMethod() == 1) {
                    bus.getDefaultImpl.cancel.asInterface();
                }
                bus.getDefaultImpl.cancel(request);
            }
        } else {
            if (!NoNetworkCoverageActivity.getDefaultImpl()) {
                // The screen is started for result with request code 0 from the holder's Activity,
                // not from this fragment, so any result goes to that Activity.
                Activity activity = contextHolder.cancel;
                activity.startActivityForResult(NoNetworkCoverageActivity.cancel(activity), 0);
            }
        }

        // Delegates are registered before the adapter is created from this manager;
        // ChargeAdapterDelegate receives this fragment.
        delegateManager = new dispatchTouchEvent<>();
        delegateManager.asInterface(new ChargeAdapterDelegate(this, textFormatter));
        // Captured so the anonymous listener reads the fragment's billSummary and detailsIndex at
        // the time of the tap, not at the time it was created.
        final MonthlyPlanChargesFragment fragment = this;
        delegateManager.asInterface(new NavigationAdapterDelegate(new ChargesListListener() {
            @Override
            public final void cancel(String key, String value) {
            }

            @Override
            public final void asInterface(int planId) {
                // planId is not used; the inside-plan intent is built from the summary and
                // detailsIndex. Without a summary, it logs an error with a wrapped exception and
                // starts nothing.
                if (fragment.billSummary.Cancellable()) {
                    ChargesActivityHolder contextHolder = fragment.contextHolder;
                    DetailedBillSummary planCharges = fragment.billSummary.cancel();
                    int detailsIndex = fragment.detailsIndex;
                    Intent intent = nextStart.getDefaultImpl(contextHolder.cancel,
                            planCharges, detailsIndex);
                    contextHolder.cancel.startActivity(intent);
                } else {
                    LOG.error("BillSummary Optional was not present on Monthly PlanCharges,"
                            + " could not start inside plan activity",
                            new AppDataUnavailableException(
                            "BillSummary Optional was not present on Monthly PlanCharges,"
                                    + " could not start inside plan activity"));
                }
            }

            @Override
            public final void cancel(ChargesHelpItem slicedChannel) {
            }
        }, textFormatter));

        adapter = new ChargesAdapter<>(delegateManager);

        // Without a summary, no rows are built and the adapter is attached without being given
        // items.
        if (billSummary.Cancellable()) {
            final DetailedBillSummary billSummary = this.billSummary.cancel();
            items.clear();
            switch (billSummaryMode) {
                case 0:
                    items.addAll(createVoiceSectionsList(billSummary));
                    // More than one entry in cancel.asInterface means MULTI_CTN; for example, size
                    // 3 gives MULTI_CTN, while size 1 or a null list gives SINGLE_CTN.
                    ChangeBounds$10 ctyType = billSummary.cancel != null
                            && billSummary.cancel.asInterface != null
                            && billSummary.cancel.asInterface.size() > 1 ?
                            ChangeBounds$10.MULTI_CTN : ChangeBounds$10.SINGLE_CTN;
                    BillChargeRow total;
                    switch (ctyType) {
                        case SINGLE_CTN:
                            AppTextFormatter tf = textFormatter;
                            total = new BillChargeRow(tf.onTransact(
                                    getString(R.string.billing_monthlyPlanCharges_total))
                                    .toString(), (byte) 0);
                            // Single line: the amount comes from the summary's own getDefaultImpl.
                            total.asInterface = billSummary.getDefaultImpl;
                            break;
                        case MULTI_CTN:
                            AppTextFormatter tf2 = textFormatter;
                            total = new BillChargeRow(tf2.onTransact(getString(
                                    R.string.billing_monthlyPlanCTNSelectedView_total)).toString(), (byte) 0);
                            // Multi-line: the amount is the getDefaultImpl of the entry at
                            // detailsIndex.
                            total.asInterface = billSummary.cancel.asInterface.get(detailsIndex)
                                    .getDefaultImpl;
                            break;
                        default:
                            // ctyType here is only ever SINGLE_CTN or MULTI_CTN, so this branch
                            // does not run.
                            total = new BillChargeRow("");
                            break;
                    }
                    // The total row always follows the voice rows.
                    items.add(total);
                    break;
                case 1:
                    items.addAll(Collections.emptyList());
                    break;
                case 2:
                    items.addAll(createOtherDataSectionsList(billSummary));
                    break;
                case 3:
                    items.addAll(createMMSSectionsList(billSummary));
                    AppTextFormatter tf3 = textFormatter;
                    BillChargeRow mmsTotal = new BillChargeRow(tf3.onTransact(
                            getString(R.string.billing_monthlyPlanMultiCTNAccountLevel_total))
                            .toString(), (byte) 0);
                    // The MMS total row is added even when its amount source is null; in that case
                    // its asInterface keeps its initial value.
                    if (billSummary.cancel != null && billSummary.cancel.getDefaultImpl != null) {
                        mmsTotal.asInterface = billSummary.cancel.getDefaultImpl.cancel;
                    }
                    items.add(mmsTotal);
                    break;
            }
            // Hands the built rows to the adapter; ResponseHandler later extends this same items
            // list.
            adapter.getDefaultImpl(items);
        }

        chargesList.setAdapter(adapter);

        // The builder gets the billing section name, and the built hit is logged under the
        // monthly-plan-charges page name.
        PageAnalyticsData.getDefaultImpl builder = analyticsBuilder.get();
        builder.onTransact = getString(R.string.analytics_billing);
        PageAnalyticsData hit = builder.cancel();
        analyticsTracker
                .cancel(getString(R.string.analytics_billing_monthlyPlanCharges), hit);

        return view;
    }

    /**
     * Returns a new list: it is empty when any link of asInterface.getDefaultImpl.asInterface is
     * null, and otherwise holds the rows that BillChargeRow.Cancellable builds from it.
     */
    private List<ChargesListRow> createOtherDataSectionsList(DetailedBillSummary billSummary) {
        List<ChargesListRow> items = new ArrayList<>();

        if (billSummary.asInterface == null || billSummary.asInterface.getDefaultImpl == null
                || billSummary.asInterface.getDefaultImpl.asInterface == null) {
            //do nothing
        } else {
            items.addAll(BillChargeRow.Cancellable(
                    billSummary.asInterface.getDefaultImpl.asInterface));
        }
        return items;
    }

    /**
     * Uses the same null guard over cancel.getDefaultImpl.asInterface, with rows from
     * BillChargeRow.onTransact; any null link gives an empty list.
     */
    private List<ChargesListRow> createMMSSectionsList(DetailedBillSummary billSummary) {
        List<ChargesListRow> items = new ArrayList<>();
        if (billSummary.cancel == null || billSummary.cancel.getDefaultImpl == null
                || billSummary.cancel.getDefaultImpl.asInterface == null) {
            //do nothing
        } else {
            items.addAll(BillChargeRow.onTransact(
                    billSummary.cancel.getDefaultImpl.asInterface));
        }

        return items;
    }

    /**
     * Uses the entry at detailsIndex in cancel.asInterface; an index at or past the list size,
     * such as 1 with one entry, gives an empty list instead of an exception.
     */
    private List<ChargesListRow> createVoiceSectionsList(
            DetailedBillSummary billSummary) {
        List<ChargesListRow> items = new ArrayList<>();
        if (billSummary.cancel == null || billSummary.cancel.asInterface == null
                || billSummary.cancel.asInterface.size() <= detailsIndex) {
            //do nothing
        } else {
            items.addAll(BillChargeRow.onTransact(
                    billSummary.cancel.asInterface.get(detailsIndex).asInterface));
        }

        return items;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound RecyclerView reference, because this retained fragment outlives its
        // view.
        unbinder.unbind();
    }

    @Override
    public final void cancel(String message, String listener) {
        ChargesActivityHolder contextHolder = this.contextHolder;
        Activity context = contextHolder.cancel;
        int imageResId = R.drawable.help_largel;
        Intent intent = ChargeHelpIntents.onTransact(context, imageResId, message, listener);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        contextHolder.cancel.startActivity(intent);
    }

    @Override
    public final void cancel(ChargesHelpItem result) {
    }

    @Override
    public final void asInterface(int planId) {
    }

    /**
     * Static and holding the fragment only weakly, so a queued request does not keep a finished
     * fragment alive; if the reference has been cleared, onResponse does nothing.
     */
    static final class ResponseHandler implements AlertController$AlertParams$4.Cancellable,
            AlertController$AlertParams$4.asInterface {
        private WeakReference<MonthlyPlanChargesFragment> fragmentRef;

        ResponseHandler(MonthlyPlanChargesFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final void onErrorResponse(VolleyError error) {
        }

        @Override
        public final void onResponse(Object obj) {
            InPlanAllowanceSummaries response = (InPlanAllowanceSummaries) obj;
            MonthlyPlanChargesFragment fragment = fragmentRef.get();
            if (null != fragment) {
                // A usage row is added only when the response has a non-empty inside-allowance
                // summary and the bill summary is present.
                if (null != response.getInsideAllowanceSummary()
                        && !response.getInsideAllowanceSummary().isEmpty()) {
                    if (fragment.billSummary.Cancellable()) {
                        String caption = "";
                        // Follows the same single/multi rule as onCreateView: more than one entry
                        // selects the multi-line caption text.
                        ChangeBounds$10 ctyType = fragment.billSummary.cancel().cancel.asInterface != null
                                && fragment.billSummary.cancel().cancel.asInterface.size() > 1 ?
                                ChangeBounds$10.MULTI_CTN : ChangeBounds$10.SINGLE_CTN;
                        switch (ctyType) {
                            case SINGLE_CTN:
                                caption = fragment.textFormatter
                                        .onTransact(fragment.getString(R.string.billing_monthlyPlanCharges_ctaUsage))
                                        .toString();
                                break;
                            case MULTI_CTN:
                                caption = fragment.textFormatter
                                        .onTransact(fragment
                                                .getString(R.string.billing_monthlyPlanCTNSelectedView_ctaUsage))
                                        .toString();
                                break;
                            default: break;
                        }
                        WhatYouUsedRow usage = new WhatYouUsedRow(caption);
                        usage.onTransact = 0;
                        // Added after the rows onCreateView built, so it shows last;
                        // notifyDataSetChanged then redraws the whole list.
                        fragment.items.add(usage);
                        fragment.adapter.getDefaultImpl(fragment.items);
                        fragment.adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
