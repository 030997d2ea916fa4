/*
 * Shows the monthly plan charges from a bill summary as rows in a RecyclerView. The rows depend on
 * an int mode and an index into the summary's asInterface.Cancellable list, both passed through
 * newInstance. onCreate reads these arguments once into fields, and because the instance is
 * retained those fields survive view recreation. Each onCreateView sends a usage request when a
 * network is connected, or otherwise opens the no-coverage screen; it then rebuilds the row list
 * for the mode and gives it to an adapter built from two delegates. ResponseHandler later appends
 * a usage row to that same list, and row taps return through the RowTapListener methods.
 */
package uk.co.ee.myee.sc.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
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
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import o.CancelWorkRunnable$2;
import o.ChildHelper$Callback;
import o.DiffUtil$DiffResult;
import o.InjectedFragment;
import o.RowTapListener;
import o.Maps$FilteredEntryMap$EntrySet;
import o.Multimaps$CustomListMultimap;
import o.Multimaps$TransformedEntriesListMultimap;
import o.PercentRelativeLayout$LayoutParams;
import o.HtmlTextFormatter;
import o.HelpPageIntents;
import o.at;
import o.LoggedInCheck;
import o.calculateDistanceToFinalSnap;
import javax.inject.Inject;
import o.AnalyticsContextData;
import o.LinkAndHelpNavigator;
import o.PageViewTracker;
import o.PrepayUsageRow;
import o.getMenuItemWrapper;
import o.internalRemoveItem;
import javax.inject.Provider;
import o.normalizeWeights;
import o.setTag;
import o.setViewPagerObserver;
import o.unmodifiableSortedSetMultimap;
import o.updateForNightMode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.data.AppDataUnavailableException;
import uk.co.ee.myee.sc.ui.adapters.delegates.ChargeAdapterDelegate;
import uk.co.ee.myee.sc.ui.adapters.delegates.NavigationAdapterDelegate;
import uk.co.ee.myee.sc.ui.error.NoNetworkCoverageActivity;

/**
 * Implements RowTapListener so ChargeAdapterDelegate can report taps to this fragment; of the
 * three callbacks only cancel(title, body) does anything.
 */
