/*
 * Hosts a two-tab pager for a postpay subscription, with the plan on the first tab and add-ons on
 * the second, under the activity's toolbar. newInstance stores the subscription, the account and
 * an open-add-ons flag in the arguments, and onCreate reads them back into fields that
 * onCreateView and the inner PlanPagerAdapter use. onCreateView binds the views, sets up the
 * toolbar, links the adapter to the tabs, fills ctnTextView and tracks a page-view analytics
 * event. A contacts permission request started there is answered in onRequestPermissionsResult,
 * which refills the same label.
 */
package uk.co.ee.myee.ui.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import o.AccountType;
import o.Account;
import o.AnalyticsBrand;
import o.AnalyticsEvent;
import o.AnalyticsScreen;
import o.AnalyticsTracker;
import o.AppToolbar;
import o.BindView;
import o.ContactResolver;
import o.FragmentComponent;
import javax.inject.Inject;
import o.Journey;
import o.NotificationDialog;
import o.PermissionRequester;
import o.Preferences;
import o.Subscription;
import o.TabPager;
import o.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.SpringboardL2Activity;
import uk.co.ee.myee.ui.fragments.addons.PostpayAddonsFragment;

public class PostpayPlansAddonsL2Fragment extends BaseFragment {

    @Inject
    Preferences featureToggles;
    @Inject
    PermissionRequester permissions;
    @Inject
    ContactResolver imageLoader;
    @Inject
    AnalyticsTracker analytics;
    /**
     * Set in onCreate and read here and by PlanPagerAdapter when it builds pages, so it must be in
     * place before the pager asks for items.
     */
    Subscription subscription;
    @BindView
    TabPager pager;
    @BindView
    TabLayout tabLayout;
    @BindView
    AppToolbar toolbar;
    @BindView
    TextView ctnTextView;
    private Account account;
    private boolean navigateToAddons;
    private PlanPagerAdapter pagerAdapter;

