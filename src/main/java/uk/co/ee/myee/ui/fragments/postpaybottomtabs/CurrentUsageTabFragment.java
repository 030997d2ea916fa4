/*
 * Shows the unbilled-usage period, extra charges and allowance count for one postpay subscription.
 * newInstance stores the account and subscription as arguments, and onCreate reads them back.
 * onCreateView tracks an analytics event and inflates the layout, and onViewCreated fills in the
 * refresh date and the last-bill button. Loading starts in onTabStart, which queues an
 * unbilled-usage request tagged with this class and starts an AllowancesLoader. onTabStop, which ʼ
 * also calls, cancels both of them. The two callbacks write straight into the bound view fields.
 */
package uk.co.ee.myee.ui.fragments.postpaybottomtabs;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import common.Account;
import common.AccountType;
import common.Allowance;
import common.AllowancesLoader;
import common.AnalyticsBrand;
import common.AnalyticsEvent;
import common.AnalyticsHolder;
import common.AnalyticsTracker;
import common.FragmentComponent;
import common.Journey;
import common.OfferGroups;
import common.PackUtils;
import common.Subscription;
import common.UnbilledUsage;
import common.UnbilledUsageRequest;
import o.u14a5;
import o.u390;
import o.u632;
import o.ue05;
import o.ue16;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.http.HttpClient2;
import uk.co.ee.myee.http.ResponseListener;
import uk.co.ee.myee.http.api.ApiCallback;
import uk.co.ee.myee.http.api.ApiResponse;
import uk.co.ee.myee.http.api.ApiService;
import uk.co.ee.myee.ui.SpringboardL2Activity;
import uk.co.ee.myee.ui.fragments.BaseFragment;
import uk.co.ee.myee.ui.widget.tabs.TabHost;
import uk.co.ee.myee.util.error.GenericVolleyError;

/**
 * CurrentUsageTabFragment displays current usage (charges and allowance usage)
 */
public class CurrentUsageTabFragment extends BaseFragment implements TabHost.Listener {
    /**
     * Used only to log an extra-charges amount that cannot be parsed.
     */
    private static final Logger LOG = LoggerFactory.getLogger("CurrentUsageTabFragment");

    /**
     * These injected fields are filled when inject runs.
     */
    @ue05
    HttpClient2<ApiService> httpClient;
    @ue05
    AnalyticsHolder requestBuilder;
    /**
     * Each onTabStart stores the result of ˋ() in allowances.
     */
    @ue05
    ue16<AllowancesLoader> allowancesProvider;
    @ue05
    AnalyticsTracker analyticsTracker;
    @ue05 Gson gson;

    /**
     * The view fields are assigned by the ViewBinder and set back to null by its ˏ.
     */
    @u390
    TextView txtPeriod;
    @u390
    TextView btnLastBill;
    @u390
    TextView tvRefreshDate;
    @u390
    TextView tvExtraChargesCost;
    @u390
    TextView additionalInfo;
    @u390
    TextView txtAllowancesNumber;
    @u390
    View btnSeeAllCharges;

    /**
     * Both fields stay null when there are no arguments, yet onViewCreated and the loaders
     * dereference them, so instances must come from newInstance.
     */
    private Account account;
    private Subscription subscription;

    Snackbar snackbar;
    /**
     * This is null until the first onTabStart, which is why onTabStop checks it.
     */
    private AllowancesLoader allowances;

