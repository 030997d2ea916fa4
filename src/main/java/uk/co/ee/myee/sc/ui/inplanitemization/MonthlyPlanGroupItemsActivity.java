/*
 * Shows the charges in one group of a monthly plan as a sortable list that loads one page at a
 * time. onCreate reads the bundle model and the optional bill and plan summaries from the intent
 * and wires the adapter. Each onResume rebuilds the sort options, selects the first one and calls
 * loadItems, which adds or rewrites the orderBy parameter on the group URL and queues a request.
 * ItemsCallback passes each response to populateItems, either directly or after LoadItemsTask
 * looks up destinations in the repository off the main thread. populateItems fills the header
 * once, appends the page to the items gathered so far and rebuilds every row. ItemListener's
 * load-more callback follows the paging "next" link through loadNextPage.
 */
package uk.co.ee.myee.sc.ui.inplanitemization;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.dynatrace.android.callback.Callback;
import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.regex.Pattern;

import o.DiffUtil$DiffResult;
import o.NoticeDialogListener;
import o.WhatsNewItemOpener;
import o.Maps$5;
import o.Maps$EntrySet;
import o.Maps$FilteredEntryMap;
import o.Maps$FilteredEntryMap$EntrySet$1;
import o.Maps$FilteredEntryMap$KeySet$1;
import o.Maps$TransformedEntriesMap$1$1;
import o.Maps$UnmodifiableBiMap;
import o.Multimaps$Keys$KeysEntrySet;
import o.Multimaps$MapMultimap;
import o.Multimaps$MapMultimap$1;
import o.Multimaps$MapMultimap$1$1;
import o.Multimaps$MapMultimap$AsMapEntries;
import o.Multimaps$TransformedEntriesListMultimap;
import o.PercentRelativeLayout$LayoutParams;
import o.HtmlTextFormatter;
import o.TextDirectionHeuristicsCompat$FirstStrong;
import o.ArgumentChecks;
import o.ScreenToolbarState;
import o.at;
import javax.inject.Inject;
import o.AnalyticsContextData;
import o.CurrentBoostsSection;
import o.KeyboardAndSnackbarHelper;
import o.LinkAndHelpNavigator;
import o.LoggedInCheck;
import o.PageViewTracker;
import o.TwoButtonConfirmationDialog;
import o.dispatchStop;
import o.getChildViewHolder;
import o.loadClass;
import o.makeFragmentName;
import javax.inject.Provider;
import o.normalizeWeights;
import o.onFragmentViewCreated;
import o.readColumns;
import o.ContactName;
import o.PlainScreenActivity;
import o.setTag;
import o.setTagIfAbsent;
import o.setViewPagerObserver;
import o.FragmentHostScreen;
import o.HandoverPage;
import o.swapMoveRemove;
import o.switchMap;
import o.BrowserHandover;
import o.updateForNightMode;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;
import uk.co.ee.myee.sc.ui.error.NoNetworkCoverageActivity;
import uk.co.ee.myee.sc.ui.fragments.billingitemization.MultiCtnHeaderFragment;

public class MonthlyPlanGroupItemsActivity extends PlainScreenActivity implements FragmentHostScreen, Maps$TransformedEntriesMap$1$1.ComponentActivity {

    /**
     * Filled only on the first response, and shown only when the headline built from the category
     * and group type has both parts.
     */
    @BindView
    onFragmentViewCreated
            headlineTextView;

    @BindView
    TextView sortingLabel;
    @BindView
    RecyclerView recyclerView;

    @BindView
    TextView amountTextView;

    @BindView
    makeFragmentName recyclerLayout;
    @BindView
    LinearLayout sortingContainer;

    @BindView
    CoordinatorLayout rootLayout;

    @BindView
    ConfigurableToolbarView toolbar;
    /**
     * Paging block of the latest response, replaced by each page. It stays null until a response
     * arrives, so loadNextPage requests nothing before then.
     */
    private swapMoveRemove paging;
    /**
     * Set by ItemsCallback when a request fails, so that onPause can dismiss it.
     */
    private Snackbar snackbar;
    /**
     * Read from the intent in onCreate. Its fields choose the URL, the row kind, the headline and
     * the type filter calls.
     */
    public loadClass bundleModel;
    @Inject
    public dispatchStop repository;

