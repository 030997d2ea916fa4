/*
 * Shows a subscription's allowances as a list, with a restart-date line and a call-to-action
 * button, loading the data through up to three requests. newInstance stores the account and
 * subscription as arguments, onCreateView reads them back and tracks a page view, and
 * onViewCreated builds the adapter and list, then starts loading only when ʼॱ() is true. Once ˋˊ()
 * is true, ʼ reloads when its visibility flag is true and cancels when it is false; ˎ also
 * cancels. Each request is tagged with the fragment's class so cancelPendingRequests can cancel
 * them by that tag.
 */
package uk.co.ee.myee.ui.fragments.currentusage;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import o.AccountType;
import o.AnalyticsBrand;
import o.AnalyticsEvent;
import o.AnalyticsHolder;
import o.AnalyticsTracker;
import o.Account;
import o.Allowance;
import o.AllowanceCta;
import o.AllowanceCtaRules;
import o.AllowanceCtaState;
import o.AllowanceInfo;
import o.AllowancesAdapter;
import o.ApiRequest;
import o.FragmentComponent;
import o.Journey;
import o.LifecycleLogger;
import o.OfferGroups;
import o.PackUtils;
import o.Subscription;
import o.u14a5;
import o.u14f2;
import o.u390;
import o.u458;
import o.u632;
import o.ue05;

import uk.co.ee.myee.R;
import uk.co.ee.myee.http.HttpClient2;
import uk.co.ee.myee.http.ResponseListener;
import uk.co.ee.myee.http.api.ApiService;
import uk.co.ee.myee.ui.SpringboardL2Activity;
import uk.co.ee.myee.ui.fragments.BaseFragment;
import uk.co.ee.myee.util.cms.CmsStrings;

public class AllowancesFragment extends BaseFragment {

    @u390 TextView txtRestartDate;
    @u390 u14f2 recAllowances;
    @u390 Button allowancesCta;

    /**
     * Both are read from the arguments in onCreateView and must be non-null from then on, since
     * onViewCreated, loadAllowances and CtaClickListener dereference them.
     */
    private Subscription subscription;
    private Account account;
    AllowancesAdapter allowancesAdapter;
    AllowanceInfo allowanceInfo;
    /**
     * Together with allowanceInfo this drives bindCtaButton, which changes nothing while either
     * one is null.
     */
    AllowanceCtaState ctaState;

    @ue05 HttpClient2<ApiService> httpClient;
    @ue05 AnalyticsHolder apiSession;
    @ue05 com.google.gson.u2ce gson;
    @ue05 AnalyticsTracker analyticsTracker;
    /**
     * cancelPendingRequests calls its ˋ() only when it is non-null and ˎ() returns true; ʼ sets it
     * to null before reloading.
     */
    Snackbar snackbar;

