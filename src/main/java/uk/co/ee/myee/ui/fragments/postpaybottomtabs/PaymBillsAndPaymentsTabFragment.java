/*
 * Shows bill and payment details for one postpay account. The account arrives as an argument under
 * "ARG_FULL_ACCOUNT". onTabStart requests a bill summary from the account's "bills" allowance URL,
 * tagged with this class. BillsCallback then shows either the pre-first-bill view or the
 * final-bill view, fills the payments tabs and attaches their click listeners. onTabStop, which ˍ
 * also calls, cancels the tagged requests. The dialog helpers open a NotificationDialog whose
 * confirm opens a URL through externalLinks and whose cancel dismisses it.
 */
package uk.co.ee.myee.ui.fragments.postpaybottomtabs;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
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
import common.AnalyticsBrand;
import common.AnalyticsEvent;
import common.AnalyticsHolder;
import common.AnalyticsTracker;
import common.ApiRequest;
import common.BillSummary;
import common.BillViewModel;
import common.ButtonActions;
import common.FragmentComponent;
import common.Journey;
import common.NotificationDialog;
import common.PackUtils;
import common.PaymentsTabsModel;
import o.u390;
import o.u632;
import o.ue05;

import uk.co.ee.myee.R;
import uk.co.ee.myee.http.HttpClient2;
import uk.co.ee.myee.http.ResponseListener;
import uk.co.ee.myee.http.api.ApiCallback;
import uk.co.ee.myee.http.api.ApiResponse;
import uk.co.ee.myee.http.api.ApiService;
import uk.co.ee.myee.ui.SpringboardL2Activity;
import uk.co.ee.myee.ui.fragments.BaseFragment;
import uk.co.ee.myee.ui.widget.tabs.FinalBillView;
import uk.co.ee.myee.ui.widget.tabs.PaymentsTabsView;
import uk.co.ee.myee.ui.widget.tabs.PreFirstBillView;
import uk.co.ee.myee.ui.widget.tabs.TabHost;
import uk.co.ee.myee.util.error.GenericVolleyError;

/**
 * PaymBillsAndPaymentsTabFragment displays both Bills and Payments tabs.
 * <p>
 * Bills displays the final bill. If no final bill, then a "you have not received your first bill yet" message
 * Payments displays Direct Debit status, and Payemnt history
 */
public class PaymBillsAndPaymentsTabFragment extends BaseFragment implements TabHost.Listener {

    /**
     * The injected fields are filled when inject runs.
     */
    @ue05
    HttpClient2<ApiService> httpClient;
    @ue05 AnalyticsHolder requestBuilder;
    @ue05 AnalyticsTracker analyticsTracker;
    @ue05 Gson gson;

    /**
     * The view fields are assigned by the ViewBinder and cleared by its ˏ.
     */
    @u390
    PaymentsTabsView paymentsTabsView;
    @u390
    TextView billIssueDayLabel;
    @u390
    FinalBillView finalBillView;
    @u390
    PreFirstBillView preFirstBillView;

    /**
     * This stays null without arguments, but loadBills and the bill view model depend on it.
     */
    private Account account;

    Snackbar snackbar;

