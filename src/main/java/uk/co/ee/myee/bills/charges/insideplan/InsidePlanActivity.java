/*
 * Shows a scrolling list of allowance summaries that a loader fetches from insideAllowanceUrl, and
 * leaves the list-state reaction to subclasses through onStateChanged. onCreate binds the views,
 * registers this activity as the loader's callback, and wires an ItemsSource into a
 * SummariesAdapter. Each onResume calls loadAllowances. The loader then reports back through
 * onLoadingStarted, onLoaded, onLoadingFinished or onError. A failure shows a snackbar whose retry
 * runs loadAllowances again, and onPause dismisses that snackbar while it is still visible.
 */
package uk.co.ee.myee.bills.charges.insideplan;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dynatrace.android.callback.Callback;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import o.AllowanceSummary;
import o.ActionBarConfigurator;
import o.AppToolbar;
import o.InsidePlanToolbarConfig;
import o.InsidePlanTracker;
import o.BaseActivity;
import o.CallbackHandler;
import o.ContentPolicy;
import o.ContextData;
import o.EntryChecks;
import o.Holder;
import javax.inject.Inject;
import o.ItemsSource;
import o.LifecycleBinder;
import o.LoadCallback;
import o.LoadResult;
import o.Loader;
import o.MarginItemDecoration;
import o.ScreenNavigator;
import o.NullChecks;
import o.RetryClickListener;
import o.SummariesAdapter;
import o.SummariesResult;
import o.StateListener;
import o.StatefulLayout;
import o.Strings;
import o.SummaryRow;
import o.TextResolver;
import o.TitleProvider;
import o.RootViewScreen;
import o.UsageDetails;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.data.AppDataUnavailableException;
import uk.co.ee.myee.sc.ui.error.NoNetworkCoverageActivity;

public abstract class InsidePlanActivity extends BaseActivity implements LoadCallback, RootViewScreen {

    private static final Logger LOGGER = LoggerFactory.getLogger("InsidePlanActivity");

    /**
     * Called from the ItemsSource listener installed in onCreate, so each subclass decides how to
     * react to state changes in the summary list.
     */
    protected abstract void onStateChanged(int state);

    @BindView(R.id.insideAllowancesLayout)
    StatefulLayout insideAllowancesLayout;

    @BindView(R.id.rootLayout)
    CoordinatorLayout rootLayout;

    @BindView(R.id.toolbar)
    AppToolbar toolbar;

    @BindView(R.id.headerLayout)
    public View headerLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Inject
    public InsidePlanTracker analyticsTracker;

    @Inject
    public Holder<UsageDetails.Builder> usageDetailsHolder;

    @Inject
    public TitleProvider titleProvider;

    @Inject
    public TextResolver textResolver;

    @Inject
    public ContentPolicy contentPolicy;

    @Inject
    public ScreenNavigator navigator;

    @Inject
    public Loader<SummariesResult> summariesLoader;

    /**
     * Set only by onError, so it stays null until the first failure; onPause reads it to dismiss a
     * visible error.
     */
    private Snackbar snackbar;

    private SummariesAdapter<List<? extends SummaryRow>> adapter;

    /**
     * Replaced by each onLoaded call with the list that was handed to the adapter.
     */
    public List<AllowanceSummary> summaries;

