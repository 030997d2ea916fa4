/*
 * Shows the billed items of one allowance group of a bill as a paged, sortable list. Each resume
 * reads the summaries from the intent, picks the first sort option and requests the first page.
 * Each response is bound at once for packs groups; otherwise a background task first loads one
 * contact photo per item. bindItems fills the header on the first bound page and rebuilds the
 * adapter list from every item gathered so far. The adapter's load-more callback fetches the page
 * named by the 'next' link, a new sort reloads from the start, and onPause cancels pending
 * requests and the photo task.
 */
package uk.co.ee.myee.ui.billingitemization;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedList;

import o.BillSummary;
import o.InsideAllowanceSummary;
import o.MonthlyPlanSummary;
import o.BilledItemFactory;
import o.Pagination;
import o.BilledItemsResponse;
import o.BilledItem;
import o.BilledItemsAdapter;
import o.SortDialog;
import o.ConfirmationDialog;
import o.ContactListItem;
import o.SortOption;
import o.LoadingItem;
import o.ContactPhoto;
import o.ContactPhotoLoader;
import o.BilledItemsRequest;
import o.BilledListItem;
import o.DrawerHost;
import o.AnalyticsHolder;
import o.StateLayout;
import o.AccountChecks;
import o.PackUtils;
import o.FeatureFlags;
import o.RecyclerView;
import o.ActivityComponent;
import o.BindView;
import o.LinearLayoutManager;
import o.LifecycleLogger;
import o.ViewBinder;
import javax.inject.Inject;
import o.AppToolbar;

import uk.co.ee.myee.R;
import uk.co.ee.myee.http.HttpClient2;
import uk.co.ee.myee.http.ResponseListener;
import uk.co.ee.myee.http.api.ApiCallback;
import uk.co.ee.myee.http.api.ApiResponse;
import uk.co.ee.myee.http.api.ApiService;
import uk.co.ee.myee.ui.BaseActivity;
import uk.co.ee.myee.ui.fragments.billingitemization.MultiCtnHeaderFragment;
import uk.co.ee.myee.ui.widget.HeadlineTextView;
import uk.co.ee.myee.util.cms.CmsStrings;

public class MonthlyPlanGroupItemsActivity extends BaseActivity implements DrawerHost {

    /**
     * Loads photos for one response off the main thread, then binds that response on the main
     * thread. The map is keyed by the contact text as returned, but the lookup uses it with spaces
     * removed: a contact 'A B' is loaded as 'AB' but stored under 'A B', which is the key
     * bindItems looks up.
     */
    final class ItemImageLoader extends AsyncTask<Void, Void, Hashtable<String, ContactPhoto>> {

        private MonthlyPlanGroupItemsActivity activity = MonthlyPlanGroupItemsActivity.this;
        private BilledItemsResponse response;

        public ItemImageLoader(BilledItemsResponse response) {
            this.response = response;
        }

        @Override
        protected final Hashtable<String, ContactPhoto> doInBackground(Void[] params) {
            Hashtable<String, ContactPhoto> map = new Hashtable<String, ContactPhoto>();

            for (BilledItem i : response.getItems()) {
                // Items with a null or empty contact get no map entry, so map.get in bindItems
                // returns null for them.
                if (!TextUtils.isEmpty(i.getContact())) {
                    String url = i.getContact().replaceAll(" ", "");
                    ContactPhoto imageContainer = activity.imageLoader.load(url, R.drawable.avatar_m);
                    map.put(i.getContact(), imageContainer);
                }
            }

            return map;
        }

        @Override
        protected final void onPostExecute(final Hashtable<String, ContactPhoto> map) {
            // AsyncTask runs this only if the task was not cancelled, so the cancel in onPause
            // stops the bind.
            bindItems(activity, response, map);
        }

    }

    final class ActionListener implements BilledItemsAdapter.Listener {
        @Override
        public final void onLoadMore() {
            if (sessionManager.isSessionValid()) {
                // A request goes out only when the last bound page carried a 'next' link;
                // pagination is null until a page has been bound, so an earlier call does nothing.
                if (pagination != null && pagination.getLinks() != null && PackUtils.findLink(pagination.getLinks(), "next") != null) {
                    String newUrl = PackUtils.findLink(pagination.getLinks(), "next").getHref();
                    // the url should be provided by HATEOAS

                    // build the request for the next page
                    ItemsResponseListener apiCallback = new ItemsResponseListener();
                    // The next-page href is used as returned, without adding '&orderBy='. The
                    // response goes through the same listener as the first page, so its items are
                    // appended to those already held.
                    BilledItemsRequest apiRequest = new BilledItemsRequest(gson, responseCache,
                            newUrl, apiCallback, apiCallback);
                    // Tagging with the activity class lets requestQueue.cancelAll(getClass()) in
                    // onPause drop this request.
                    apiRequest.setTag(MonthlyPlanGroupItemsActivity.this.getClass());
                    requestQueue.add(apiRequest);

                    // pass it over to the request queue
                }
            } else {
                // lost session
                errorHandler.handleSessionLost(MonthlyPlanGroupItemsActivity.this, false);
            }
        }

