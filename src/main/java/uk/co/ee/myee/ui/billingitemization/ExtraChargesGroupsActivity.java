/*
 * Shows the extra charges of one bill group chosen from a bill summary passed in the launching
 * intent. onCreate reads the summary, picks the group at the given position, builds a header and
 * prepares an empty list. The header is a fragment when the groups are multi-CTN and an inflated
 * stub otherwise. onResume fetches the group's charges from the URL in its
 * "outside-allowance-summaries" attribute. ExtraChargesCallback maps each charge to a row, fills
 * the adapter, writes the item count into the subtitle and switches the state layout to its
 * content. onPause cancels the requests tagged with this class.
 */
package uk.co.ee.myee.ui.billingitemization;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import o.AccountChecks;
import o.ActivityComponent;
import o.Allowance;
import o.AnalyticsHolder;
import o.AppToolbar;
import o.BillGroup;
import o.BillSummary;
import o.BindView;
import o.DelegateBuilder;
import o.DrawerHost;
import o.ExternalLinks;
import o.ExtraCharge;
import o.ExtraChargesResponse;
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
import uk.co.ee.myee.ui.CoordinatorHost;
import uk.co.ee.myee.ui.adapters.delegates.ChargeDelegate;
import uk.co.ee.myee.ui.fragments.billingitemization.MultiCtnHeaderFragment;
import uk.co.ee.myee.ui.widget.HeadlineTextView;
import uk.co.ee.myee.util.error.GenericVolleyError;

/**
 * Shows list of extra charges
 */
public class ExtraChargesGroupsActivity extends BaseActivity implements CoordinatorHost, DrawerHost {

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
     * The txt title.
     */
    @BindView
    TextView txtTitle;

    /**
     * The txt subtitle.
     */
    @BindView
    TextView txtSubtitle;

    /**
     * The extra charges layout.
     */
    @BindView
    StateLayout extraChargesLayout;

    /**
     * The single ctn view.
     */
    @BindView
    ViewStub singleCtnView;

    /**
     * The recycler view.
     */
    @BindView
    RecyclerView recyclerView;

    /**
     * The bill summary.
     */
    BillSummary billSummary;

    /**
     * The selected item.
     */
    BillGroup selectedItem;

    /**
     * The is multi ctn.
     */
    private boolean isMultiCtn;

    /**
     * The items.
     */
    List<ExtraCharge> items;
    /**
     * The adapter.
     */
    private ItemAdapter<List<RowItem>> adapter;

    /**
     * The snackbar.
     */
    Snackbar snackbar;

