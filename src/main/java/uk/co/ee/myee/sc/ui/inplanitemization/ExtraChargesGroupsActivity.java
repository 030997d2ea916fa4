/*
 * Screen that lists the extra-charge groups for one user on a bill. onCreate reads the BillSummary
 * and the chosen user position written by createIntent, connects the presenter to an
 * ExtraChargesCallback, and builds either a multi-user header fragment or an inflated single-user
 * header. Each onResume calls refreshData, which asks the presenter for that user's charges when a
 * network is up, or opens the no-network screen when it is not. The presenter answers through
 * ExtraChargesCallback, which switches the loading layout, fills the adapter or routes errors. A
 * tapped group opens its details screen, and a tapped charge item opens the item screen.
 */
package uk.co.ee.myee.sc.ui.inplanitemization;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dynatrace.android.callback.Callback;
import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;

import shared.ActionBarHelper;
import shared.ActivityHolder;
import shared.AdapterDelegateManager;
import shared.AnalyticsEvent;
import shared.AnalyticsTracker;
import shared.BaseActivity;
import shared.BasePresenter;
import shared.BillSummary;
import shared.ChargeDetailsIntents;
import shared.ChargeDetailsRequest;
import shared.ChargeGroup;
import shared.ChargeGroupAdapterDelegate;
import shared.ChargeItem;
import shared.ChargeItemFactory;
import shared.ChargeItemIntents;
import shared.ChargeLinkListener;
import shared.ConnectivityHolder;
import shared.CtnMode;
import shared.DelegatingAdapter;
import shared.ErrorChecks;
import shared.ErrorDetails;
import shared.ExpandableHelpTextView;
import shared.ExtraChargesData;
import shared.ExtraChargesPresenter;
import shared.ExtraChargesView;
import shared.Injected;
import shared.InstanceProvider;
import shared.ListItem;
import shared.LoadingStateLayout;
import shared.OnChargeGroupClickListener;
import shared.SnackbarHost;
import shared.SpaceItemDecoration;
import shared.TextFormatter;
import shared.ToolbarConfig;
import shared.UserCharges;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;
import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;
import uk.co.ee.myee.sc.ui.error.NoNetworkCoverageActivity;
import uk.co.ee.myee.sc.ui.fragments.billingitemization.MultiCtnHeaderFragment;

public class ExtraChargesGroupsActivity extends BaseActivity implements SnackbarHost, ChargeLinkListener, OnChargeGroupClickListener {

    /**
     * Intent extra keys written by createIntent and read back in onCreate.
     */
    private static final String EXTRA_BILL_SUMMARY = "EXTRA_BILL_SUMMARY";
    private static final String SELECTED_USER_POSITION = "SELECTED_USER_POSITION";

    @BindView
    ConfigurableToolbarView toolbar;

    @BindView
    CoordinatorLayout rootLayout;

    @BindView
    ViewStub singleCtnView;

    @BindView
    RecyclerView recyclerView;

    @BindView
    LoadingStateLayout extraChargesLayout;

    @Injected
    public ConnectivityHolder connectivityHolder;

    @Injected
    public AnalyticsTracker analytics;

    @Injected
    public ExtraChargesPresenter dataLoader;

    @Injected
    public InstanceProvider<AnalyticsEvent.Builder> transactionProvider;

    @Injected
    public ChargeItemFactory itemFactory;

    @Injected
    public ActivityHolder hostHolder;

    @Injected
    public TextFormatter stringProvider;

