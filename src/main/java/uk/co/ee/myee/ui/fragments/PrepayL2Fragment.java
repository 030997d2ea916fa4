/*
 * Shows a pay-as-you-go summary: the current balance, data, call and text allowances, a note on
 * when the active pack renews, starts or ends, and a message with an optional action button.
 * onCreate restores the subscription, person, account and pack list from arguments, and
 * onViewCreated binds views, fills the pack text and button from the pack state, and tracks the
 * screen. Each onResume calls refresh, which starts independent balance and allowance requests
 * tagged with this class; onStop cancels them. The button's label, set from the pack state, is
 * what onPackActionButtonClick later compares to choose between a top-up dialog and opening a pack
 * page.
 */
package uk.co.ee.myee.ui.fragments;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Response;
import com.google.gson.Gson;

import o.Account;
import o.AccountType;
import o.Allowance;
import o.AnalyticsBrand;
import o.AnalyticsEvent;
import o.AnalyticsHolder;
import o.AnalyticsTracker;
import o.BalanceRequest;
import o.BindView;
import o.ExternalLinks;
import o.FeatureFlags;
import o.FragmentComponent;
import javax.inject.Inject;
import o.Journey;
import o.NotificationDialog;
import o.OfferItem;
import o.OnClick;
import o.Pack;
import o.PackList;
import o.PackRequest;
import o.PackUtils;
import o.PacksHistoryResponse;
import o.Person;
import o.StateLayout;
import o.Subscription;
import o.ViewBinder;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.http.HttpClient2;
import uk.co.ee.myee.http.ResponseListener;
import uk.co.ee.myee.http.api.ApiService;
import uk.co.ee.myee.ui.widget.AllowanceView;
import uk.co.ee.myee.ui.widget.BalanceView;

/**
 * A fragment to show the springboard pay as you go view.
 */
public class PrepayL2Fragment extends BaseFragment {

    static {
        LoggerFactory.getLogger("PrepayL2Fragment");
    }

    @BindView StateLayout currentBalanceLayout;
    @BindView StateLayout usageLayout;
    @BindView AllowanceView dataAllowance;
    @BindView AllowanceView callsAllowance;
    @BindView AllowanceView textAllowance;
    @BindView BalanceView currentBalanceView;
    @BindView TextView txtAllowanceRestart;
    @BindView TextView txtPackMessage;
    @BindView Button btnPackAction;
    Snackbar snackbar;
    /**
     * navigator is used here only to show the no-connection screen, and networkMonitor's
     * isConnected result decides whether refresh loads data or shows that screen.
     */
    @Inject ExternalLinks           navigator;
    @Inject FeatureFlags            networkMonitor;
    @Inject AnalyticsHolder         requestConfig;
    @Inject AnalyticsTracker        analyticsTracker;
    /**
     * Both data requests go through requestQueue and carry this class as their tag, which lets
     * onStop cancel them in one call.
     */
    @Inject HttpClient2<ApiService> requestQueue;
    @Inject Gson                    gson;
    /**
     * Restored from the arguments in onCreate. A null packs value is handled as having no pack
     * list and shows the get-a-pack prompt.
     */
    PackList packs;
    Subscription subscription;
    private Person person;
    private OfferItem account;

