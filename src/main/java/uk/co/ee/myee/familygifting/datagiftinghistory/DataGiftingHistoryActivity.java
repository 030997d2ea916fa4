/*
 * Shows a line's data-gift history. onCreate copies the launch extras into the shared
 * DataGiftingParams and the history presenter, and each resume loads history if the session is
 * valid; otherwise it requests a login. The presenter reports back through showLoading,
 * showContent, showHistory and showError. A non-empty result fills a RecyclerView and wires a
 * filter picker for legal owners or a sort picker for other users; an empty result inflates a stub
 * that offers older gifts. Asking for older gifts switches the request to the last 90 days and
 * reloads, and the seeMoreClicked flag then changes both the empty-state text and which analytics
 * event fires.
 */
package uk.co.ee.myee.familygifting.datagiftinghistory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dynatrace.android.callback.Callback;

import java.util.List;

import app.AccountPlan;
import app.ActionBarHelper;
import app.AnalyticsData;
import app.AppNavigator;
import app.BaseActivity;
import app.BasePresenter;
import app.BaseView;
import app.ContextData;
import app.ContextHolder;
import app.DataGiftingHistoryAnalytics;
import app.DataGiftingHistoryFilterDialog;
import app.DataGiftingHistoryPresenter;
import app.DataGiftingHistoryResult;
import app.DataGiftingHistorySortDialog;
import app.DataGiftingHistoryView;
import app.DataGiftingParams;
import app.DateRanges;
import app.ErrorModel;
import app.FilterClickListener;
import app.FilterOption;
import app.HistoryRequest;
import app.LoginFailureCallback;
import app.LoginNavigator;
import app.LoginSuccessCallback;
import app.OptionalValue;
import app.RecipientType;
import app.SeeOlderGiftsClickListener;
import app.SessionChecker;
import app.SortClickListener;
import app.SortOption;
import app.StateLayout;
import app.TextPresenter;
import app.ToolbarConfig;
import app.UserType;

import common.DataGiftingTransaction;

import javax.inject.Inject;

import uk.co.ee.myee.R;
import app.ConfigurableToolbarView;
import uk.co.ee.myee.familygifting.datagiftinghistory.adapters.DataGiftingHistoryAdapter;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;

/**
 * Implements the view interface the presenter drives and the adapter's item-click listener.
 * onCreate dereferences loader, params and presenter, so the injected fields must be set before it
 * runs; the bound view fields are filled by ButterKnife.bind inside onCreate.
 */
public class DataGiftingHistoryActivity extends BaseActivity implements DataGiftingHistoryView, DataGiftingHistoryAdapter.Listener {
    @BindView(R.id.toolbar)
    ConfigurableToolbarView toolbar;
    @BindView(R.id.data_gifts_state_layout)
    StateLayout dataGiftsStateLayout;
    @BindView(R.id.data_gifts_filter_state_layout)
    StateLayout dataGiftsFilterStateLayout;
    @BindView(R.id.data_gifts_recyclerView)
    RecyclerView dataGiftingHistoryList;
    @BindView(R.id.data_gifts_history_filter_stub)
    ViewStub historyFilterStub;
    @BindView(R.id.no_data_gifts_history_stub)
    ViewStub noHistoryCurrentMonthStub;
    @BindView(R.id.data_gifts_layout)
    RelativeLayout dataGiftsLayout;
    @BindView(R.id.see_more_button)
    Button seeMoreBButton;
    @BindView(R.id.data_gifts_linear_layout)
    LinearLayout dataGiftsLinearLayout;
    @BindView(R.id.data_gifts_title_label)
    TextView dataGiftsTitleLabel;
    /**
     * Drives loading. This activity changes its request (recipient, dateRange) directly before
     * each loadHistory call, so the request state lives in the presenter and not here.
     */
    @Inject
    public DataGiftingHistoryPresenter loader;
    /**
     * Formats string resources before display; every user-facing text set here passes through
     * format first.
     */
    @Inject
    public TextPresenter presenter;
    @Inject
    public AppNavigator navigator;
    @Inject
    public ContextHolder contextHolder;
    @Inject
    public SessionChecker sessionChecker;
    /**
     * The same object is given to the loader in onCreate and then filled with the msisdn and user
     * type, so both sides read the same values.
     */
    @Inject
    public DataGiftingParams params;
    @Inject
    public LoginNavigator loginNavigator;
    @Inject
    public DataGiftingHistoryAnalytics analytics;
    /**
     * Set when the user asks for older gifts and never cleared in this class, so from then on
     * every result is handled as a 90-day result.
     */
    private boolean seeMoreClicked;
    private String msisdn;
    private UserType userType;
    /**
     * Stays empty unless the launch intent carried a service_url extra; it is passed to the loader
     * in onCreate.
     */
    private OptionalValue<String> serviceUrl = OptionalValue.empty();
    /**
     * Filled only for legal owners, while sortOptions is filled only for other users, so after
     * showHistory at most one of the two lists is non-null.
     */
    private List<FilterOption> filterOptions;
    private List<SortOption> sortOptions;
    /**
     * The selections persist across reloads: showHistory picks the first option only while a
     * selection is still null, and it reapplies the kept sort to each new adapter.
     */
    private SortOption selectedSort;
    private FilterOption selectedFilter;
    /**
     * Taken from the filter stub inflated in onCreate; the single filterText shows either the
     * filter label or the sort label, depending on the user type.
     */
    private LinearLayout filterLayout;
    private TextView filterText;
    /**
     * Looked up the first time the empty-state stub is inflated and reused on later empty results.
     */
    private TextView noHistoryTitleText;
    private TextView noHistoryInfoText;
    private Button seeOlderGiftsButton;
    /**
     * Replaced by a new instance on every non-empty result, so sorting always acts on the list
     * currently shown.
     */
    private DataGiftingHistoryAdapter adapter;

