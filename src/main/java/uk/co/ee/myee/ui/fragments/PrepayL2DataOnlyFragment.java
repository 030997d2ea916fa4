/*
 * Shows a prepay subscription's credit balance and data allowance, each fetched from a named link
 * in the subscription and cached in a field. onCreateView tracks an analytics event and inflates
 * the layout, and onViewCreated binds the views, sets the top-up listener and redraws any cached
 * data. ˎˎ() registers a receiver for "refresh" broadcasts and calls loadData. ˍ() cancels this
 * class's tagged requests, acts on the two snackbars and unregisters the receiver. loadData
 * requests only the parts not yet cached, passing callback objects built with this fragment.
 */
package uk.co.ee.myee.ui.fragments;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.gson.Gson;

import o.AccountType;
import o.Allowance;
import o.AnalyticsBrand;
import o.AnalyticsEvent;
import o.AnalyticsHolder;
import o.AnalyticsTracker;
import o.BindView;
import o.CreditBalance;
import o.CreditRequest;
import o.ExternalLinks;
import o.FeatureFlags;
import o.FragmentComponent;
import javax.inject.Inject;
import o.Journey;
import o.PackBoostsResponse;
import o.PackRequest;
import o.PackUtils;
import o.StateLayout;
import o.Subscription;
import o.ViewBinder;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.http.HttpClient2;
import uk.co.ee.myee.http.api.ApiService;
import uk.co.ee.myee.ui.widget.AllowanceView;
import uk.co.ee.myee.ui.widget.BalanceView;

public class PrepayL2DataOnlyFragment extends BaseFragment {

    @BindView
    BalanceView currentBalanceView;
    @BindView
    AllowanceView dataAllowance;
    @Inject
    AnalyticsHolder requestFactory;
    @Inject
    FeatureFlags sessionManager;
    @Inject
    ExternalLinks navigator;
    @Inject
    AnalyticsTracker analytics;
    Snackbar allowanceSnackbar;
    Snackbar balanceSnackbar;
    @Inject
    Gson gson;
    @Inject
    HttpClient2<ApiService> requestManager;
    @BindView
    Button topUpCtn;
    @BindView
    StateLayout currentBalanceLayout;
    @BindView
    StateLayout allowanceLayout;
    private Subscription subscription;
    /**
     * Cached results: once a field is set, loadData skips the matching request and onViewCreated
     * redraws from it.
     */
    private CreditBalance balance;
    private PackBoostsResponse allowanceData;
    private RefreshReceiver refreshReceiver;

    static {
        LoggerFactory.getLogger("PrepayL2DataOnlyFragment");
    }

