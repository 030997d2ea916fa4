/*
 * Shows one allowance's itemised entries as a sortable, paged list under a header with the total
 * amount. onResume reads the allowance, bill and charges summaries from the intent, takes the
 * first sort option and requests the first page. ItemisationResponseHandler takes each page, and
 * also error replies that still carry a body: it fills the header once, appends the page to items
 * and rebuilds the whole adapter list. For products that are not allowance-only, AvatarLoadTask
 * does that work after loading an image for each entry in the background. Choosing a sort option
 * reloads from page one, and the load-more row follows the stored next-page link.
 */
package uk.co.ee.myee.ui.billingitemization;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedList;

import o.AccountChecks;
import o.AllowanceSummary;
import o.ActivityComponent;
import o.ApiRequest;
import o.AnalyticsHolder;
import o.AppToolbar;
import o.BillSummary;
import o.BindView;
import o.ChargeItem;
import o.ChargesFormatter;
import o.ChargesSummary;
import o.ConfirmDialog;
import o.DrawerHost;
import o.FeatureFlags;
import o.ImageItem;
import o.ImageLoader;
import o.ImageRef;
import javax.inject.Inject;
import o.ItemAdapter;
import o.ItemisationResponse;
import o.LifecycleLogger;
import o.LinearLayoutManager;
import o.ListItem;
import o.LoadMoreItem;
import o.PackUtils;
import o.PageLink;
import o.RecyclerView;
import o.Router;
import o.SortDialog;
import o.SortOption;
import o.StateLayout;
import o.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.http.HttpClient2;
import uk.co.ee.myee.http.api.ApiCallback;
import uk.co.ee.myee.http.api.ApiResponse;
import uk.co.ee.myee.http.api.ApiService;
import uk.co.ee.myee.http.ResponseListener;
import uk.co.ee.myee.ui.BaseActivity;
import uk.co.ee.myee.ui.fragments.billingitemization.MultiCtnHeaderFragment;
import uk.co.ee.myee.ui.widget.HeadlineTextView;
import uk.co.ee.myee.util.cms.CmsStrings;

/**
 * The getRootLayout override returns the bound coordinator layout, which is also the parent for
 * error snackbars.
 */
public class ExtraChargesGroupItemsActivity extends BaseActivity implements DrawerHost {

    // View injection
    @BindView CoordinatorLayout rootLayout;
    @BindView AppToolbar toolbar;
    @BindView TextView txtTitle;
    @BindView TextView txtSubtitle;
    @BindView TextView amountTextView;
    @BindView HeadlineTextView headlineTextView;
    @BindView RecyclerView recyclerView;
    @BindView StateLayout recyclerLayout;

    // Injected members.
    @Inject ImageLoader imageLoader;
    /**
     * Every request is tagged with this class, so the cancel call in onPause reaches both
     * first-page and load-more requests.
     */
    @Inject HttpClient2<ApiService> requestQueue;
    /**
     * Checked before every request; when isEnabled is false, the navigator shows a no-connection
     * screen and nothing is sent.
     */
    @Inject FeatureFlags connectionChecker;
    @Inject AnalyticsHolder analyticsHolder;
    @Inject CmsStrings cmsStrings;
    @Inject Gson gson;
    @Inject Router router;