    /**
     * The values go into the argument Bundle so the fragment can be recreated by the system;
     * onCreateView reads them back under the same "account" and "subscription" keys, so the keys
     * must stay in step.
     */
    public static AllowancesFragment newInstance(final Account account, final Subscription subscription) {
        AllowancesFragment instance = new AllowancesFragment();
        Bundle args = new Bundle();
        args.putSerializable("account", account);
        args.putSerializable("subscription", subscription);
        instance.setArguments(args);

        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(2130968662, container, false);

        u632.ˋ(this, view);

        // These are read before onViewCreated runs, which relies on both being present.
        account = (Account) getArguments().getSerializable("account");
        subscription = (Subscription) getArguments().getSerializable("subscription");

        final AnalyticsEvent analyticsEvent = new AnalyticsEvent.Builder()
            .brand(AnalyticsBrand.EE)
            .pageName(getString(R.string.analytics_paymPlan))
            .journey(Journey.L2)
            .accountType(AccountType.POSTPAY)
            .build();

        // The page is tracked on every view creation, not once per fragment.
        analyticsTracker.trackPage(getString(R.string.analytics_paymPlan_paymPlanAllowances), analyticsEvent.getData());

        return view;
    }


    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {

        final CmsStrings copy = cmsStrings;
        allowancesAdapter = new AllowancesAdapter(copy, getContext());
        allowancesAdapter.setListener(new SpringboardAdapterListener());

        recAllowances.setHasFixedSize(true);
        getActivity();
        recAllowances.setLayoutManager(new u458());
        recAllowances.setAdapter(allowancesAdapter);

        // getDimension returns pixels as a float and the cast truncates, so a value of 12.75 gives
        // a 12 pixel gap.
        final int bottomSpacing = (int) getResources().getDimension(2131361878);
        recAllowances.ˊ(new SpacingDecoration(bottomSpacing));

        // A non-empty restart date is formatted in the DTH style and placed into the CMS info
        // string; a null or empty date hides the line so no half-filled text shows.
        if (TextUtils.isEmpty(account.getBillRestartDate()) == false) {
            final String formattedDate = OfferGroups.formatDate(account.getBillRestartDate(), OfferGroups.DateFormat.DTH);
            txtRestartDate.setText(copy.format(getString(R.string.currentUsage_allowancesShared_allowancesInfo), formattedDate));
        } else {
            txtRestartDate.setVisibility(View.GONE);
        }

        // When ʼॱ() is false nothing is fetched here and loading waits for ʼ.
        if (ʼॱ()) {
            loadAllowances();
        }

        // Called even before any data is known; it returns early until ctaState and allowanceInfo
        // are both set.
        bindCtaButton();
    }

    /**
     * Opens add-ons only when the host activity is a SpringboardL2Activity; any other host ignores
     * the click. bindCtaButton can replace the button's click listener with a CtaClickListener.
     */
    @u14a5 void onAllowancesCtaClick(final View unused) {
        if (getActivity() instanceof SpringboardL2Activity) {
            ((SpringboardL2Activity) getActivity()).showAddons();
        }
    }

    @Override
    public void ˎ() {
        super.ˎ();
        cancelPendingRequests();
    }

    @Override
    public void ʼ(final boolean isVisibleToUser) {
        super.ʼ(isVisibleToUser);

        // Visibility changes are ignored until ˋˊ() is true, so no request starts or is cancelled
        // before then.
        if (ˋˊ() == false) {
            return;
        }

        if (isVisibleToUser == false) {
            cancelPendingRequests();
            return;
        }

        // Dropping the reference means a snackbar left from an earlier visit is no longer handled
        // by cancelPendingRequests.
        snackbar = null;
        loadAllowances();
    }

    final void bindCtaButton() {
        if ((ctaState == null) || (allowanceInfo == null)) {
            return;
        }

        // AllowanceCtaRules decides the label, the PDF flag and the visibility from the two inputs
        // together.
        final AllowanceCta connectivity = AllowanceCtaRules.resolve(ctaState, allowanceInfo);

        // A label resource of 0 leaves the button's existing text in place.
        if (connectivity.getLabelRes() != 0) {
            allowancesCta.setText(cmsStrings.format(getString(connectivity.getLabelRes()), new String[0]));
        }

        // The PDF flag is copied into the listener now, so a later click uses the value from this
        // call.
        allowancesCta.setOnClickListener(new CtaClickListener(connectivity.isDataPdf()));

        PackUtils.applyVisibility(connectivity.isVisible(), new View[]{allowancesCta});
    }

    /**
     * ApiRequest is built with the href last here, while the postpay and add-ons fetches pass it
     * before the listeners.
     */
    private void fetchDataAllowances(final String href) {
        final ResponseListener listener = new DataAllowancesListener(this);
        final com.android.volley.u2bc.iF errorListener = new DataAllowancesErrorListener(this);

        final ApiRequest request = new ApiRequest(gson, apiSession, listener, errorListener, href);
        // Tagging with the class lets cancelAll(getClass()) cancel this request along with the
        // others; every instance of this fragment shares that tag.
        request.setTag(getClass());
        httpClient.enqueue(request);
    }

