/*
 * Shows the allowances inside the plan for one bill item chosen from a bill summary passed in the
 * intent. onCreate picks the plan item, adds a multi-CTN header fragment when the plan list is of
 * that type, and prepares an empty list. onResume requests the allowances from the URL in the
 * item's "inside-allowance-summaries" attribute, and InsidePlanCallback maps them to rows. When a
 * failure brings no response, the callback keeps the error snackbar in a field so onPause can
 * dismiss it; onPause also cancels requests tagged with this class.
 */
package uk.co.ee.myee.ui.billingitemization;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import o.ActivityComponent;
import o.Allowance;
import o.AllowanceItem;
import o.AllowancesResponse;
import o.AnalyticsHolder;
import o.AccountChecks;
import o.AppToolbar;
import o.BillItem;
import o.BillSummary;
import o.BindView;
import o.DelegateBuilder;
import o.DrawerHost;
import o.ExternalLinks;
import o.FeatureFlags;
import javax.inject.Inject;
import o.ItemAdapter;
import o.LifecycleLogger;
import o.LinearLayoutManager;
import o.PackRequest;
import o.PackUtils;
import o.RecyclerView;
import o.RowItem;
import o.RowMapper;
import o.SpacingDecoration;
import o.StateLayout;
import o.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.http.HttpClient2;
import uk.co.ee.myee.http.ResponseListener;
import uk.co.ee.myee.http.api.ApiCallback;
import uk.co.ee.myee.http.api.ApiResponse;
import uk.co.ee.myee.http.api.ApiService;
import uk.co.ee.myee.ui.BaseActivity;
import uk.co.ee.myee.ui.adapters.delegates.ChargeDelegate;
import uk.co.ee.myee.ui.fragments.billingitemization.MultiCtnHeaderFragment;

/**
 * Shows inside plan allowances
 */
public class InsidePlanActivity extends BaseActivity implements DrawerHost {

    /**
     * The session.
     */
    @Inject
    FeatureFlags session;

    /**
     * The gson.
     */
    @Inject
    Gson gson;

    /**
     * The request manager.
     */
    @Inject
    HttpClient2<ApiService> requestManager;

    /**
     * The cache manager.
     */
    @Inject
    AnalyticsHolder cacheManager;

    /**
     * The error handler.
     */
    @Inject
    ExternalLinks errorHandler;

    /**
     * The root layout.
     */
    @BindView
    CoordinatorLayout rootLayout;

    /**
     * The toolbar.
     */
    @BindView
    AppToolbar toolbar;

    /**
     * The header layout.
     */
    @BindView
    View headerLayout;

    /**
     * The recycler view.
     */
    @BindView
    RecyclerView recyclerView;

    /**
     * The inside allowances layout.
     */
    @BindView
    StateLayout insideAllowancesLayout;

    /**
     * The bill summary.
     */
    BillSummary billSummary;

    /**
     * The selected bill.
     */
    BillItem selectedBill;

    /**
     * The items.
     */
    List<AllowanceItem> items;

    /**
     * The adapter.
     */
    private ItemAdapter<List<RowItem>> adapter;

    /**
     * The snackbar.
     */
    private Snackbar snackbar;

