/*
 * Hosts a two-page tab pager for a subscription's current usage: extra charges on tab 0 and
 * allowances on tab 1. onCreateView reads the account and subscription arguments, sets the toolbar
 * title and starts the unbilled-usage request; UsageResponseCallback then calls setupTabs, which
 * stores the summary that TabsAdapter needs before it can create any page. ˎˎ either asks for the
 * contacts permission or shows the contact name, and ˍ cancels requests tagged with this class.
 */
package uk.co.ee.myee.ui.fragments.currentusage;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.u1427;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;

import org.slf4j.LoggerFactory;

import o.AccountChecks;
import o.AccountType;
import o.Account;
import o.Allowance;
import o.AnalyticsBrand;
import o.AnalyticsEvent;
import o.AnalyticsHolder;
import o.AnalyticsScreen;
import o.AnalyticsTracker;
import o.AppToolbar;
import o.ContactDetails;
import o.ContactResolver;
import o.FragmentComponent;
import o.Journey;
import o.PackUtils;
import o.PermissionHelper;
import o.Preferences;
import o.StateLayout;
import o.Subscription;
import o.TabPager;
import o.UnbilledUsageRequest;
import o.UnbilledUsageResponse;
import o.UnbilledUsageSummary;
import o.u29f;
import o.u390;
import o.u632;
import o.ue05;

import uk.co.ee.myee.R;
import uk.co.ee.myee.http.ResponseListener;
import uk.co.ee.myee.http.HttpClient2;
import uk.co.ee.myee.http.api.ApiCallback;
import uk.co.ee.myee.http.api.ApiResponse;
import uk.co.ee.myee.http.api.ApiService;
import uk.co.ee.myee.ui.SpringboardL2Activity;
import uk.co.ee.myee.ui.fragments.BaseFragment;
import uk.co.ee.myee.util.error.GenericVolleyError;

public class CurrentUsageL2Fragment extends BaseFragment {

    @u390 StateLayout tabPagerLayout;
    @u390 TextView txtToolbarTitle;
    @u390 TextView txtContactName;
    @u390 AppToolbar toolbar;
    @u390 TabPager tabPager;
    @u390 TabLayout tabLayout;

    @ue05 HttpClient2<ApiService> httpClient;
    @ue05 AnalyticsHolder apiSession;
    @ue05 com.google.gson.u2ce gson;
    @ue05 ContactResolver contactImageLoader;
    @ue05 PermissionHelper permissions;
    @ue05 Preferences preferences;
    @ue05 AnalyticsTracker analyticsTracker;
    private Account account;
    Subscription subscription;
    /**
     * Set in onCreateView from the account category; it picks the extra-charges title and which
     * no-charges page tab 0 shows.
     */
    AccountChecks.PlanType planType;
    /**
     * Null until setupTabs runs; TabsAdapter.getItem dereferences it, which is why the adapter is
     * only created inside setupTabs.
     */
    private UnbilledUsageSummary tabData;
    Snackbar snackbar;
    private TabsAdapter tabsAdapter;
    /**
     * Set the first time this instance asks for the contacts permission so ˎˎ does not ask again.
     */
    private boolean permissionRequested;

    /**
     * True only when onCreateView ran with no saved state; setupTabs uses it to pick the
     * allowances tab on a fresh start.
     */
    private boolean isFirstCreate = false;

    static {
        LoggerFactory.getLogger("CurrentUsageL2Fragment");
    }

    /**
     * Builds a new TabsAdapter on each response, so a repeated load replaces all pages.
     */
    void setupTabs(final UnbilledUsageResponse unbilledUsageResponse) {
        tabData = UnbilledUsageSummary.from(unbilledUsageResponse);

        tabsAdapter = new TabsAdapter(ͺ());
        tabPager.setAdapter(tabsAdapter);
        tabPager.ˎ(new TabPageChangeListener(this));
        final boolean isExtraChargesOpened = getArguments().getBoolean("EXTRA_IS_EXTRA_CHARGES_OPENED");
        // On a first creation not opened for extra charges the pager jumps to tab 1, allowances;
        // when opened for extra charges, or after recreation, it is not moved here.
        if (isFirstCreate && !isExtraChargesOpened)
            tabPager.setCurrentItem(1);
        // Runs after the adapter is set so the tabs are created from the adapter's two page
        // titles.
        tabLayout.setupWithViewPager(tabPager);
    }

    /**
     * A null contact leaves the current name text unchanged.
     */
    void showContactName(final ContactDetails contact) {
        if (contact != null) {
            txtContactName.setText(contact.getDisplayName());
        }
    }

    void showAllowancesTitle() {
        if (planType == AccountChecks.PlanType.MULTI_CTN) {
            txtToolbarTitle.setText(R.string.currentUsage_allowancesShared_navBarTitle);
            return;
        }
        txtToolbarTitle.setText(R.string.currentUsage_allowancesShared_navBarTitle);
    }