    /**
     * The keys "account" and "subscription" must match the ones onCreate reads.
     */
    public static CurrentUsageTabFragment newInstance(Account account, Subscription subscription) {
        CurrentUsageTabFragment fragment = new CurrentUsageTabFragment();
        Bundle args = new Bundle();
        args.putSerializable("account", account);
        args.putSerializable("subscription", subscription);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            account = (Account) getArguments().getSerializable("account");
            subscription = (Subscription) getArguments().getSerializable("subscription");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The event is built and tracked on every view creation, so recreating the view tracks it
        // again.
        AnalyticsEvent springboardPaymL2Tabs = new AnalyticsEvent.Builder()
                .brand(AnalyticsBrand.EE).section(getString(R.string.analytics_springboard))
                .journey(Journey.L2).accountType(AccountType.POSTPAY).build();
        analyticsTracker.track(getString(R.string.analytics_springboard_paymL2Tabs), springboardPaymL2Tabs.getParams());

        // attachToRoot is false because the container adds the returned view itself.
        return inflater.inflate(R.layout.postpay_fragment_current_usage_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        u632.ˋ(this, view);

        // The account's refresh date is formatted as DTH and put into the allowances-info string
        // resource through the inherited formatter.
        String formattedRefreshDate = OfferGroups.format(account.getRefreshDate(), OfferGroups.Format.DTH);
        Spanned tvRefreshDateString = formatter.format(getString(R.string.currentUsage_allowancesShared_allowancesInfo),
                formattedRefreshDate);
        tvRefreshDate.setText(tvRefreshDateString);

        // The last-bill button is visible only when the account has a last bill.
        PackUtils.setVisible(account.hasLastBill(), btnLastBill);
    }

    /**
     * Click handlers do nothing unless the host activity is a SpringboardL2Activity.
     */
    @u14a5
    void seeLastBill() {
        if (getActivity() instanceof SpringboardL2Activity) {
            ((SpringboardL2Activity) getActivity()).navigateToPayments(true);
        }
    }

    @u14a5
    void seeAllCharges() {
        // This passes true to showCurrentUsage, while seeAllowances passes false for the same
        // screen.
        if (getActivity() instanceof SpringboardL2Activity) {
            ((SpringboardL2Activity) getActivity()).showCurrentUsage(true);
        }
    }

    @u14a5
    void seeAllowances() {
        if (getActivity() instanceof SpringboardL2Activity) {
            ((SpringboardL2Activity) getActivity()).showCurrentUsage(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        u632.ˋ(this);
    }

    @Override
    protected final void inject(FragmentComponent component) {
        component.inject(this);
    }


    /**
     * Finds the "unbilled-usage" allowance in the subscription's packages. If it is missing or has
     * no URL, no request is sent and the period and charges views keep their layout state.
     */
    final void loadUnbilledUsage() {
        UnbilledUsageCallback callback = new UnbilledUsageCallback();

        Allowance allowance =
                PackUtils
                        .findAllowance(subscription.getPackages(),
                                "unbilled-usage");
        String url = allowance != null ? allowance.getUrl() : null;

        if (url != null) {
            // The same callback is passed twice, once to receive the response and once to receive
            // the error.
            UnbilledUsageRequest request = new UnbilledUsageRequest(gson, requestBuilder, url, callback, callback);
            // This tag is the key that onTabStop cancels by.
            request.setTag(this.getClass());
            httpClient.add(request);
        }
    }

    @Override
    public void ʼ() {
        // onTabStop runs after the superclass step, so the snackbar, the loader and the tagged
        // requests are stopped here too.
        super.ʼ();
        onTabStop();
    }

    @Override
    public final void onTabStart() {
        // The unbilled-usage request is queued first, and then the allowance loader is configured
        // and started.
        loadUnbilledUsage();

        allowances = allowancesProvider.ˋ();
        // The subscription and listener are set before load so the loader knows what to fetch and
        // whom to report to.
        allowances.setSubscription(subscription);
        allowances.setListener(new AllowancesListener());
        allowances.load();
    }

    @Override
    public final void onTabStop() {
        // onTabStop works even before any onTabStart, because every member it touches is
        // null-checked except httpClient.
        if (snackbar != null && snackbar.ˎ()) {
            snackbar.ˋ();
        }

        if (allowances != null) {

            allowances.cancel();
        }

        httpClient.cancel(this.getClass());
    }
    /**
     * An inner class, so its handlers write directly into the enclosing fragment's views.
     */
    final class UnbilledUsageCallback extends ApiCallback implements ResponseListener {

        @Override
        public final void onResponse(ApiResponse response, boolean cached) {
            handle(response);
        }

        @Override
        public final void onError(VolleyError error, ApiResponse response) {
            // There are three outcomes. A response that came with the error is rendered as if it
            // were a success. A GenericVolleyError goes to UnbilledUsageErrorHandler together with
            // the resources. Any other error shows the generic error through externalLinks.
            if (response != null) {
                handle(response);
            } else if (GenericVolleyError.isGeneric(error)) {
                GenericVolleyError volleyError = (GenericVolleyError) error;
                final Resources resources = getResources();
                volleyError.handle(new UnbilledUsageErrorHandler(this, volleyError, resources));
            } else {
                externalLinks.showError(getResources());
            }
        }

        private void handle(ApiResponse response) {
            // The response must be an UnbilledUsage, otherwise the cast throws.
            UnbilledUsage unbilledUsage = (UnbilledUsage) response;

            // The period is hidden if either date is empty. For example, a start date with an
            // empty end date hides txtPeriod.
            if (TextUtils.isEmpty(unbilledUsage.getStartDate()) || TextUtils.isEmpty(unbilledUsage.getEndDate())) {
                PackUtils.setVisible(false, txtPeriod);
            }
            else
            {
                PackUtils.setVisible(true, txtPeriod);
                String startDate = OfferGroups.format(unbilledUsage.getStartDate(), OfferGroups.Format.DTH_MMM);
                // The start is formatted as DTH_MMM and the end as DTH_MMM_YYYY, then both are
                // inserted into the date-range string.
                String endDate = OfferGroups.format(unbilledUsage.getEndDate(), OfferGroups.Format.DTH_MMM_YYYY);
                txtPeriod.setText(formatter.format(getString(R.string.springboard_paymL2Tabs_dateRange), startDate, endDate));
            }

            // With no extraCharges object, the bold amount is formatted with an empty string.
            String extraCharges = "";
            if (unbilledUsage.getExtraCharges()!=null) {
                extraCharges=unbilledUsage.getExtraCharges().getAmount();
            }
            tvExtraChargesCost.setText(formatter.format(getString(R.string.global_common_amountBold), extraCharges));

            // The amount is parsed separately to decide the zero case. "12.50" gives 12.5, so the
            // usage-info text is used and the see-all-charges button is shown. "0.00" gives 0,
            // which switches to the zero text and hides the button. An unparseable "abc" is logged
            // and also counts as 0.
            float extraChargesF = 0;
            if (unbilledUsage.getExtraCharges()!=null) {
                try {
                    extraChargesF = Float.parseFloat(unbilledUsage.getExtraCharges().getAmount());
                } catch (NumberFormatException e) {
                    LOG.debug("OutsideAllowanceChargesTotalGbp wrong format from server " + e);
                }
            }
            boolean chargesZero = extraChargesF == 0;

            if(chargesZero) {
                additionalInfo.setText(formatter.format(getString(R.string.springboard_paymL2Tabs_usageInfoZero)));
            }else
            {
                additionalInfo.setText(formatter.format(getString(R.string.springboard_paymL2Tabs_usageInfo)));
            }
            PackUtils.setVisible(!chargesZero, btnSeeAllCharges);
        }
    }

    /**
     * An empty result shows "0", and a count of 3 shows "3".
     */
    public final class AllowancesListener implements AllowancesLoader.Listener {
        private CurrentUsageTabFragment fragment = CurrentUsageTabFragment.this;

        @Override
        public final void onAllowancesEmpty() {
            fragment.txtAllowancesNumber.setText("0");
        }

        @Override
        public final void onAllowancesCount(int count) {
            fragment.txtAllowancesNumber.setText(String.valueOf(count));
        }
    }
}
