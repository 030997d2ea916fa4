/*
 * Shows one group of itemised monthly-plan charges as a paged, sortable list. On each resume it
 * builds the sort options, picks the first one, and requests the group's charges URL with an
 * orderBy parameter added. The response handler either binds the page at once or first runs a
 * background lookup that maps each destination to a NumberUser. applyUsageSummary fills the
 * toolbar, amount and headline on the first page only, then appends each page's items to a shared
 * list and rebuilds every adapter row from it. Further pages come from the response's "next" link
 * when the adapter asks for more.
 */
package uk.co.ee.myee.bills.charges.monthly.groupitems;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import o.AlertController$AlertParams$4;
import o.ChangeBounds$10;
import o.BrowserNavigator;
import o.BrowserPage;
import o.ChargesScreenRequest;
import o.ItemisedChargeRow;
import o.ItemisedChargesOrderDialog;
import o.PageAnalyticsData;
import o.PageViewLogger;
import o.PageViewReportingActivity;
import o.RequestQueueEvent;
import kotlin.jvm.internal.Intrinsics;
import o.GroupItemsSortClickListener;
import o.ScreenViewSetup;
import o.addFontWeightStyle;
import o.addTransition;
import o.ItemisedCharge;
import o.AcceptDeclineNoticeDialog;
import o.GroupItemsAdapter;
import o.OnlineCheck;
import o.GroupItemsRetryListener;
import o.GroupItemsHeadlineListener;
import javax.inject.Inject;
import o.ChargesHelpItem;
import o.ChargesRequestQueue;
import o.ExpandableChargesFooterRow;
import o.ItemisedChargesPage;
import o.ListAnswerPaging;
import o.getDrawableFromResourceValue;
import o.NumberUser;
import o.DetailedBillSummary;
import o.AnswerLinkFinder;
import o.getNextAnim;
import o.ItemisationTracker;
import o.NumberUserPictureBinder;
import o.newView;
import o.ChargesRequestConfig;
import o.SnackbarRootScreen;
import o.readShort;
import o.ItemisedChargesOrder;
import o.DialogAcceptListener;
import o.ToolbarContent;
import o.AppTextFormatter;
import o.swapBasedOnImageSize;
import o.ItemisedChargesPageRequest;

import uk.co.ee.myee.R;
import uk.co.ee.myee.bills.charges.ChargesActivityHolder;
import uk.co.ee.myee.bills.charges.multictn.MultiCtnHeaderFragment;
import uk.co.ee.myee.sc.ui.error.NoNetworkCoverageActivity;

/**
 * It serves as the snackbar root screen through rootLayout. Its list state is cleared by
 * onTransact() before each fresh first-page request and grows in applyUsageSummary with every
 * page.
 */