    /**
     * Only MULTI_CTN gets the multi-line title; every other plan type, including null, gets the
     * single-line one.
     */
    void showExtraChargesTitle() {
        if (planType == AccountChecks.PlanType.MULTI_CTN) {
            txtToolbarTitle.setText(R.string.currentUsage_extraChargesMultiCTN_navBarTitle);
            return;
        }
        txtToolbarTitle.setText(R.string.currentUsage_extraChargesSingleCTN_navBarTitle);
    }

    /**
     * The boolean is stored under "EXTRA_IS_EXTRA_CHARGES_OPENED", the key onCreateView and
     * setupTabs read back.
     */
    public static CurrentUsageL2Fragment newInstance(final Account account, final Subscription subscription, final boolean isExtraChargesOpened) {
        CurrentUsageL2Fragment instance = new CurrentUsageL2Fragment();
        Bundle args = new Bundle();
        args.putSerializable("account", account);
        args.putSerializable("subscription", subscription);
        args.putBoolean("EXTRA_IS_EXTRA_CHARGES_OPENED", isExtraChargesOpened);
        instance.setArguments(args);

        return instance;
    }

    @Override
    public void ॱ(final Bundle savedInstanceState) {
        super.ॱ(savedInstanceState);
        ˏ(true);
    }

    /**
     * The billing item opens the current-usage screen for the subscription's account, the home
     * item acts as back, and any other item goes to the superclass.
     */
    @Override
    public boolean ˋ(final MenuItem item) {
        final boolean handled;

        switch (item.getItemId()) {
            case R.id.acc_top_navigation_billing: {
                navigator.showScreen(AnalyticsScreen.POSTPAY_L2__CURRENT_USAGE, subscription.getAccountId());
                handled = true;
                break;
            }

            default:
                if (item.getItemId() == android.R.id.home) {
                    getActivity().onBackPressed();
                    handled = true;
                    break;
                }

                handled = super.ˋ(item);
        }

        return handled;
    }

    /**
     * Nothing is queued when the pack or its href is missing; the layout then never shows loading
     * and no tabs are built. One callback object serves as both success and error listener.
     */
    final void loadUnbilledUsage() {
        final UsageResponseCallback listener = new UsageResponseCallback();
        final Allowance unbilledUsagePack = PackUtils.findPack(subscription.getLinks(), "unbilled-usage");

        if ((unbilledUsagePack == null) || (unbilledUsagePack.getHref() == null)) {
            return;
        }

        final UnbilledUsageRequest request = new UnbilledUsageRequest(gson, apiSession, unbilledUsagePack.getHref(), listener, listener);
        request.setTag(getClass());
        httpClient.enqueue(request);

        // The loading state is shown only after the request has been queued, and the callback
        // replaces it with the content once tabs exist.
        tabPagerLayout.showLoading();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // A null savedInstanceState means a fresh creation rather than a restore.
        isFirstCreate = (savedInstanceState == null ? true : false);

        View view = inflater.inflate(2130968669, container, false);
        u632.ˋ(this, view);
        account = (Account) getArguments().getSerializable("account");
        subscription = (Subscription) getArguments().getSerializable("subscription");
        // planType must be known before the title below is chosen.
        planType = AccountChecks.planTypeOf(account.getCategory());

        // Without the flag the allowances title is used; with it the title follows planType,
        // matching showExtraChargesTitle.
        final boolean isExtraChargesOpened = getArguments().getBoolean("EXTRA_IS_EXTRA_CHARGES_OPENED");

        if (!isExtraChargesOpened) {
            txtToolbarTitle.setText(R.string.currentUsage_allowancesShared_navBarTitle);
        } else {
            if (planType == AccountChecks.PlanType.MULTI_CTN) {
                txtToolbarTitle.setText(R.string.currentUsage_extraChargesMultiCTN_navBarTitle);
            } else {
                txtToolbarTitle.setText(R.string.currentUsage_extraChargesSingleCTN_navBarTitle);
            }
        }

        // Called from onCreateView, so each view creation sends a new request.
        loadUnbilledUsage();

        final AnalyticsEvent analyticsEvent = new AnalyticsEvent.Builder()
            .brand(AnalyticsBrand.EE)
            .pageName(getString(R.string.analytics_currentUsage))
            .journey(Journey.L2)
            .accountType(AccountType.POSTPAY)
            .build();

        analyticsTracker.trackPage(getString(R.string.analytics_currentUsage), analyticsEvent.getData());

        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // The host activity must be both a u29f and a SpringboardL2Activity, or these casts throw
        // ClassCastException.
        final u29f activity = (u29f) getActivity();
        activity.ˏ(toolbar);
        activity.ʼ().ˎ();
        activity.ʼ();
        activity.ʼ().ʽ();

        ((SpringboardL2Activity) getActivity()).setupDrawer(toolbar);
    }