    private void fetchPostpayAllowances(final String href) {
        final ResponseListener listener = new PostpayAllowancesListener(this);
        final com.android.volley.u2bc.iF errorListener = new PostpayAllowancesErrorListener(this);

        final ApiRequest request = new ApiRequest(gson, apiSession, href, listener, errorListener);
        request.setTag(getClass());
        httpClient.enqueue(request);
    }

    private void fetchAddOns(final String href) {
        final ResponseListener listener = new AddOnsListener(this);
        final com.android.volley.u2bc.iF errorListener = new AddOnsErrorListener(this);

        final ApiRequest request = new ApiRequest(gson, apiSession, href, listener, errorListener);
        request.setTag(getClass());
        httpClient.enqueue(request);
    }

    @Override
    protected final void inject(final FragmentComponent component) {
        component.inject(this);
    }

    /**
     * The postpay and data packs are used without a null check, so the subscription links must
     * contain both; only the add-ons pack is optional and skipped when absent.
     */
    private void loadAllowances() {
        fetchPostpayAllowances(PackUtils.findPack(subscription.getLinks(), "allowances-postpay").getHref());
        fetchDataAllowances(PackUtils.findPack(subscription.getLinks(), "allowances-data").getHref());

        final Allowance addOnsPack = PackUtils.findPack(subscription.getLinks(), "add-ons");
        if (addOnsPack != null) {
            fetchAddOns(addOnsPack.getHref());
        }
    }

    /**
     * Handles the snackbar only when one exists and ˎ() returns true, then cancels every queued
     * request tagged with this class.
     */
    private void cancelPendingRequests() {
        if ((snackbar != null) && (snackbar.ˎ())) {
            snackbar.ˋ();
        }

        httpClient.cancelAll(getClass());
    }


    /**
     * Gathers both add-ons packs, either of which findPack may return as null, and passes them
     * with the phone number, product code and account number to navigator.showAddOns; the upgrade
     * type is "DATA_PDF" only when includePdf was true, otherwise null.
     */
    final class CtaClickListener
        implements View.OnClickListener {
        private AllowancesFragment fragment = AllowancesFragment.this;
        private boolean includePdf;

        CtaClickListener(final boolean includePdf) {
            this.includePdf = includePdf;
        }

        @Override
        public final void onClick(final View view) {
            LifecycleLogger.begin(view);
            final Allowance availableAddOnsPack = PackUtils.findPack(fragment.subscription.getLinks(), "add-ons-available");
            final Allowance addonsPack = PackUtils.findPack(fragment.subscription.getLinks(), "add-ons");

            final String upgradeTypeText = includePdf ? "DATA_PDF" : null;

            fragment.navigator.showAddOns(addonsPack, availableAddOnsPack, fragment.subscription.getPhoneNumber(), upgradeTypeText, fragment.subscription.getProductCode(), fragment.account.getAccountNumber());
            LifecycleLogger.end();
        }
    }


    /**
     * Adapter actions open add-ons the same way onAllowancesCtaClick does, again only under a
     * SpringboardL2Activity.
     */
    public final class SpringboardAdapterListener
        implements AllowancesAdapter.Listener {
        private AllowancesFragment fragment = AllowancesFragment.this;

        private SpringboardAdapterListener() {
        }

        @Override
        public final void onAction() {
            if (fragment.getActivity() instanceof SpringboardL2Activity) {
                ((SpringboardL2Activity) fragment.getActivity()).showAddons();
            }
        }
    }


    /**
     * Gives every item view the same bottom inset; the other edges of outRect keep whatever values
     * they arrived with.
     */
    static final class SpacingDecoration extends u14f2.IF {
        private final int bottomSpacing;

        SpacingDecoration(final int spacing) {
            bottomSpacing = spacing;
        }

        @Override
        public final void ˋ(final Rect outRect, final View view) {
            outRect.bottom = bottomSpacing;
        }
    }
}