    @Inject
    public BrowserHandover navigator;

    @Inject
    public PageViewTracker analytics;

    @Inject
    public WhatsNewItemOpener adapterFactory;

    @Inject
    public HtmlTextFormatter stringFormatter;

    @Inject
    public DiffUtil$DiffResult requestConfig;

    /**
     * Selected sort option. loadSortOptions resets it to the first option, its request key becomes
     * the orderBy value, and its label is shown in sortingLabel.
     */
    public Multimaps$MapMultimap$1$1 sortOption;

    @Inject
    public LinkAndHelpNavigator activityHolder;
    @Inject
    public TextDirectionHeuristicsCompat$FirstStrong typeFilter;

    @Inject
    public normalizeWeights<PercentRelativeLayout$LayoutParams> requestQueue;

    @Inject
    public LoggedInCheck host;
    /**
     * Empty wrapper by default. onCreate replaces it from the intent extra, which may be absent.
     */
    private setTag<CurrentBoostsSection> planSummary = setTag.cancel();
    private setTag<at> billSummary;
    /**
     * Holds the bundle model's getLifecycle value. Both type filter methods return early while it
     * is empty.
     */
    public setTag<String> lifecycleKey = setTag.cancel();
    private Maps$5 rowFactory;

    @Inject
    public Provider<AnalyticsContextData.onTransact> transactProvider;
    /**
     * True only until the first populateItems call builds the header. loadItems never resets it,
     * so later reloads keep the header from the first response.
     */
    private boolean firstLoad;
    private List<Multimaps$MapMultimap$1$1> sortOptions;
    private Maps$TransformedEntriesMap$1$1 adapter;
    private ScreenToolbarState.asInterface toolbarConfig;
    /**
     * Items from every page loaded since the last loadItems, which clears them. Rows are rebuilt
     * from the whole list each time.
     */
    private List<switchMap> items;
    /**
     * Group 1 keeps the separator before orderBy, so "/items?orderBy=date&page=2" with
     * "$1orderBy=cost" becomes "/items?orderBy=cost&page=2".
     */
    private Pattern orderByPattern;
    /**
     * Kept so onPause can cancel a contact lookup that is still running.
     */
    private LoadItemsTask loadItemsTask;

