/*
 * Shows one subscription's bills and payments on a two-page tabbed pager. newInstance packs the
 * subscription, bill summary, account and an initial-tab flag into the fragment arguments.
 * onCreate reads these back and derives a customer type, which the bills page and the
 * current-tariff menu tracking use. onCreateView connects the pager to the tab layout through a
 * BillsPagerAdapter, installs the toolbar on the host activity and records a billing analytics
 * event. onViewCreated then picks the starting page, and the adapter builds each page on demand
 * from the fields that onCreate filled.
 */
package uk.co.ee.myee.ui.fragments.billsandpayments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.u1427;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import o.AccountChecks;
import o.AccountType;
import o.Account;
import o.AnalyticsBrand;
import o.AnalyticsEvent;
import o.AnalyticsScreen;
import o.AnalyticsTracker;
import o.AppToolbar;
import o.BillChecks;
import o.BillSummary;
import o.CustomerType;
import o.FragmentComponent;
import o.Journey;
import o.Subscription;
import o.TabPager;
import o.u390;
import o.u632;
import o.ue05;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.SpringboardL2Activity;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class BillsAndPaymentsFragment extends BaseFragment
{
    private BillsPagerAdapter pagerAdapter;
    private BillSummary bills;
    private Account account;
    private Subscription subscription;
    private CustomerType customerType;

    /**
     * Assigned through component.inject in inject(). onCreateView calls track on it.
     */
    @ue05
    AnalyticsTracker tracker;

    @u390(R.id.pager)
    TabPager pager;

    @u390(R.id.tablayout)
    TabLayout tabLayout;

    @u390(R.id.toolbar)
    AppToolbar toolbar;

    //=====================================================================================================================================
    //  STATIC
    //=====================================================================================================================================

    public static BillsAndPaymentsFragment newInstance(Subscription subscription, BillSummary bills, Account account, boolean isInitialTab)
    {
        // The values go into the argument Bundle so that they survive the framework recreating the
        // fragment. They are read back under the same keys in onCreate and onViewCreated.
        BillsAndPaymentsFragment fragment = new BillsAndPaymentsFragment();
        Bundle args = new Bundle();
        args.putSerializable("subscription", subscription);
        args.putSerializable("bills", bills);
        args.putSerializable("account", account);
        // When true, the pager stays on page 0 (bills). When false, onViewCreated moves it to page
        // 1 (payments) on a fresh start.
        args.putBoolean("initialTab", isInitialTab);
        fragment.setArguments(args);
        return fragment;
    }

    //=====================================================================================================================================
    //  LIFECYCLE
    //=====================================================================================================================================

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without this call the framework does not route menu selections to onOptionsItemSelected.
        setHasOptionsMenu(true);

        if (getArguments() != null)
        {
            // The three casts must match the types that newInstance stored under each key.
            this.subscription = (Subscription) getArguments().getSerializable("subscription");
            this.bills = (BillSummary) getArguments().getSerializable("bills");
            this.account = (Account) getArguments().getSerializable("account");
        }

        // CONSUMER is the default. It is replaced by the type that BillChecks derives from the
        // subscription only when AccountChecks reports the account as not empty. For example, an
        // empty account keeps CONSUMER even if a subscription is set.
        customerType = CustomerType.CONSUMER;
        if (!AccountChecks.isEmpty(account))
        {
            customerType = BillChecks.string(subscription);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Only the current-tariff item is handled here: it is tracked with the customer type and
        // reported as handled. Every other item goes to the superclass.
        boolean handled = true;

        switch (item.getItemId())
        {
            case R.id.action_currentTariff:
                analytics.track(AnalyticsScreen.POSTPAY_L2__BILLS_AND_PAYMENTS, customerType);
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_billsandpayments, container, false);
        // pager, tabLayout and toolbar are used straight after this call and are not assigned
        // anywhere else in this class, so this call has to come first.
        u632.ˋ(this, view);

        // A child fragment manager is used because the pages live inside this fragment.
        // setupWithViewPager takes its tab titles from the adapter's getPageTitle.
        pagerAdapter = new BillsPagerAdapter(getChildFragmentManager());
        pager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(pager);

        // The host must be a SpringboardL2Activity. Any other host throws ClassCastException here.
        SpringboardL2Activity activity = (SpringboardL2Activity) getActivity();
        activity.setSupportActionBar(toolbar);
        activity.ʼ().ˎ();
        activity.ʼ();
        activity.ʼ().ʽ();
        activity.setupDrawer(toolbar);



        // The event fields are fixed: EE brand, L2 journey, POSTPAY account type and the billing
        // label. The same label string also names the tracked event.
        AnalyticsEvent event = new AnalyticsEvent.Builder().brand(AnalyticsBrand.EE).label(getString(R.string.analytics_billing)).journey(Journey.L2).accountType(AccountType.POSTPAY).build();
        tracker.track(getString(R.string.analytics_billing), event.getParameters());

        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        boolean isPayment = getArguments().getBoolean("initialTab");
        // The page is chosen only when there is no saved state, so after recreation the pager
        // keeps its restored page. For example, initialTab false on a fresh start selects page 1,
        // payments.
        if (savedInstanceState == null && !isPayment)
        {
            pager.setCurrentItem(1);
        }
    }

    @Override
    protected final void inject(FragmentComponent component)
    {
        component.inject(this);
    }

    //=====================================================================================================================================
    //  BILLS & PAYMENTS PAGER ADAPTER
    //=====================================================================================================================================

    final class BillsPagerAdapter extends u1427
    {
        /**
         * Holds the outer fragment so that getItem and getPageTitle can read its bills, account
         * and localiser.
         */
        private BillsAndPaymentsFragment fragment = BillsAndPaymentsFragment.this;

        BillsPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public final BaseFragment getItem(final int position)
        {
            // getCount allows only positions 0 and 1. Position 0 builds the bills page with the
            // customer type from onCreate, and position 1 builds the payments page.
            BaseFragment f = null;
            if (position == 0)
            {
                f = BillsFragment.newInstance(fragment.bills, fragment.account, customerType);
            }
            else if (position == 1)
            {
                f = PaymentsFragment.newInstance(fragment.account);
            }

            return f;
        }

        @Override
        public final int getCount()
        {
            // Fixed at two pages, matching the two branches in getItem and getPageTitle.
            return 2;
        }

        @Override
        public final CharSequence getPageTitle(final int position)
        {
            // Titles are string resources passed through the fragment's localiser. Any position
            // other than 0 or 1 keeps this empty title.
            String pageTitle = "";

            if (position == 0)
            {
                pageTitle = fragment.localiser.format(fragment.getString(R.string.billing_billingSummary_tabBills)).toString();
            }
            else if (position == 1)
            {
                pageTitle = fragment.localiser.format(fragment.getString(R.string.billing_billingSummary_tabPayments)).toString();
            }

            return pageTitle;
        }
    }
}
