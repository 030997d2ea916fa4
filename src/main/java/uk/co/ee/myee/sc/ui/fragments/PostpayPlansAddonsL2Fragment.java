/*
 * Shows a postpay plan screen as a tabbed pager with a plan tab, an optional smart benefits tab
 * and an add-ons tab. newInstance stores the subscription, account and navigation target as
 * arguments. onCreate reads them back and asks accountRules whether the benefits tab exists, which
 * fixes the page count and order that TabsAdapter uses. onCreateView links the pager to the tabs
 * and picks the starting tab. onViewCreated posts toolbar state through dataBus. Plan-change
 * events delivered to Cancellable store the latest state and force every page to be rebuilt.
 */
package uk.co.ee.myee.sc.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import o.BlankStringCheck;
import o.InjectedFragment;
import o.Iterables$10$1;
import o.PlansAddonsContactsGrantedTask;
import o.Multimaps$TransformedEntriesMultimap$3;
import o.HtmlTextFormatter;
import o.SettingsPageTracker;
import o.RoomSQLiteQuery;
import javax.inject.Inject;
import o.AnalyticsContextData;
import o.AnalyticsSettingsPage;
import o.FragmentPermissionRequester;
import o.HomeContentRefresher;
import o.LinePaymentType;
import o.LinkAndHelpNavigator;
import o.LoginStatePreferences;
import o.PageViewTracker;
import o.ScreenToolbarState;
import shared.Screen;
import javax.inject.Provider;
import o.InLifePlanChangeState;
import o.ScreenToolbarHost;
import o.PlanAccountRules;
import o.PlanChangeStateListener;
import o.readColumns;
import o.ScreenPermissions;
import o.setPrefetchVector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.home.ContactNames;
import uk.co.ee.myee.sc.ui.fragments.addons.PostpayAddonsFragment;
import uk.co.ee.myee.smartbenefits.SmartBenefitsFragment;

/**
 * Postpay plans and add-ons L2 fragment combines the plan, smart benefits (where available) and add-ons into a tab
 * layout
 */
public class PostpayPlansAddonsL2Fragment extends InjectedFragment implements PlanChangeStateListener {

    private static final Logger logger = LoggerFactory.getLogger("PostpayPlansAddonsL2Fragment");
    /**
     * One toolbar state object that is changed in place: title, section, and later the profile
     * image. Each change is posted to dataBus by wrapping it in a new ScreenToolbarState.
     */
    public ScreenToolbarState.asInterface requestData = new ScreenToolbarState.asInterface();
    /**
     * Restored from the arguments in onCreate; its MSISDN and links feed the avatar lookup and the
     * add-ons tab.
     */
    public RoomSQLiteQuery subscription;
    @BindView(R.id.tabPager)
    ViewPager pager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @Inject
    public HtmlTextFormatter titleFormatter;
    @Inject
    public HomeContentRefresher contentRefresher;
    @Inject
    public PlanAccountRules accountRules;
    @Inject
    public PageViewTracker analyticsTracker;
    @Inject
    public ScreenToolbarHost dataBus;
    @Inject
    public FragmentPermissionRequester permissionRequester;
    @Inject
    public LoginStatePreferences permissionsChecker;
    @Inject
    public Provider<AnalyticsContextData.onTransact> transactProvider;
    @Inject
    public SettingsPageTracker pageTracker;
    @Inject
    public LinkAndHelpNavigator contextHolder;
    @Inject
    public ContactNames imageLoader;
    private setPrefetchVector account;
    private Unbinder unbinder;
    /**
     * Set once in onCreate and never changed. getCount, getItem, getPageTitle and the starting-tab
     * switch all rely on it: true gives three tabs with benefits at index 1, false gives two tabs
     * with add-ons at index 1.
     */
    private boolean hasSmartBenefits;
    /**
     * Restored from the arguments; it chooses the starting tab and is also passed to the add-ons
     * tab. It must be non-null by onCreateView, because a switch on a null enum throws
     * NullPointerException.
     */
    private Screen navigationTarget;
    /**
     * Null until the first plan-change event; it is handed to the plan tab each time that page is
     * built.
     */
    private InLifePlanChangeState pagerState;