    /**
     * Only request code 1, the code ˎˎ passes, is handled, and the contact name is looked up
     * whatever grantResults holds.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        if (1 == requestCode) {
            final ContactDetails contact = contactImageLoader.findContact(subscription.getPhoneNumber(), R.drawable.avatar_m);
            txtContactName.setText(contact.getDisplayName());
        }
    }

    @Override
    public void ˎˎ() {
        super.ˎˎ();

        // Ask for the contacts permission once per fragment unless preference "11" is set;
        // otherwise show the contact name straight away.
        if (!permissionRequested && !preferences.getBoolean("11", false)) {
            permissionRequested = true;
            permissions.requestPermission("android.permission.READ_CONTACTS", 1, true, new ContactsPermissionCallback(this));
            return;
        }

        // Reached on every later call, or straight away when preference "11" is true.
        final ContactDetails contact = contactImageLoader.findContact(subscription.getPhoneNumber(), R.drawable.avatar_m);
        txtContactName.setText(contact.getDisplayName());
    }

    @Override
    public void ˍ() {
        super.ˍ();
        // Uses the same class tag the unbilled-usage request was given in loadUnbilledUsage.
        httpClient.cancelAll(getClass());
        if ((snackbar != null) && (snackbar.ˎ())) {
            snackbar.ˋ();
        }
    }

    @Override
    protected final void inject(final FragmentComponent component) {
        component.inject(this);
    }

    /**
     * Creates pages from the host fragment's tabData, planType, subscription and account.
     */
    final class TabsAdapter
        extends u1427 {
        private CurrentUsageL2Fragment fragment;

        TabsAdapter(final FragmentManager manager) {
            super(manager);
            fragment = CurrentUsageL2Fragment.this;
        }

        /**
         * Tab 0 is ExtraChargesFragment when there are extra charges, else a no-charges page
         * chosen by plan type: the multi-line page for MULTI_CTN, the single-line page otherwise.
         * Tab 1 is AllowancesFragment; any other position returns null.
         */
        @Override
        public final BaseFragment getItem(final int position) {
            BaseFragment fragment = null;
            if (position == 0) {
                if (this.fragment.tabData.hasExtraCharges()) {
                    fragment = ExtraChargesFragment.newInstance(this.fragment.planType, this.fragment.subscription, this.fragment.tabData.getExtraCharges());
                } else {
                    if (this.fragment.planType == AccountChecks.PlanType.MULTI_CTN) {
                        fragment = NoExtraChargesMultiCTNFragment.newInstance(this.fragment.subscription);
                    } else {
                        fragment = NoExtraChargesSingleCTNFragment.newInstance();
                    }
                }
            } else if (position == 1) {
                fragment = AllowancesFragment.newInstance(this.fragment.account, this.fragment.subscription);
            }
            return fragment;
        }

        @Override
        public final int getCount() {
            // Exactly two pages, so only positions 0 and 1 are requested.
            return 2;
        }

        /**
         * Titles come from CMS strings for the charges and allowances tabs; other positions return
         * null.
         */
        @Override
        public final CharSequence getPageTitle(final int position) {
            Spanned spanned = null;
            if (position == 0) {
                spanned = fragment.cmsStrings.format(fragment.getString(R.string.currentUsage_allowancesShared_tabCharges), new String[0]);
            } else if (position == 1) {
                spanned = fragment.cmsStrings.format(fragment.getString(R.string.currentUsage_allowancesShared_tabAllowances), new String[0]);
            }
            return spanned;
        }
    }


    /**
     * A success, or an error that still carries a body, builds the tabs and shows the content. A
     * GenericVolleyError goes to UsageErrorHandler and anything else to the navigator's generic
     * error screen; in those two cases showContent is not called here.
     */
    final class UsageResponseCallback
        extends ApiCallback
        implements ResponseListener {

        @Override
        public final void onSuccess(final ApiResponse response, final boolean isResponseCached) {
            final UnbilledUsageResponse unbilledUsageResponse = (UnbilledUsageResponse) response;
            setupTabs(unbilledUsageResponse);

            tabPagerLayout.showContent();
        }

        @Override
        public final void onError(final VolleyError error, final ApiResponse uncastedResponse) {
            // The error body is cast to UnbilledUsageResponse so a response that came back with an
            // error can still fill the tabs.
            final UnbilledUsageResponse errorResponse = (UnbilledUsageResponse) uncastedResponse;
            if (errorResponse != null) {
                setupTabs(errorResponse);

                tabPagerLayout.showContent();
            } else if (GenericVolleyError.isGenericError(error)) {
                final GenericVolleyError eeError = (GenericVolleyError) error;
                final Resources resources = getResources();
                eeError.handle(new UsageErrorHandler(this, eeError, resources));
            } else {
                navigator.showGenericError(getResources());
            }
        }
    }
}
