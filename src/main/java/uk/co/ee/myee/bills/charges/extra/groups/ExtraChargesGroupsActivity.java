/*
 * Screen that lists the extra-charge groups for one entry of a detailed bill summary. Callers
 * build its intent with the static asInterface, passing the summary and a selected position.
 * onCreate reads those extras, sets the toolbar title, and connects the injected presenter to a
 * ChargesCallback and to this screen. It also shows either a multi-number header fragment or the
 * single-number stub, depending on how many entries the summary holds. onResume calls loadGroups,
 * which asks the presenter for the selected group's data when online and opens the no-coverage
 * screen when offline. The callback fills the list, switches the loading and error views, and
 * sends failures to a snackbar or the error screen. Row taps open itemisation or help screens.
 */
package uk.co.ee.myee.bills.charges.extra.groups;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dynatrace.android.callback.Callback;
import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;

import o.ChangeBounds$10;
import o.PageAnalyticsData;
import o.PageViewLogger;
import o.PageViewReportingScreen;
import o.DialogFragment;
import o.ChargeHelpIntents;
import o.ChargesErrorScreenParams;
import o.ScreenViewSetup;
import o.ExtraChargeGroupsCallback;
import uk.co.ee.myee.bills.charges.ChargesActivityHolder;
import uk.co.ee.myee.bills.charges.ChargesAdapter;
import o.OnlineCheck;
import o.ScreenPresenter;
import o.ExtraChargeGroups;
import o.ExtraChargeGroupsLoader;
import o.dispatchTouchEvent;
import javax.inject.Inject;
import o.ChargesHelpItem;
import o.ExtraChargeGroup;
import o.getDrawableFromResourceValue;
import o.DetailedBillSummary;
import o.getNextAnim;
import o.ChargesListListener;
import o.RowBottomMarginDecoration;
import o.ChargesListRow;
import o.parseTileMode;
import o.ExtraChargeGroupFormatter;
import o.SnackbarRootScreen;
import o.readShort;
import o.ToolbarContent;
import o.AppErrorChecks;
import o.AppTextFormatter;
import o.swapBasedOnImageSize;

import shared.ItemisationNavigator;
import shared.ItemisationParams;
import uk.co.ee.myee.R;
import uk.co.ee.myee.bills.charges.multictn.MultiCtnHeaderFragment;
import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;
import uk.co.ee.myee.sc.ui.error.NoNetworkCoverageActivity;