    /**
     * The argument keys must match those read in onCreate; openAddons selects the second tab the
     * first time the view is shown.
     */
    public static PostpayPlansAddonsL2Fragment newInstance(Subscription subscription,
                                                           Account account,
                                                           boolean openAddons) {
        PostpayPlansAddonsL2Fragment fragment = new PostpayPlansAddonsL2Fragment();
        Bundle args = new Bundle();
        args.putSerializable("subscription", subscription);
        args.putSerializable("account", account);
        args.putBoolean("NAVIGATE_TO_ADDONS_KEY", openAddons);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // With no arguments, subscription and account stay null, yet onCreateView,
        // onOptionsItemSelected and the adapter all read them, so the fragment is meant to be
        // built through newInstance.
        if (getArguments() != null) {
            subscription = (Subscription) getArguments().getSerializable("subscription");
            navigateToAddons = getArguments().getBoolean("NAVIGATE_TO_ADDONS_KEY");
            account = (Account) getArguments().getSerializable("account");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case R.id.menu_share:
                handled = true;

                // Picks the analytics screen by whether the account is the legal owner; both
                // branches pass the subscription id.
                if (account.isLegalOwner()) {
                    screenActions.handle(AnalyticsScreen.POSTPAY_L2_LEGAL_OWNER__PLAN_AND_ADDONS, subscription.getId());
                } else {
                    screenActions.handle(AnalyticsScreen.POSTPAY_L2_END_USER__PLAN_AND_ADDONS, subscription.getId());
                }

                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(2130968684, container, false);
        // Binding must come before any use of toolbar, pager, tabLayout or ctnTextView below.
        ViewBinder.bind(this, v);

        // The host must be a SpringboardL2Activity, or this cast throws ClassCastException.
        SpringboardL2Activity activity = (SpringboardL2Activity)getActivity();
        activity.setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar bar = activity.getSupportActionBar();
        bar.ˎ();
        activity.getSupportActionBar();
        activity.getSupportActionBar().ʽ();
        activity.configureToolbar(toolbar);

        pagerAdapter = new PlanPagerAdapter(ͺ());
        pager.setAdapter(pagerAdapter);
        // Runs after setAdapter so the tabs are built from the adapter's page count and titles.
        tabLayout.setupWithViewPager(pager);

        // Only on first creation; a recreated fragment leaves the pager at the position its
        // restored state gives it.
        if (savedInstanceState == null) {
            if (navigateToAddons) {
                pager.setCurrentItem(1); // open addons tab
            }
        }

        String ctn = subscription.getCtn();
        // A null or empty ctn hides the label; otherwise the label shows the display name resolved
        // for that value.
        if (ctn == null || ctn.length() == 0) {
            ctnTextView.setVisibility(View.GONE);
        } else {
            ctnTextView.setText(imageLoader.resolve(subscription.getCtn(), R.drawable.avatar_m)
                    .getDisplayName());
            // The contacts permission is requested only while preference "11" reads false, which
            // is also its default when unset.
            if(!featureToggles.getBoolean("11", false)) {
                // Request code 1 is the value onRequestPermissionsResult checks before refilling
                // the label.
                permissions.request(android.Manifest.permission.READ_CONTACTS, 1, true, new ContactsPermissionCallback(this));
            }
        }

        AnalyticsEvent ctnBalanceEvent = new AnalyticsEvent.Builder()
            .brand(AnalyticsBrand.EE)
            .pageName(getString(R.string.analytics_paymAddons))
            .journey(Journey.L2)
            .accountType(AccountType.POSTPAY)
            .build();
        analytics.track(getString(R.string.analytics_paymAddons), ctnBalanceEvent.getData());

        return v;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Repeats the lookup from onCreateView for the code-1 request, whatever the grant results
        // hold.
        if (requestCode == 1) {
            ctnTextView.setText(imageLoader.resolve(subscription.getCtn(), R.drawable.avatar_m)
                    .getDisplayName());
        }
    }

    @Override
    protected final void inject(FragmentComponent component) {
        component.inject(this);
    }

    /**
     * Supplies two pages, index 0 for the plan and index 1 for the add-ons, and reads subscription
     * and account from the enclosing fragment each time a page is built.
     */
    final class PlanPagerAdapter extends android.support.v4.app.u1427 {
        private PostpayPlansAddonsL2Fragment fragment;

        PlanPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
            fragment = PostpayPlansAddonsL2Fragment.this;
        }

        /**
         * Any index other than 0 or 1 yields null; getCount returning 2 keeps the pager within
         * that range.
         */
        @Override
        public final BaseFragment getItem(int i) {
            BaseFragment item = null;
            if (i == 0) {
                item = PostpayPlanFragment.newInstance(fragment.subscription);
            } else if (i == 1) {
                item = PostpayAddonsFragment.newInstance(fragment.subscription,
                        fragment.account.getAccountNumber(),
                        fragment.account.isLegalOwner());
            }
            return item;
        }

        @Override
        public final int getCount() {
            return 2;
        }

        @Override
        public final CharSequence getPageTitle(int i) {
            // Titles are the plan and add-ons strings formatted with no substitution arguments;
            // any other index gets an empty title.
            String title = "";
            if (i == 0) {
                title = fragment.textFormatter.format(fragment.getString(R.string.paymPlan_paymPlanAllowances_tabPlan), new String[0]).toString();
            } else if (i == 1) {
                title = fragment.textFormatter.format(fragment.getString(R.string.paymPlan_paymPlanAllowances_tabAddons), new String[0]).toString();
            }
            return title;
        }
    }
    /**
     * Listener for a NotificationDialog: when the dialog is shown, it sets a BackKeyListener built
     * with this holder on the dialog's underlying Dialog. The enabled flag starts true.
     */
    final class KeyListenerHolder implements NotificationDialog.Listener {
        private NotificationDialog owner;
        boolean enabled;

        KeyListenerHolder(NotificationDialog dialog) {
            this.owner = dialog;
            enabled = true;
        }

        @Override
        public final void onShow() {
            owner.getDialog().setOnKeyListener(new BackKeyListener(this));
        }
    }
}
