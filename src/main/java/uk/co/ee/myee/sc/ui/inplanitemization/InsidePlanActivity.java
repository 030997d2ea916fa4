/*
 * Base screen that loads a list of allowance summaries from insideAllowanceUrl, shows them in a
 * RecyclerView, and leaves what a tapped row does to subclasses through onItemClicked. onCreate
 * binds the views, registers the loader with this activity as its view, and builds the toolbar and
 * adapter. onResume then starts a load each time the screen comes to the foreground, and onLoaded
 * puts the result into the adapter. With no active connection, the no-coverage screen opens
 * instead. The loading and error states swap the loading view with the content, and an error shows
 * a snackbar that onPause dismisses.
 */
package uk.co.ee.myee.sc.ui.inplanitemization;

import android.app.Activity;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import core.ActionBarHelper;
import core.AdapterDelegateRegistry;
import core.AllowanceItemDelegate;
import core.AllowanceSummariesResult;
import core.AllowanceSummary;
import core.AnalyticsState;
import core.AnalyticsTracker;
import core.BaseActivity;
import core.Checks;
import core.CompactMap;
import core.ConnectivityProvider;
import core.ContentStateView;
import core.DelegatingListAdapter;
import core.DisplayItem;
import core.InstanceProvider;
import core.Injected;
import core.ItemClickListener;
import core.LifecycleComponent;
import core.LoadResult;
import core.LoadResultListener;
import core.LoadingContentLayout;
import core.MapEntryChecks;
import core.Navigator;
import core.PresenterView;
import core.RequestLoader;
import core.RetryClickListener;
import core.SavedState;
import core.SpacingItemDecoration;
import core.StringChecks;
import core.TitleProvider;
import core.ToolbarConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;
import uk.co.ee.myee.data.AppDataUnavailableException;
import uk.co.ee.myee.sc.ui.error.NoNetworkCoverageActivity;

/**
 * Displayed to the user to show a list of allowances belonging to their plan allowance.
 */
public abstract class InsidePlanActivity extends BaseActivity implements LoadResultListener, ContentStateView {

