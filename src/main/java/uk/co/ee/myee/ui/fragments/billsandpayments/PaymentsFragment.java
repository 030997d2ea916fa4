/*
 * Shows an account's payment history. The account arrives through the arguments bundle; once the
 * views are bound, loadPayments shows the progress indicator, hides both content layouts and
 * queues a payments API request whose URL comes from the account's payments allowance.
 * PaymentsResponseListener receives the result and hands it to displayPayments, which shows either
 * the list, filled through HistoricalPaymentsAdapter, or the empty state, plus a make-a-payment
 * link when payments are allowed. Requests are tagged with the fragment class, so cancelRequests
 * can drop them, together with any retry snackbar, when the fragment is destroyed or becomes
 * visible without an account.
 */
package uk.co.ee.myee.ui.fragments.billsandpayments;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import o.Account;
import o.AccountType;
import o.AnalyticsBrand;
import o.AnalyticsEvent;
import o.AnalyticsHolder;
import o.AnalyticsTracker;
import o.Allowance;
import o.BindView;
import o.ButterKnife;
import o.DrawerHost;
import o.FragmentComponent;
import javax.inject.Inject;
import o.Journey;
import o.LinearLayoutManager;
import o.NotificationDialog;
import o.PackUtils;
import o.PaymentsResponse;
import o.RecyclerView;
import o.ApiRequest;

import uk.co.ee.myee.R;
import uk.co.ee.myee.http.HttpClient2;
import uk.co.ee.myee.http.ResponseListener;
import uk.co.ee.myee.http.api.ApiCallback;
import uk.co.ee.myee.http.api.ApiResponse;
import uk.co.ee.myee.http.api.ApiService;
import uk.co.ee.myee.ui.fragments.BaseFragment;
import uk.co.ee.myee.ui.fragments.billsandpayments.adapters.HistoricalPaymentsAdapter;
import uk.co.ee.myee.ui.widget.ProgressIndicator;

/**
 * Payments Fragment class.
 * Shows payment history and a link to make a payment.
 */
public class PaymentsFragment extends BaseFragment {

    /**
     * Retry snackbar from the last failed load, kept so cancelRequests can dismiss it.
     */
    private Snackbar snackbar;

    @Inject
    HttpClient2<ApiService> requestQueue;

    @Inject
    AnalyticsHolder requestCache;

    @Inject
    Gson gson;

    @Inject
    AnalyticsTracker analytics;

    /**
     * Read from the arguments in onCreateView; loadPayments and displayPayments dereference it, so
     * they rely on it having been set.
     */
    private Account account;

    // UI elements
    @BindView
    LinearLayout paymentsLayout;
    @BindView
    LinearLayout noPaymentsLayout;
    @BindView
    ProgressIndicator progressBar;

    /**
     * Set in onCreateView only when arguments exist: POSTPAY when the account reports post-pay,
     * otherwise PREPAY, which includes a null account.
     */
    AccountType paymentType;
    /**
     * Empty constructor, setArguments instead
     */
    public PaymentsFragment() {
    }

    /**
     * Static constructor
     *
     * @param account account
     * @return PaymentsFragment instance
     */
    public static PaymentsFragment newInstance(final Account account) {
        // The account travels as a serializable argument under the key "account", the same key
        // onCreateView reads back.
        final PaymentsFragment fragment = new PaymentsFragment();

        final Bundle args = new Bundle();
        args.putSerializable("account", account);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Views must be bound before loadPayments runs, because it changes the visibility of the
        // bound layouts.
        final View view = inflater.inflate(2130968683, container, false);
        ButterKnife.bind(this, view);

        final Bundle arguments = getArguments();
        if (arguments != null) {
            account = (Account) arguments.getSerializable("account");


            // Starts a load immediately when the account counts as set; setUserVisibleHint may
            // start another one when the page becomes visible.
            if (isAccountSet()) {
                loadPayments();
            }
            paymentType = AccountType.PREPAY;
            if(account != null && account.isPostPay()){
                paymentType = AccountType.POSTPAY;
            }

        }
        // The analytics event is tracked on every view creation, whether or not arguments or an
        // account were found.
        AnalyticsEvent eventPayments = new AnalyticsEvent.Builder()
               .brand(AnalyticsBrand.EE)
                .name(getString(R.string.analytics_payments))
               .journey(Journey.L2)
               .accountType(AccountType.POSTPAY)
                .build();
        analytics.track(getString(R.string.analytics_payments),eventPayments.getParameters());
        return view;
    }