    /**
     * Writes the three extras that onCreate reads back under the same keys; a null serviceUrl
     * becomes an empty OptionalValue there.
     */
    public static Intent createIntent(Context context, String msisdn, UserType userType, String serviceUrl) {
        Intent intent = new Intent(context, DataGiftingHistoryActivity.class);
        intent.putExtra("msisdn", msisdn);
        intent.putExtra("user_type", userType);
        intent.putExtra("service_url", serviceUrl);
        return intent;
    }

    /** The history of the line, as the home screen opens it with the user's role on the account. */
    public static Intent createIntent(Context context, String msisdn, shared.AccountRole role, String serviceUrl) {
        // valueOf maps by constant name, so the role's name must match a UserType constant
        // exactly, or an IllegalArgumentException is thrown.
        return createIntent(context, msisdn, UserType.valueOf(role.name()), serviceUrl);
    }

    /** The history as the not-enough-data screen opens it, with the user's role. */
    public static Intent createIntent(Context context, String msisdn, common.UserRole role, String serviceUrl) {
        return createIntent(context, msisdn, UserType.valueOf(role.name()), serviceUrl);
    }

    /** The history as the allowances page opens it: whose gifts it shows, and the gifting service's link. */
    public static Intent createIntent(Context context, String msisdn, core.FilterPeriod filter, String serviceUrl) {
        return createIntent(context, msisdn, UserType.valueOf(filter.name()), serviceUrl);
    }

    /** The owner's history, as the gifting screen opens it. */
    public static Intent newIntent(Context context, String ownerId, AccountPlan ownerPlan, String msisdn) {
        // A null plan falls back to LEGAL_OWNER. No service url is passed, so serviceUrl stays
        // empty in the opened screen.
        return createIntent(context, msisdn, ownerPlan == null ? UserType.LEGAL_OWNER : ownerPlan.userType, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The Callback ENTER and EXIT calls bracket the handler, so each return path calls EXIT
        // before it returns.
        Callback.onOptionsItemSelected_ENTER(menuItem);
        // An item with this id acts like the back key and is reported as handled without reaching
        // the superclass.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            Callback.onOptionsItemSelected_EXIT();
            return true;
        }
        boolean handled = super.onOptionsItemSelected(menuItem);
        Callback.onOptionsItemSelected_EXIT();
        return handled;
    }