    /**
     * ChargeItems from every page loaded since the last reload. Pages are appended here and the
     * adapter list is rebuilt from the whole list each time.
     */
    private ArrayList items = new ArrayList();
    /**
     * Shared by the handler and the image task, so the subtitle, amount and headline are filled by
     * whichever response arrives first for this activity instance, never again on later pages or
     * resumes.
     */
    private boolean firstLoad = true;
    private SortOption sortOption;
    private ItemAdapter adapter;
    /**
     * Kept only so onPause can dismiss an error snackbar that is still visible.
     */
    private Snackbar snackbar;
    /**
     * Paging cursor from the latest response; onLoadMore reads its "next" link.
     */
    private PageLink nextPage;
    private AllowanceSummary allowanceSummary;
    private BillSummary billSummary;
    private ChargesSummary chargesSummary;
    private LinkedList sortOptions;
    private ChargesFormatter chargesFormatter;
    /**
     * Only the most recently started task is held, so onPause cancels just that one.
     */
    private AvatarLoadTask avatarLoadTask;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        LifecycleLogger.logCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extra_charges_items);
        ViewBinder.bind(this);
        // The listener supplies load-more, sort and notification actions for rows inside the
        // adapter.
        adapter = new ItemAdapter();
        adapter.setListener(new AdapterListener());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager());
        recyclerView.setAdapter(adapter);

        applyToolbar(toolbar);
        PackUtils.applyInsets(getSupportActionBar());
    }


    @Override
    protected final void injectDependencies(ActivityComponent component) {
        component.attach(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        LifecycleLogger.logOptionsItemSelected(item);
        boolean returnValue;
        // The toolbar's home button closes the activity instead of going through the superclass
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            returnValue = true;
        } else {
            returnValue = super.onOptionsItemSelected(item);
        }
        LifecycleLogger.logOptionsItemSelectedEnd();
        return returnValue;
    }

    @Override
    protected void onResume() {

        LifecycleLogger.logResume(this);
        super.onResume();
        // Reloads on every resume, so the list restarts from page one after the activity comes
        // back. The isFinishing check skips the network call when finish() has already run.
        if (!isFinishing()) {
            loadFromIntent();
        }
    }

    @Override
    protected void onPause() {

        LifecycleLogger.logPause(this);
        super.onPause();
        // Pending requests are cancelled here, and a fresh load starts on the next onResume.
        requestQueue.cancel(getClass());
        if (avatarLoadTask != null) {
            // cancel(false) does not interrupt a running doInBackground, but AsyncTask then skips
            // onPostExecute, so the cancelled task does not rebuild the list.
            avatarLoadTask.cancel(false);
        }
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }


    @Override
    public void onPostCreate(Bundle savedInstanceState) {

        LifecycleLogger.logPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }


    @Override
    public void onPostResume() {

        LifecycleLogger.logPostResume(this);
        super.onPostResume();
    }


    @Override
    public void onRestart() {

        LifecycleLogger.logRestart(this);
        super.onRestart();
    }


    @Override
    public void onStart() {

        LifecycleLogger.logStart(this);
        super.onStart();
    }


    @Override
    public void onStop() {

        LifecycleLogger.logStop(this);
        super.onStop();
    }


    @Override
    public final CoordinatorLayout getRootLayout() {
        return rootLayout;
    }

    // region Data

    final void loadFromIntent() {
        // Nothing loads unless the allowance summary extra is present. The bill and charges
        // summaries may be absent and then stay null, which the header code checks for.
        if (getIntent().hasExtra("EXTRA_OUTSIDE_ALLOWANCE_SUMMARY")) {
            allowanceSummary = (AllowanceSummary)getIntent().getSerializableExtra("EXTRA_OUTSIDE_ALLOWANCE_SUMMARY");
            billSummary = (BillSummary)getIntent().getSerializableExtra("EXTRA_BILL_SUMMARY");
            chargesSummary = (ChargesSummary)getIntent().getSerializableExtra("EXTRA_CHARGES_SUMMARY");
            chargesFormatter = new ChargesFormatter(this, cmsStrings);
            txtTitle.setText(allowanceSummary.getTitle());

            sortOptions = chargesFormatter.getSortOptions(allowanceSummary.getProductCode());
            // The formatter's option list must hold at least one entry, because get(0) on an empty
            // LinkedList throws. The first entry becomes the default order.
            sortOption = (SortOption) sortOptions.get(0);

            loadItemisation();
        }
    }

    private void loadItemisation() {
        // Used for the first load, a sort change and an error retry. Clearing items and the
        // adapter first means results always start again from page one.
        if (connectionChecker.isEnabled()) {
            items.clear();
            adapter.clear();
            adapter.setSortOption(sortOption);
            String url;
            // A billed-itemisation link is preferred. Its href is used as given and gets the
            // orderBy parameter appended.
            if (PackUtils.findLink(allowanceSummary.getLinks(), "billed-itemisation") != null) {
                url = PackUtils.findLink(allowanceSummary.getLinks(), "billed-itemisation").getHref();

            } else {
                url = PackUtils.findLink(allowanceSummary.getLinks(), "unbilled-itemisation").getHref();

                if (!TextUtils.isEmpty(url)) {
                    // Removes an existing orderBy parameter, with its optional leading ampersand,
                    // before the chosen one is appended. For example, a query
                    // "?page=1&orderBy=date" becomes "?page=1" and then "?page=1&orderBy=" plus
                    // the option's value. A null or empty href is left as it is.
                    url = url.replaceAll("&?orderBy=\\w*", "");
                }
            }
            String url2 = url + "&orderBy=" + sortOption.getOrderBy();
            // One handler object serves as both the response listener and the error listener of
            // the request.
            ItemisationResponseHandler listener = new ItemisationResponseHandler();
            ApiRequest searchRequest
                    = new ApiRequest(gson, analyticsHolder, url2, listener, listener);
            searchRequest.setTag(getClass());
            requestQueue.add(searchRequest);
            // The loading state shows only for this full reload; load-more requests leave the
            // current list visible.
            recyclerLayout.showLoading();
        } else {
            navigator.showNoConnection(this,false);
        }

    }

    final class ItemisationResponseHandler extends ApiCallback implements ResponseListener {

        private ItemisationResponseHandler() {
        }

        @Override
        public final void onResponse(ApiResponse response, boolean fromCache) {
            ItemisationResponse summary = (ItemisationResponse) response;
            if (chargesFormatter.isAllowanceOnly(allowanceSummary.getProductCode())) {
                if (firstLoad) {
                    firstLoad = false;
                    txtSubtitle.setText(chargesFormatter.formatSubtitle(summary.getBillingPeriod(), summary.getTotalCount(), summary.getCurrencyCode()));
                    String amount = summary.getAmount();
                    if (billSummary != null && billSummary.getAccount() != null && !billSummary.getAccount().getProducts().isEmpty()) {
                        // Multi-CTN accounts with a charges summary get a header fragment built
                        // from the "device-used" link, the amount and the label. Every other case
                        // shows the amount in amountTextView using the bold-amount template.
                        if (chargesSummary != null && AccountChecks.getAccountType(billSummary.getAccount().getProducts()) == AccountChecks.AccountType.MULTI_CTN) {
                            MultiCtnHeaderFragment fragment = MultiCtnHeaderFragment.newInstance(PackUtils.findLink(chargesSummary.getLinks(), "device-used"), amount, chargesSummary.getLabel());
                            getSupportFragmentManager().beginTransaction().replace(R.id.multictn_header_fragment, fragment).commit();
                        } else {
                            PackUtils.setVisible(true,amountTextView);

                            amountTextView.setText(cmsStrings.format(getString(R.string.global_common_amountBold), amount).toString());
                        }
                    } else {
                        PackUtils.setVisible(true,amountTextView);

                        amountTextView.setText(cmsStrings.format(getString(R.string.global_common_amountBold), amount).toString());
                    }
                    // The headline is looked up with lowercased product and secondary codes, and
                    // is shown only when it has both a title and a link.
                    HeadlineTextView.Headline headline = new ChargesFormatter(ExtraChargesGroupItemsActivity.this, cmsStrings)
                            .getHeadline(allowanceSummary.getProductCode().toLowerCase(), allowanceSummary.getSecondaryCode().toLowerCase());
                    if (headline.getTitle() != null && headline.getLink() != null) {
                        PackUtils.setVisible(true,headlineTextView);

                        headlineTextView.bind(headline, cmsStrings, navigator);
                    } else {
                        PackUtils.setVisible(false,headlineTextView);
                    }

                }
                // The new page is appended before the list is rebuilt, so the adapter always
                // receives every loaded entry and not just this page.
                items.addAll(summary.getItems());
                ArrayList adapterItems = new ArrayList();
                // Add header
                adapterItems.add(new SortOption());
                for (ChargeItem item : (ArrayList<ChargeItem>) items) {
                    ListItem listItem = chargesFormatter.buildItem(item, allowanceSummary.getProductCode(), allowanceSummary.getSecondaryCode());
                    adapterItems.add(listItem);
                }
                // Example: with 25 items in total and 10 loaded, 10 < 25 adds a load-more row.
                // Once all 25 are loaded, the notification row is added instead, because this
                // branch already passed the allowance-only check.
                if (items.size() < summary.getTotalCount()) {
                    adapterItems.add(new LoadMoreItem());
                } else if (chargesFormatter.isAllowanceOnly(allowanceSummary.getProductCode())) {
                    adapterItems.add(chargesFormatter.getNotificationItem());
                }
                // A missing next page is stored as null, which makes onLoadMore do nothing.
                nextPage = summary.getNextPage();
                adapter.setItems(adapterItems);
                recyclerLayout.showContent();
            } else {
                avatarLoadTask = new AvatarLoadTask(summary);
                avatarLoadTask.execute();
            }
        }


        @Override
        public final void onError(VolleyError error, ApiResponse response) {
            ItemisationResponse summary = (ItemisationResponse) response;
            if (summary != null) {

                if (chargesFormatter.isAllowanceOnly(allowanceSummary.getProductCode())) {
                    if (firstLoad) {
                        firstLoad = false;
                        txtSubtitle.setText(chargesFormatter.formatSubtitle(summary.getBillingPeriod(), summary.getTotalCount(), summary.getCurrencyCode()));
                        String amount = summary.getAmount();
                        if (billSummary != null && billSummary.getAccount() != null && !billSummary.getAccount().getProducts().isEmpty()) {
                            if (chargesSummary != null && AccountChecks.getAccountType(billSummary.getAccount().getProducts()) == AccountChecks.AccountType.MULTI_CTN) {
                                MultiCtnHeaderFragment fragment = MultiCtnHeaderFragment.newInstance(PackUtils.findLink(chargesSummary.getLinks(), "device-used"), amount, chargesSummary.getLabel());
                                getSupportFragmentManager().beginTransaction().replace(R.id.multictn_header_fragment, fragment).commit();
                            } else {
                                PackUtils.setVisible(true,amountTextView);

                                amountTextView.setText(cmsStrings.format(getString(R.string.global_common_amountBold), amount).toString());
                            }
                        } else {
                            PackUtils.setVisible(true,amountTextView);

                            amountTextView.setText(cmsStrings.format(getString(R.string.global_common_amountBold), amount).toString());
                        }
                        HeadlineTextView.Headline headline = new ChargesFormatter(ExtraChargesGroupItemsActivity.this, cmsStrings)
                                .getHeadline(allowanceSummary.getProductCode().toLowerCase(), allowanceSummary.getSecondaryCode().toLowerCase());
                        if (headline.getTitle() != null && headline.getLink() != null) {
                            PackUtils.setVisible(true,headlineTextView);

                            headlineTextView.bind(headline, cmsStrings, navigator);
                        } else {
                            PackUtils.setVisible(false, headlineTextView);
                        }

                    }
                    items.addAll(summary.getItems());
                    ArrayList adapterItems = new ArrayList();
                    // Add header
                    adapterItems.add(new SortOption());
                    for (ChargeItem item : (ArrayList<ChargeItem>) items) {
                        ListItem li = chargesFormatter.buildItem(item, allowanceSummary.getProductCode(), allowanceSummary.getSecondaryCode());
                        adapterItems.add(li);
                    }
                    if (items.size() < summary.getTotalCount()) {
                        adapterItems.add(new LoadMoreItem());
                    } else if (chargesFormatter.isAllowanceOnly(allowanceSummary.getProductCode())) {
                        adapterItems.add(chargesFormatter.getNotificationItem());
                    }

                    nextPage = summary.getNextPage();
                    adapter.setItems(adapterItems);
                    recyclerLayout.showContent();

                } else {
                    avatarLoadTask = new AvatarLoadTask(summary);
                    avatarLoadTask.execute();
                }
            } else {
                // Without a body, the error state is shown with a retry that reloads from page
                // one. The returned snackbar is kept so onPause can dismiss it.
                snackbar = recyclerLayout.showError(rootLayout, new StateLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        loadItemisation();
                    }
                });
            }

        }
    }


    /**
     * Loads images for the entries of one response on a background thread, then repeats the
     * handler's header and list-building steps on the main thread. It also sets each image row's
     * picture.
     */
    final class AvatarLoadTask extends AsyncTask<Void, Void, Hashtable<String, ImageRef>> {

        private ItemisationResponse summary;

        private ExtraChargesGroupItemsActivity activity;

        public AvatarLoadTask(ItemisationResponse summary) {
            activity = ExtraChargesGroupItemsActivity.this;
            this.summary = summary;
        }


        @Override
        protected final Hashtable<String, ImageRef> doInBackground(Void... params) {

            Hashtable<String, ImageRef> imageRefs = new Hashtable<>();
            for (ChargeItem item : summary.getItems()) {
                String normalised = item.getId().replaceAll(" ", "");
                ImageRef ref = activity.imageLoader.load(normalised, R.drawable.avatar_m);
                imageRefs.put(item.getId(), ref);
            }
            return imageRefs;
        }

        @Override
        protected final void onPostExecute(Hashtable<String, ImageRef> avatars) {
            // Shares the firstLoad flag with the handler, so the header is filled once whichever
            // path runs first.
            if (activity.firstLoad) {
                activity.firstLoad = false;
                activity.txtSubtitle.setText(activity.chargesFormatter.formatSubtitle(summary.getBillingPeriod(), summary.getTotalCount(), summary.getCurrencyCode()));
                String amount = summary.getAmount();
                if (activity.billSummary != null && activity.billSummary.getAccount() != null && !activity.billSummary.getAccount().getProducts().isEmpty()) {
                    if (activity.chargesSummary != null && AccountChecks.getAccountType(activity.billSummary.getAccount().getProducts()) == AccountChecks.AccountType.MULTI_CTN) {
                        MultiCtnHeaderFragment fragment = MultiCtnHeaderFragment.newInstance(PackUtils.findLink(activity.chargesSummary.getLinks(), "device-used"), amount, activity.chargesSummary.getLabel());
                        getSupportFragmentManager().beginTransaction().replace(R.id.multictn_header_fragment, fragment).commit();
                    } else {
                        PackUtils.setVisible(true,amountTextView);

                        activity.amountTextView.setText(activity.cmsStrings.format(getString(R.string.global_common_amountBold), amount).toString());
                    }
                } else {
                    PackUtils.setVisible(true,amountTextView);

                    activity.amountTextView.setText(activity.cmsStrings.format(getString(R.string.global_common_amountBold), amount).toString());
                }
                HeadlineTextView.Headline headline = new ChargesFormatter(activity, activity.cmsStrings).getHeadline(activity.allowanceSummary.getProductCode().toLowerCase(), activity.allowanceSummary.getSecondaryCode().toLowerCase());
                if (headline.getTitle() != null && headline.getLink() != null) {
                    PackUtils.setVisible(true, headlineTextView);

                    activity.headlineTextView.bind(headline, activity.cmsStrings, navigator);
                } else {
                    PackUtils.setVisible(false, headlineTextView);
                }

            }
            activity.items.addAll(summary.getItems());
            ArrayList adapterItems = new ArrayList();
            // Add header
            adapterItems.add(new SortOption());
            for (ChargeItem item : (ArrayList<ChargeItem>) activity.items) {
                ListItem li = activity.chargesFormatter.buildItem(item, activity.allowanceSummary.getProductCode(), activity.allowanceSummary.getSecondaryCode());
                // Only ImageItem rows take a picture. Entries from earlier pages are not keys in
                // this response's table, so their lookup returns null.
                if (avatars != null && li instanceof ImageItem) {
                    ((ImageItem) li).setImage(avatars.get(item.getId()));
                }
                adapterItems.add(li);
            }
            // The same count rule as in the handler. The notification row depends on the
            // allowance-only check, the same check that sent this response here instead of to the
            // direct path.
            if (activity.items.size() < summary.getTotalCount()) {
                adapterItems.add(new LoadMoreItem());
            } else if (chargesFormatter.isAllowanceOnly(activity.allowanceSummary.getProductCode())) {
                adapterItems.add(activity.chargesFormatter.getNotificationItem());
            }
            activity.nextPage = summary.getNextPage();
            activity.adapter.setItems(adapterItems);
            activity.recyclerLayout.showContent();

        }
    }

    // endregion

    // region Sort

    final class SortSelectListener implements SortDialog.Listener {

        private ExtraChargesGroupItemsActivity activity;

        private SortSelectListener() {

            activity = ExtraChargesGroupItemsActivity.this;
        }


        @Override
        public final void onSortSelected(SortOption sortOption) {
            activity.sortOption = sortOption;
            activity.loadItemisation();
        }
    }
    // endregion

    // region Load more

    final class AdapterListener implements ItemAdapter.Listener {

        private AdapterListener() {
        }


        @Override
        public final void onLoadMore() {
            ExtraChargesGroupItemsActivity activity = ExtraChargesGroupItemsActivity.this;
            if (activity.connectionChecker.isEnabled()) {
                if (activity.nextPage != null && activity.nextPage.getLinks() != null) {
                    if (PackUtils.findLink(activity.nextPage.getLinks(), "next") != null) {
                        // The "next" href is used as given; no orderBy is added here.
                        String url = PackUtils.findLink(activity.nextPage.getLinks(), "next").getHref();
                        ItemisationResponseHandler listener = activity.new ItemisationResponseHandler();
                        ApiRequest searchRequest
                                = new ApiRequest(activity.gson, activity.analyticsHolder, url, listener, listener);
                        searchRequest.setTag(activity.getClass());
                        activity.requestQueue.add(searchRequest);
                    }
                }
            } else {
                activity.navigator.showNoConnection(activity,false);
            }
        }


        @Override
        public final void showSortDialog() {
            // A new dialog and listener are created for each tap. The dialog receives the full
            // option list and marks the current option as selected.
            SortDialog sortDialog = new SortDialog();
            sortDialog.setListener(new SortSelectListener());
            sortDialog.setOptions(sortOptions);
            sortDialog.setSelected(sortOption);
            sortDialog.show(getSupportFragmentManager(), "PickSortDialog");
        }

        @Override
        public final void showNotificationDialog() {
            // The three string resources supply the message, the accept label and the decline
            // label.
            ConfirmDialog confirmDialog = ConfirmDialog.create(R.string.notifications_webCheckCode_info,
                    R.string.notifications_webCheckCode_ctaAccept, R.string.notifications_webCheckCode_ctaDecline);
            confirmDialog.setListener(new ConfirmDialog.Listener() {

                @Override
                public void onOkay() {
                    // Accepting records one action and one state event, then opens the URL from
                    // the string resource in an external browser.
                    analyticsHolder.tagAction("btn","notification_web_check_code_accept");
                    analyticsHolder.tagState("notifications", "notification_accepted_web_check_code");
                    router.withExternalWebBrowser().route(getString(R.string.notifications_webCheckCode_link));
                }

                @Override
                public void onCancel() {
                    // Declining records the matching decline events and does not navigate.
                    analyticsHolder.tagAction("btn","notification_web_check_code_decline");
                    analyticsHolder.tagState("notifications", "notification_declined_web_check_code");
                }
            });
            confirmDialog.show(getSupportFragmentManager(), "notification_dialog");
        }
    }

}