    /**
     * Header, list decoration and adapter are set up only when the summary has a non-empty extra
     * charges list. Otherwise selectedItem and adapter stay null, and loadExtraCharges starts no
     * request because it checks selectedItem first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LifecycleLogger.logCreate(this);
        super.onCreate(savedInstanceState);

        // The layout must be set before ViewBinder.bind, because binding looks views up in it;
        // every @BindView field is null until this line.
        setContentView(2130968614);ViewBinder.bind(this);

        Intent intent=getIntent();
        // selectedPosition defaults to 0, the first group, when the extra is absent; smallBusiness
        // defaults to false.
        billSummary = (BillSummary) intent.getSerializableExtra("billSummary");
        boolean smallBusiness = intent.getBooleanExtra("smallBusiness", false);
        int selectedPosition = intent.getIntExtra("SELECTED_USER_POSITION", 0);

        setupToolbar(toolbar);
        PackUtils.track(getTrackingName());

        txtTitle.setText(textHelper.format(getString(R.string.billing_extraChargesBreakdown_navBarTitle)));

        if (billSummary.getExtraCharges() != null && !billSummary.getExtraCharges().getList().isEmpty()) {
            // The position indexes the group list directly, so a position of 2 picks the third
            // group; it must be below the list size or get throws.
            selectedItem = (BillGroup) billSummary.getExtraCharges().getList().get(selectedPosition);
            // The multi-CTN decision looks at the whole group list, not only the selected group.
            // setupHeader reads isMultiCtn, so it must be set before that call.
            isMultiCtn = AccountChecks.getType(billSummary.getExtraCharges().getList()) == AccountChecks.Type.MULTI_CTN;
            // textHelper is switched to the small business setting before the header and rows are
            // formatted through it.
            textHelper.setSmallBusiness(smallBusiness);

            setupHeader();

            // Setup recycler view
            final int spacing = (int) getResources().getDimension(2131361877);
            // The dimension comes back as a float, and the int cast truncates it, so 12.5 becomes
            // 12.
            recyclerView.addItemDecoration(new SpacingDecoration(this, spacing));
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager());

            DelegateBuilder builder = new DelegateBuilder<>();
            // Row clicks go to an ExtraChargeClickHandler that holds this activity, and the rows
            // are formatted with the same textHelper.
            builder.add(new ChargeDelegate(new ExtraChargeClickHandler(this), textHelper));

            // Set the adapter
            adapter = new ItemAdapter<List<RowItem>>(builder);
            // The adapter starts with no rows; ExtraChargesCallback fills it once the request
            // returns.
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * The load runs on every resume, so the list is fetched again each time the screen comes back
     * to the foreground. It pairs with the cancellation in onPause.
     */
    @Override
    protected void onResume() {
        LifecycleLogger.logResume(this);
        super.onResume();
        loadExtraCharges();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        LifecycleLogger.logMenuItem(item);

        boolean retValue;

        // The home (up) button finishes this activity and reports the item as handled; any other
        // id goes to the superclass. The switch only sets retValue, so logMenuItemEnd runs in both
        // cases.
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

    @Override
    protected void onPause() {
        LifecycleLogger.logPause(this);
        super.onPause();
        // This cancels by the class tag that loadExtraCharges sets on its request, so a load
        // started in onResume is cancelled when the screen pauses.
        requestManager.cancelAll(getClass());
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    /**
     * Setup header.
     */
    private void setupHeader() {
        // Multi-CTN adds a header fragment built from the group's "device-used" attribute, amount
        // and label into the header_multi_ctn container. Otherwise the single-line stub is
        // inflated. A ViewStub can be inflated only once, which holds here because setupHeader is
        // called only from onCreate.
        if (isMultiCtn) {
            MultiCtnHeaderFragment header = MultiCtnHeaderFragment.newInstance(
                    PackUtils.findValue(selectedItem.getAttributes(), "device-used"),
                    selectedItem.getAmount(),
                    selectedItem.getLabel());
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().add(R.id.header_multi_ctn, header).commit();
        } else {
            // Inflate single ctn header
            View header = singleCtnView.inflate();
            HeadlineTextView txtToggle = (HeadlineTextView) header.findViewById(uk.co.ee.myee.R.id.txt_toggle);
            TextView txtAmount = (TextView) header.findViewById(uk.co.ee.myee.R.id.txt_amount);

            // The group amount is put into the bold amount string, and the formatted text is
            // turned into a plain String.
            txtAmount.setText(textHelper.format(getString(R.string.global_common_amountBold),
                    selectedItem.getAmount()).toString());
            // The toggle gets both the short and the expanded help text, and formats them with
            // textHelper.
            txtToggle.setHelpSnippet(getString(R.string.billing_extraChargesBreakdown_helpSnippet),
                    getString(R.string.billing_extraChargesBreakdown_helpSnippetExpanded),
                    textHelper);
        }
    }

    /**
     * Show item count.
     *
     * @param itemCount the item count
     */
    private void showItemCount(int itemCount) {
        // Any count above 1 takes the plural qualifier; 1, 0 and negatives take the singular one.
        // A count of 3 gives "3" with the plural qualifier, while 0 gives "0" with the singular.
        final String qualifier;
        if (itemCount > 1) {
            qualifier = getString(uk.co.ee.myee.R.string.global_common_qualifierItems);
        } else {
            qualifier = getString(uk.co.ee.myee.R.string.global_common_qualifierItem);
        }
        txtSubtitle.setText(textHelper.format(getString(R.string.billing_extraChargesBreakdown_navBarSubTitleItems),
                String.valueOf(itemCount), qualifier));
    }

    /**
     * Load extra charges.
     */
    final void loadExtraCharges() {
        // A logged-out session only shows an error. A logged-in session with no selected group, no
        // summaries attribute or no URL does nothing, and the layout is not put into its loading
        // state.
        if (session.isLoggedIn()) {
            if (selectedItem != null) {
                Allowance extraChargeSummaries = PackUtils.findValue(
                        selectedItem.getAttributes(), "outside-allowance-summaries");
                if (extraChargeSummaries != null && extraChargeSummaries.getUrl() != null) {

                    // One callback object fills both listener slots of the request, receiving its
                    // success and its error.
                    ExtraChargesCallback callback = new ExtraChargesCallback();
                    PackRequest request = new PackRequest(
                            gson, cacheManager, extraChargeSummaries.getUrl(), callback, callback);
                    // The class tag is what lets onPause's cancelAll find this request.
                    request.setTag(getClass());
                    requestManager.enqueue(request);

                    // The loading state is shown only after enqueueing; the callbacks switch it to
                    // content.
                    extraChargesLayout.showLoading();
                }
            }
        } else {
            errorHandler.showError(this, false);
        }
    }

    /**
     * The extra charges callback.
     */
    final class ExtraChargesCallback extends ApiCallback implements ResponseListener {

        @Override
        public final void onSuccess(ApiResponse response, boolean fromCache) {
            // Each ExtraCharge is mapped to one RowItem in the same order, into a list presized to
            // the number of charges.
            final ExtraChargesResponse r = (ExtraChargesResponse) response;
            items = r.getItems();
            final List<ExtraCharge> changes = items;
            final RowMapper mapper = new RowMapper(getResources(), textHelper);
            final List<RowItem> result = new ArrayList<RowItem>(changes.size());
            for (int i = 0; i < changes.size(); i++) {
                result.add(mapper.map(changes.get(i)));
            }
            // The rows are replaced first and refresh is called after. The subtitle count comes
            // from the response's own item count, not from the size of this list.
            adapter.setItems(result);
            adapter.refresh();
            showItemCount(r.getItemCount());
            extraChargesLayout.showContent();
        }

        @Override
        public final void onError(VolleyError error, ApiResponse response) {
            // An error that still carries a response is shown exactly like a success, with the
            // same mapping, count and content state.
            if (response != null) {
                final ExtraChargesResponse r = (ExtraChargesResponse) response;
                items = r.getItems();
                final List<ExtraCharge> changes = items;
                final RowMapper mapper = new RowMapper(getResources(), textHelper);
                final List<RowItem> result = new ArrayList<RowItem>(changes.size());
                for (int i = 0; i < changes.size(); i++) {
                    result.add(mapper.map(changes.get(i)));
                }
                adapter.setItems(result);
                adapter.refresh();
                showItemCount(r.getItemCount());
                extraChargesLayout.showContent();
            } else {
                // Without a response, a generic Volley error gets a retry action built from this
                // callback, the error and the resources; any other error goes to the error
                // handler.
                if (GenericVolleyError.isGenericError(error)) {
                    GenericVolleyError genericError = (GenericVolleyError) error;
                    genericError.setRetryAction(new ErrorRetryAction(this, genericError,
                            getResources()));
                } else {
                    errorHandler.showError(getResources());
                }
            }
        }
    }

    @Override
    protected final void inject(ActivityComponent component) {
        component.inject(this);
    }

    /**
     * Returns the bound coordinator layout, which is null before bind and after unbind.
     */
    @Override
    public final CoordinatorLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Each remaining lifecycle override logs the event before handing it to the superclass.
     */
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
}