    @Override
    public final void showContent() {
        // Each state layout is switched only when its content is not already visible, so repeated
        // calls leave layouts that already show content untouched.
        this.dataGiftsLayout.setVisibility(View.VISIBLE);
        StateLayout stateLayout = this.dataGiftsStateLayout;
        if (stateLayout.contentView.getVisibility() != View.VISIBLE) {
            stateLayout.setLoadingVisibility(View.GONE);
            stateLayout.contentView.setVisibility(View.VISIBLE);
        }
        StateLayout filterStateLayout = this.dataGiftsFilterStateLayout;
        if (filterStateLayout.contentView.getVisibility() != View.VISIBLE) {
            filterStateLayout.setLoadingVisibility(View.GONE);
            filterStateLayout.contentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void showLoading() {
        // Unlike showContent, this hides the content of both layouts unconditionally and leaves
        // dataGiftsLayout's own visibility as it was.
        StateLayout armorStateLayout = this.dataGiftsStateLayout;
        armorStateLayout.contentView.setVisibility(View.GONE);
        armorStateLayout.setLoadingVisibility(View.VISIBLE);
        StateLayout armorStateLayout2 = this.dataGiftsFilterStateLayout;
        armorStateLayout2.contentView.setVisibility(View.GONE);
        armorStateLayout2.setLoadingVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
        // Every resume reloads the history. When the session is invalid, login is requested with
        // request code 1, the callbacks are given this activity, and nothing is loaded here.
        if (!this.sessionChecker.isSessionValid()) {
            this.loginNavigator.requestLogin(this, 1, new LoginSuccessCallback(this), new LoginFailureCallback(this));
        } else {
            this.loader.loadHistory();
        }
    }

    @Override
    public final void showError(Throwable th) {
        // Builds the default error model, marks it dismissible, and starts the error screen from
        // the held context rather than from this activity.
        ErrorModel.Builder builder = new ErrorModel.Builder(getResources()).withDefaults();
        ErrorModel.setDismissible(builder.model, true);
        this.contextHolder.context.startActivity(ErrorActivity.createIntent(this.contextHolder.context, builder.model));
    }

    /**
     * One class serves both dialogs. It writes the choice into the outer activity's fields, then
     * either reloads from the presenter (filter) or re-sorts the adapter in place (sort).
     */
    final class SelectionListener implements DataGiftingHistoryFilterDialog.Listener, DataGiftingHistorySortDialog.Listener {
        private DataGiftingHistoryActivity activity = DataGiftingHistoryActivity.this;

        private SelectionListener() {
        }

        @Override
        public final void onFilterSelected(FilterOption option) {
            this.activity.selectedFilter = option;
            this.activity.filterText.setText(this.activity.selectedFilter.label.toString());
            DataGiftingHistoryPresenter loader = this.activity.loader;
            // EVERYONE maps to the fixed recipient "everyone". For other options, a null or empty
            // msisdn leaves the earlier recipient in the request, so the reload asks for that same
            // recipient again.
            if (option.recipientType == RecipientType.EVERYONE) {
                loader.request.recipient = "everyone";
            } else {
                HistoryRequest request = loader.request;
                String recipient = option.msisdn;
                if (recipient != null && !recipient.isEmpty()) {
                    request.recipient = recipient;
                }
            }
            loader.loadHistory();
        }

        @Override
        public final void onSortSelected(SortOption option) {
            this.activity.selectedSort = option;
            this.activity.filterText.setText(this.activity.selectedSort.label.toString());
            // Sorting happens in the adapter on the rows already loaded; no new request is made.
            this.activity.adapter.sort(option);
        }
    }

    @Override
    public final void showHistory(DataGiftingHistoryResult history) {
        this.dataGiftsLayout.setVisibility(View.VISIBLE);
        // A null or empty gift list hides the list layout and shows the empty state instead.
        if (history.gifts == null || history.gifts.size() <= 0) {
            boolean olderGiftsRequested = this.seeMoreClicked;
            this.dataGiftsLayout.setVisibility(View.GONE);
            // getParent is non-null only until the stub is inflated, so the views are looked up
            // once and reused on later empty results.
            if (this.noHistoryCurrentMonthStub.getParent() != null) {
                View inflate = this.noHistoryCurrentMonthStub.inflate();
                this.noHistoryTitleText = (TextView) inflate.findViewById(R.id.no_history_title);
                this.noHistoryInfoText = (TextView) inflate.findViewById(R.id.no_history_info);
                this.seeOlderGiftsButton = (Button) inflate.findViewById(R.id.see_older_gifts_button);
            }
            // Before older gifts are requested, the empty state talks about the current month,
            // picks a subtitle by user type, and shows the see-older button wired to this
            // activity.
            if (!olderGiftsRequested) {
                this.noHistoryTitleText.setText(this.presenter.format(getString(R.string.familyGifting_giftingHistory_noGiftsTitleMonth)));
                if (this.userType == UserType.LEGAL_OWNER) {
                    this.noHistoryInfoText.setText(this.presenter.format(getString(R.string.familyGifting_giftingHistory_noGiftsSubtitleMonthLO)));
                } else {
                    this.noHistoryInfoText.setText(this.presenter.format(getString(R.string.familyGifting_giftingHistory_noGiftsSubtitleMonthEU)));
                }
                this.seeOlderGiftsButton.setVisibility(View.VISIBLE);
                this.seeOlderGiftsButton.setText(this.presenter.format(getString(R.string.familyGifting_giftingHistory_ctaSeeOlderGifts)));
                this.seeOlderGiftsButton.setOnClickListener(new SeeOlderGiftsClickListener(this));
                return;
            }
            // Reached only once seeMoreClicked is set, meaning the 90-day request also came back
            // empty, so the 90-day text is shown and no further button is offered.
            this.noHistoryTitleText.setText(this.presenter.format(getString(R.string.familyGifting_giftingHistory_noGiftsTitle90Days)));
            this.noHistoryInfoText.setText(this.presenter.format(getString(R.string.familyGifting_giftingHistory_noGiftsSubtitle90Days)));
            this.seeOlderGiftsButton.setVisibility(View.GONE);
            return;
        }
        List<DataGiftingTransaction> gifts = history.gifts;
        // A fresh adapter is built for each result, and the kept selectedSort is reapplied so the
        // chosen order survives reloads such as a filter change.
        this.adapter = new DataGiftingHistoryAdapter(gifts, this.userType);
        this.dataGiftingHistoryList.setHasFixedSize(true);
        this.dataGiftingHistoryList.setLayoutManager(new LinearLayoutManager(this));
        this.dataGiftingHistoryList.setAdapter(this.adapter);
        if (this.selectedSort != null) {
            this.adapter.sort(this.selectedSort);
        }
        this.adapter.listener = this;
        // Legal owners get a filter picker fed by the result's filterOptions; everyone else gets a
        // sort picker. The first option is the default, so that list must hold at least one entry
        // while nothing is selected yet.
        if (this.userType == UserType.LEGAL_OWNER) {
            List<FilterOption> filters = history.filterOptions;
            this.filterOptions = filters;
            if (this.selectedFilter == null) {
                this.selectedFilter = filters.get(0);
                this.filterText.setText(this.selectedFilter.label);
            }
            this.filterLayout.setOnClickListener(new FilterClickListener(this));
        } else {
            List<SortOption> sorts = history.sortOptions;
            this.sortOptions = sorts;
            if (this.selectedSort == null) {
                this.selectedSort = sorts.get(0);
                this.filterText.setText(this.sortOptions.get(0).label);
            }
            this.filterLayout.setOnClickListener(new SortClickListener(this));
        }
        // After older gifts are requested, the older-gift event fires only while the see-more
        // button is still visible. Because the button is hidden here, together with the list's
        // bottom padding, only the first such non-empty result is tracked.
        if (this.seeMoreClicked) {
            if (this.seeMoreBButton.getVisibility() == View.VISIBLE) {
                int size = history.gifts.size();
                this.analytics.trackOlderGiftsLoaded(String.valueOf(size));
            }
            this.dataGiftsLinearLayout.setPadding(0, 0, 0, 0);
            this.seeMoreBButton.setVisibility(View.GONE);
        } else if ((this.filterOptions != null && this.selectedFilter == this.filterOptions.get(0))
                || (this.sortOptions != null && this.selectedSort == this.sortOptions.get(0))) {
            // The history state is tracked only while the first filter or sort option is selected.
            int size2 = history.gifts.size();
            // The count is the number of gifts in this result, so 12 gifts sends "12", and the
            // date range in this branch is always sent as 30_days.
            String count = String.valueOf(size2);
            AnalyticsData.Builder builder = this.analytics.builderProvider.get();
            builder.channel = this.analytics.getString(R.string.anl_familyGifting_giftingHistory_channel);
            builder.subChannel = this.analytics.getString(R.string.anl_familyGifting_giftingHistory_sub_channel);
            builder.clickstream = this.analytics.getString(R.string.anl_familyGifting_giftingHistory_clickstream);
            builder.additionalContextData = ContextData.of(this.analytics.getString(R.string.anl_familyGifting_giftingHistory_datagiftinghistory_count_key),
                    count,
                    this.analytics.getString(R.string.anl_familyGifting_giftingHistory_datagiftinghistory_date_range_key),
                    "30_days");
            // The state name comes from a resource id; the built data carries the channel,
            // sub-channel, clickstream and the two context values.
            this.analytics.trackState(R.string.anl_familyGifting_giftingHistory_state, builder.build());
        }
    }

    @OnClick
    void onSeeMoreButtonClick() {
        // The flag is set before the load so the result of that load is handled as a 90-day
        // result.
        this.seeMoreClicked = true;
        this.dataGiftsTitleLabel.setText(this.presenter.format(getString(R.string.familyGifting_giftingHistory_descriptionTitle90Days)));
        this.loader.request.dateRange = DateRanges.last90Days();
        this.loader.loadHistory();
    }

    /**
     * Switches the request to the last 90 days and reloads, as onSeeMoreButtonClick does, but
     * changes the title text only while the title is visible.
     */
    public void onNoHistoryCurrentMonthClick(View view) {
        if (this.dataGiftsTitleLabel.getVisibility() == View.VISIBLE) {
            this.dataGiftsTitleLabel.setText(this.presenter.format(getString(R.string.familyGifting_giftingHistory_descriptionTitle90Days)));
        }
        this.loader.request.dateRange = DateRanges.last90Days();
        this.loader.loadHistory();
        this.seeMoreClicked = true;
    }

    /**
     * Opens the filter dialog with the current options and selection; a new SelectionListener
     * receives the choice.
     */
    public void onFilterClick(View view) {
        DataGiftingHistoryFilterDialog dataGiftingHistoryFilterDialog = new DataGiftingHistoryFilterDialog();
        dataGiftingHistoryFilterDialog.options = this.filterOptions;
        dataGiftingHistoryFilterDialog.selectedOption = this.selectedFilter;
        dataGiftingHistoryFilterDialog.listener = new SelectionListener();
        dataGiftingHistoryFilterDialog.show(getSupportFragmentManager(), "DataGiftingHistoryFilterDialog");
    }

    /**
     * Opens the sort dialog with the current options and selection; the choice comes back through
     * onSortSelected.
     */
    public void onSortClick(View view) {
        DataGiftingHistorySortDialog dataGiftingHistorySortDialog = new DataGiftingHistorySortDialog();
        dataGiftingHistorySortDialog.options = this.sortOptions;
        dataGiftingHistorySortDialog.selectedOption = this.selectedSort;
        dataGiftingHistorySortDialog.listener = new SelectionListener();
        dataGiftingHistorySortDialog.show(getSupportFragmentManager(), "DataGiftingHistorySortDialog");
    }

    @Override
    public final void onHistoryItemClick() {
        this.analytics.trackHistoryItemClick();
    }

    @Override
    public final void hideLoading() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Instrumented call.

        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind so that every bound id exists in
        // the view tree.
        setContentView(R.layout.activity_data_gifting_history);
        ButterKnife.bind(this);
        // getExtras is dereferenced for service_url, so a non-null intent must carry extras. A
        // missing user_type leaves userType null, which then takes the non-owner branches
        // everywhere.
        if (getIntent() != null) {
            this.msisdn = getIntent().getStringExtra("msisdn");
            this.userType = (UserType) getIntent().getSerializableExtra("user_type");
            this.serviceUrl = OptionalValue.ofNullable(getIntent().getExtras().getString("service_url"));
        }
        setSupportActionBar(this.toolbar);
        ActionBarHelper.setUp(getSupportActionBar());
        ToolbarConfig.Builder toolbarBuilder = new ToolbarConfig.Builder();
        toolbarBuilder.title = this.presenter.format(getString(R.string.familyGifting_giftingHistory_navBarTitle));
        this.toolbar.configure(new ToolbarConfig(toolbarBuilder, (byte) 0));
        // The loader is attached to this activity as both view and activity, then added to the
        // inherited presenters list.
        BasePresenter basePresenter = this.loader;
        basePresenter.attachView((BaseView) this);
        basePresenter.attachActivity((Activity) this);
        presenters.add(basePresenter);
        // params is handed to the loader before it is filled; because they share the object, the
        // loader sees the msisdn and user type written next.
        this.loader.params = this.params;
        DataGiftingParams armorParams = this.params;
        armorParams.msisdn = this.msisdn;
        armorParams.userType = this.userType;
        DataGiftingHistoryPresenter loader2 = this.loader;
        UserType type = this.userType;
        OptionalValue<String> url = this.serviceUrl;
        loader2.userType = type;
        loader2.serviceUrl = url;
        // Inflated once here so that filterText and filterLayout exist before showHistory or a
        // selection callback uses them.
        if (this.historyFilterStub.getParent() != null) {
            View inflate = this.historyFilterStub.inflate();
            this.filterText = (TextView) inflate.findViewById(R.id.gift_history_filter_text);
            this.filterLayout = (LinearLayout) inflate.findViewById(R.id.picker_layout);
        }
    }

    /**
     * This and the remaining lifecycle overrides only report to Callback before delegating to the
     * superclass.
     */
    @Override
    public void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
    }
}