    /**
     * Unlike the extra charges screen, onCreate does no emptiness check: it reads the plan list
     * directly, and needs a plan list with an element at the given position.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LifecycleLogger.logCreate(this);
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, which looks the @BindView fields up in it.
        setContentView(2130968621);
        ViewBinder.bind(this);

        billSummary = (BillSummary) getIntent().getSerializableExtra("billSummary");
        // The index defaults to 0, the first plan item, when the extra is missing.
        int selectedPosition = getIntent().getIntExtra("BILL_SUMMARY_INDEX_KEY", 0);
        selectedBill = (BillItem) billSummary.getPlan().getList().get(selectedPosition);

        setupToolbar(toolbar);
        PackUtils.track(getTrackingName());

        // The multi-CTN check covers the whole plan list. It controls both the header container's
        // visibility and whether a header fragment is added.
        final boolean isMultiCtn = AccountChecks.getGroupType(billSummary.getPlan().getList())
                == AccountChecks.Type.MULTI_CTN;
        PackUtils.setVisible(isMultiCtn, headerLayout);
        if (isMultiCtn) {
            // The header amount is the fixed string "0.00", while the device and label come from
            // the selected bill item.
            MultiCtnHeaderFragment header = MultiCtnHeaderFragment.newInstance(
                    PackUtils.findValue(selectedBill.getAttributes(), "device-used"), "0.00",
                    selectedBill.getLabel());
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().add(R.id.header_multi_ctn, header).commit();
        }

        // Setup recycler view
        final int spacing = (int) getResources().getDimension(2131361877);
        // The spacing dimension is truncated to whole pixels by the int cast.
        recyclerView.addItemDecoration(new SpacingDecoration(this, spacing));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager());

        DelegateBuilder builder = new DelegateBuilder<>();
        builder.add(new ChargeDelegate(new InsidePlanClickHandler(this), textHelper));

        // Set the adapter
        adapter = new ItemAdapter<List<RowItem>>(builder);
        // The adapter starts empty; InsidePlanCallback fills it.
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        LifecycleLogger.logResume(this);
        super.onResume();
        // The allowances are fetched again on every resume; onPause cancels any request still
        // running.
        loadInsideAllowances();
    }

    @Override
    protected void onPause() {
        LifecycleLogger.logPause(this);
        super.onPause();
        // This matches the class tag set in loadInsideAllowances, so a pending load is cancelled
        // when the screen pauses.
        requestManager.cancelAll(getClass());
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        LifecycleLogger.logMenuItem(item);

        boolean retValue;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                retValue = true;
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
                break;
        }

        LifecycleLogger.logMenuItemEnd();

        return retValue;
    }

    /**
     * Load inside allowances.
     */
    final void loadInsideAllowances() {
        // When logged in, the request is made only if the item has the summaries attribute with a
        // URL; otherwise nothing happens and no loading state is shown. Logged-out users only see
        // an error.
        if (session.isLoggedIn()) {
            Allowance allowanceSummaries = PackUtils.findValue(selectedBill.getAttributes(), "inside-allowance-summaries");
            if (allowanceSummaries != null && allowanceSummaries.getUrl() != null) {
                InsidePlanCallback callback = new InsidePlanCallback();
                PackRequest request = new PackRequest(
                        gson, cacheManager, allowanceSummaries.getUrl(), callback, callback);
                // The class tag is what onPause's cancelAll uses to find this request.
                request.setTag(getClass());
                requestManager.enqueue(request);
                // The loading state is shown after enqueueing and replaced by the callback.
                insideAllowancesLayout.showLoading();
            }
        } else {
            errorHandler.showError(this, false);
        }
    }

    @Override
    protected final void inject(ActivityComponent component) {
        // This activity is injected through its own component method, injectPlan.
        component.injectPlan(this);
    }

    @Override
    public final CoordinatorLayout getRootLayout() {
        return rootLayout;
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

    /**
     * The inside plan callback.
     */
    final class InsidePlanCallback extends ApiCallback implements ResponseListener {

        /**
         * Each AllowanceItem becomes one RowItem in order; unlike the extra charges screen, no
         * item count subtitle is set.
         */
        @Override
        public final void onSuccess(ApiResponse response, boolean fromCache) {
            final AllowancesResponse r = (AllowancesResponse) response;
            items = r.getAllowances();
            final RowMapper mapper = new RowMapper(getResources(), textHelper);
            final List<RowItem> result = new ArrayList<RowItem>(items.size());
            for (int i = 0; i < items.size(); i++) {
                result.add(mapper.map(items.get(i)));
            }
            adapter.setItems(result);
            adapter.refresh();
            insideAllowancesLayout.showContent();
        }

        @Override
        public final void onError(VolleyError error, ApiResponse response) {
            // An error that carries a response is shown exactly like a success.
            if (response != null) {
                final AllowancesResponse r = (AllowancesResponse) response;
                items = r.getAllowances();
                final RowMapper mapper = new RowMapper(getResources(), textHelper);
                final List<RowItem> result = new ArrayList<RowItem>(items.size());
                for (int i = 0; i < items.size(); i++) {
                    result.add(mapper.map(items.get(i)));
                }
                adapter.setItems(result);
                adapter.refresh();
                insideAllowancesLayout.showContent();
            } else {
                // With no response, the state layout shows an error with a retry that uses this
                // callback. The returned snackbar is kept so onPause can dismiss it while it is
                // shown.
                snackbar = insideAllowancesLayout.showError(rootLayout, new RetryAction(this));
            }
        }
    }
}