        @Override
        public final void showSortDialog() {
            SortDialog fragment = new SortDialog();
            fragment.setListener(new SortSelectionListener());
            // The dialog offers the options chosen in loadFromIntent and marks the current one.
            fragment.setSortOptions(sortOptions);
            fragment.setSelected(sortOption);
            fragment.ˏ(ˊ(), "PickSortDialog");
        }

        @Override
        public final void showNotificationDialog() {
            ConfirmationDialog callsConfirmationDialog = ConfirmationDialog.newInstance(R.string.notifications_webCheckCode_info, R.string.notifications_webCheckCode_ctaAccept, R.string.notifications_webCheckCode_ctaDecline);
            callsConfirmationDialog.setListener(new NotificationDialogListener(this));
            callsConfirmationDialog.ˏ(ˊ(), "notification_dialog");
        }
    }

    final class ItemsResponseListener extends ApiCallback implements ResponseListener {

        @Override
        public final void onFailure(VolleyError error, ApiResponse response) {
            // A failure can still carry a response object; when it does, that response is bound
            // exactly as on success. Only a null response shows the error with a retry.
            final BilledItemsResponse responseData = (BilledItemsResponse) response;
            if (responseData != null) {
                MonthlyPlanGroupItemsActivity activity = MonthlyPlanGroupItemsActivity.this;

                if (BilledItemFactory.isPacksGroup(activity.insideAllowanceSummary.getType())) {
                    bindItems(activity, responseData, null);
                } else {
                    itemImageLoader = new ItemImageLoader(responseData);
                    itemImageLoader.execute();
                }

            } else {
                // The snackbar is kept so onPause can deal with it.
                snackbar = recyclerLayout.showError(rootLayout, new RetryClickListener(this));
            }
        }

        @Override
        public final void onSuccess(ApiResponse response, boolean fromCache) {
            final BilledItemsResponse responseData = (BilledItemsResponse) response;
            MonthlyPlanGroupItemsActivity activity = MonthlyPlanGroupItemsActivity.this;
            // Packs groups skip photo loading and bind at once with a null map, so no
            // ContactListItem gets a photo.
            if (BilledItemFactory.isPacksGroup(activity.insideAllowanceSummary.getType())) {
                bindItems(activity, responseData, null);
            } else {
                // Only the latest task is held, and onPause cancels that one.
                itemImageLoader = new ItemImageLoader(responseData);
                itemImageLoader.execute();
            }

        }
    }

    final class SortSelectionListener implements SortDialog.Listener {
        private MonthlyPlanGroupItemsActivity activity = MonthlyPlanGroupItemsActivity.this;

        /**
         * loadBilledItems clears the held items and requests the first page again with the new
         * order.
         */
        @Override
        public final void onSortSelected(SortOption item) {
            // save it
            activity.sortOption = item;
            // reload
            loadBilledItems();
        }
    }

    @Inject
    HttpClient2<ApiService> requestQueue;

    @Inject
    FeatureFlags sessionManager;

    @Inject
    CmsStrings cmsContent;

    @Inject
    com.google.gson.Gson gson;

    @Inject
    AnalyticsHolder responseCache;

    @Inject
    ContactPhotoLoader imageLoader;

    /**
     * These views are set by the generated binder during ViewBinder.bind in onCreate and nulled
     * again by its unbind.
     */
    @BindView
    TextView txtSubtitle;

    @BindView
    TextView txtTitle;

    @BindView
    AppToolbar toolbar;

    @BindView
    CoordinatorLayout rootLayout;

    @BindView
    TextView amountTextView;

    @BindView
    HeadlineTextView headlineTextView;

    @BindView
    RecyclerView recyclerView;

    @BindView
    StateLayout recyclerLayout;

    // screen state
    private ArrayList<BilledItem> items = new ArrayList<BilledItem>();
    /**
     * Pagination of the last bound page; its 'next' link drives ActionListener.onLoadMore.
     */
    private Pagination pagination;
    private SortOption sortOption;
    /**
     * Gates the one-time header setup in bindItems. It is never set back to true, so a reload
     * after a sort change or a resume keeps the header from the first bind.
     */
    private boolean firstLoad = true;
    private BilledItemFactory itemFactory;
    private BilledItemsAdapter adapter;
    private InsideAllowanceSummary insideAllowanceSummary;
    private BillSummary billSummary;
    private MonthlyPlanSummary monthlyPlanSummary;
    private LinkedList<SortOption> sortOptions;
    private Snackbar snackbar;
    private ItemImageLoader itemImageLoader;