    /**
     * The four values go into the argument bundle under the keys that onCreate reads back.
     * Fragment arguments survive the system recreating the fragment, so the data is not lost on
     * recreation.
     */
    public static PrepayL2Fragment newInstance(Subscription subscription, Person person, Account account,
                                               PackList packList) {
        PrepayL2Fragment fragment = new PrepayL2Fragment();
        Bundle           args     = new Bundle();
        args.putSerializable("subscription", subscription);
        args.putSerializable("person", person);
        args.putSerializable("account", account);
        args.putSerializable("packs", packList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all four fields stay null. onViewCreated then skips the
        // allowance-status text and falls into the get-a-pack branch.
        if (getArguments() != null) {
            subscription = (Subscription) getArguments().getSerializable("subscription");
            person = (Person) getArguments().getSerializable("person");
            account = (OfferItem) getArguments().getSerializable("account");
            packs = (PackList) getArguments().getSerializable("packs");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container. View binding waits until onViewCreated.
        View view = inflater.inflate(2130968690, container, false);
        return view;
    }

    @Override
    protected final void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before any of the view fields below are touched, or they are still
        // null.
        ViewBinder.bind(PrepayL2Fragment.this, view);
        if (account != null && person != null) {
            // The condition passes when a pack list exists and its active pack is either absent or
            // not unlimited. An unlimited active pack gets no restart text.
            if (packs != null && !(packs != null && packs.getActivePack() != null && packs
                    .getActivePack().isUnlimited())) {
                Pack pack = packs.getActivePack();
                if (pack != null) {
                    String strDateFormat;
                    // The checks run in a fixed order: a renewing pack reads as renewing even if a
                    // starting pack also exists, and a starting pack wins over the default ends
                    // wording.
                    if (pack.isRenewal()) {
                        strDateFormat = getString(R.string.springboard_paygL2_allowanceStatusRenew);
                    } else if (packs.hasStartingPack()) {
                        strDateFormat = getString(R.string.springboard_paygL2_allowanceStatusStarts);
                    } else {
                        strDateFormat = getString(R.string.springboard_paygL2_allowanceStatusEnds);
                    }
                    int    remainDays = pack.getDaysRemaining();
                    // The count picks the qualifier. For example, 1 gives the singular day
                    // qualifier, while 0 or 5 give the plural one.
                    String days = remainDays == 1 ? getString(R.string.global_common_qualifierDay)
                        : getString(R.string.global_common_qualifierDays);
                    // The format receives the day count first and the qualifier second. With 5
                    // days remaining it gets 5 and the plural qualifier. The result goes through
                    // the translator before display.
                    String text = String.format(strDateFormat, remainDays, days);
                    txtAllowanceRestart.setText(translator.localize(text));
                }
            }
        }
        if (packs != null) {
            // Each state sets the visibility of the button and the message together. The button
            // label set here is the exact text that onPackActionButtonClick compares against, so
            // changing a label also changes what a click does.
            switch (packs.getPackState()) {
                case SELECTED:
                    btnPackAction.setVisibility(View.GONE);
                    txtPackMessage.setVisibility(View.VISIBLE);
                    txtPackMessage.setText(R.string.springboard_paygL2_notificationSelectedPack);
                    break;
                case NO_ACTIVE_PACK:
                    btnPackAction.setVisibility(View.VISIBLE);
                    txtPackMessage.setVisibility(View.VISIBLE);
                    btnPackAction.setText(R.string.springboard_paygL2_ctaGetAPack);
                    txtPackMessage.setText(R.string.springboard_paygL2_notificationPackBenefit);
                    break;
                case RENEWAL_SUCCESSFUL:
                    btnPackAction.setVisibility(View.GONE);
                    txtPackMessage.setVisibility(View.VISIBLE);
                    txtPackMessage.setText(R.string.springboard_paygL2_notificationPackRenewed);
                    break;
                case RENEWAL_FAILED:
                    btnPackAction.setVisibility(View.VISIBLE);
                    txtPackMessage.setVisibility(View.VISIBLE);
                    btnPackAction.setText(R.string.springboard_paygL2_ctaTopUp);
                    txtPackMessage
                        .setText(R.string.springboard_paygL2_notificationPackFailedLowBalance);
                    break;
                // The constant is spelled this way in the enum and has to be referenced as it
                // stands.
                case RENEWAL_NOT_ENOUGHT_CREDIT:
                    btnPackAction.setVisibility(View.VISIBLE);
                    txtPackMessage.setVisibility(View.VISIBLE);
                    btnPackAction.setText(R.string.springboard_paygL2_ctaTopUp);
                    txtPackMessage.setText(R.string.springboard_paygL2_notificationPackRenewLowBalance);
                    break;
                case RENEWAL_EARLY:
                    btnPackAction.setVisibility(View.VISIBLE);
                    txtPackMessage.setVisibility(View.VISIBLE);
                    btnPackAction.setText(R.string.springboard_paygL2_ctaRenewPack);
                    txtPackMessage.setText(R.string.springboard_paygL2_allowanceStatusOut);
                    break;
                case PENDING_REMOVED:
                    btnPackAction.setVisibility(View.VISIBLE);
                    txtPackMessage.setVisibility(View.VISIBLE);
                    btnPackAction.setText(R.string.springboard_paygL2_ctaGetAPack);
                    // This is the only branch that sends its message through translator.localize
                    // before setting it; the others pass the string resource ID directly.
                    txtPackMessage.setText(
                        translator.localize(getString(R.string.springboard_paygL2_notificationPackStandardRates)));
                    break;
                // Any state not listed hides both the button and the message.
                default:
                    btnPackAction.setVisibility(View.GONE);
                    txtPackMessage.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Having no pack list at all is shown the same way as NO_ACTIVE_PACK: a get-a-pack
            // button plus the pack-benefit message.
            btnPackAction.setVisibility(View.VISIBLE);
            txtPackMessage.setVisibility(View.VISIBLE);
            btnPackAction.setText(R.string.springboard_paygL2_ctaGetAPack);
            txtPackMessage.setText(R.string.springboard_paygL2_notificationPackBenefit);
        }
        // The event is built and tracked on every view creation, so returning to this fragment
        // with a new view records the screen again.
        AnalyticsEvent event = new AnalyticsEvent.Builder()
            .brand(AnalyticsBrand.EE)
            .label(getString(R.string.analytics_springboard))
            .journey(Journey.L2)
            .accountType(AccountType.PREPAY)
            .build();
        analyticsTracker.track(getString(R.string.analytics_springboard_paygL2), event.getData());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the data unless the activity is finishing, which avoids starting
        // requests or the no-connection screen during teardown.
        if (!getActivity().isFinishing()) {
            // Redirect if no connections
            refresh();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancel any requests
        requestQueue.cancelAll(getClass());
        // Only a snackbar that is still on screen is dismissed. refresh drops the reference when
        // the device is connected.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }

    }

    @OnClick
    public void onPackActionButtonClick(final Button b) {
        // The account type comes from the subscription, so subscription must have been restored
        // from the arguments before a click arrives.
        AccountType accountType =
            this.subscription.isPrepay() ? AccountType.PREPAY : AccountType.POSTPAY;
        // The action is chosen by matching the button text against the same strings onViewCreated
        // used. Empty text, or text matching none of the three labels, does nothing.
        if (!TextUtils.isEmpty(b.getText())) {
            if (b.getText().toString().equals(getString(R.string.springboard_paygL2_ctaTopUp))) {
                // Show the notification dialog to navigate the user to the web break out web page
                // for application.
                NotificationDialog dialog = NotificationDialog.newInstance(
                    getString(R.string.notifications_webBreakOutTopUp_title), "",
                    getString(R.string.notifications_webBreakOutTopUp_ctaAccept),
                    getString(R.string.notifications_webBreakOutTopUp_ctaDecline));
                // The accept listener is given the account type so that accepting the dialog can
                // carry it on.
                dialog.setOnAcceptListener(
                    new DialogButtonListener(PrepayL2Fragment.this, accountType));
                dialog.show(getActivity().getSupportFragmentManager(), "notification_dialog");
            } else if (b.getText().toString()
                .equals(getString(R.string.springboard_paygL2_ctaGetAPack))) {
                // The get-a-pack label opens the PAYG pack URL, and the renew label below opens
                // the general pack URL. Both pass the account type and the L2 journey.
                ExternalLinks.open(getActivity(), getString(R.string.global_urls_paygPack),
                                   accountType, Journey.L2);
            } else if (b.getText().toString()
                .equals(getString(R.string.springboard_paygL2_ctaRenewPack))) {
                ExternalLinks.open(getActivity(), getString(R.string.global_urls_pack), accountType,
                                   Journey.L2);
            }
        }
    }

    /**
     * Refreshes the fragment by requesting the data from the server.
     */
    final void refresh() {
        // When connected, the snackbar reference is cleared and the balance and allowance loads
        // start one after the other. Neither waits for the other's response.
        if (networkMonitor.isConnected()) {
            snackbar = null;
            loadCurrentBalance();
            loadAllowances();
        } else {
            navigator.showNoConnection(getActivity(), false);
        }
    }

    private void loadAllowances() {
        // The allowance entry is looked up by subscription ID and the "allowances-prepay" key. A
        // null result means no request is made and all three allowance views stay hidden.
        Allowance allowances =
            PackUtils.findAllowance(subscription.getSubscriptionId(), "allowances-prepay");
        // All three views are hidden before any request, so they remain hidden unless
        // showAllowances later reveals them.
        dataAllowance.setVisibility(View.GONE);
        textAllowance.setVisibility(View.GONE);
        callsAllowance.setVisibility(View.GONE);
        if (allowances != null) {
            String url = allowances.getUrl();
            ResponseListener listener =
                new AllowanceResponseListener(PrepayL2Fragment.this);
            Response.ErrorListener errorListener = new AllowanceErrorListener(PrepayL2Fragment.this);
            PackRequest request =
                new PackRequest(gson, requestConfig, listener, errorListener, url);
            // The class tag is what onStop's cancelAll matches when it cancels outstanding
            // requests.
            request.setTag(getClass());
            requestQueue.add(request);
            // Unlike the balance load, the loading state is shown after the request is queued.
            usageLayout.showLoading();
        }
    }

    /**
     * Shows the loaded allowances; texts and calls are only shown when the subscription is not data only.
     */
    static void showAllowances(PrepayL2Fragment fragment, PacksHistoryResponse response) {
        // The content state replaces the loading state first. The data view is always shown and
        // filled. For a data-only subscription the text and call views keep the GONE state set by
        // loadAllowances.
        fragment.usageLayout.showContent();
        fragment.dataAllowance.setVisibility(View.VISIBLE);
        if (!fragment.subscription.isDataOnly()) {
            fragment.textAllowance.setVisibility(View.VISIBLE);
            fragment.callsAllowance.setVisibility(View.VISIBLE);
            fragment.textAllowance.showTexts(fragment.translator, response, fragment.packs);
            fragment.callsAllowance.showCalls(fragment.translator, response, fragment.packs);
        }
        fragment.dataAllowance.showData(fragment.translator, response);
    }

    private void loadCurrentBalance() {
        // The balance uses the "prepay-credit" entry for the same subscription. A missing entry
        // hides the balance view instead of showing a loading state.
        Allowance balance =
            PackUtils.findAllowance(subscription.getSubscriptionId(), "prepay-credit");
        if (balance != null) {
            String url = balance.getUrl();
            ResponseListener listener =
                new BalanceResponseListener(PrepayL2Fragment.this);
            Response.ErrorListener errorListener = new BalanceErrorListener(PrepayL2Fragment.this);
            // The loading state is shown before the request is queued, so it is already visible
            // when a response arrives.
            currentBalanceLayout.showLoading();
            BalanceRequest request =
                new BalanceRequest(gson, requestConfig, listener, errorListener, url);
            request.setTag(getClass());
            requestQueue.add(request);
        } else {
            currentBalanceView.setVisibility(View.GONE);
        }
    }
}