	/**
	 * The tag is a fixed string, so every subclass logs under this same name.
	 */
	private static final Logger logger = LoggerFactory.getLogger("InsidePlanActivity");
	@Injected
	public RequestLoader<AllowanceSummariesResult> allowancesLoader;
	@BindView(R.id.headerLayout)
	public View headerLayout;
	@Injected
	public AnalyticsTracker stateSaver;
	@Injected
	public InstanceProvider<AnalyticsState.Builder> stateStore;
	@Injected
	public TitleProvider titleProvider;
	@Injected
	public Navigator navigator;
	public List<AllowanceSummary> items;
	public String insideAllowanceUrl;
	@Injected
	public SavedState savedState;
	@Injected
	public ConnectivityProvider appComponent;
	@BindView(R.id.rootLayout)
	CoordinatorLayout rootLayout;
	@BindView(R.id.toolbar)
	ConfigurableToolbarView toolbar;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.insideAllowancesLayout)
	LoadingContentLayout insideAllowancesLayout;
	private DelegatingListAdapter<List<? extends DisplayItem>> adapter;
	private Snackbar snackbar;

	/**
	 * Shows the loaded allowance summaries.
	 */
	@Override
	public final void onLoaded(final LoadResult response) {
		// The cast expects the loader to deliver only AllowanceSummariesResult; any other
		// LoadResult subtype throws ClassCastException here. The whole list is replaced, so the
		// adapter is told the entire data set changed.
		items = ((AllowanceSummariesResult) response).summaries;
		adapter.setItems(items);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onCreate(final Bundle savedState) {
		super.onCreate(savedState);
		setContentView(R.layout.activity_inside_plan);
		// Binding must follow setContentView so the @BindView fields resolve against the inflated
		// layout; toolbar and recyclerView used below would otherwise still be null.
		ButterKnife.bind(this);

		// The loader gets this activity both as its presenter view and as its Activity, then joins
		// the base class's lifecycleComponents list.
		final LifecycleComponent allowancesLoader = this.allowancesLoader;
		allowancesLoader.attachView((PresenterView) this);
		allowancesLoader.attachActivity((Activity) this);
		lifecycleComponents.add(allowancesLoader);

		setSupportActionBar(toolbar);
		ActionBarHelper.setUpHomeAsUp(getSupportActionBar());
		final ToolbarConfig.Builder toolbarConfig = new ToolbarConfig.Builder();
		toolbarConfig.title = titleProvider.getTitle(getString(R.string.billing_monthlyPlanCategories_navBarTitle));
		toolbar.configure(new ToolbarConfig(toolbarConfig, (byte) 0));
		// getDimension returns pixels as a float; the cast truncates, so 16.5 becomes 16.
		int px = (int) getResources().getDimension(R.dimen.default_margin);
		recyclerView.addItemDecoration(new SpacingItemDecoration(this, px));
		// Declares that item changes never resize the RecyclerView itself, which lets it skip
		// relayout of its own bounds.
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));

		final AdapterDelegateRegistry delegateAdapter = new AdapterDelegateRegistry<>();
		// Each row click passes the adapter position straight to the subclass's onItemClicked.
		delegateAdapter.addDelegate(new AllowanceItemDelegate(new ItemClickListener() {
			@Override
			public final void onItemClick(int position) {
				InsidePlanActivity.this.onItemClicked(position);
			}
		}, null));
		adapter = new DelegatingListAdapter<>(delegateAdapter);
		recyclerView.setAdapter(adapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Loading on every resume also retries after the user returns from the no-coverage screen
		// that loadAllowances may have started.
		loadAllowances();
	}

	@Override
	public void trackScreenState() {
		// Fills the analytics builder with channel, sub-channel and clickstream strings plus one
		// extra context entry, stores the built state in screenState, and reports it under the
		// state-name string.
		final AnalyticsState.Builder stateBuilder = stateStore.get();
		final String channel = getString(R.string.anl_currentUsage_whatYouUsed_channel);
		stateBuilder.channel = channel;
		final String subChannel = getString(R.string.anl_currentUsage_whatYouUsed_sub_channel);
		stateBuilder.subChannel = subChannel;
		final String clickstream = getString(R.string.anl_currentUsage_whatYouUsed_clickstream);
		stateBuilder.clickstream = clickstream;
		final String keyName = getString(R.string.anl_currentUsage_keys_in_plan_itemisation_key);
		final String value = getString(R.string.anl_currentUsage_whatYouUsedCalls_in_plan_itemisation);
		MapEntryChecks.checkEntryNotNull(keyName, value);
		// Holds one key/value pair, given as a flat array of key then value.
		final CompactMap additionalContextData = CompactMap.create(1, new Object[]{keyName, value});
		Checks.requireNotNull(additionalContextData, "additionalContextDataIn");
		stateBuilder.additionalContextData = additionalContextData;
		screenState = stateBuilder.build();
		stateSaver.trackState(getString(R.string.anl_currentUsage_whatYouUsed_state), screenState);
	}

	@Override
	public void onPause() {
		super.onPause();

		// snackbar stays null until the first showError, and it is dismissed only while it is on
		// screen.
		if (snackbar != null && snackbar.isShown()) {
			snackbar.dismiss();
		}
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// The home button, enabled as up navigation in onCreate, just finishes this activity.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	private void loadAllowances() {
		// getActiveNetworkInfo returns null when there is no default network, so both the null
		// check and isConnected must pass.
		final NetworkInfo activeNetwork = appComponent.connectivityManager.getActiveNetworkInfo();
		final boolean haveInternet = activeNetwork != null && activeNetwork.isConnected();
		if (haveInternet) {
			// A null or empty URL only logs an error with an attached exception; no request is
			// made and the loading view is left unchanged.
			if (StringChecks.isEmpty(insideAllowanceUrl)) {
				logger.error("Unable to make InsideAllowanceSummariesRequest, insideAllowanceUrl is absent.",
						new AppDataUnavailableException("Unable to make InsideAllowanceSummariesRequest, insideAllowanceUrl is absent."));
			} else {
				allowancesLoader.load(insideAllowanceUrl);
				showLoading();
			}
		} else if (!NoNetworkCoverageActivity.isShowing()) {
			// No connection: open the no-coverage screen unless it is already up
			final Activity activity = navigator.activity;
			// Launches from the navigator's activity with request code 0.
			activity.startActivityForResult(NoNetworkCoverageActivity.newIntent(activity), 0);
		}
	}

	@Override
	public final View getContainerView() {
		return rootLayout;
	}

	@Override
	public final void showError(Throwable throwable) {
		// The returned snackbar is kept so that onPause can dismiss it.
		snackbar = insideAllowancesLayout.showErrorSnackbar(rootLayout, new RetryClickListener(this));
	}

	/**
	 * Retries loading the allowances.
	 *
	 * @param v retry view
	 */
	public void onRetryClick(View v) {
		loadAllowances();
	}

	protected abstract void onItemClicked(int position);

	@Override
	public final void showLoading() {
		// When the loading view is already visible, nothing changes, so a repeated load leaves the
		// state as it is.
		if (insideAllowancesLayout.loadingView.getVisibility() != View.VISIBLE) {
			insideAllowancesLayout.setContentVisibility(View.GONE);
			insideAllowancesLayout.loadingView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void hideLoading() {
		insideAllowancesLayout.loadingView.setVisibility(View.GONE);
		insideAllowancesLayout.setContentVisibility(View.VISIBLE);
	}
}