    @Override
    public void onCreate(Bundle bundle) {
        Callback.onCreate(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_extra_charge_group_items);
        // The navigator observes this lifecycle for as long as the activity exists.
        getLifecycle().addObserver(navigator);
        // Views are bound after setContentView and before the recycler view and toolbar are first
        // used below.
        ButterKnife.getDefaultImpl(this);
        bundleModel = (loadClass) getIntent().getSerializableExtra("EXTRA_BUNDLE_MODEL");
        billSummary = setTag.getDefaultImpl(getIntent().getParcelableExtra("EXTRA_BILL_SUMMARY"));
        planSummary = setTag.getDefaultImpl(getIntent().getParcelableExtra("EXTRA_MONTHLY_PLAN_SUMMARY"));
        // bundleModel is dereferenced here, so the EXTRA_BUNDLE_MODEL extra must be set, as the
        // static cancel builder does.
        lifecycleKey = setTag.getDefaultImpl(bundleModel.getLifecycle);
        adapter = new Maps$TransformedEntriesMap$1$1(adapterFactory);
        // The listener handles the adapter's load-more and charge-info callbacks.
        adapter.onTransact = new ItemListener();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        setSupportActionBar(toolbar);
        KeyboardAndSnackbarHelper.getDefaultImpl(getSupportActionBar());
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
        // A finishing activity starts no new load. Every other resume reloads from the first page
        // with the first sort option.
        if (!isFinishing()) {
            loadSortOptions();
        }
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();

        // Passes the class that every request from this screen is tagged with.
        requestQueue.onTransact(getClass());
        // A lookup still running would add its page after the resume's reload, or commit the
        // header once the state is saved; the resume loads the page again.
        if (loadItemsTask != null) {
            loadItemsTask.cancel(false);
        }
        // Dismisses an error snackbar left over from a failed request.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Callback.onOptionsItemSelected_ENTER(menuItem);
        // Up navigation just finishes this screen. Each path calls the EXIT hook once, pairing it
        // with ENTER.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            Callback.onOptionsItemSelected_EXIT();
            return true;
        } else {
            boolean onOptionsItemSelected = super.onOptionsItemSelected(menuItem);
            Callback.onOptionsItemSelected_EXIT();
            return onOptionsItemSelected;
        }
    }

    public MonthlyPlanGroupItemsActivity() {
        this.items = new ArrayList<>();
        this.firstLoad = true;
        this.toolbarConfig = new ScreenToolbarState.asInterface();
        this.orderByPattern = Pattern.compile("([&?])orderBy=[^&]*");
    }

    /**
     * Builds the launch intent. The keys must match those read in onCreate, and only the bundle
     * model is required there.
     */
    public static Intent cancel(Context context, loadClass loadclass, at at, CurrentBoostsSection dispatch) {
        Intent intent = new Intent(context, MonthlyPlanGroupItemsActivity.class);
        intent.putExtra("EXTRA_BUNDLE_MODEL", loadclass);
        intent.putExtra("EXTRA_MONTHLY_PLAN_SUMMARY", dispatch);
        intent.putExtra("EXTRA_BILL_SUMMARY", at);
        return intent;
    }

    private void loadSortOptions() {
        rowFactory = new Maps$5(this, stringFormatter);
        // sortOptions must not be empty, because the next line takes the first entry as the
        // default.
        sortOptions = rowFactory.asInterface(bundleModel.getDefaultImpl);
        sortOption = sortOptions.get(0);
        // The group name becomes the toolbar title, and the subtitle is added later by
        // populateItems.
        toolbarConfig.getLastCustomNonConfigurationInstance = bundleModel.asInterface;
        toolbar.cancel(new ScreenToolbarState(toolbarConfig, (byte) 0));
        loadItems();
    }

    public final void loadItems() {
        // With no active or connected network, nothing is cleared and the no-network screen opens
        // instead.
        NetworkInfo activeNetworkInfo = host.Cancellable.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            // The list and the adapter are emptied before the request, so any stale rows disappear
            // while the page loads.
            items.clear();
            adapter.cancel.clear();
            adapter.getDefaultImpl = false;
            adapter.notifyDataSetChanged();
            // When bundleModel.onTransact is set, this activity is registered on the adapter and
            // the getDefaultViewModelProviderFactory URL is used. Otherwise the Cancellable URL is
            // used.
            if (bundleModel.onTransact) {
                adapter.asInterface = this;
            }
            setTag itemsUrl;
            if (bundleModel.onTransact) {
                itemsUrl = setTag.getDefaultImpl(bundleModel.getDefaultViewModelProviderFactory);
            } else {
                itemsUrl = setTag.getDefaultImpl(bundleModel.Cancellable);
            }
            // If the chosen URL is absent, no request is sent and the cleared list stays empty.
            if (itemsUrl.onTransact()) {
                String url = (String) itemsUrl.Cancellable();
                String orderByKey = "orderBy";
                // Append the selected sort order, or replace an existing one
                if (!url.contains(orderByKey)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(url);
                    // "/items" becomes "/items?orderBy=key", and "/items?page=1" becomes
                    // "/items?page=1&orderBy=key".
                    sb.append(url.contains("?") ? "&" : "?");
                    StringBuilder append = sb.append(orderByKey);
                    append.append("=");
                    append.append(sortOption.cancel.getRequestKey());
                    url = append.toString();
                } else {
                    // If "orderBy" appears in the URL but not as a parameter the pattern matches,
                    // replaceFirst leaves the URL unchanged.
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("$1");
                    sb2.append(orderByKey);
                    sb2.append("=");
                    sb2.append(sortOption.cancel.getRequestKey());
                    url = orderByPattern.matcher(url).replaceFirst(sb2.toString());
                }
                // One callback object serves as both the response and the error listener, and it
                // holds this activity only weakly.
                ItemsCallback itemsCallback = new ItemsCallback(this);
                getChildViewHolder request = new getChildViewHolder(this.requestConfig.onTransact, this.requestConfig.cancel, this.requestConfig.asInterface, this.requestConfig.Cancellable.onTransact(), url, itemsCallback, itemsCallback);
                // The class tag matches the one passed to the request queue in onPause.
                request.setTag(getClass());
                this.requestQueue.cancel(request);
                recyclerLayout.asInterface();
                // Passes the group name to the same three-way split on "Calls" and "Text messages"
                // that getDefaultImpl uses.
                applyTypeFilter(bundleModel.asInterface);
            }
        } else if (!NoNetworkCoverageActivity.Cancellable()) {
            activityHolder.onTransact_3.startActivityForResult(NoNetworkCoverageActivity.asInterface(activityHolder.onTransact_3), 0);
        }
    }

    public void onThirdPartyServicesClick(View view) {
        BrowserHandover navigator = this.navigator;
        // Opens the third-party services URL resource through the navigator that observes this
        // lifecycle.
        HandoverPage webModel = new HandoverPage(getString(R.string.global_urls_thirdPartyServices));
        ArgumentChecks.Cancellable(webModel, "breakToWebModel");
        navigator.asInterface(webModel, null);
    }

    public void onSortOptionsClick(View view) {
        // The picker receives the full option list and the current selection. Its listener is
        // created with this activity.
        Maps$UnmodifiableBiMap dialog = new Maps$UnmodifiableBiMap();
        dialog.asInterface = new Maps$FilteredEntryMap$KeySet$1(this);
        dialog.Cancellable = sortOptions;
        dialog.onTransact = sortOption;
        dialog.show(getSupportFragmentManager(), "PickSortDialog");
    }

    /**
     * Supplies rootLayout as the host view for FragmentHostScreen.
     */
    @Override
    public final View onTransact() {
        return rootLayout;
    }

    /**
     * Has the same guard as applyTypeFilter but calls the other set of typeFilter methods.
     * "Calls", "Text messages" and any other group name each take a separate branch.
     */
    @Override
    public final void getDefaultImpl() {
        if (!lifecycleKey.onTransact() || !bundleModel.onTransact) {
            return;
        }
        if (!(bundleModel.asInterface.equals("Calls") || bundleModel.asInterface.equals("Text messages"))) {
            typeFilter.cancel(bundleModel.asInterface);
        } else if (bundleModel.asInterface.equals("Calls")) {
            typeFilter.getDefaultImpl();
        } else {
            typeFilter.Cancellable();
        }
    }

    private void applyTypeFilter(String str) {
        if (!lifecycleKey.onTransact() || !bundleModel.onTransact) {
            return;
        }
        if (!(str.equals("Calls") || str.equals("Text messages"))) {
            typeFilter.Cancellable(str);
        } else if (str.equals("Calls")) {
            typeFilter.onTransact();
        } else {
            typeFilter.getLifecycle();
        }
    }

    @Override
    public final void onSaveInstanceState() {
        // A fresh context builder comes from the provider on each call, and its section is set to
        // the billing analytics string.
        AnalyticsContextData.onTransact getTransact = transactProvider.get();
        getTransact.getDefaultImpl = getString(R.string.analytics_billing);
        ComponentActivity$1 = getTransact.asInterface();
        // Reports the monthly-plan-charges page view with the built context.
        analytics.asInterface(getString(R.string.analytics_billing_monthlyPlanCharges), ComponentActivity$1);
    }

    /**
     * A static class with a weak reference, so a pending request does not keep a destroyed
     * activity. When the activity is gone, the response or error is dropped.
     */
    public static final class ItemsCallback implements updateForNightMode.onTransact, updateForNightMode.cancel {

        private WeakReference<MonthlyPlanGroupItemsActivity> activityRef;
        @Override
        public final void onResponse(Object obj) {
            setTagIfAbsent response = (setTagIfAbsent) obj;
            MonthlyPlanGroupItemsActivity activity = activityRef.get();
            if (activity != null) {
                // When Maps$5.getDefaultImpl accepts the category, rows are built at once with no
                // contact lookup. Otherwise a background task looks up destinations first.
                if (Maps$5.getDefaultImpl(activity.bundleModel.getDefaultImpl)) {
                    populateItems(activity, response, null);
                } else {
                    // Stored on the activity so onPause can cancel it.
                    activity.loadItemsTask = activity.new LoadItemsTask(response);
                    activity.loadItemsTask.execute(new Void[0]);
                }
            }
        }

        ItemsCallback(MonthlyPlanGroupItemsActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void onErrorResponse(VolleyError volleyError) {
            MonthlyPlanGroupItemsActivity activity = activityRef.get();
            if (activity != null) {
                // The returned snackbar is kept for onPause to dismiss.
                activity.snackbar = activity.recyclerLayout.Cancellable(activity.rootLayout, new Maps$FilteredEntryMap(activity));
            }
        }

        /**
         * Reloads from scratch: the sort returns to the first option and the list restarts at page
         * one.
         */
        public static void refresh(MonthlyPlanGroupItemsActivity activity) {
            activity.loadSortOptions();
        }
    }

    /**
     * Holds the activity strongly for the life of the task. onPause cancels it, and a cancelled
     * AsyncTask does not run onPostExecute.
     */
    final class LoadItemsTask extends AsyncTask<Void, Void, Hashtable<String, ContactName>> {

        private setTagIfAbsent response;
        private MonthlyPlanGroupItemsActivity activity;

        LoadItemsTask(setTagIfAbsent response) {
            activity = MonthlyPlanGroupItemsActivity.this;
            this.response = response;
        }

        @Override
        protected final Hashtable<String, ContactName> doInBackground(Void[] voidArr) {
            Hashtable<String, ContactName> hashtable = new Hashtable<>();
            for (switchMap item : response.getItems()) {
                if (!TextUtils.isEmpty(item.getDestination())) {
                    // Spaces are stripped for the lookup only, so "01 23 45" is looked up as
                    // "012345".
                    String destinationKey = item.getDestination().replaceAll(" ", "");
                    ContactName destinationInfo = activity.repository.getDefaultImpl(destinationKey);
                    // Only found destinations are stored, which also keeps nulls out of the
                    // Hashtable, since it rejects them.
                    if (destinationInfo != null) {
                        // Keyed by the original destination, so populateItems can find it with
                        // item.getDestination().
                        hashtable.put(item.getDestination(), destinationInfo);
                    }
                }
            }
            return hashtable;
        }

        @Override
        protected final void onPostExecute(Hashtable<String, ContactName> hashtable) {
            // Runs on the main thread with the lookups done, so rows can attach the found entries.
            MonthlyPlanGroupItemsActivity.populateItems(activity, response, hashtable);
        }
    }

    /**
     * Connects adapter events to this activity: asInterface loads the next page, and cancel asks
     * before opening the third-party services page.
     */
    final class ItemListener implements Maps$TransformedEntriesMap$1$1.asInterface {

        @Override
        public final void asInterface() {
            MonthlyPlanGroupItemsActivity.loadNextPage(MonthlyPlanGroupItemsActivity.this);
        }

        @Override
        public final void cancel() {
            // The accept action opens the third-party services URL. No handler is set for
            // declining.
            TwoButtonConfirmationDialog dialog = TwoButtonConfirmationDialog.Cancellable(R.string.notifications_webCheckCode_info, R.string.notifications_webCheckCode_ctaAccept, R.string.notifications_webCheckCode_ctaDecline);
            NoticeDialogListener listener = new NoticeDialogListener() {

                @Override
                public final void cancel() {
                    BrowserHandover navigator = MonthlyPlanGroupItemsActivity.this.navigator;
                    Context context = MonthlyPlanGroupItemsActivity.this;
                    HandoverPage webModel = new HandoverPage(context.getString(R.string.global_urls_thirdPartyServices));
                    ArgumentChecks.Cancellable(webModel, "breakToWebModel");
                    navigator.asInterface(webModel, null);
                }
            };
            dialog.getDefaultImpl = listener;
            dialog.show(MonthlyPlanGroupItemsActivity.this.getSupportFragmentManager(), "notification_dialog");
        }

        @Override
        public final void getDefaultImpl(String str) {
        }

        @Override
        public final void getDefaultImpl(Multimaps$TransformedEntriesListMultimap item) {
        }

        private ItemListener() {
        }
    }

    private static void populateItems(final MonthlyPlanGroupItemsActivity activity, setTagIfAbsent response, final Hashtable<String, ContactName> hashtable) {
        // The header is built only once per activity, from the first response's totals.
        if (activity.firstLoad) {
            activity.firstLoad = false;
            Maps$5 rowFactory = activity.rowFactory;
            String type = response.getType();
            // Unboxed directly, so the response must carry a total item count and a total
            // duration.
            int totalItems = response.getTotalItems().intValue();
            long totalDuration = response.getTotalDurationSeconds().longValue();
            StringBuilder subtitle = new StringBuilder();
            subtitle.append(totalItems);
            subtitle.append(" ");
            if ("voice".equals(type)) {
                String callsSuffix = rowFactory.cancel_3.asInterface(rowFactory.onTransact.getString(R.string.billing_extraChargesCalls_navBarSubTitleCalls), "", "", "", "");
                // Only counts above one take the plural, so 0 and 1 both take the singular. For
                // example, 3 voice items give "3 " plus the calls qualifier, the suffix and the
                // formatted total duration.
                if (totalItems > 1) {
                    subtitle.append(rowFactory.onTransact.getString(R.string.global_common_qualifierCalls));
                } else {
                    subtitle.append(rowFactory.onTransact.getString(R.string.global_common_qualifierCall));
                }
                subtitle.append(callsSuffix);
                subtitle.append(rowFactory.cancel(totalDuration));
            } else if ("message".equals(type)) {
                if (totalItems > 1) {
                    subtitle.append(rowFactory.onTransact.getString(R.string.global_common_qualifierMessages));
                } else {
                    subtitle.append(rowFactory.onTransact.getString(R.string.global_common_qualifierMessage));
                }
            } else if (totalItems > 1) {
                subtitle.append(rowFactory.onTransact.getString(R.string.global_common_qualifierItems));
            } else {
                subtitle.append(rowFactory.onTransact.getString(R.string.global_common_qualifierItem));
            }
            activity.toolbarConfig.getDefaultImpl = subtitle.toString();
            activity.toolbar.cancel(new ScreenToolbarState(activity.toolbarConfig, (byte) 0));
            String totalCostGbp = response.getTotalCostGbp();
            setViewPagerObserver ctnType = setViewPagerObserver.SINGLE_CTN;
            // MULTI_CTN is chosen only when a bill summary is present, bundleModel.onTransact is
            // false, and its list is non-null with more than one entry. Two entries qualify, and
            // one does not.
            if (!(!activity.billSummary.onTransact() || activity.bundleModel.onTransact || activity.billSummary.Cancellable().asInterface.Cancellable == null || activity.billSummary.Cancellable().asInterface.Cancellable.size() <= 1)) {
                ctnType = setViewPagerObserver.MULTI_CTN;
            }
            // A single line, or a missing plan summary, shows the bold total. Otherwise a header
            // fragment replaces the container.
            if (ctnType != setViewPagerObserver.MULTI_CTN || !activity.planSummary.onTransact()) {
                KeyboardAndSnackbarHelper.onTransact(true, new View[]{activity.amountTextView});
                activity.amountTextView.setText(activity.stringFormatter.Cancellable(activity.getString(R.string.global_common_amountBold), totalCostGbp).toString());
            } else {
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.headerFragmentContainer, MultiCtnHeaderFragment.cancel(activity.planSummary.Cancellable().asInterface, totalCostGbp, activity.planSummary.Cancellable().getDefaultImpl)).commit();
            }
            Maps$5 headlineFactory = new Maps$5(activity, activity.stringFormatter);
            // Built from the lowercased category and group type. If either headline part is null,
            // the headline view is hidden.
            onFragmentViewCreated.cancel headline = headlineFactory.getDefaultImpl(activity.bundleModel.getDefaultImpl.toLowerCase(), activity.bundleModel.cancel.toLowerCase());
            if (headline.onTransact == null || headline.asInterface == null) {
                KeyboardAndSnackbarHelper.onTransact(false, new View[]{activity.headlineTextView});
            } else {
                KeyboardAndSnackbarHelper.onTransact(true, new View[]{activity.headlineTextView});
                activity.headlineTextView.Cancellable(headline, activity.stringFormatter, new Maps$EntrySet(activity));
            }
        }
        // Each page is appended, and then rows are rebuilt from every item gathered so far.
        activity.items.addAll(response.getItems());
        List rows = new ArrayList();
        // The sort control appears once the first response arrives.
        activity.sortingContainer.setVisibility(0);
        activity.sortingContainer.setOnClickListener(new Maps$FilteredEntryMap$EntrySet$1(activity));
        activity.sortingLabel.setText(activity.sortOption.Cancellable);
        for (switchMap item : activity.items) {
            Maps$5 rowFactory = activity.rowFactory;
            String category = activity.bundleModel.getDefaultImpl;
            String groupName = activity.bundleModel.asInterface;
            String groupType = activity.bundleModel.cancel;
            Object row;
            // Categories accepted by Maps$5.getDefaultImpl become service rows, and all others
            // become usage rows.
            if (Maps$5.getDefaultImpl(category)) {
                Multimaps$MapMultimap$AsMapEntries.Cancellable serviceRow = new Multimaps$MapMultimap$AsMapEntries.Cancellable();
                serviceRow.asInterface = Maps$5.Cancellable(item.getDateTime());
                serviceRow.Cancellable = rowFactory.cancel_3.Cancellable(rowFactory.onTransact.getString(R.string.billing_monthlyPlanCategoriesExpanded_labelDateTime));
                serviceRow.getOnBackPressedDispatcher = item.getPricingFeature();
                serviceRow.getSavedStateRegistry = item.getDestination();
                serviceRow.cancel = rowFactory.cancel_3.Cancellable(rowFactory.onTransact.getString(R.string.global_common_amountBold), item.getCostGbp());
                // Matched case-insensitively. Only this group adds the help text and the
                // code-check labels that the listener's cancel callback responds to.
                if (groupName.equalsIgnoreCase("services from other companies")) {
                    serviceRow.getViewModelStore = rowFactory.cancel_3.Cancellable(rowFactory.onTransact.getString(R.string.global_common_helpWhatIsThisCharge));
                    serviceRow.access$001 = rowFactory.cancel_3.Cancellable(rowFactory.onTransact.getString(R.string.billing_thirdPartyServicesInlineCodeCheck_inlineCodeCheck));
                }
                row = serviceRow.getDefaultImpl();
            } else {
                Multimaps$Keys$KeysEntrySet usageRow = new Multimaps$Keys$KeysEntrySet();
                usageRow.Cancellable = rowFactory.cancel_3.Cancellable(rowFactory.onTransact.getString(R.string.global_common_amountBold), item.getCostGbp());
                usageRow.getLastCustomNonConfigurationInstance = rowFactory.cancel_3.Cancellable(item.getDestination());
                // Duration is optional per item, and the row leaves it unset when missing.
                if (item.getDurationSeconds() != null) {
                    usageRow.cancel = rowFactory.cancel(item.getDurationSeconds().longValue());
                }
                usageRow.onTransact = Maps$5.Cancellable(item.getDateTime());
                usageRow.getDefaultImpl = rowFactory.cancel_3.Cancellable(rowFactory.onTransact.getString(R.string.billing_monthlyPlanCategoriesExpanded_labelDateTime));
                // "voice" gets location and duration labels, "message" gets only a location label,
                // and other categories get neither.
                if (category.equals("voice")) {
                    usageRow.getDefaultViewModelProviderFactory = rowFactory.cancel_3.Cancellable(rowFactory.onTransact.getString(R.string.billing_monthlyPlanCategoriesExpanded_labelLocationCalls));
                    usageRow.getLifecycle = rowFactory.cancel_3.Cancellable(rowFactory.onTransact.getString(R.string.billing_monthlyPlanCategoriesExpanded_labelDuration));
                } else if (category.equals("message")) {
                    usageRow.getDefaultViewModelProviderFactory = rowFactory.cancel_3.Cancellable(rowFactory.onTransact.getString(R.string.billing_monthlyPlanCategoriesExpanded_labelLocationTexts));
                    usageRow.getLifecycle = null;
                } else {
                    usageRow.getDefaultViewModelProviderFactory = null;
                    usageRow.getLifecycle = null;
                }
                // An empty place called is shown as "UK". For the four roaming group types, the
                // place called from is added when it is present.
                if (!TextUtils.isEmpty(item.getPlaceCalled())) {
                    switch (groupType) {
                        case "eu-roaming-calls":
                        case "eu-roaming-xms":
                        case "row-roaming-calls":
                        case "row-roaming-xms":
                            // Roaming usage also shows where the item was made from
                            String locationFormat = rowFactory.onTransact.getString(R.string.billing_monthlyPlanCategoriesExpanded_expandedLocation);
                            if (!TextUtils.isEmpty(item.getPlaceCalledFrom())) {
                                usageRow.access$001 = rowFactory.cancel_3.Cancellable(locationFormat, item.getPlaceCalled(), item.getPlaceCalledFrom());
                            } else {
                                usageRow.access$001 = Html.fromHtml(item.getPlaceCalled());
                            }
                            break;
                        default:
                            usageRow.access$001 = Html.fromHtml(item.getPlaceCalled());
                            break;
                    }
                } else {
                    usageRow.access$001 = Html.fromHtml("UK");
                }
                row = usageRow;
            }
            // Contacts attach only to usage rows, and only after a lookup ran. A destination that
            // was not found gives null.
            if (hashtable != null && (row instanceof Multimaps$Keys$KeysEntrySet)) {
                ((Multimaps$Keys$KeysEntrySet) row).asInterface = (ContactName) hashtable.get(item.getDestination());
            }
            rows.add(row);
        }
        // A load-more row follows while fewer items than the total have loaded. With 45 total and
        // 20 loaded the row is added. At 45, service categories get the accordion row instead.
        if (activity.items.size() < response.getTotalItems().intValue()) {
            rows.add(new Multimaps$MapMultimap());
        } else if (Maps$5.getDefaultImpl(activity.bundleModel.getDefaultImpl)) {
            Maps$5 rowFactory2 = activity.rowFactory;
            rows.add(new Multimaps$MapMultimap$1(rowFactory2.cancel_3.Cancellable(rowFactory2.onTransact.getString(R.string.billing_thirdPartyServicesAccordion_accordionTitle)), rowFactory2.cancel_3.Cancellable(rowFactory2.onTransact.getString(R.string.billing_thirdPartyServicesExpanded_accordionTitle))));
        }

        // Replaced on every page, so the next "next" link moves forward.
        activity.paging = response.getPaging();
        Maps$TransformedEntriesMap$1$1 adapter2 = activity.adapter;
        adapter2.getDefaultImpl = false;
        // The adapter's list is replaced with the rebuilt rows rather than appended to.
        adapter2.cancel = rows;
        adapter2.Cancellable = Maps$TransformedEntriesMap$1$1.getLifecycle.valueOf(Maps$TransformedEntriesMap$1$1.getLifecycle.UNDEFINED.toString());
        adapter2.notifyDataSetChanged();
        activity.recyclerLayout.Cancellable();
    }

    /**
     * Does nothing when paging is null or has no "next" link, which ends paging after the last
     * page. Offline, it opens the no-network screen like loadItems.
     */
    private static void loadNextPage(MonthlyPlanGroupItemsActivity activity) {
        NetworkInfo activeNetworkInfo = activity.host.Cancellable.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            if (activity.paging != null) {
                setTag<String> nextLink = readColumns.onTransact(activity.paging.getLinks(), "next");
                if (nextLink.onTransact()) {
                    ItemsCallback itemsCallback = new ItemsCallback(activity);
                    // The next link is requested as given, without the orderBy rewriting that
                    // loadItems applies. Its response is appended through the same callback path.
                    getChildViewHolder request = new getChildViewHolder(activity.requestConfig.onTransact, activity.requestConfig.cancel, activity.requestConfig.asInterface, activity.requestConfig.Cancellable.onTransact(), nextLink.Cancellable(), itemsCallback, itemsCallback);
                    request.setTag(activity.getClass());
                    activity.requestQueue.cancel(request);
                    return;
                }
                return;
            }
            return;
        }
        if (!NoNetworkCoverageActivity.Cancellable()) {
            activity.activityHolder.onTransact_3.startActivityForResult(NoNetworkCoverageActivity.asInterface(activity.activityHolder.onTransact_3), 0);
        }
    }

    @Override
    public void onDestroy() {
        // Each lifecycle override here calls the Callback hook before super and adds nothing else.
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        Callback.onPostCreate(this);
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}