    /**
     * Package-private so ExtraChargesErrorCallback can store its retry snackbar here for onPause
     * to dismiss.
     */
    Snackbar snackbar;
    private boolean multiCtn;
    /**
     * Set in onCreate from the chosen position; it stays null when the bill has no users, and
     * refreshData then loads nothing.
     */
    private UserCharges selectedGroup;
    /**
     * Kept across calls so showData can add a subtitle to the title set in onCreate and resend the
     * whole config.
     */
    private ToolbarConfig.Builder headerData = new ToolbarConfig.Builder();
    private BillSummary billSummary;
    /**
     * Created by showData; onChargeGroupClicked reads tapped items from it.
     */
    private DelegatingAdapter<List<? extends ListItem>> adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override reports the event to the Dynatrace Callback before calling the
        // base class.
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extra_charge_groups);
        // Must run after setContentView so the bound views exist in the layout.
        ButterKnife.bind(this);
        // The code below dereferences billSummary, so the intent must carry it, as createIntent
        // does.
        billSummary = getIntent().getParcelableExtra(EXTRA_BILL_SUMMARY);
        // An absent extra falls back to 0, the first user.
        final int position = getIntent().getIntExtra(SELECTED_USER_POSITION, 0);

        setSupportActionBar(toolbar);
        ActionBarHelper.setUp(getSupportActionBar());
        headerData.title = stringProvider.toStyledText(getString(R.string.billing_extraChargesBreakdown_navBarTitle));
        if (headerData != null)
            toolbar.setConfig(new ToolbarConfig(headerData, (byte) 0));

        // The view callback is set before attach, and the presenter is kept in the base activity's
        // presenters list.
        BasePresenter loader = dataLoader;
        loader.setView(new ExtraChargesCallback(ExtraChargesGroupsActivity.this));
        loader.attach(ExtraChargesGroupsActivity.this);
        presenters.add(loader);

        // nothing to show without any user entries
        if (billSummary.userCharges == null || billSummary.userCharges.users.isEmpty()) {
            // Leaves selectedGroup null and the list unconfigured; refreshData then skips loading.
            return;
        }

        // The position must lie within the users list, or get throws IndexOutOfBoundsException.
        selectedGroup = billSummary.userCharges.users.get(position);
        // more than one user on the bill means the multi-CTN header
        Collection<?> users = billSummary.userCharges.users;
        // Example: three users give MULTI_CTN, so multiCtn is true; a single user gives SINGLE_CTN
        // and false.
        multiCtn = (users != null && users.size() > 1 ? CtnMode.MULTI_CTN : CtnMode.SINGLE_CTN) == CtnMode.MULTI_CTN;
        if (multiCtn) {
            // The header fragment shows the selected user's name, amount and number and replaces
            // whatever is in headerLayout.
            final Fragment fragment = MultiCtnHeaderFragment.newInstance(selectedGroup.name, selectedGroup.amount, selectedGroup.number);
            getSupportFragmentManager().
                    beginTransaction().
                    replace(R.id.headerLayout, fragment).
                    commit();
        } else {
            // The stub is inflated only on the single-user path, so it is inflated at most once
            // per onCreate.
            final View singleCtnRoot = singleCtnView.inflate();
            final ExpandableHelpTextView headline = (ExpandableHelpTextView) singleCtnRoot.findViewById(R.id.headlineTextView);
            final TextView amountHeader = (TextView) singleCtnRoot.findViewById(R.id.amountTextView);

            // The amount is inserted into the bold amount template from resources.
            final String amountFormatted = stringProvider.format(getString(R.string.global_common_amountBold),
                    selectedGroup.amount).toString();
            amountHeader.setText(amountFormatted);
            headline.setHelpText(
                    getString(R.string.billing_extraChargesBreakdown_helpSnippet),
                    getString(R.string.billing_extraChargesBreakdown_helpSnippetExpanded),
                    stringProvider, false
            );
        }
        // getDimension returns pixels as a float; the cast truncates, so 16.5 becomes 16.
        int verticalSpace = (int) getResources().getDimension(R.dimen.default_margin);
        recyclerView.addItemDecoration(new SpaceItemDecoration(ExtraChargesGroupsActivity.this, verticalSpace));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(ExtraChargesGroupsActivity.this));

    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
        // Reloading on every resume also refreshes the data after the no-network screen or a
        // details screen closes.
        refreshData();
    }

    @Override
    public final void trackScreen() {
        // A fresh event builder gets the screen name; the built event is kept in analyticsParams
        // and sent with the same name.
        final AnalyticsEvent.Builder save = transactionProvider.get();
        save.screenName = getString(R.string.analytics_billing_extraChargesBreakdown);
        analyticsParams = save.build();
        analytics.trackState(getString(R.string.analytics_billing_extraChargesBreakdown), analyticsParams);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Callback.onOptionsItemSelected_ENTER(item);
        boolean onOptionsItemSelectedresult;
        // The toolbar's up button closes this screen; both return paths call the exit hook so it
        // pairs with the enter hook.
        if (item.getItemId() == android.R.id.home) {
            finish();
            onOptionsItemSelectedresult = true;
            Callback.onOptionsItemSelected_EXIT();
            return onOptionsItemSelectedresult;
        }
        onOptionsItemSelectedresult = super.onOptionsItemSelected(item);
        Callback.onOptionsItemSelected_EXIT();
        return onOptionsItemSelectedresult;
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
        // Dismisses a retry snackbar left by ExtraChargesErrorCallback so it does not stay shown
        // while paused.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    final void refreshData() {
        //connectivity check before doing any requests
        NetworkInfo activeNetwork = connectivityHolder.connectivityManager.getActiveNetworkInfo();
        // A null active network counts as no connection.
        boolean isConnected = (activeNetwork != null && activeNetwork.isConnected());
        if (isConnected) {
            // Without a selected user or charges id no request is made.
            if (selectedGroup != null && selectedGroup.chargesId != null) {
                dataLoader.loadCharges(selectedGroup.chargesId);
            }
        } else if (!NoNetworkCoverageActivity.isShowing()) {
            Activity host = hostHolder.activity;
            host.startActivityForResult(NoNetworkCoverageActivity.createIntent(host), 0);
        }
    }

    @Override
    public final View getSnackbarRoot() {
        return rootLayout;
    }

    @Override
    public final void onChargeGroupClicked(int position) {
        //on item click get the selected item then launch details
        ChargeGroup list = (ChargeGroup) adapter.getItems().get(position);

        Context host = hostHolder.activity;
        // The details request joins the bill summary and the selected user's number with the
        // tapped group's id, name, description, amount and category, marked with the BILLS source.
        host.startActivity(ChargeDetailsIntents.create(host, new ChargeDetailsRequest(
                ChargeDetailsRequest.Source.BILLS,
                billSummary,
                selectedGroup.number,
                list.id,
                list.name,
                list.description,
                list.amount,
                list.category)));
    }

    @Override
    public final void onLinkClicked(String link, String analyticsLabel) {
    }

    @Override
    public final void onChargeItemClicked(ChargeItem item) {
        Intent intent = ChargeItemIntents.create(hostHolder.activity, item);
        // SINGLE_TOP reuses the item screen if it is already at the top of the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        hostHolder.activity.startActivity(intent);
    }

    /**
     * Presenter-facing view; showData and showError do their main work only while the weak
     * reference still returns the activity, while header and loading changes go straight through
     * outer.
     */
    final class ExtraChargesCallback implements ExtraChargesView {
        private final WeakReference<ExtraChargesGroupsActivity> activityRef;
        private ExtraChargesGroupsActivity outer = ExtraChargesGroupsActivity.this;

        ExtraChargesCallback(ExtraChargesGroupsActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void showData(ExtraChargesData data) {
            final ExtraChargesGroupsActivity activity = activityRef.get();

            // The subtitle from the loaded data joins the title set in onCreate before the toolbar
            // is reconfigured.
            outer.headerData.subtitle = data.headerSubtitle;
            if (outer.headerData != null)
                outer.toolbar.setConfig(new ToolbarConfig(outer.headerData, (byte) 0));

            if (activity != null) {
                // Each call builds a new adapter with a single charge-group delegate and replaces
                // the one on the list, then loads the items into it.
                AdapterDelegateManager wrapper = new AdapterDelegateManager<>();
                wrapper.addDelegate(new ChargeGroupAdapterDelegate(activity, outer.itemFactory));

                outer.adapter = new DelegatingAdapter<>(wrapper);
                outer.recyclerView.setAdapter(outer.adapter);
                outer.adapter.setItems(data.items);
                outer.adapter.notifyDataSetChanged();
            }
        }

        @Override
        public final void showLoading() {
            LoadingStateLayout layout = outer.extraChargesLayout;
            // Only switches when the loading view is not already visible, so repeated calls change
            // nothing.
            if (layout.loadingView.getVisibility() != View.VISIBLE) {
                layout.setContentVisibility(View.GONE);
                layout.loadingView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public final void hideLoading() {
            LoadingStateLayout layout = outer.extraChargesLayout;
            layout.loadingView.setVisibility(View.GONE);
            // 0 is View.VISIBLE, so the content shows again once the spinner hides.
            layout.setContentVisibility(0);
        }

        @Override
        public final void showError(Throwable error) {
            final ExtraChargesGroupsActivity activity = activityRef.get();
            if (activity != null) {
                // Errors that pass ErrorChecks.isValidError are treated as BaseError and let the
                // error choose the callback; any other error opens the default closeable error
                // page.
                if (ErrorChecks.isValidError(error)) {
                    final BaseError err = (BaseError) error;
                    err.handleError(new ExtraChargesErrorCallback(activity, activity.getResources(), err));
                } else {
                    ErrorDetails.Builder builder = new ErrorDetails.Builder(activity.getResources()).withDefaultError();
                    ErrorDetails.setCloseable(builder.details, true);
                    ErrorDetails dto = builder.details;
                    Context host = activity.hostHolder.activity;
                    host.startActivity(ErrorActivity.createIntent(host, dto));
                } // end else
            } // end check activity
        } // end onError
    }


    /**
     * Writes the two extras that onCreate reads; selectedItemPosition indexes the bill's users
     * list.
     */
    public static Intent createIntent(Context context, BillSummary billSummary, int selectedItemPosition) {
        Intent intent = new Intent(context, ExtraChargesGroupsActivity.class);
        intent.putExtra(EXTRA_BILL_SUMMARY, billSummary);
        intent.putExtra(SELECTED_USER_POSITION, selectedItemPosition);
        return intent;
    }

    @Override
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPostCreate(Bundle icicle) {
        Callback.onPostCreate(this);
        super.onPostCreate(icicle);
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