    /**
     * The key must match the one onCreate reads.
     */
    public static PaymBillsAndPaymentsTabFragment newInstance(Account account) {
        PaymBillsAndPaymentsTabFragment fragment = new PaymBillsAndPaymentsTabFragment();
        Bundle args = new Bundle();
        args.putSerializable("ARG_FULL_ACCOUNT", account);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            account = (Account) getArguments().getSerializable("ARG_FULL_ACCOUNT");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Tracked on every view creation, with the same event parameters as the current-usage tab.
        AnalyticsEvent springboardPaymL2Tabs = new AnalyticsEvent.Builder().brand(AnalyticsBrand.EE)
                .section(getString(R.string.analytics_springboard)).journey(Journey.L2)
                .accountType(AccountType.POSTPAY).build();

        analyticsTracker.track(getString(R.string.analytics_springboard_paymL2Tabs), springboardPaymL2Tabs.getParams());

        return inflater.inflate(R.layout.postpay_fragment_bills_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        u632.ˋ(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        u632.ˋ(this);
    }

    @Override
    public void ˍ() {
        // onTabStop runs after the superclass step, so pending bill requests are cancelled here as
        // well.
        super.ˍ();
        onTabStop();
    }

    /**
     * Either the title or the message may be null: showLinkDialog passes no title and
     * showMakePaymentDialog passes no message. getActivity() is dereferenced, so the fragment must
     * be attached.
     */
    private void showDialog(String url, String message, String title, String accept, String decline) {
        NotificationDialog dialog = NotificationDialog.create(message, title, accept, decline);
        // The accept and decline buttons go to NotificationListener with the URL, and show events
        // go to DialogListener.
        dialog.setActions(new NotificationListener(dialog, url));
        dialog.setShowListener(new DialogListener(dialog));
        dialog.show(getActivity().getSupportFragmentManager(), "notification_dialog");
    }

    void showLinkDialog(String url, String message, String accept, String decline) {
        showDialog(url, message, null, accept, decline);
    }

    void showMakePaymentDialog() {
        // The payment URL and all of the dialog's texts come from string resources.
        showDialog(getString(R.string.global_urls_makePayment), null,
                getString(R.string.notifications_webBreakOutMakeAPayment_title),
                getString(R.string.notifications_webBreakOutMakeAPayment_ctaAccept),
                getString(R.string.notifications_webBreakOutMakeAPayment_ctaDecline));
    }

    /**
     * Like the handlers below, this does nothing unless the host is a SpringboardL2Activity.
     */
    void showLastBill() {
        if (getActivity() instanceof SpringboardL2Activity) {
            ((SpringboardL2Activity) getActivity()).navigateToPayments(true);
        }
    }

    void showAllCharges() {
        // This passes true to showCurrentUsage, the same as the current-usage tab's
        // see-all-charges button.
        if (getActivity() instanceof SpringboardL2Activity) {
            ((SpringboardL2Activity) getActivity()).showCurrentUsage(true);
        }
    }


    final class DialogListener implements NotificationDialog.Listener {
        private PaymBillsAndPaymentsTabFragment fragment = PaymBillsAndPaymentsTabFragment.this;
        private NotificationDialog dialog;

        DialogListener(NotificationDialog dialog) {
            this.dialog = dialog;
        }

        /**
         * Once the dialog is shown, a DialogKeyListener is attached to its underlying dialog.
         */
        @Override
        public final void onShow() {
            dialog.getDialog().setOnKeyListener(new DialogKeyListener(this));
        }
    }

    final class NotificationListener implements ButtonActions.Listener {
        private PaymBillsAndPaymentsTabFragment fragment = PaymBillsAndPaymentsTabFragment.this;
        private NotificationDialog dialog;
        private String url;

        NotificationListener(NotificationDialog dialog, String url) {
            this.dialog = dialog;
            this.url = url;
        }

        /**
         * Decline only dismisses the dialog.
         */
        @Override
        public final void onCancel() {
            dialog.dismiss();
        }

        /**
         * Confirm opens the stored URL as a POSTPAY L2 journey and does not dismiss the dialog
         * here.
         */
        @Override
        public final void onConfirm() {
            fragment.externalLinks.open(fragment.getActivity(), url, AccountType.POSTPAY, Journey.L2);
        }
    }

    @Override
    protected final void inject(FragmentComponent component) {
        component.inject(this);
    }

    /**
     * The account's packages must contain a "bills" allowance, because its result is dereferenced
     * without a check.
     */
    final void loadBills() {
        BillsCallback callback = new BillsCallback();
        Allowance allowance = PackUtils.findAllowance(account.getPackages(), "bills");
        ApiRequest request = new ApiRequest(gson, requestBuilder, callback, callback, allowance.getUrl());
        // This is the tag that onTabStop cancels by.
        request.setTag(this.getClass());
        httpClient.add(request);
    }

    /**
     * Unlike the current-usage tab, there is no loader to cancel, only the snackbar and the tagged
     * requests.
     */
    @Override
    public final void onTabStop() {
        if (snackbar != null && snackbar.ˎ()) {
            snackbar.ˋ();
        }
        httpClient.cancel(this.getClass());
    }

    @Override
    public final void onTabStart() {
        loadBills();
    }


    final class BillsCallback extends ApiCallback implements ResponseListener {
        @Override
        public final void onResponse(ApiResponse response, boolean cached) {
            handle(response);
        }

        @Override
        public final void onError(VolleyError error, ApiResponse response) {
            // A response that came with the error is rendered normally. A GenericVolleyError goes
            // to BillsErrorHandler, and anything else shows the generic error.
            if (response != null) {
                handle(response);
            } else if (GenericVolleyError.isGeneric(error)) {
                GenericVolleyError ge = (GenericVolleyError) error;
                final Resources resources = getResources();
                ge.handle(new BillsErrorHandler(this, ge, resources));

            } else {
                externalLinks.showError(getResources());
            }
        }

        private void handle(ApiResponse response) {
            BillSummary billSummary = (BillSummary) response;
            // A null summary skips all view updates, but the click listeners below are still
            // attached.
            if (billSummary != null) {
                BillViewModel billViewModel = new BillViewModel(getContext(), account, (BillSummary) response);
                //BIll Issue Date. If  has no bills, do not show the date
                if (!billSummary.getItems().isEmpty()) {
                    // With no bill items the label is GONE. Otherwise it is visible only if the
                    // formatted issue date is non-empty.
                    PackUtils.setVisible(!TextUtils.isEmpty(billViewModel.getIssueDate(formatter)), billIssueDayLabel);
                    billIssueDayLabel.setText(billViewModel.getIssueDate(formatter));
                } else {
                    billIssueDayLabel.setVisibility(View.GONE);
                }

                // No final bill shows the pre-first-bill message. Otherwise the final-bill view is
                // filled, and the credit state flips two sections: in credit shows the credits
                // container and hides current usage, and the reverse when not in credit.
                if (!billViewModel.hasFinalBill()) {
                    PackUtils.setVisible(true, preFirstBillView);
                } else {
                    PackUtils.setVisible(true, finalBillView);
                    finalBillView.setProperties(billViewModel.getProperties(formatter));
                    finalBillView.setCurrentUsageVisibility(!billViewModel.isInCredit());
                    finalBillView.setCreditsContainerVisibility(billViewModel.isInCredit());
                    // The make-payment control's visibility follows canMakePayment.
                    finalBillView.setMakePaymentVisibility(billViewModel.canMakePayment());
                }

                PaymentsTabsModel paymentsTabsModel = new PaymentsTabsModel(account, billSummary);
                // The payments tabs become visible whenever a summary arrives, whichever bill view
                // was chosen.
                paymentsTabsView.setVisibility(View.VISIBLE);
                paymentsTabsView.setUpViewProperties(paymentsTabsModel.getViewProperties(getContext(), formatter));

            }
            // New listener objects are attached on every response, replacing any set by an earlier
            // one.
            finalBillView.setOnClickSeeBill(new SeeBillClickListener(PaymBillsAndPaymentsTabFragment.this));
            finalBillView.setOnClickMakePayment(new MakePaymentClickListener(PaymBillsAndPaymentsTabFragment.this));
            finalBillView.setOnClickCurrentUsage(new CurrentUsageClickListener(PaymBillsAndPaymentsTabFragment.this));
            paymentsTabsView.setBtnDirectDebitClickListener(new DirectDebitClickListener(PaymBillsAndPaymentsTabFragment.this));
            paymentsTabsView.setBtnPaymentHistoryClickListener(new PaymentHistoryClickListener(PaymBillsAndPaymentsTabFragment.this));

        }
    }

}