    /**
     * Gets new instance.
     *
     * @param subscription   the subscription
     * @param account        the account
     * @param navigationEnum the action to perform on page arrival
     * @return the new instance
     */
    public static PostpayPlansAddonsL2Fragment newInstance(RoomSQLiteQuery subscription, setPrefetchVector account,
            Screen navigationEnum) {
        // The values go into the arguments bundle, so they are restored when the fragment is
        // recreated. The keys must match the ones read in onCreate.
        PostpayPlansAddonsL2Fragment fragment = new PostpayPlansAddonsL2Fragment();
        Bundle args = new Bundle();
        args.putSerializable("subscription", subscription);
        args.putSerializable("account", account);
        args.putSerializable("EXTRA_NAVIGATION_TARGET", navigationEnum);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps the latest pager state and rebuilds the pages so the plan tab is recreated with it.
     * Only the InLifePlanChangeState.Cancellable event also calls contentRefresher first.
     */
    @Override
    public final void Cancellable(@NonNull InLifePlanChangeState event) {
        if (event instanceof InLifePlanChangeState.Cancellable) {
            contentRefresher.getDefaultImpl();
        }
        pagerState = event;
        // The adapter exists only after onCreateView. Before that, the event is only stored and is
        // used when the plan tab is first built.
        final PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            // getItemPosition returns POSITION_NONE, so this call makes the pager drop and
            // recreate every page, not only the plan tab.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            subscription = (RoomSQLiteQuery) getArguments().getSerializable("subscription");
            account = (setPrefetchVector) getArguments().getSerializable("account");
            navigationTarget = (Screen) getArguments().getSerializable("EXTRA_NAVIGATION_TARGET");
        }
        // Runs after the arguments are read so that accountRules sees the restored subscription
        // and account.
        hasSmartBenefits = accountRules.Cancellable(subscription, account);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View rootView = inflater.inflate(R.layout.fragment_plans_addons_l2, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The child fragment manager makes the tab fragments belong to this fragment, so they are
        // saved and destroyed with it.
        final TabsAdapter tabsAdapter = new TabsAdapter(getChildFragmentManager());
        pager.setAdapter(tabsAdapter);
        // Tab labels come from TabsAdapter.getPageTitle through this link.
        tabLayout.setupWithViewPager(pager);

        // Example: for SPRINGBOARD_POSTPAY_BUY_DATA_ADDONS with hasSmartBenefits true, the pager
        // opens at index 2; with it false, it opens at index 1. Both are the add-ons tab.
        switch (navigationTarget) {
            case SPRINGBOARD_PLANS_AND_ADDONS_SMART_BENEFITS_SECTION:
                // Index 1 is the benefits tab only when hasSmartBenefits is true; otherwise this
                // lands on the add-ons tab.
                pager.setCurrentItem(1);
                break;
            case SPRINGBOARD_POSTPAY_BUY_ADDONS:
            case SPRINGBOARD_POSTPAY_BUY_ADDONS_ROAMING:
            case SPRINGBOARD_PLANS_AND_ADDONS_ADDONS_SECTION:
            case SPRINGBOARD_POSTPAY_BUY_DATA_ADDONS:
                pager.setCurrentItem(hasSmartBenefits ? 2 : 1);
                break;
            case SPRINGBOARD_PLANS_AND_ADDONS:
            case SPRINGBOARD_POSTPAY_PLAN:
            case ROAMING_COSTS_CALCULATOR_POSTPAY: //Falls through deliberately
            default:
                pager.setCurrentItem(0);
                break;
        }

        // savedInstanceState is null only on first creation, so a restore after rotation does not
        // launch the calculator a second time.
        if (Screen.ROAMING_COSTS_CALCULATOR_POSTPAY.equals(navigationTarget) && savedInstanceState == null) {
            // Open the postpay roaming costs calculator on first creation
            final Context context = contextHolder.onTransact_3;
            context.startActivity(Iterables$10$1.onTransact(context, LinePaymentType.POSTPAY));
        }

        // Each view creation takes a fresh builder from the provider and logs one page view named
        // by analytics_paymAddons.
        final AnalyticsContextData.onTransact analyticsBuilder = transactProvider.get();
        analyticsBuilder.getDefaultImpl = getString(R.string.analytics_paymAddons);
        final AnalyticsContextData analyticsEvent = analyticsBuilder.asInterface();
        analyticsTracker.asInterface(getString(R.string.analytics_paymAddons), analyticsEvent);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records the settings page on every resume, including a return from another screen.
        pageTracker.asInterface(AnalyticsSettingsPage.PAYM_PLANS_ADDONS);
    }

    @Override
    public void onViewCreated(@NonNull final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title goes through titleFormatter before it is stored in the shared toolbar state.
        requestData.getLastCustomNonConfigurationInstance = titleFormatter.Cancellable
                (getString(R.string.paymPlan_paymPlanContract_navBarTitle));

        // Are you the legal owner of this account?
        requestData.Cancellable_3 = account.isLegalOwner() ? Multimaps$TransformedEntriesMultimap$3
                .POSTPAY_L2_LEGAL_OWNER__PLAN_AND_ADDONS :
                Multimaps$TransformedEntriesMultimap$3.POSTPAY_L2_END_USER__PLAN_AND_ADDONS;
        // The first post carries only the title and the owner or end-user section.
        dataBus.asInterface(new ScreenToolbarState(requestData, (byte) 0));

        // The avatar lookup runs only when BlankStringCheck.Cancellable returns false for the
        // subscription's MSISDN. Otherwise the toolbar keeps the first post.
        if (!BlankStringCheck.Cancellable(subscription.getMsisdn())) {
            final String profileUrl = imageLoader.getDefaultImpl
                    (subscription.getMsisdn(), R.drawable.avatar_m).Cancellable;
            requestData.getDefaultImpl = titleFormatter.Cancellable(profileUrl);

            // Post the request data again with the profile image
            dataBus.asInterface(new ScreenToolbarState(requestData, (byte) 0));

            // Request code 1 here must match the check in onRequestPermissionsResult.
            // PlansAddonsContactsGrantedTask receives this fragment.
            if (!permissionsChecker.OnBackPressedDispatcher$OnBackPressedCancellable()) {
                permissionRequester.Cancellable(this, 1,
                        new PlansAddonsContactsGrantedTask(this),
                        ScreenPermissions.getDefaultImpl);
                dataBus.asInterface(new ScreenToolbarState(requestData, (byte) 0));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound pager and tab layout. Nothing may touch them until the next
        // onCreateView binds them again.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dataBus = null;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
            @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        // Only request code 1, the one used in onViewCreated, rebuilds the avatar for the same
        // MSISDN into requestData.
        if (requestCode == 1) {
            final String profileUrl = imageLoader.getDefaultImpl
                    (subscription.getMsisdn(), R.drawable.avatar_m).Cancellable;
            requestData.getDefaultImpl = titleFormatter.Cancellable(profileUrl);
        }
    }

    /**
     * Builds pages on demand from the outer fragment's current fields. Because it reads pagerState
     * and hasSmartBenefits at build time, any rebuild reflects their latest values.
     */
    final class TabsAdapter extends FragmentStatePagerAdapter {

        TabsAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(final int position) {
            // A position outside 0 to 2 yields null; getCount keeps the pager within the valid
            // range.
            Fragment fragment = null;
            if (position == 0) {
                fragment = PostpayPlanFragment.cancel(subscription, account, pagerState);
            } else if (position == 1) {
                fragment = hasSmartBenefits ? SmartBenefitsFragment.asInterface() : createAddonsFragment();
            } else if (position == 2) {
                fragment = createAddonsFragment();
            }
            return fragment;
        }

        /**
         * Looks up links by relation name: add-ons and add-ons-available from the subscription,
         * self and open-orders from the account. It passes them on with the MSISDN, the
         * legal-owner flag and the navigation target.
         */
        private Fragment createAddonsFragment() {
            final String accountMsisdn = subscription.getMsisdn();
            final String selfLink = readColumns.onTransact(subscription.getLinks(), "self")
                    .getDefaultImpl();
            final String addonsLink = readColumns.onTransact(subscription.getLinks(), "add-ons")
                    .getDefaultImpl();
            final String addonsAvailableLink = readColumns.onTransact(subscription.getLinks(), "add-ons-available")
                    .getDefaultImpl();
            final String selfAccountLink = readColumns.onTransact(account.getLinks(), "self")
                    .getDefaultImpl();
            final String openOrdersLink = readColumns.onTransact(account.getLinks(), "open-orders")
                    .getDefaultImpl();
            final boolean isLegalOwner = account.isLegalOwner();
            return PostpayAddonsFragment.onTransact(accountMsisdn, addonsLink, addonsAvailableLink, selfAccountLink,
                    openOrdersLink, isLegalOwner, navigationTarget);
        }

        @Override
        public final int getCount() {
            // Must match the positions handled in getItem and getPageTitle: 3 with the benefits
            // tab, 2 without it.
            return hasSmartBenefits ? 3 : 2;
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            // An empty label is returned for any position beyond the handled ones.
            String title = "";
            if (position == 0) {
                title = getString(R.string.paymPlan_paymPlanContract_tabPlan);
            } else if (position == 1) {
                title = hasSmartBenefits ? getString(R.string.paymPlan_paymPlanContract_tabBenefits) : getString(R
                        .string.paymPlan_paymPlanContract_tabAddons);
            } else if (position == 2) {
                title = getString(R.string.paymPlan_paymPlanContract_tabAddons);
            }
            return title;
        }

        @Override
        public final int getItemPosition(@NonNull final Object object) {
            // Treating every page as changed makes notifyDataSetChanged rebuild all pages, which
            // is how a new pagerState reaches the plan tab.
            return POSITION_NONE;
        }
    }
}