public class ExtraChargesGroupsActivity extends DialogFragment
        implements PageViewReportingScreen, SnackbarRootScreen, ChargesListListener {

    /**
     * Receives ChargesCallback in onCreate; loadGroups makes its data requests.
     */
    @Inject
    public ExtraChargeGroupsLoader presenter;

    /**
     * Its cancel field is the context that starts every screen opened from here, including error,
     * help, itemisation and no-coverage.
     */
    @Inject
    public ChargesActivityHolder contextHolder;

    @Inject
    public OnlineCheck connectionChecker;

    @Inject
    public PageViewLogger analytics;

    @Inject
    public getDrawableFromResourceValue<PageAnalyticsData.getDefaultImpl> analyticsProvider;

    @Inject
    public AppTextFormatter formatter;

    @Inject
    public ExtraChargeGroupFormatter actionHandler;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rootLayout)
    CoordinatorLayout rootLayout;
    @BindView(R.id.toolbar)
    getNextAnim toolbar;
    @BindView(R.id.singleCtnView)
    ViewStub singleCtnView;
    /**
     * Set by the error handler's onTryAgain and dismissed in onPause when shown.
     */
    Snackbar snackbar;
    /**
     * onCreate sets one field to the formatted navigation title, and each successful load sets
     * another field from the loaded groups before the toolbar is rebuilt.
     */
    private ToolbarContent.Cancellable titleHolder = new ToolbarContent.Cancellable();
    private boolean multiCtn;

    private DetailedBillSummary billSummary;
    /**
     * The summary entry at SELECTED_USER_POSITION. It stays null when the summary's list is absent
     * or empty, and then loadGroups requests nothing.
     */
    private parseTileMode selectedGroup;
    /**
     * Null until the first successful load; each load replaces it with a new adapter.
     */
    private ChargesAdapter<List<? extends ChargesListRow>> adapter;
    @BindView(R.id.extra_charges_layout)
    readShort extraChargesLayout;

    @Override
    public void onCreate(Bundle bundle) {
        Callback.onCreate(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_extra_charge_groups);
        ButterKnife.bind(this);

        // These keys match the extras written by asInterface(Context, DetailedBillSummary, int);
        // the position defaults to 0 when the extra is absent.
        billSummary = getIntent().getParcelableExtra("EXTRA_BILL_SUMMARY");
        final int position = getIntent().getIntExtra("SELECTED_USER_POSITION", 0);

        setSupportActionBar(toolbar);
        ScreenViewSetup.asInterface(getSupportActionBar());
        titleHolder.ComponentActivity = formatter.onTransact(getString(R.string.billing_extraChargesBreakdown_navBarTitle));
        if (titleHolder != null) {
            toolbar.getDefaultImpl(new ToolbarContent(titleHolder, (byte) 0));
        }

        ScreenPresenter groupsPresenter = presenter;
        ChargesCallback chargesCallback = new ChargesCallback(this);
        // The callback must be registered before any load, because loadGroups runs from onResume,
        // which follows onCreate.
        groupsPresenter.Cancellable(chargesCallback);
        groupsPresenter.cancel(this);
        ensureViewModelStore.add(groupsPresenter);

        // When the list is null or empty, none of the setup below runs: there is no header, no
        // decoration and no layout manager. position must be a valid index into the list, or get
        // throws.
        if (billSummary.asInterface != null && !billSummary.asInterface.Cancellable.isEmpty()) {
            selectedGroup = billSummary.asInterface.Cancellable.get(position);
            Collection<?> selectedEntries = billSummary.asInterface.Cancellable;
            ChangeBounds$10 ctnType = ChangeBounds$10.SINGLE_CTN;
            if (selectedEntries != null) {
                // Example: a list of one entry stays SINGLE_CTN and uses the stub, while three
                // entries give MULTI_CTN and a header fragment.
                if (selectedEntries.size() > 1) {
                    ctnType = ChangeBounds$10.MULTI_CTN;
                }
            }

            multiCtn = ctnType == ChangeBounds$10.MULTI_CTN;

            if (multiCtn) {
                Fragment multiCtnHeaderFragment = MultiCtnHeaderFragment.asInterface(
                        selectedGroup.getDefaultImpl, selectedGroup.onTransact, selectedGroup.asInterface);

                FragmentManager fragmentManager = getSupportFragmentManager();
                // The header fragment replaces anything already in headerLayout.
                fragmentManager.beginTransaction().replace(R.id.headerLayout, multiCtnHeaderFragment).commit();
            } else {
                // A ViewStub can be inflated only once; this runs once per onCreate.
                View singleCtnViewInflated = singleCtnView.inflate();
                swapBasedOnImageSize headlineTextView = singleCtnViewInflated.findViewById(R.id.headlineTextView);
                ((TextView) singleCtnViewInflated.findViewById(R.id.amountTextView)).setText(formatter.onTransact(
                        getString(R.string.global_common_amountBold), selectedGroup.onTransact).toString());
                headlineTextView.getDefaultImpl(getString(R.string.billing_extraChargesBreakdown_helpSnippet),
                        getString(R.string.billing_extraChargesBreakdown_helpSnippetExpanded), formatter, false);
            }

            // getDimension returns pixels as a float, and the cast drops the fraction, so 16.5
            // becomes 16.
            final int margin = (int) getResources().getDimension(R.dimen.default_margin);
            recyclerView.addItemDecoration(new RowBottomMarginDecoration(
                    this,
                    margin)
            );
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
        // Loading again on every resume means that returning from the no-coverage screen retries
        // the request.
        loadGroups();
    }

    @Override
    public final void x_() {
        // Fills the page analytics data with this screen's analytics name and stores the built
        // result in the inherited getOnBackPressedDispatcher field. It then logs the page view
        // under the same name.
        PageAnalyticsData.getDefaultImpl analyticsFeedback = analyticsProvider.get();
        analyticsFeedback.onTransact = getString(R.string.analytics_billing_extraChargesBreakdown);
        getOnBackPressedDispatcher = analyticsFeedback.cancel();
        analytics.cancel(getString(R.string.analytics_billing_extraChargesBreakdown), getOnBackPressedDispatcher);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Callback.onOptionsItemSelected_ENTER(item);
        boolean handled;
        // The toolbar's home button closes the screen. Callback EXIT is called on both return
        // paths to pair with ENTER.
        if (item.getItemId() == android.R.id.home) {
            finish();
            handled = true;
            Callback.onOptionsItemSelected_EXIT();
            return handled;
        }

        handled = super.onOptionsItemSelected(item);
        Callback.onOptionsItemSelected_EXIT();
        return handled;
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
        // Keeps an error snackbar from staying on screen after the activity pauses.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    @Override
    public final View getDefaultImpl() {
        // The coordinator layout is the view that snackbars attach to.
        return rootLayout;
    }

    @Override
    public final void asInterface(int i) {
        // i indexes the adapter's current items. The item there must be an ExtraChargeGroup, or
        // the cast throws.
        ExtraChargeGroup entry = (ExtraChargeGroup) adapter.onTransact().get(i);

        ChargesActivityHolder contextHolder = this.contextHolder;
        ItemisationParams request = new ItemisationParams(ItemisationParams.Source.BILLS,
                billSummary,
                selectedGroup.asInterface,
                entry.asInterface,
                entry.getDefaultViewModelProviderFactory,
                entry.getDefaultImpl,
                entry.onTransact,
                entry.getActivityResultRegistry);
        Context context = contextHolder.cancel;
        context.startActivity(ItemisationNavigator.createIntent(context, request));
    }

    @Override
    public final void cancel(String val, String val1) {
    }

    @Override
    public final void cancel(ChargesHelpItem entriesOnLeft) {
        ChargesActivityHolder contextHolder = this.contextHolder;
        // The help intent is built for the tapped help item and started from the holder's context.
        Intent intent = ChargeHelpIntents.asInterface(contextHolder.cancel, entriesOnLeft);
        // With FLAG_ACTIVITY_SINGLE_TOP an instance already at the top is
        // reused instead of stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        contextHolder.cancel.startActivity(intent);
    }

    public static Intent asInterface(Context context,
                                     DetailedBillSummary billSummary,
                                     int position) {
        // Example: asInterface(ctx, summary, 2) opens this screen on the summary's third entry.
        Intent intent = new Intent(context, ExtraChargesGroupsActivity.class);
        intent.putExtra("EXTRA_BILL_SUMMARY", billSummary);
        intent.putExtra("SELECTED_USER_POSITION", position);
        return intent;
    }

    final void loadGroups() {
        // Online: the request is made only when both selectedGroup and its Cancellable field are
        // non-null. Offline: NoNetworkCoverageActivity is started for a result with request code
        // 0, unless its getDefaultImpl() returns true.
        if (connectionChecker.asInterface()) {
            if (selectedGroup != null && selectedGroup.Cancellable != null) {
                presenter.cancel(selectedGroup.Cancellable);
            }
        } else {
            ChargesActivityHolder contextHolder = this.contextHolder;
            if (!NoNetworkCoverageActivity.getDefaultImpl()) {
                Activity activity = contextHolder.cancel;
                activity.startActivityForResult(NoNetworkCoverageActivity.cancel(activity), 0);
            }
        }
    }

    /**
     * Inner class, so it reaches the screen's fields directly. activityRef is checked before the
     * list is touched or an error is handled.
     */
    final class ChargesCallback implements ExtraChargeGroupsCallback {

        private final WeakReference<ExtraChargesGroupsActivity> activityRef;
        private ExtraChargesGroupsActivity owner = ExtraChargesGroupsActivity.this;

        ChargesCallback(ExtraChargesGroupsActivity owner) {
            activityRef = new WeakReference<>(owner);
        }

        @Override
        public final void Cancellable(ExtraChargeGroups groupsDetails) {
            final ExtraChargesGroupsActivity activity = activityRef.get();
            owner.titleHolder.access$001 = groupsDetails.asInterface;
            if (titleHolder != null) {
                toolbar.getDefaultImpl(new ToolbarContent(titleHolder, (byte) 0));
            }
            if (activity != null) {
                dispatchTouchEvent listDelegates = new dispatchTouchEvent<>();
                listDelegates.asInterface(new ResourcesCompat$FontCallback$2(activity, actionHandler));
                adapter = new ChargesAdapter<>(listDelegates);
                recyclerView.setAdapter(adapter);

                adapter.getDefaultImpl(groupsDetails.Cancellable);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public final void f_() {
            extraChargesLayout.cancel();
        }

        @Override
        public final void e_() {
            // Hides the error view if it exists before calling asInterface(0) on the layout.
            View errorView = extraChargesLayout.Cancellable;
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }
            extraChargesLayout.asInterface(0);
        }

        @Override
        public final void asInterface(Throwable error) {
            // Failures are dropped once the activity is no longer reachable.
            final ExtraChargesGroupsActivity activity = activityRef.get();
            if (activity != null) {
                if (((AppErrorChecks.asInterface) null).isValidError(error)) {
                    // The cast holds only if isValidError accepts nothing but BaseError instances.
                    final BaseError baseError = (BaseError) error;
                    final Resources resources = activity.getResources();
                    baseError.handleError(new ExtraChargesGroupsActivity$Cancellable$4(activity, resources, baseError));
                } else {
                    // For other errors, the error screen parameters are built without any error
                    // details and with the same true flag.
                    ChargesErrorScreenParams.getDefaultImpl errorBuilder = new ChargesErrorScreenParams.getDefaultImpl(activity.getResources())
                            .getDefaultImpl();
                    ChargesErrorScreenParams.getDefaultImpl(errorBuilder.getDefaultImpl, true);
                    ChargesErrorScreenParams errorData = errorBuilder.getDefaultImpl;
                    Context context = activity.contextHolder.cancel;
                    context.startActivity(ErrorActivity.asInterface(context, errorData));
                }
            }
        }
    }
}