    /**
     * Static, with the activity passed in, so both the photo task and the response listener can
     * call it. It needs loadFromIntent to have set the factory and summaries, and onCreate to have
     * set the adapter.
     */
    private static void bindItems(MonthlyPlanGroupItemsActivity activity, BilledItemsResponse response, Hashtable<String, ContactPhoto> map) {
        // let's add data to the adapter
        if (activity.firstLoad) {
            activity.firstLoad = false;

            // update summary data
            activity.txtSubtitle.setText(activity.itemFactory.formatSubtitle(response.getMonth(), response.getTotal(), response.getYear()));

            // The response title is the bill amount, shown either in the multi-CTN header or in
            // amountTextView.
            String billAmount = response.getTitle();

            // multi-CTN accounts get their own header instead of the amount; without the monthly
            // plan extra the amount is shown
            if (activity.monthlyPlanSummary != null && AccountChecks.getAccountType(activity.billSummary.getAccount().getType()) == AccountChecks.AccountType.MULTI_CTN) {
                // Reached only when a monthly plan summary was passed and the account type maps to
                // MULTI_CTN. The header fragment gets the 'device-used' link, the amount and the
                // plan's CTNs, and amountTextView keeps its layout visibility.
                MultiCtnHeaderFragment newFragment = MultiCtnHeaderFragment.newInstance(PackUtils.findLink(activity.monthlyPlanSummary.getLinks(), "device-used"), billAmount, activity.monthlyPlanSummary.getCtns());

                activity.ˊ()
                        .ˏ()
                        .ˋ(R.id.fragmentHolder, newFragment)
                        .ˋ();
            } else {
                // show the price
                PackUtils.setVisible(true, new View[]{activity.amountTextView});
                // The amount is formatted into the bold amount template from the CMS strings.
                String displayAmount = activity.cmsContent.format(activity.getString(R.string.global_common_amountBold), billAmount).toString();
                activity.amountTextView.setText(displayAmount);
            }

            HeadlineTextView.Headline headline = new BilledItemFactory(activity, activity.cmsContent)
                    .getHeadline(activity.insideAllowanceSummary.getType().toLowerCase(), activity.insideAllowanceSummary.getCategory().toLowerCase());
            // The headline is hidden when either its title or its body is null; type and category
            // are lower-cased before the lookup.
            if (headline.getTitle() == null || headline.getBody() == null) {
                PackUtils.setVisible(false, new View[]{activity.headlineTextView});
            } else {
                PackUtils.setVisible(true, new View[]{activity.headlineTextView});
                activity.headlineTextView.setHeadline(headline, activity.cmsContent, activity.errorHandler);
            }
        }

        // Items pile up across pages, and the whole adapter list is rebuilt from all of them on
        // each bind, led by a SortOption entry that acts as the sort row.
        activity.items.addAll(response.getItems());
        // update the adapter list
        ArrayList<BilledListItem> list = new ArrayList<BilledListItem>();
        // let's add the sort item
        list.add(new SortOption());

        for (BilledItem a : activity.items) {
            BilledListItem item = activity.itemFactory.createItem(a, activity.insideAllowanceSummary.getType(), activity.insideAllowanceSummary.getCategory());
            if (map != null && item instanceof ContactListItem) {
                ((ContactListItem) item).setPhoto(map.get(a.getContact()));
            }
            list.add(item);
        }

        // The total decides whether more rows remain. With a total of 45 and pages of 20, after
        // two pages 40 < 45 adds the loading row. After the third page 45 is not below 45, so a
        // packs group gets the packs link instead and other groups get nothing.
        if (activity.items.size() < response.getTotal()) {
            // more items remain: show the loading row
            list.add(new LoadingItem());
        } else if (BilledItemFactory.isPacksGroup(activity.insideAllowanceSummary.getType())) {
            // add the packs link
            list.add(activity.itemFactory.createPacksLink());
        }

        // save the pagination object
        activity.pagination = response.getPagination();

        // setItems replaces the adapter's whole list with the one just built.
        activity.adapter.setItems(list);
        // This ends the loading state set in loadBilledItems.
        activity.recyclerLayout.showContent();
    }