public class MonthlyPlanGroupItemsActivity extends PageViewReportingActivity implements SnackbarRootScreen,
        GroupItemsAdapter.addOnContextAvailableListener {
    private GroupItemsAdapter adapter;

    @BindView(R.id.amountTextView)
    TextView amountTextView;
    @BindView(R.id.headlineTextView)
    swapBasedOnImageSize headlineTextView;
    @BindView(R.id.rootLayout)
    CoordinatorLayout rootLayout;
    @BindView(R.id.sorting_root)
    LinearLayout sortingContainer;
    @BindView(R.id.sorting_txt_name)
    TextView sortingLabel;
    @BindView(R.id.recyclerLayout)
    readShort recyclerLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    getNextAnim toolbar;

    // Bill model passed in through the intent
    public addFontWeightStyle onTransact;
    /**
     * Holds a value only when the intent carried EXTRA_BILL_SUMMARY. Its CTN collection decides
     * between the single-CTN and multi-CTN header.
     */
    private addTransition<DetailedBillSummary> billSummary;
    /**
     * Starts empty and is replaced from the intent in onCreate. When present together with a
     * multi-CTN bill, it supplies the MultiCtnHeaderFragment arguments.
     */
    private addTransition<loadFont> planSummary = addTransition.onTransact();
    /**
     * Wraps onTransact.addOnContextAvailableListener. The analytics in Cancellable() and
     * trackCategory fire only when it holds a value. It is separate from the getLifecycle() method
     * that onCreate calls.
     */
    public addTransition<String> getLifecycle = addTransition.onTransact();
    // Network availability check
    @Inject
    public OnlineCheck getLastCustomNonConfigurationInstance;
    @Inject
    public ChargesActivityHolder Cancellable_3;
    @Inject
    public PageViewLogger asInterface;
    @Inject
    public AppTextFormatter access$001;
    @Inject
    public ChargesRequestConfig ensureViewModelStore;
    // Request queue for the usage calls
    @Inject
    public ChargesRequestQueue<RequestQueueEvent<? extends ChargesScreenRequest>> getActivityResultRegistry;
    @Inject
    public getDrawableFromResourceValue<PageAnalyticsData.getDefaultImpl> getDefaultImpl;
    @Inject
    public ItemisationTracker ComponentActivity;
    @Inject
    public BrowserNavigator cancel;
    // Currently selected sort option
    public ItemisedChargesOrder addContentView;
    /**
     * Built by itemFormatter from the group key in initSortingAndLoad. Index 0 is the default
     * selection, so the list must not be empty.
     */
    private List<ItemisedChargesOrder> sortOptions;
    /**
     * Recreated on every initSortingAndLoad and reused by applyUsageSummary for labels, durations
     * and amounts.
     */
    private ResourcesCompat$ThemeCompat$ImplApi29 itemFormatter;
    @Inject
    public NumberUserPictureBinder addOnContextAvailableListener;
    @Inject
    public ChargedNumberUserLookup initViewTreeOwners_3;

    /**
     * Paging block of the latest response. loadNextPage reads its "next" link, and null means no
     * page has arrived yet.
     */
    private ListAnswerPaging pagingInfo;
    /**
     * Shared toolbar model. initSortingAndLoad sets the category and applyUsageSummary later adds
     * the count title. Each change is pushed with a new ToolbarContent that wraps this same
     * object.
     */
    private ToolbarContent.Cancellable headerModel = new ToolbarContent.Cancellable();
    /**
     * Items from every loaded page, in arrival order. Rows are rebuilt from the whole list each
     * time, so a new page appends rather than replaces.
     */
    private List<ItemisedCharge> items = new ArrayList<>();
    /**
     * Maps a destination string to a NumberUser, merged from every lookup. It is keyed by the
     * destination as written in the item, spaces kept.
     */
    private Hashtable destinationTitles = new Hashtable();
    /**
     * Set by onErrorResponse so that onPause can dismiss a visible retry snackbar.
     */
    private Snackbar snackbar;
    /**
     * Matches an existing orderBy parameter together with its leading ? or &. Group 1 keeps that
     * separator when the value is swapped.
     */
    private Pattern orderByPattern = Pattern.compile("([&?])orderBy=[^&]*");
    /**
     * True until the first response is applied. The header, amount and headline are built only on
     * that pass.
     */
    private boolean firstLoad = true;
    /**
     * Kept so that onPause can cancel a lookup that is still running.
     */
    private DestinationLookupTask destinationLookupTask;

    /**
     * Builds the launch intent. The three extra keys must match those read in onCreate; the bill
     * model is stored as Serializable and the two summaries as Parcelable.
     */
    public static Intent getDefaultImpl(Context context, addFontWeightStyle billModel, DetailedBillSummary billSummary,
            loadFont planSummary) {
        Intent intent = new Intent(context, MonthlyPlanGroupItemsActivity.class);
        intent.putExtra("EXTRA_BUNDLE_MODEL", billModel);
        intent.putExtra("EXTRA_MONTHLY_PLAN_SUMMARY", planSummary);
        intent.putExtra("EXTRA_BILL_SUMMARY", billSummary);
        return intent;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_extra_charge_group_items);
        // getLifecycle() here is the activity's lifecycle method, not the field of the same name.
        // The browser navigator observes it from creation onward.
        getLifecycle().addObserver(cancel);
        ButterKnife.bind(this);

        // The bill model is required. It is dereferenced a few lines below, so a launch without
        // EXTRA_BUNDLE_MODEL fails there with a NullPointerException.
        onTransact = (addFontWeightStyle) getIntent().getSerializableExtra("EXTRA_BUNDLE_MODEL");
        billSummary = addTransition.onTransact(getIntent().getParcelableExtra("EXTRA_BILL_SUMMARY"));
        planSummary = addTransition.onTransact(getIntent().getParcelableExtra("EXTRA_MONTHLY_PLAN_SUMMARY"));
        getLifecycle = addTransition.onTransact(onTransact.addOnContextAvailableListener);

        adapter = new GroupItemsAdapter(addOnContextAvailableListener);
        // The adapter's load-more and code-check callbacks come back to this activity through
        // AdapterCallbacks.
        adapter.asInterface = new AdapterCallbacks();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        setSupportActionBar(toolbar);
        ScreenViewSetup.asInterface(getSupportActionBar());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading starts on each resume rather than in onCreate, so returning to the screen
        // requests page one again with the default sort. The load is skipped while the activity is
        // finishing, so a closing screen sends no request.
        if (!isFinishing())
            initSortingAndLoad();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes this class to the queue's cancel. This is the same value used as the tag on every
        // request built in onTransact() and loadNextPage.
        getActivityResultRegistry.getDefaultImpl.cancel(getClass());
        // A lookup still running would bind its page after the resume's reload, or commit the
        // header once the state is saved; the resume loads the page again.
        if (destinationLookupTask != null) {
            destinationLookupTask.cancel(false);
        }
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's home arrow closes this screen.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void x_() {
        // Builds page analytics with the billing section and keeps the result in the inherited
        // getOnBackPressedDispatcher field. It then logs the monthly-plan-charges page view with
        // that data.
        PageAnalyticsData.getDefaultImpl trackingBuilder = getDefaultImpl.get();
        String string = getString(R.string.analytics_billing);
        trackingBuilder.onTransact = string;
        getOnBackPressedDispatcher = trackingBuilder.cancel();
        asInterface.cancel(getString(R.string.analytics_billing_monthlyPlanCharges), getOnBackPressedDispatcher);
    }

    /**
     * Resets sorting to the first option for the group type, puts the category in the toolbar and
     * starts a first-page load. It is also reached from the static asInterface.Cancellable.
     */
    private void initSortingAndLoad() {
        itemFormatter = new ResourcesCompat$ThemeCompat$ImplApi29(this, access$001);
        sortOptions = itemFormatter.getDefaultImpl(onTransact.getDefaultImpl);
        // get(0) throws if the formatter returns no options for this group key.
        addContentView = sortOptions.get(0);
        headerModel.ComponentActivity = onTransact.Cancellable;
        toolbar.getDefaultImpl(new ToolbarContent(this.headerModel, (byte) 0));
        onTransact();
    }

    /**
     * Starts a fresh first-page load. When online, it empties the loaded items, titles and adapter
     * rows before choosing a URL, so the list is blank while the request runs. When offline, it
     * opens the no-network screen instead.
     */
    public final void onTransact() {
        addTransition optional;
        if (getLastCustomNonConfigurationInstance.asInterface()) {
            items.clear();
            destinationTitles.clear();
            final GroupItemsAdapter adapter = this.adapter;
            adapter.getDefaultImpl.clear();
            adapter.onTransact = false;
            adapter.notifyDataSetChanged();
            // The adapter gets this activity as its listener only when the model flag is set. The
            // same flag chooses access$001 over asInterface as the source URL.
            if (onTransact.onTransact) {
                adapter.Cancellable = this;
            }
            if (this.onTransact.onTransact) {
                optional = addTransition.onTransact(this.onTransact.access$001);
            } else {
                optional = addTransition.onTransact(this.onTransact.asInterface);
            }
            // With no URL the method returns with the list already cleared and no request sent.
            if (optional.Cancellable()) {
                String urlString = (String) optional.cancel();
                // Example: "/charges?orderBy=date&page=2" becomes "/charges?orderBy=KEY&page=2",
                // where KEY is the selected option's request key. replaceFirst changes only the
                // first match.
                if (urlString.contains("orderBy")) {
                    Matcher matcher = this.orderByPattern.matcher(urlString);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("$1orderBy=");
                    stringBuilder.append(this.addContentView.getDefaultImpl.getRequestKey());
                    urlString = matcher.replaceFirst(stringBuilder.toString());
                } else {
                    // Example: "/charges" becomes "/charges?orderBy=KEY", and "/charges?page=1"
                    // becomes "/charges?page=1&orderBy=KEY".
                    StringBuilder stringBuilder2 = new StringBuilder();
                    stringBuilder2.append(urlString);
                    stringBuilder2.append(urlString.contains("?") ? "&" : "?");
                    stringBuilder2.append("orderBy");
                    stringBuilder2.append("=");
                    stringBuilder2.append(this.addContentView.getDefaultImpl.getRequestKey());
                    urlString = stringBuilder2.toString();
                }
                // One handler object serves as both the success and the error listener, and it
                // holds the activity only weakly.
                asInterface responseHandler = new asInterface(this);
                ChargesRequestConfig requestParams = this.ensureViewModelStore;
                newView<ItemisedChargesPage> view = new ItemisedChargesPageRequest(requestParams.Cancellable,
                        requestParams.getDefaultImpl, requestParams.asInterface,
                        requestParams.cancel.getDefaultImpl(), urlString, responseHandler, responseHandler);
                view.setTag(getClass());
                if (view.getMethod() == 1) {
                    getActivityResultRegistry.getDefaultImpl.cancel.asInterface();
                }
                getActivityResultRegistry.getDefaultImpl.cancel(view);
                // The loading state is shown after queuing. applyUsageSummary calls
                // recyclerLayout.getDefaultImpl() once rows are bound.
                this.recyclerLayout.cancel();
                // Category tracking runs for each first-page load, not for extra pages.
                trackCategory(this.onTransact.Cancellable);
                return;
            }
            return;
        }
        showNoNetworkScreen(this);
    }

    /**
     * Starts NoNetworkCoverageActivity from the holder's activity with request code 0, unless
     * NoNetworkCoverageActivity.getDefaultImpl() returns true.
     */
    private static void showNoNetworkScreen(MonthlyPlanGroupItemsActivity activity) {
        ChargesActivityHolder connectivity = activity.Cancellable_3;
        if (!NoNetworkCoverageActivity.getDefaultImpl()) {
            Activity host = connectivity.cancel;
            host.startActivityForResult(NoNetworkCoverageActivity.cancel(host), 0);
        }
    }

    /**
     * Opens the third-party services URL from resources through the browser navigator.
     * checkNotNullParameter throws if the page is null.
     */
    public void _lambda$initHeaders$0$MonthlyPlanGroupItemsActivity(View view) {
        BrowserPage webPage = new BrowserPage(getString(R.string.global_urls_thirdPartyServices));
        Intrinsics.checkNotNullParameter(webPage, "breakToWebModel");
        cancel.getDefaultImpl(webPage, null);
    }

    @Override
    public final View getDefaultImpl() {
        return rootLayout;
    }

    /**
     * Fires one of three tracker calls, only when getLifecycle holds a value and the model flag is
     * set. "Text messages" and "Calls" must match exactly; any other category is passed by name.
     */
    @Override
    public final void Cancellable() {
        if (getLifecycle.Cancellable() && onTransact.onTransact) {
            String category = onTransact.Cancellable;
            if (category.equals("Text messages")) {
                this.ComponentActivity.Cancellable();
            } else if (category.equals("Calls")) {
                this.ComponentActivity.getDefaultImpl();
            } else {
                this.ComponentActivity.onTransact(onTransact.Cancellable);
            }
        }
    }

    /**
     * Uses the same gate and category split as Cancellable(), but calls a different tracker method
     * in each branch. onTransact() calls it after queuing a first-page request.
     */
    private void trackCategory(final String category) {
        if (getLifecycle.Cancellable() && onTransact.onTransact) {
            if (category.equals("Text messages")) {
                this.ComponentActivity.initViewTreeOwners();
            } else if (category.equals("Calls")) {
                this.ComponentActivity.onTransact();
            } else {
                this.ComponentActivity.Cancellable(category);
            }
        }
    }

    /**
     * Binds one response page. Rows are rebuilt from all items so far, so a second page of 20
     * after a first page of 20 gives 40 rows plus a footer. A null hashtable means no destination
     * lookup ran for this page.
     */
    static void applyUsageSummary(final MonthlyPlanGroupItemsActivity activity,
            final ItemisedChargesPage action, final Hashtable hashtable) {
        // Header work runs only on the first page; later pages keep the title and amount already
        // shown.
        if (activity.firstLoad) {
            activity.firstLoad = false;
            ResourcesCompat$ThemeCompat$ImplApi29 formatter = activity.itemFormatter;
            String type = action.getType();
            // Unboxing throws if the response total is null.
            int totalItems = action.getTotalItems().intValue();
            long totalDurationSeconds = action.getTotalDurationSeconds().longValue();
            StringBuilder title = new StringBuilder();
            title.append(totalItems);
            title.append(" ");
            if ("voice".equals(type)) {
                // Example: 3 calls totalling 125 seconds give "3 " + the plural calls qualifier +
                // this separator + the formatted duration. totalItems > 1 chooses the plural, so
                // both 0 and 1 take the singular.
                String separator = formatter.onTransact.cancel(
                        formatter.cancel.getString(R.string.billing_extraChargesCalls_navBarSubTitleCalls),
                        "", "", "", "");
                if (totalItems > 1) {
                    title.append(formatter.cancel.getString(R.string.global_common_qualifierCalls));
                } else {
                    title.append(formatter.cancel.getString(R.string.global_common_qualifierCall));
                }
                title.append(separator);
                title.append(formatter.cancel(totalDurationSeconds));
            } else if ("message".equals(type)) {
                if (totalItems > 1) {
                    title.append(formatter.cancel.getString(R.string.global_common_qualifierMessages));
                } else {
                    title.append(formatter.cancel.getString(R.string.global_common_qualifierMessage));
                }
            } else if (totalItems > 1) {
                title.append(formatter.cancel.getString(R.string.global_common_qualifierItems));
            } else {
                title.append(formatter.cancel.getString(R.string.global_common_qualifierItem));
            }
            activity.headerModel.access$001 = title.toString();
            activity.toolbar.getDefaultImpl(new ToolbarContent(activity.headerModel, (byte) 0));

            String costGbp = action.getTotalCostGbp();
            ChangeBounds$10 ctnType = ChangeBounds$10.SINGLE_CTN;
            // Multi-CTN needs a bill summary, the model flag unset and more than one CTN.
            // Otherwise SINGLE_CTN stands.
            if (activity.billSummary.Cancellable() && !activity.onTransact.onTransact) {
                Collection ctns = activity.billSummary.cancel().cancel.asInterface;
                ctnType = ctns != null && ctns.size() > 1 ? ChangeBounds$10.MULTI_CTN : ChangeBounds$10.SINGLE_CTN;
            }

            // The multi-CTN fragment also needs a plan summary. Without one, a multi-CTN bill
            // falls back to the plain amount text.
            if (ctnType == ChangeBounds$10.MULTI_CTN && activity.planSummary.Cancellable()) {
                Fragment fragment =
                        MultiCtnHeaderFragment.asInterface(
                                activity.planSummary.cancel().cancel,
                                costGbp,
                                activity.planSummary.cancel().onTransact);
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.headerFragmentContainer, fragment).commit();
            } else {
                ScreenViewSetup.asInterface(true, new View[]{activity.amountTextView});
                String amount = activity.access$001
                        .onTransact(activity.getString(R.string.global_common_amountBold), costGbp)
                        .toString();
                activity.amountTextView.setText(amount);
            }

            // The headline is shown only when both parts returned by the formatter are non-null;
            // otherwise it is hidden.
            swapBasedOnImageSize.cancel headline = new ResourcesCompat$ThemeCompat$ImplApi29(activity, activity.access$001)
                    .getDefaultImpl(activity.onTransact.getDefaultImpl.toLowerCase(),
                            activity.onTransact.cancel.toLowerCase());
            if (headline.onTransact != null && headline.getDefaultImpl != null) {
                ScreenViewSetup.asInterface(true, new View[]{activity.headlineTextView});
                activity.headlineTextView.cancel(headline, activity.access$001,
                        new GroupItemsHeadlineListener(activity));
            } else {
                ScreenViewSetup.asInterface(false, new View[]{activity.headlineTextView});
            }
        }
        // Items always append here. onTransact() is what clears the list before a fresh load.
        activity.items.addAll(action.getItems());
        // Values in this table are never null, because the lookup stores only found entries.
        if (hashtable != null) {
            activity.destinationTitles.putAll(hashtable);
        }
        List arrayList = new ArrayList();
        // The sorting bar appears once data arrives and is labelled with the current option. A
        // click opens the dialog through GroupItemsSortClickListener.
        activity.sortingContainer.setVisibility(View.VISIBLE);
        activity.sortingContainer.setOnClickListener(new GroupItemsSortClickListener(activity));
        activity.sortingLabel.setText(activity.addContentView.cancel);

        for (ItemisedCharge billItem : activity.items) {
            ResourcesCompat$ThemeCompat$ImplApi29 formatter = activity.itemFormatter;
            String groupBy = activity.onTransact.getDefaultImpl;
            String categoryName = activity.onTransact.Cancellable;
            String category = activity.onTransact.cancel;

            Object multiplanDetails;
            // Groups passing this static test get a GroupItemRow. All others get an
            // ItemisedChargeRow with location and duration labels.
            if (ResourcesCompat$ThemeCompat$ImplApi29.cancel(groupBy)) {
                GroupItemRow.Builder builder = new GroupItemRow.Builder();
                builder.getDefaultImpl = ResourcesCompat$ThemeCompat$ImplApi29.Cancellable(billItem.getDateTime());
                builder.asInterface = formatter.onTransact.onTransact(formatter.cancel
                        .getString(R.string.billing_monthlyPlanCategoriesExpanded_labelDateTime));
                builder.getDefaultViewModelProviderFactory = billItem.getPricingFeature();
                builder.getActivityResultRegistry = billItem.getDestination();
                builder.onTransact = formatter.onTransact.onTransact(formatter.cancel
                        .getString(R.string.global_common_amountBold), billItem.getCostGbp());
                // Only the "services from other companies" category, compared case-insensitively,
                // gets the help and code-check texts.
                if (categoryName.equalsIgnoreCase("services from other companies")) {
                    builder.ensureViewModelStore = formatter.onTransact.onTransact(formatter.cancel.getString(
                            R.string.global_common_helpWhatIsThisCharge));
                    builder.initViewTreeOwners = formatter.onTransact.onTransact(formatter.cancel.getString(
                            R.string.billing_thirdPartyServicesInlineCodeCheck_inlineCodeCheck));
                }
                multiplanDetails = builder.cancel();
            } else {
                ItemisedChargeRow details = new ItemisedChargeRow();
                details.asInterface = formatter.onTransact
                        .onTransact(formatter.cancel.getString(R.string.global_common_amountBold),
                                billItem.getCostGbp());
                details.initViewTreeOwners = formatter.onTransact.onTransact(billItem.getDestination());
                // Duration is left unset when the item has none.
                if (billItem.getDurationSeconds() != null) {
                    details.Cancellable = formatter.cancel(billItem.getDurationSeconds().longValue());
                }
                details.getDefaultImpl = ResourcesCompat$ThemeCompat$ImplApi29.Cancellable(billItem.getDateTime());
                details.onTransact = formatter.onTransact.onTransact(formatter.cancel
                        .getString(R.string.billing_monthlyPlanCategoriesExpanded_labelDateTime));

                if (groupBy.equals("voice")) {
                    details.ComponentActivity = formatter.onTransact.onTransact(formatter.cancel
                            .getString(R.string.billing_monthlyPlanCategoriesExpanded_labelLocationCalls));
                    details.addOnContextAvailableListener = formatter.onTransact.onTransact(formatter.cancel
                            .getString(R.string.billing_monthlyPlanCategoriesExpanded_labelDuration));
                } else if (groupBy.equals("message")) {
                    details.ComponentActivity = formatter.onTransact.onTransact(formatter.cancel
                            .getString(R.string.billing_monthlyPlanCategoriesExpanded_labelLocationTexts));
                    details.addOnContextAvailableListener = null;
                } else {
                    details.ComponentActivity = null;
                    details.addOnContextAvailableListener = null;
                }
                // An empty place falls back to the fixed label "UK".
                if (!TextUtils.isEmpty(billItem.getPlaceCalled())) {
                    int roamingCase = -1;
                    // Each case compares hash codes and then confirms with equals. Only the four
                    // exact roaming category strings set roamingCase to 0–3; anything else stays
                    // -1 and takes the default branch.
                    switch (category.hashCode()) {
                        case -1895857459:
                            if (category.equals("eu-roaming-xms")) {
                                roamingCase = 1;
                            }
                            break;
                        case -872639292:
                            if (category.equals("eu-roaming-calls")) {
                                roamingCase = 0;
                            }
                            break;
                        case 990572654:
                            if (category.equals("row-roaming-calls")) {
                                roamingCase = 2;
                            }
                            break;
                        case 1113899255:
                            if (category.equals("row-roaming-xms")) {
                                roamingCase = 3;
                            }
                            break;
                        default:
                            break;
                    }
                    switch (roamingCase) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            // For roaming categories with a called-from place, both places fill
                            // the expanded-location template. Without a called-from place, only
                            // the called place is shown as HTML.
                            String localisedLabelText = formatter.cancel
                                    .getString(R.string.billing_monthlyPlanCategoriesExpanded_expandedLocation);
                            if (TextUtils.isEmpty(billItem.getPlaceCalledFrom())) {
                                details.addContentView = Html.fromHtml(billItem.getPlaceCalled());
                                break;
                            }

                            details.addContentView = formatter.onTransact.onTransact(
                                    localisedLabelText,
                                    billItem.getPlaceCalled(), billItem.getPlaceCalledFrom());
                            break;
                        default:
                            details.addContentView = Html.fromHtml(billItem.getPlaceCalled());
                            break;
                    }
                } else {
                    details.addContentView = Html.fromHtml("UK");
                }
                multiplanDetails = details;
            }

            // Titles apply only to ItemisedChargeRow and are read from the merged table, so rows
            // from earlier pages keep their titles when the list is rebuilt.
            if (hashtable != null && multiplanDetails instanceof ItemisedChargeRow) {
                ((ItemisedChargeRow) multiplanDetails).cancel =
                        (NumberUser) activity.destinationTitles.get(billItem.getDestination());
            }
            arrayList.add(multiplanDetails);
        }
        // While fewer items are loaded than the response total, a LoadingMoreRow ends the
        // list. Once all items are in, groups passing the row-type test end with the accordion
        // instead.
        if (activity.items.size() < action.getTotalItems().intValue()) {
            arrayList.add(new LoadingMoreRow());
        } else if (ResourcesCompat$ThemeCompat$ImplApi29.cancel(activity.onTransact.getDefaultImpl)) {
            ResourcesCompat$ThemeCompat$ImplApi29 formatter = activity.itemFormatter;
            Spanned accordionTitle = formatter.onTransact.onTransact(formatter.cancel
                    .getString(R.string.billing_thirdPartyServicesAccordion_accordionTitle));
            Spanned expandedTitle = formatter.onTransact.onTransact(formatter.cancel
                    .getString(R.string.billing_thirdPartyServicesExpanded_accordionTitle));
            arrayList.add(new ExpandableChargesFooterRow(accordionTitle, expandedTitle));
        }
        // Kept so that loadNextPage can follow this page's "next" link.
        activity.pagingInfo = action.getPaging();
        GroupItemsAdapter adapter = activity.adapter;
        // Converts UNDEFINED to its name and back, which yields the same constant.
        String obj = GroupItemsAdapter.initViewTreeOwners.UNDEFINED.toString();
        adapter.onTransact = false;
        // The list is replaced, not merged, because it already holds rows for every loaded item.
        adapter.getDefaultImpl = arrayList;
        adapter.cancel = GroupItemsAdapter.initViewTreeOwners.valueOf(obj);
        adapter.notifyDataSetChanged();
        activity.recyclerLayout.getDefaultImpl();
    }

    /**
     * Queues the page named by the latest "next" link. It returns silently before any page has
     * arrived or when there is no next link, and opens the no-network screen when offline. The
     * response's items append through applyUsageSummary.
     */
    static void loadNextPage(MonthlyPlanGroupItemsActivity activity) {
        if (activity.getLastCustomNonConfigurationInstance.asInterface()) {
            if (activity.pagingInfo != null) {
                addTransition<String> nextLink = AnswerLinkFinder
                        .Cancellable(activity.pagingInfo.getLinks(), "next");
                if (nextLink.Cancellable()) {
                    asInterface responseHandler = new asInterface(activity);
                    ChargesRequestConfig requestParams = activity.ensureViewModelStore;
                    String url = nextLink.cancel();
                    newView<ItemisedChargesPage> view = new ItemisedChargesPageRequest(requestParams.Cancellable,
                            requestParams.getDefaultImpl, requestParams.asInterface,
                            requestParams.cancel.getDefaultImpl(), url, responseHandler, responseHandler);
                    view.setTag(activity.getClass());
                    if (view.getMethod() == 1) {
                        activity.getActivityResultRegistry.getDefaultImpl.cancel.asInterface();
                    }
                    activity.getActivityResultRegistry.getDefaultImpl.cancel(view);
                    return;
                }
                return;
            }
            return;
        }
        showNoNetworkScreen(activity);
    }

    /**
     * Opens the sort dialog with all options and the current one preselected. The picked option
     * goes to GroupItemsOrderPickedListener.
     */
    public void _lambda$populateAdapter$1$MonthlyPlanGroupItemsActivity(View view) {
        ItemisedChargesOrderDialog sortDialog = new ItemisedChargesOrderDialog();
        sortDialog.onTransact = new GroupItemsOrderPickedListener(this);
        sortDialog.cancel = this.sortOptions;
        sortDialog.getDefaultImpl = this.addContentView;
        sortDialog.show(getSupportFragmentManager(), "PickSortDialog");
    }

    final class AdapterCallbacks implements GroupItemsAdapter.cancel {

        AdapterCallbacks() {
        }

        @Override
        public final void onTransact(String phoneNumber) {
        }

        @Override
        public final void asInterface() {
            // Load-more requests from the adapter arrive here and go through the same online and
            // paging checks.
            MonthlyPlanGroupItemsActivity.loadNextPage(MonthlyPlanGroupItemsActivity.this);
        }

        @Override
        public final void getDefaultImpl(ChargesHelpItem item) {
        }

        /**
         * Shows the web check-code notice. Only accepting it opens the third-party services URL in
         * the browser navigator.
         */
        @Override
        public final void Cancellable() {
            AcceptDeclineNoticeDialog dialog =
                    AcceptDeclineNoticeDialog.cancel(R.string.notifications_webCheckCode_info, R.string.notifications_webCheckCode_ctaAccept,
                            R.string.notifications_webCheckCode_ctaDecline);
            dialog.initViewTreeOwners = new DialogAcceptListener() {

                @Override
                public final void getDefaultImpl() {
                    BrowserNavigator webNavigator = MonthlyPlanGroupItemsActivity.this.cancel;
                    Context context = MonthlyPlanGroupItemsActivity.this;
                    BrowserPage webPage =
                            new BrowserPage(context.getString(R.string.global_urls_thirdPartyServices));
                    Intrinsics.checkNotNullParameter(webPage, "breakToWebModel");
                    webNavigator.getDefaultImpl(webPage, null);
                }
            };
            dialog.show(MonthlyPlanGroupItemsActivity.this.getSupportFragmentManager(), "notification_dialog");
        }
    }

    // Looks up the title info for each item's destination off the main thread
    final class DestinationLookupTask extends AsyncTask {
        /**
         * Holds the outer activity for the task's whole lifetime; onPause cancels the task.
         */
        private MonthlyPlanGroupItemsActivity activity;
        private ItemisedChargesPage usageSummary;

        DestinationLookupTask(ItemisedChargesPage action) {
            this.activity = MonthlyPlanGroupItemsActivity.this;
            usageSummary = action;
        }

        /**
         * Runs off the main thread. Spaces are stripped before the lookup, so "0123 456" is looked
         * up as "0123456". The result is keyed by the unstripped destination, which matches the
         * get in applyUsageSummary.
         */
        @Override
        protected final Object doInBackground(Object[] data) {
            Hashtable hashtable = new Hashtable();
            for (ItemisedCharge billItem : this.usageSummary.getItems()) {
                if (!TextUtils.isEmpty(billItem.getDestination())) {
                    String replaceAll = billItem.getDestination().replaceAll(" ", "");
                    NumberUser title = activity.initViewTreeOwners_3.asInterface(replaceAll);
                    // Hashtable rejects null values with a NullPointerException, so misses are
                    // skipped.
                    if (title != null) {
                        hashtable.put(billItem.getDestination(), title);
                    }
                }
            }
            return hashtable;
        }

        @Override
        protected final void onPostExecute(Object obj) {
            Hashtable hashtable = (Hashtable) obj;
            MonthlyPlanGroupItemsActivity.applyUsageSummary(this.activity, this.usageSummary, hashtable);
        }
    }

    /**
     * Response handler for page requests. The weak reference lets the activity be collected while
     * a request is pending, and a cleared reference drops the result.
     */
    public static final class asInterface implements AlertController$AlertParams$4.Cancellable,
            AlertController$AlertParams$4.asInterface {
        private WeakReference<MonthlyPlanGroupItemsActivity> activityRef;

        asInterface(MonthlyPlanGroupItemsActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void onErrorResponse(VolleyError error) {
            MonthlyPlanGroupItemsActivity activity = activityRef.get();
            if (activity != null) {
                // Keeps the retry snackbar so that onPause can dismiss it. Retry goes through
                // GroupItemsRetryListener.
                activity.snackbar = activity.recyclerLayout.onTransact(activity.rootLayout,
                        new GroupItemsRetryListener(activity));
            }
        }

        @Override
        public final void onResponse(Object obj) {
            ItemisedChargesPage action = (ItemisedChargesPage) obj;
            MonthlyPlanGroupItemsActivity activity = activityRef.get();
            if (activity != null) {
                // Groups passing the row-type test skip the destination lookup, since their
                // GroupItemRow takes no titles.
                if (ResourcesCompat$ThemeCompat$ImplApi29.cancel(activity.onTransact.getDefaultImpl)) {
                    MonthlyPlanGroupItemsActivity.applyUsageSummary(activity, action, null);
                } else {
                    // Stored before execute so that onPause can cancel it.
                    activity.destinationLookupTask = activity.new DestinationLookupTask(action);
                    activity.destinationLookupTask.execute(new Void[0]);
                }
            }
        }

        /**
         * Re-runs initSortingAndLoad, which resets the sort to its first option and loads page
         * one.
         */
        public static void Cancellable(MonthlyPlanGroupItemsActivity activity) {
            activity.initSortingAndLoad();
        }
    }
}