public class MonthlyPlanChargesFragment extends InjectedFragment implements RowTapListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(MonthlyPlanChargesFragment.class.getSimpleName());

    /**
     * These argument keys are written by newInstance and read back in onCreate, so both sides must
     * keep using the same constants.
     */
    private static final String BILL_SUMMARY = "bill_summary";
    private static final String BILL_SUMMARY_DETAILS_INDEX_KEY = "bill_summary_details_index";
    private static final String BILL_SUMMARY_MODE = "bill_summary_mode";

    @Inject
    public LoggedInCheck appComponent;
    @Inject
    public Provider<AnalyticsContextData.onTransact> trackingBuilderProvider;
    @Inject
    public LinkAndHelpNavigator navigator;
    @Inject
    public HtmlTextFormatter textStyler;
    @Inject
    public normalizeWeights<PercentRelativeLayout$LayoutParams> requestQueue;
    @Inject
    public DiffUtil$DiffResult apiConfig;
    @Inject
    public CancelWorkRunnable$2 cancelWorkRunner;
    @Inject
    public PageViewTracker analyticsTracker;

    @BindView(R.id.charges_list)
    RecyclerView chargesList;

    private Unbinder unbinder;
    
    /**
     * Starts as setTag.cancel(), so the field is never null even when no arguments were set; every
     * call to Cancellable() in this class is preceded by a billSummary.onTransact() check.
     */
    private setTag<at> billSummary = setTag.cancel();
    /**
     * detailsIndex selects an entry of the summary's asInterface.Cancellable list and
     * billSummaryMode picks the switch case in onCreateView; both default to 0.
     */
    private int detailsIndex, billSummaryMode;
    /**
     * Shared by onCreateView, which rebuilds it, and ResponseHandler, which appends to it; the
     * adapter is handed this same list object.
     */
    private List<PrepayUsageRow> rows = new ArrayList<>();

    private internalRemoveItem<List<? extends PrepayUsageRow>> chargesAdapter;
    private getMenuItemWrapper<List<? extends PrepayUsageRow>> delegates;

    public MonthlyPlanChargesFragment() {
    }

    /**
     * The values go into the arguments Bundle rather than into fields, so the framework restores
     * them when it recreates the fragment.
     */
    public static Fragment newInstance(final at billSummary, final int detailsIndex, final int mode) {
        final Fragment fragment = new MonthlyPlanChargesFragment();
        final Bundle args = new Bundle();
        args.putParcelable(BILL_SUMMARY, billSummary);
        args.putInt(BILL_SUMMARY_DETAILS_INDEX_KEY, detailsIndex);
        args.putInt(BILL_SUMMARY_MODE, mode);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps billSummary, rows and both ints across configuration
        // changes, which is why onCreateView clears rows before refilling it.
        setRetainInstance(true);
        final Bundle args = getArguments();
        if (args != null) {
            // A missing int argument falls back to 0, which means the first detail entry and mode
            // 0.
            billSummary = setTag.onTransact(args.getParcelable(BILL_SUMMARY));
            detailsIndex = args.getInt(BILL_SUMMARY_DETAILS_INDEX_KEY, 0);
            billSummaryMode = args.getInt(BILL_SUMMARY_MODE, 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes the same getClass() tag that onCreateView sets on the usage request, so both
        // places must keep the same tag.
        requestQueue.onTransact(getClass());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.fragment_monthly_plan_charges, container, false);
        // This must run before chargesList is used on the next line, because the binding is what
        // fills that field; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.getDefaultImpl(this, view);

        chargesList.setLayoutManager(new LinearLayoutManager(getContext()));
        final NetworkInfo activeNetworkInfo = appComponent.Cancellable.getActiveNetworkInfo();
        // A null NetworkInfo counts as no network, so the else branch runs.
        final boolean hasNetwork = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        if (hasNetwork) {
            // The url stays null when the summary is absent or its entry at detailsIndex is missing
            // or null, and then no request is sent.
            final String url = billSummary.onTransact() && billSummary.Cancellable().asInterface != null
                    && billSummary.Cancellable().asInterface.Cancellable != null
                    && billSummary.Cancellable().asInterface.Cancellable.size() > detailsIndex
                    && billSummary.Cancellable().asInterface.Cancellable.get(detailsIndex) != null ?
                    billSummary.Cancellable().asInterface.Cancellable.get(detailsIndex).Cancellable : null;
            if (url != null) {
                final ResponseHandler handler = new ResponseHandler(this);
                // One ResponseHandler instance serves as both the success listener and the error
                // listener.
                final ChildHelper$Callback request = new ChildHelper$Callback(apiConfig.onTransact, apiConfig.cancel,
                        apiConfig.asInterface, apiConfig.Cancellable.onTransact(), url, handler, handler);
                request.setTag(getClass());
                requestQueue.cancel(request);
            }
        } else {
            // The no-coverage screen is skipped when NoNetworkCoverageActivity.Cancellable()
            // returns true; otherwise it is started from the navigator's activity with request
            // code 0.
            if (!NoNetworkCoverageActivity.Cancellable()) {
                final Activity activity = navigator.onTransact_3;
                activity.startActivityForResult(NoNetworkCoverageActivity.asInterface(activity), 0);
            }
        }

        // ChargeAdapterDelegate reports taps to this fragment, while NavigationAdapterDelegate
        // gets its own listener whose only action is Cancellable(position).
        delegates = new getMenuItemWrapper<>();
        delegates.onTransact(new ChargeAdapterDelegate(this, textStyler));
        delegates.onTransact(new NavigationAdapterDelegate(new RowTapListener() {
            @Override
            public void onTransact(Multimaps$TransformedEntriesListMultimap row) {
            }

            @Override
            public void Cancellable(final int position) {
                // The tapped position is ignored; the detail screen opens for the whole summary at
                // the current detailsIndex.
                if (billSummary.onTransact()) {
                    final Context context = navigator.onTransact_3;
                    context.startActivity(Maps$FilteredEntryMap$EntrySet.onTransact(context, billSummary.Cancellable(),
                            detailsIndex));
                } else {
                    // Without a summary the tap is only logged, with an
                    // AppDataUnavailableException attached for its stack trace, and no screen
                    // opens.
                    LOGGER.error("BillSummary Optional was not present on Monthly PlanCharges, could not " +
                            "start inside plan activity", new AppDataUnavailableException("BillSummary Optional was " +
                            "not present on Monthly PlanCharges, could not start inside plan activity"));
                }
            }

            @Override
            public void cancel(final String title, final String body) {

            }

        }, textStyler));
        chargesAdapter = new internalRemoveItem<>(delegates);

        // Clearing first stops rows from doubling when the retained fragment rebuilds its view,
        // and it also drops any usage row that an earlier response appended.
        rows.clear();
        if (billSummary.onTransact()) {
            final at summary = billSummary.Cancellable();
            // Mode 0 lists the selected entry's charges plus a total row, and mode 1 adds nothing.
            // Mode 2 lists the items from summary.cancel, and mode 3 lists the items from
            // asInterface.getDefaultImpl plus a total row. Any other mode leaves rows empty.
            switch (billSummaryMode) {
                case 0: {
                    if (summary.asInterface != null && summary.asInterface.Cancellable != null
                            && summary.asInterface.Cancellable.size() > detailsIndex) {
                        rows.addAll(unmodifiableSortedSetMultimap.cancel(
                                summary.asInterface.Cancellable.get(detailsIndex).onTransact));
                    }
                    final Collection<?> ctnDetails = summary.asInterface != null ? summary.asInterface.Cancellable : null;
                    // More than one entry selects MULTI_CTN. With three entries, the total row
                    // shows the selected entry's cancel value; with one entry or a null list, it
                    // shows the summary's getDefaultImpl.
                    final setViewPagerObserver ctnMode = ctnDetails != null && ctnDetails.size() > 1
                            ? setViewPagerObserver.MULTI_CTN : setViewPagerObserver.SINGLE_CTN;
                    final unmodifiableSortedSetMultimap chargeSection;
                    switch (ctnMode) {
                        case SINGLE_CTN:
                            chargeSection = new unmodifiableSortedSetMultimap(textStyler.Cancellable(getString(R.string.billing_monthlyPlanCharges_total)).toString(), (byte) 0);
                            chargeSection.onTransact = summary.getDefaultImpl;
                            break;
                        case MULTI_CTN:
                            chargeSection = new unmodifiableSortedSetMultimap(textStyler.Cancellable(getString(R.string.billing_monthlyPlanCTNSelectedView_total)).toString(), (byte) 0);
                            // When detailsIndex is out of range the total row is still added, but
                            // its onTransact is left as constructed.
                            if (detailsIndex < ctnDetails.size()) {
                                chargeSection.onTransact = summary.asInterface.Cancellable.get(detailsIndex).cancel;
                            }
                            break;
                        default:
                            chargeSection = new unmodifiableSortedSetMultimap("");
                            break;
                    }
                    // The total row always comes after the itemised rows.
                    rows.add(chargeSection);
                    break;
                }
                case 1: {
                    rows.addAll(Collections.<PrepayUsageRow>emptyList());
                    break;
                }
                case 2: {
                    if (summary.cancel != null && summary.cancel.onTransact != null
                            && summary.cancel.onTransact.cancel != null) {
                        rows.addAll(unmodifiableSortedSetMultimap.getDefaultImpl(summary.cancel.onTransact.cancel));
                    }
                    break;
                }
                case 3: {
                    if (summary.asInterface != null && summary.asInterface.getDefaultImpl != null
                            && summary.asInterface.getDefaultImpl.onTransact != null) {
                        rows.addAll(unmodifiableSortedSetMultimap.cancel(summary.asInterface.getDefaultImpl.onTransact));
                    }
                    final unmodifiableSortedSetMultimap chargeSection = new unmodifiableSortedSetMultimap(textStyler.Cancellable(getString(R.string.billing_monthlyPlanMultiCTNAccountLevel_total)).toString(), (byte) 0);
                    // As in mode 0, the total row is added even when asInterface or getDefaultImpl
                    // is null; only its value stays unset.
                    if (summary.asInterface != null && summary.asInterface.getDefaultImpl != null) {
                        chargeSection.onTransact = summary.asInterface.getDefaultImpl.getDefaultImpl;
                    }
                    rows.add(chargeSection);
                    break;
                }
            }
            // This runs only when a summary is present; otherwise the adapter is attached without
            // being handed any rows.
            chargesAdapter.getDefaultImpl(rows);
        }
        chargesList.setAdapter(chargesAdapter);
        // Each view creation takes a fresh builder from the Provider and records a page view,
        // including after a rotation.
        final AnalyticsContextData.onTransact trackingBuilder = trackingBuilderProvider.get();
        trackingBuilder.getDefaultImpl = getString(R.string.analytics_billing);
        final AnalyticsContextData state = trackingBuilder.asInterface();
        analyticsTracker.asInterface(getString(R.string.analytics_billing_monthlyPlanCharges), state);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears chargesList through the binding. A second call throws IllegalStateException, so
        // each call must pair with the single bind in onCreateView.
        unbinder.onTransact();
    }

    @Override
    public final void onTransact(final Multimaps$TransformedEntriesListMultimap row) {

    }

    @Override
    public final void Cancellable(int position) {

    }

    /**
     * Help requests from ChargeAdapterDelegate rows arrive here; FLAG_ACTIVITY_SINGLE_TOP reuses
     * the help activity when it is already on top instead of stacking another copy.
     */
    @Override
    public final void cancel(final String title, final String body) {
        final Intent intent = HelpPageIntents.cancel(navigator.onTransact_3, R.drawable.help_largel, title, body);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        navigator.onTransact_3.startActivity(intent);
    }

    // Adds the usage section once the usage request has returned allowance data.
    static final class ResponseHandler implements updateForNightMode.onTransact, updateForNightMode.cancel {

        /**
         * Held weakly so that a pending request does not keep a destroyed fragment in memory; if
         * the fragment has been collected, the response is dropped.
         */
        private WeakReference<MonthlyPlanChargesFragment> fragmentRef;

        ResponseHandler(final MonthlyPlanChargesFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onErrorResponse(final VolleyError error) {

        }

        @Override
        public void onResponse(final Object result) {
            final calculateDistanceToFinalSnap response = (calculateDistanceToFinalSnap) result;
            final MonthlyPlanChargesFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // The usage row is added only when the inside allowance summary is non-null and
                // non-empty and a bill summary is present; otherwise the list is left untouched.
                if (response.getInsideAllowanceSummary() != null && !response.getInsideAllowanceSummary().isEmpty() && fragment.billSummary.onTransact()) {
                    String chargeListTitle;
                    final Collection<?> ctnDetails = fragment.billSummary.Cancellable().asInterface.Cancellable;
                    // Follows the same rule as onCreateView: more than one entry selects the
                    // MULTI_CTN title, and one entry or a null list selects SINGLE_CTN.
                    final setViewPagerObserver ctnMode = ctnDetails != null && ctnDetails.size() > 1 ? setViewPagerObserver.MULTI_CTN : setViewPagerObserver.SINGLE_CTN;
                    switch (ctnMode) {
                        case SINGLE_CTN:
                            chargeListTitle = fragment.textStyler.Cancellable(fragment.getString(R.string.billing_monthlyPlanCharges_ctaUsage)).toString();
                            break;
                        case MULTI_CTN:
                            chargeListTitle = fragment.textStyler.Cancellable(fragment.getString(R.string.billing_monthlyPlanCTNSelectedView_ctaUsage)).toString();
                            break;
                        default:
                            chargeListTitle = "";
                    }
                    final Multimaps$CustomListMultimap usageChargeSection = new Multimaps$CustomListMultimap(chargeListTitle);
                    usageChargeSection.asInterface = 0;
                    // The usage row is appended after the rows built in onCreateView, so it comes
                    // last; the list is then handed to the adapter again and a full refresh is
                    // requested.
                    fragment.rows.add(usageChargeSection);
                    fragment.chargesAdapter.getDefaultImpl(fragment.rows);
                    fragment.chargesAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