    /**
     * Starts a fresh first-page load: the held items and the adapter are cleared first, so the
     * first response is not appended to an older list.
     */
    private void loadBilledItems() {
        if (sessionManager.isSessionValid()) {
            items.clear();
            adapter.clear();
            adapter.setSortOption(sortOption);

            // query must be '&orderBy='
            String itemisationUrl = PackUtils.findLink(insideAllowanceSummary.getLinks(), "billed-itemisation").getHref() + "&orderBy=" + sortOption.getOrderBy();
            // The order is added with '&', so the link is expected to carry a query already. For
            // example, an href ending '?page=1' with orderBy 'date' becomes
            // '...?page=1&orderBy=date'.
            ItemsResponseListener apiCallback = new ItemsResponseListener();
            BilledItemsRequest apiRequest = new BilledItemsRequest(gson, responseCache,
                    itemisationUrl, apiCallback, apiCallback);
            apiRequest.setTag(getClass());
            requestQueue.add(apiRequest);
            // The loading state stays until bindItems shows the content or a failure with no
            // response shows the error.
            recyclerLayout.showLoading();
        } else {
            // lost session
            errorHandler.handleSessionLost(MonthlyPlanGroupItemsActivity.this, false);
        }
    }

    /**
     * Does nothing unless both the inside-allowance and bill extras are present. The monthly plan
     * extra is optional and stays null when absent, which sends bindItems to the plain amount
     * path. Because onResume calls this every time, each resume resets the sort to the first
     * option and reloads.
     */
    final void loadFromIntent() {
        if (getIntent().hasExtra("EXTRA_INSIDE_ALLOWANCE_SUMMARY") && getIntent().hasExtra("EXTRA_BILL_SUMMARY")) {
            insideAllowanceSummary = (InsideAllowanceSummary) getIntent().getSerializableExtra("EXTRA_INSIDE_ALLOWANCE_SUMMARY");
            billSummary = (BillSummary) getIntent().getSerializableExtra("EXTRA_BILL_SUMMARY");
            monthlyPlanSummary = (MonthlyPlanSummary) getIntent().getSerializableExtra("EXTRA_MONTHLY_PLAN_SUMMARY");

            itemFactory = new BilledItemFactory(this, cmsContent);

            // update the summary
            txtTitle.setText(insideAllowanceSummary.getTitle());

            // The options depend on the group type, and the first one is the default.
            // sortOptions.get(0) throws if the list is empty.
            sortOptions = itemFactory.getSortOptions(insideAllowanceSummary.getType());
            // Get first sort option
            sortOption = sortOptions.get(0);

            loadBilledItems();
        }
    }

    @Override
    protected final void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LifecycleLogger.onActivityCreate(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthlyplan_itemisation);
        // Must follow setContentView, because the binder finds the views in the layout just set.
        ViewBinder.bind(this);

        // set up the list
        adapter = new BilledItemsAdapter();
        // The listener connects adapter events to paging, the sort dialog and the notification
        // dialog.
        adapter.setListener(new ActionListener());

        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager());
        recyclerView.setAdapter(adapter);

        setupToolbar(toolbar);

        // analytics
        PackUtils.trackPage(getPageName());
    }

    @Override
    protected void onResume() {
        LifecycleLogger.onActivityResume(this);

        super.onResume();

        // skip loading when the activity is already finishing
        if (!isFinishing()) {
            // loadFromIntent needs the injected objects and the views from onCreate, which have
            // both been set up by this point.
            loadFromIntent();
        }

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        LifecycleLogger.onActivityPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        LifecycleLogger.onActivityPostResume(this);
        super.onPostResume();
    }

    @Override
    protected void onPause() {
        LifecycleLogger.onActivityPause(this);
        super.onPause();

        // This drops every request tagged with the activity class, whether for the first page or a
        // later one.
        requestQueue.cancelAll(getClass());
        // A photo pass still running would add its page after the resume's reload, or commit the
        // header once the state is saved; the resume loads the page again.
        if (itemImageLoader != null) {
            // Passing false lets a running doInBackground finish, but AsyncTask then skips
            // onPostExecute.
            itemImageLoader.cancel(false);
        }

        if ((snackbar != null) && snackbar.ˎ()) {
            snackbar.ˋ();
        }
    }

    @Override
    public void onRestart() {
        LifecycleLogger.onActivityRestart(this);
        super.onRestart();
    }

    @Override
    public void onStart() {
        LifecycleLogger.onActivityStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        LifecycleLogger.onActivityStop(this);
        super.onStop();
    }

    @Override
    public final CoordinatorLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        LifecycleLogger.onMenuItemSelected(item);
        boolean result;

        // The toolbar's home button closes this screen; other items go to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        LifecycleLogger.onMenuItemHandled();
        return result;
    }
}