    @Override
    protected final void inject(final FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy, so outstanding requests tagged with this class are dropped
        // and any retry snackbar is hidden as the fragment goes away.
        cancelRequests();

    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Reloads every time the page becomes visible; without an account it cancels pending
        // requests and hides the snackbar instead, leaving the views as they are.
        if (isUserVisible()) {
            if (!isAccountSet()) {
                cancelRequests();
                return;
            }
            loadPayments();

        }
    }

    /**
     * Puts the screen into its loading state before any request is sent. When the account has no
     * payments allowance, no request is queued, so the progress indicator stays shown and both
     * layouts stay hidden. One listener object serves as both the success callback and the error
     * callback.
     */
    final void loadPayments() {
        progressBar.setVisibility(View.VISIBLE);
        paymentsLayout.setVisibility(View.GONE);
        noPaymentsLayout.setVisibility(View.GONE);

        final Allowance paymentsAllowance  = PackUtils.findAllowance(
                account.getAccountId(),
                "payments");

        if(paymentsAllowance != null) {
            final PaymentsResponseListener payments = new PaymentsResponseListener();
            final ApiRequest request = new ApiRequest(gson,
                                                                    requestCache,
                                                                    payments,
                                                                    payments,
                                                                    paymentsAllowance.getUrl());
            // This class tag matches the one cancelRequests passes to cancelAll, so every request
            // made here can be cancelled as a group.
            request.setTag(getClass());
            requestQueue.add(request);
        }
    }

    /**
     * Quick helper to cancel any active queue requests and dismiss the snackbar
     * if it is showing.
     */
    private void cancelRequests() {
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
        requestQueue.cancelAll(this.getClass());
    }

    /**
     * Shows a notification dialog with the given texts; the button listener
     * receives the given target.
     */
    void showNotificationDialog(final String target,
                                final String title,
                                final String message,
                                final String buttonText) {
        // The button listener is given this fragment, the dialog and the target string; the show
        // listener then installs a key listener once the dialog is displayed.
        final NotificationDialog dialog = NotificationDialog.newInstance(null, title, message, buttonText);
        dialog.setButtonListener(new DialogButtonListener(this, dialog, target));
        dialog.setOnShowListener(new DialogSetupListener(dialog));
        dialog.show(getActivity().getSupportFragmentManager(), "notification_dialog");
    }