    public static PrepayL2DataOnlyFragment newInstance(Subscription subscription) {
        PrepayL2DataOnlyFragment fragment = new PrepayL2DataOnlyFragment();

        Bundle args = new Bundle();
        args.putSerializable("subscription", subscription);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments, so the fragment must come from newInstance.
        subscription = (Subscription) getArguments().getSerializable("subscription");
        // One receiver per fragment instance, so the register and unregister calls refer to the
        // same object.
        refreshReceiver = new RefreshReceiver(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        AnalyticsEvent event = new AnalyticsEvent.Builder()
            .brand(AnalyticsBrand.EE)
            .pageName(getString(R.string.analytics_springboard))
            .journey(Journey.L2)
            .accountType(AccountType.PREPAY)
            .build();
        analytics.track(getString(R.string.analytics_springboard_paygL2), event.getData());
        // Views are bound later, in onViewCreated, not here.
        View view = inflater.inflate(2130968691, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewBinder.bind(this, view);
        topUpCtn.setOnClickListener(new TopUpClickListener(this));
        // When the view is rebuilt after data arrived earlier, the cached values are shown without
        // a new request.
        if (balance != null) {
            showBalance(balance);
        }
        if (allowanceData != null) {
            showAllowances(allowanceData);
        }
    }

    /**
     * Paired with ˍ(): this method registers the refresh receiver and starts loading, and ˍ()
     * cancels requests and unregisters it.
     */
    @Override
    public void ˎˎ() {
        super.ˎˎ();
        o.BroadcastBus.getInstance(getContext()).registerReceiver(refreshReceiver, new IntentFilter("refresh"));
        loadData();
    }

    @Override
    public void ˍ() {
        super.ˍ();
        // Cancels only requests tagged with this class, which is the tag both load methods set.
        requestManager.cancelAll(getClass());
        if (allowanceSnackbar != null && allowanceSnackbar.ˎ()) {
            allowanceSnackbar.ˋ();
        }
        if (balanceSnackbar != null && balanceSnackbar.ˎ()) {
            balanceSnackbar.ˋ();
        }

        // Any exception from unregistering is caught, so ˍ() still returns normally.
        try {
            o.BroadcastBus.getInstance(getContext()).unregisterReceiver(refreshReceiver);
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }

    }

    final void loadData() {
        // Nothing is loaded for a finishing activity.
        if (getActivity().isFinishing()) {
            return;
        }
        // An invalid session sends the user to login and starts no requests.
        if (!sessionManager.isSessionValid()) {
            navigator.showLogin(getActivity(), false);
            return;
        }
        // Each part loads only when it is missing. For example, if the balance has arrived but
        // allowanceData is still null, a later call fetches just the allowances.
        if (balance == null) {
            loadBalance();
        }
        if (allowanceData == null) {
            loadAllowances();
        }
    }

    private void loadAllowances() {
        Allowance allowance = PackUtils.findLink(subscription.getLinks(), "allowances-prepay");
        // The tile is hidden before the lookup, and only showAllowances makes it visible again.
        // With no "allowances-prepay" link it stays hidden and no loading state is shown.
        dataAllowance.setVisibility(View.GONE);
        if (allowance != null) {
            String url = allowance.getUrl();

            AllowancesCallback success = new AllowancesCallback(this);
            AllowancesErrorListener error = new AllowancesErrorListener(this);

            PackRequest packRequest = new PackRequest(gson, requestFactory, success, error, url);
            // The class tag lets ˍ() cancel this request.
            packRequest.setTag(getClass());
            requestManager.add(packRequest);

            allowanceLayout.showLoading();
        }
    }

    private void showAllowances(PackBoostsResponse allowanceData) {
        this.allowanceData = allowanceData;
        PackUtils.setVisible(true, new View[]{dataAllowance});
        dataAllowance.setAllowance(textFormatter, allowanceData);
        allowanceLayout.showContent();
    }

    private void loadBalance() {
        // With no "prepay-credit" link, the balance view is hidden and nothing is requested.
        Allowance allowance = PackUtils.findLink(subscription.getLinks(), "prepay-credit");
        if (allowance != null) {
            String url = allowance.getUrl();

            CreditCallback success = new CreditCallback(this);
            CreditErrorListener error = new CreditErrorListener(this);

            currentBalanceLayout.showLoading();

            CreditRequest creditRequest =
                    new CreditRequest(gson, requestFactory, success, error, url);
            creditRequest.setTag(getClass());
            requestManager.add(creditRequest);
        } else {
            currentBalanceView.setVisibility(View.GONE);
        }
    }

    private void showBalance(CreditBalance balance) {
        // Stored even when null, and the layout switches to content either way.
        this.balance = balance;

        if (balance != null) {
            String amount = balance.getAmount();
            // The value is set when the amount is non-empty or top-up is available. For example,
            // amount "5" with top-up off shows the value and hides the button, while an empty
            // amount with top-up on sets an empty value and shows the button.
            if ((amount != null && amount.length() != 0) || balance.isTopUpAvailable()) {
                currentBalanceView.setValue(textFormatter, this.balance.getAmount());
                PackUtils.setVisible(this.balance.isTopUpAvailable(), new View[]{topUpCtn});
            }
        }
        currentBalanceLayout.showContent();
    }

    @Override
    protected final void inject(FragmentComponent component) {
        component.inject(this);
    }
}