    /**
     * This class reads this field but never writes it; it has to hold a non-empty value before
     * onResume, or no load is started.
     */
    public String insideAllowanceUrl;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inside_plan);
        ButterKnife.bind(this);

        // The loader is given this activity as its callback before any load can run, and it is
        // added to the inherited lifecycleComponents collection.
        LifecycleBinder loader = summariesLoader;
        loader.attach(this);
        loader.observe(this);
        lifecycleComponents.add(loader);

        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        ActionBarConfigurator.configure(actionBar);

        InsidePlanToolbarConfig.Builder builder = new InsidePlanToolbarConfig.Builder();
        builder.title = textResolver.resolve(getString(R.string.billing_monthlyPlanCategories_navBarTitle));
        toolbar.setup(new InsidePlanToolbarConfig(builder));

        // getDimension returns pixels as a float, and the cast truncates it, so 16.5 becomes a
        // spacing of 16.
        int gridSpacing = (int) getResources().getDimension(R.dimen.default_margin);
        recyclerView.addItemDecoration(new MarginItemDecoration(this, gridSpacing));
        recyclerView.setHasFixedSize(true);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        final ItemsSource<List<? extends SummaryRow>> itemsSource = new ItemsSource<>();
        // The anonymous listener only forwards each state value to the activity's abstract
        // onStateChanged. The second argument to CallbackHandler is null.
        itemsSource.setListener(new CallbackHandler(new StateListener() {
            @Override
            public final void onStateChanged(int state) {
                InsidePlanActivity.this.onStateChanged(state);
            }
        }, null));
        adapter = new SummariesAdapter<>(itemsSource);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The load runs on every resume and not only on first creation, so coming back to the
        // screen, including from the no-coverage screen, fetches the summaries again.
        loadAllowances();
    }

    @Override
    public final View getRootView() {
        return rootLayout;
    }

    @Override
    public final void onError(final Throwable error) {
        // The snackbar is kept so that onPause can dismiss it, and its retry listener is given
        // this activity.
        snackbar = insideAllowancesLayout.showError(rootLayout, new RetryClickListener(InsidePlanActivity.this));
    }

    @Override
    public final void onLoadingStarted() {
        insideAllowancesLayout.showLoading();
    }

    @Override
    public final void onLoaded(final LoadResult result) {
        // The cast relies on summariesLoader being typed Loader<SummariesResult>.
        // notifyDataSetChanged then redraws every row, not just the rows that changed.
        summaries = ((SummariesResult) result).summaries;
        adapter.setItems(summaries);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onLoadingFinished() {
        StatefulLayout layout = insideAllowancesLayout;
        // The loading view can be absent, so it is hidden only when present before the layout
        // state is set to 0.
        View loadingView = layout.loadingView;
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        layout.setState(0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a screen that has never had an error, because the snackbar is
        // created only in onError.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    /**
     * A retry goes through the same checks as onResume, so an empty URL or unavailable content
     * stops it in the same way.
     */
    public void onRetryClicked(View view) {
        loadAllowances();
    }

    @Override
    public void trackScreen() {
        // The analytics builder comes from the injected holder and is filled with channel,
        // sub-channel and clickstream strings. The built result is stored in the inherited
        // trackingData field before it is sent under the screen's state name.
        UsageDetails.Builder builder = usageDetailsHolder.get();
        builder.channel = getString(R.string.anl_currentUsage_whatYouUsed_channel);
        builder.subChannel = getString(R.string.anl_currentUsage_whatYouUsed_sub_channel);
        builder.clickstream = getString(R.string.anl_currentUsage_whatYouUsed_clickstream);
        String contextKey = getString(R.string.anl_currentUsage_keys_in_plan_itemisation_key);
        String contextValue = getString(R.string.anl_currentUsage_whatYouUsedCalls_in_plan_itemisation);
        // Single key/value entry of additional context data
        EntryChecks.INSTANCE.checkEntryNotNull(contextKey, contextValue);
        // The count of 1 matches the single key/value pair in the array, which holds the key first
        // and then the value.
        ContextData contextData = ContextData.create(1, new Object[]{contextKey, contextValue});
        NullChecks.checkNotNullValue(contextData, "additionalContextDataIn");
        builder.contextData = contextData;
        trackingData = builder.build();
        analyticsTracker.track(getString(R.string.anl_currentUsage_whatYouUsed_state), trackingData);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The Dynatrace ENTER and EXIT calls are paired on both return paths, the Up/Home branch
        // and the fall-through to the superclass.
        Callback.onOptionsItemSelected_ENTER(item);
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            finish();
            Callback.onOptionsItemSelected_EXIT();
            return true;
        }

        boolean handled = super.onOptionsItemSelected(item);
        Callback.onOptionsItemSelected_EXIT();
        return handled;
    }

    private void loadAllowances() {
        // There are three outcomes. With content available and a URL, the load starts and the
        // loading view is shown. With content available but an empty URL, an error is only logged
        // and the screen is left as it was. With content unavailable, the no-coverage screen opens
        // unless Cancellable returns true.
        if (this.contentPolicy.isAvailable()) {
            if (!Strings.isEmpty(insideAllowanceUrl)) {
                this.summariesLoader.load(insideAllowanceUrl);
                // The loading view is shown straight after the request is issued. onLoadingStarted
                // shows it again when the loader reports the start.
                insideAllowancesLayout.showLoading();
            } else {
                final String error = "Unable to make InsideAllowanceSummariesRequest, insideAllowanceUrl is absent.";
                LOGGER.error(error, new AppDataUnavailableException(error));
            }
        } else {
            if (!NoNetworkCoverageActivity.Cancellable()) {
                Activity activity = navigator.activity;
                // The no-coverage screen is started from the navigator's activity rather than from
                // this one, using request code 0.
                activity.startActivityForResult(NoNetworkCoverageActivity.asInterface(activity), 0);
            }
        }
    }
}