    /**
     * Shows the payments list, or the empty state when there are no payments.
     */
    private void displayPayments(final PaymentsResponse paymentsResponse) {
        // The progress indicator is hidden in both cases. The make-a-payment text view is looked
        // up inside whichever layout is shown, so the link appears in the empty state as well as
        // under the list.
        progressBar.setVisibility(View.GONE);
        final TextView txtMakePayment;
        if (paymentsResponse.getPayments().isEmpty()) {
            paymentsLayout.setVisibility(View.GONE);
            noPaymentsLayout.setVisibility(View.VISIBLE);
            txtMakePayment = (TextView) noPaymentsLayout.findViewById(2131624338);

            final TextView txtNoHistoryTitle = (TextView) noPaymentsLayout
                    .findViewById(R.id.txtNoHistoryTitle);
                txtNoHistoryTitle.setText(cmsStrings.format(
                        getString(R.string.payments_titleNoPaymentHistory)));

            final TextView txtNoHistoryMessage = (TextView) noPaymentsLayout
                    .findViewById(R.id.txtNoHistoryMessage);
                txtNoHistoryMessage.setText(cmsStrings.format(
                        getString(R.string.payments_infoNoPaymentHistory)));
        } else {
            paymentsLayout.setVisibility(View.VISIBLE);
            noPaymentsLayout.setVisibility(View.GONE);
            txtMakePayment = (TextView) paymentsLayout.findViewById(2131624342);

            final TextView txtPaymentHistoryTitle = (TextView) paymentsLayout
                    .findViewById(R.id.txtPaymentHistorySnippetTitle);
                txtPaymentHistoryTitle.setText(cmsStrings.format(
                        getString(R.string.payments_helpSnippet)));

            final RecyclerView paymentHistoryList = (RecyclerView) paymentsLayout
                    .findViewById(R.id.paymentHistoryList);
            getActivity();
            // A new adapter is created and filled on every display, replacing any list shown by an
            // earlier load.
            paymentHistoryList.setLayoutManager(new LinearLayoutManager());
            final HistoricalPaymentsAdapter paymentsAdapter = new HistoricalPaymentsAdapter(
                    cmsStrings,
                    getContext());
            paymentHistoryList.setAdapter(paymentsAdapter);
            paymentsAdapter.setPayments(paymentsResponse.getPayments());
        }
        // The text and click listener are set only when payments are allowed; the visibility call
        // below hides the link otherwise, so an account with payments disabled sees no
        // make-a-payment link.
        if(!account.isPaymentDisabled()){
            txtMakePayment.setText(cmsStrings.format(getString(R.string.payments_ctaMakeAPayment)));
            txtMakePayment.setOnClickListener(new MakePaymentListener(PaymentsFragment.this));
        }
        PackUtils.setViewsVisible(!account.isPaymentDisabled(), new View[]{txtMakePayment});
    }

    /**
     * Installed by showNotificationDialog; when the dialog appears, onShow attaches a
     * DialogKeyListener, built from this listener, to the dialog's underlying dialog.
     */
    final class DialogSetupListener implements NotificationDialog.OnShowListener {


        private PaymentsFragment fragment;

        private NotificationDialog dialog;

        DialogSetupListener(final NotificationDialog dialog) {
            fragment = PaymentsFragment.this;

            this.dialog = dialog;
        }

        @Override
        public final void onShow() {
            this.dialog.getDialog().setOnKeyListener(new DialogKeyListener(this));
        }
    }

    /**
     * Listener for the Payments API.
     * Handles success.
     * Handles errors and displays a Snackbar.
     */
    public final class PaymentsResponseListener extends ApiCallback
            implements ResponseListener {

        @Override
        public final void onResponse(final ApiResponse response, final boolean isCached) {
            // The response is cast to PaymentsResponse, so this listener suits only the payments
            // request.
            final PaymentsResponse paymentsResponse = (PaymentsResponse) response;
            displayPayments(paymentsResponse);
        }

        @Override
        public final void onErrorResponse(final VolleyError error,
                                          final ApiResponse failureResponse) {
            final PaymentsResponse paymentsResponse = (PaymentsResponse) failureResponse;

            // A failure that still carries a payments response is displayed like a success, with
            // no snackbar.
            if(paymentsResponse != null){
                displayPayments(paymentsResponse);
                return;
            }
            // Otherwise a retry snackbar is anchored on the hosting activity, which must implement
            // DrawerHost, and stored so cancelRequests can dismiss it; the progress indicator is
            // hidden and both layouts stay hidden.
            snackbar = PackUtils.showRetrySnackbar(
                    ((DrawerHost) getActivity()).getSnackbarAnchor(),
                    new RetryListener(this));
            progressBar.setVisibility(View.GONE);
            snackbar.show();
        }
    }
}
