/*
 * Shows one account's current usage as three swipeable tabs (allowances, usage controls and extra
 * charges) and keeps the toolbar title and avatar in step with the selected tab. onCreate unpacks
 * the parcelled CurrentUsageModel into fields. onViewCreated sets the toolbar screen type, home
 * icon, starting tab and title, then passes itself and the account number to tabsController.load.
 * showTabs stores the usage summary and builds the pager, whose adapter reads model, pagerState
 * and pageState when it creates each page. All toolbar changes go through the shared screenState
 * builder, which collects screen, icon, title and avatar, and each update pushes a new
 * ToolbarState built from it.
 */
package uk.co.ee.myee.sc.ui.fragments.currentusage;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dynatrace.android.callback.Callback;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import common.AllowancesArgs;
import common.AnalyticsEvent;
import common.AnalyticsTracker;
import common.AppError;
import common.AppPermissions;
import common.AvatarImage;
import common.AvatarLoader;
import common.BaseFragment;
import common.ChargeCategory;
import common.ContextHolder;
import common.CtnMode;
import common.CurrentUsageModel;
import common.CurrentUsageView;
import common.CyodData;
import common.ErrorCallback;
import common.ErrorChecker;
import common.FragmentLifecycleHelper;
import common.Injected;
import common.InstanceProvider;
import common.JourneyType;
import common.LoadingLayout;
import common.Maybe;
import common.NavigationScreen;
import common.PageState;
import common.PermissionCallback;
import common.PermissionRequester;
import common.PermissionState;
import common.RetryClickListener;
import common.ScreenAwareActivity;
import common.ScreenType;
import common.SnackbarHost;
import common.TabsController;
import common.TabsStyler;
import common.TabsView;
import common.TitleBar;
import common.TitleFormatter;
import common.ToolbarNavigator;
import common.ToolbarState;
import common.UsageControlsFragment;
import common.UsageSummary;
import shared.AccountState;

import uk.co.ee.myee.R;
import uk.co.ee.myee.allowances.postpay.AllowancesFragment;
import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;

public class CurrentUsageL2Fragment extends BaseFragment implements CurrentUsageView, TabsView {


    @Injected
    public ToolbarNavigator navigator;

    @Injected
    public InstanceProvider<AnalyticsEvent.Builder> analyticsProvider;

    @Injected
    public AnalyticsTracker analyticsTracker;

    @Injected
    public TitleFormatter navTitleProvider;

    @Injected
    public ContextHolder contextHolder;

    @Injected
    public AvatarLoader imageLoader;

    @Injected
    public PermissionRequester permissionRequester;

    @Injected
    public TitleBar titleBar;

    @Injected
    public FragmentLifecycleHelper fragmentLifecycle;

    @Injected
    public TabsController tabsController;

    @Injected
    public PermissionState featureFlags;


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.tabPager)
    ViewPager tabPager;

    @BindView(R.id.tabPagerLayout)
    LoadingLayout tabPagerLayout;

    private CurrentUsageModel model;
    private Unbinder unbinder;
    private String ctnIdentifier;
    private String customerId;
    public String accountNumber;
    private JourneyType journeyType;
    private CtnMode ctnMode;
    private PageState pageState;
    private UsageSummary pagerState;
    private boolean familyMode;
    private boolean isBackArrow;
    private boolean permissionRequested;
    private int selectedTab = 0;

    public ToolbarState.Builder screenState = new ToolbarState.Builder();

    private Snackbar errorSnackbar;

    // Static entry point for applying the toolbar title.
    public static void applyToolbarTitleFor(CurrentUsageL2Fragment fragment) {
        fragment.applyToolbarTitle();
    }

    /**
     * The model goes into the fragment arguments under the same key onCreate reads, so a fragment
     * the system recreates from its arguments gets the same model back.
     */
    public static CurrentUsageL2Fragment newInstance(CurrentUsageModel model) {
        CurrentUsageL2Fragment fragment = new CurrentUsageL2Fragment();

        Bundle args = new Bundle();
        args.putParcelable("EXTRA_BUNDLE_MODEL", model);

        fragment.setArguments(args);
        return fragment;
    }

    /** The screen as the family gifting screen opens it. */
    public static CurrentUsageL2Fragment getDefaultImpl(CurrentUsageModel model) {
        return newInstance(model);
    }

    /** The screen as the home screen opens it. */
    public static CurrentUsageL2Fragment newInstance(shared.CurrentUsageParams params) {
        // Converts the home screen's parameters into a CurrentUsageModel and then takes the same
        // path as the model-based factory.
        return newInstance(CurrentUsageModel.from(params));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        attachTitleBar(this, titleBar);

        // Later methods read model without a null check, so the fragment must be built through one
        // of the factories with a non-null model.
        if (getArguments() != null) {
            model = getArguments().getParcelable("EXTRA_BUNDLE_MODEL");
            if (model != null) {
                // openChargesTab decides the starting page: when it is true, onViewCreated opens
                // tab 2 (charges) instead of tab 0 (allowances).
                familyMode = model.openChargesTab;
                ctnIdentifier = model.ctnIdentifier;
                customerId = model.customerId;
                accountNumber = model.accountNumber;
                journeyType = model.journeyType;
                ctnMode = model.ctnMode;
                isBackArrow = model.backArrow;
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_current_usage_l2, container, false);

        // Fills the @BindView fields from the inflated layout; the returned Unbinder is kept so
        // onDestroyView can clear them.
        unbinder = ButterKnife.bind(this, view);

        // Records a screen view under the current-usage page name each time the view is created.
        AnalyticsEvent.Builder builder = analyticsProvider.get();
        String tag = this.getString(R.string.analytics_currentUsage);
        builder.pageName = tag;
        AnalyticsEvent analyticsState = builder.build();
        analyticsTracker.trackScreen(this.getString(R.string.analytics_currentUsage), analyticsState);

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The family-usage flag picks the screen type the toolbar is configured for.
        if (model.familyUsage) {
            screenState.screen = ScreenType.POSTPAY_END_USER_FAMILY_USAGE;
        } else {
            screenState.screen = ScreenType.POSTPAY_L2__CURRENT_USAGE;
        }

        if (isBackArrow) {
            screenState.homeIcon = ToolbarState.HomeIcon.BACK_ARROW;
        } else {
            screenState.homeIcon = ToolbarState.HomeIcon.DEFAULT_HOME;
        }

        navigator.updateToolbar(new ToolbarState(screenState, (byte) 0));

        // The starting tab and its title are set before any pager exists. selectedTab is reset
        // here on every view creation, so the page saved in onPause is reused only when showTabs
        // runs again without a new onViewCreated.
        if (familyMode) {
            selectedTab = 2;
            setExtraChargesTitle();
        } else {
            selectedTab = 0;
            setAllowancesTitle();
        }
        tabsController.load(this, accountNumber);
    }


    @Override
    public void onResume() {
        super.onResume();

        // The avatar is loaded when the permission is already held or has been asked for once.
        // Otherwise the permission is requested a single time with request code 1, and
        // onRequestPermissionsResult then loads the avatar.
        if (permissionRequested || featureFlags.hasPermission()) {
            showUsage(imageLoader.loadAvatar(accountNumber, R.drawable.avatar_m));
        } else {
            permissionRequested = true;
            permissionRequester.requestPermissions(this, 1,
                    new PermissionCallback(this), AppPermissions.AVATAR_ACCESS);
        }

        // The title from the model is reapplied on each resume and overrides the title set in
        // screenState.
        applyToolbarTitle();

        FragmentActivity activity = getActivity();
        // The navigation screen is reported only when the host activity implements
        // ScreenAwareActivity; other hosts are left alone.
        if (activity instanceof ScreenAwareActivity) {
            ((ScreenAwareActivity) activity).setCurrentScreen(NavigationScreen.PAYM_CURRENT_USAGE);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the visible page so showTabs can reselect it if the tabs are rebuilt. Any retry
        // snackbar is dismissed so it does not stay over another screen.
        selectedTab = tabPager.getCurrentItem();
        if (errorSnackbar != null && errorSnackbar.isShown()) {
            errorSnackbar.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references bound in onCreateView; the binding refuses a second unbind.
        unbinder.unbind();
    }

    private void applyToolbarTitle() {
        // The title bar is changed only when the model carries a toolbarTitle; a null title leaves
        // the current one in place.
        final Maybe titleOptional = Maybe.ofNullable(model.toolbarTitle);

        if (titleOptional.isPresent()) {
            titleBar.setTitle((String) titleOptional.get());
        }
    }

    private void showUsage(AvatarImage image) {
        // A null image leaves the toolbar avatar unchanged and sends no update.
        if (image != null) {
            screenState.avatar = image.image;
            navigator.updateToolbar(new ToolbarState(screenState, (byte) 0));
        }
    }

    void setAllowancesTitle() {

        // The family-gifting title needs both flags: familyUsage true with manageAllowance false
        // still gets the shared-allowances title.
        boolean manageAllowance = model.familyUsage && model.manageAllowance;

        if (manageAllowance) {
            screenState.title =
                    navTitleProvider.format(
                            getString(R.string.familyGifting_allowances_navBarTitle));
        } else {
            screenState.title =
                    navTitleProvider.format(
                            getString(R.string.currentUsage_allowancesShared_navBarTitle));
        }

        navigator.updateToolbar(new ToolbarState(screenState, (byte) 0));
    }

    void setExtraChargesTitle() {
        // Calling equals on the constant means a null ctnMode does not throw and falls through to
        // the single-CTN title.
        if (CtnMode.MULTI_CTN.equals(ctnMode)) {
            screenState.title =
                    navTitleProvider.format(
                            getString(R.string.currentUsage_extraChargesMultiCTN_navBarTitle));
        } else {
            screenState.title =
                    navTitleProvider.format(
                            getString(R.string.currentUsage_extraChargesSingleCTN_navBarTitle));
        }
        navigator.updateToolbar(new ToolbarState(screenState, (byte) 0));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1, the one onResume uses, is handled. The grant results are not
        // checked, so the avatar load runs whether the permission was granted or denied.
        if (1 == requestCode) {
            showUsage(imageLoader.loadAvatar(accountNumber, R.drawable.avatar_m));
        }
    }

    @Override
    public void showLoading() {
        // The guard keeps repeated loading calls from hiding the content again while the spinner
        // is already showing.
        if (tabPagerLayout.progressView.getVisibility() != View.VISIBLE) {
            tabPagerLayout.setContentVisibility(View.GONE);
            tabPagerLayout.progressView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        tabPagerLayout.progressView.setVisibility(View.GONE);
        tabPagerLayout.setContentVisibility(View.VISIBLE);

    }

    @Override
    public void showError(Throwable throwable) {
        // A throwable that passes ErrorChecker is cast to BaseError and chooses through
        // handleError between a retry snackbar and a full-screen error. Any other throwable skips
        // straight to a generic, closeable error screen.
        if (ErrorChecker.isValidError(throwable)) {
            BaseError baseError = (BaseError) throwable;
            final Resources resources = getResources();

            ErrorCallback callback = new ErrorCallback() {
                @Override
                public void onTryAgain() {
                    // The host activity must implement SnackbarHost, or this cast throws
                    // ClassCastException.
                    SnackbarHost activity = (SnackbarHost) getActivity();

                    String errorMessage = resources.getString(baseError.getErrorMessage());
                    String tryAgainText = resources.getString(baseError.getErrorCta());

                    // The snackbar is kept in a field so onPause can dismiss it.
                    errorSnackbar = tabPagerLayout.showErrorSnackbar(activity.getSnackbarContainer(), errorMessage,
                            tryAgainText, new RetryClickListener(this));

                }

                @Override
                public void onGenericError() {
                    // Builds a closeable error from the BaseError's details and opens it with the
                    // context held by contextHolder, not this fragment's activity.
                    AppError.Builder errorBuilder = new AppError.Builder(resources).fromBaseError(baseError);
                    AppError.setCloseable(errorBuilder.error, true);
                    AppError appError = errorBuilder.error;
                    Context context = contextHolder.context;
                    context.startActivity(ErrorActivity.newIntent(context, appError));
                }
            };
            baseError.handleError(callback);
            return;
        }

        // Fallback for errors that fail the check: the same closeable error screen, but with
        // generic content.
        AppError.Builder errorBuilder = new AppError.Builder(getResources()).generic();
        AppError.setCloseable(errorBuilder.error, true);
        AppError appError = errorBuilder.error;
        Context context = contextHolder.context;
        context.startActivity(ErrorActivity.newIntent(context, appError));
    }

    private AllowancesArgs buildArgs() {
        AllowancesArgs.Builder builder = new AllowancesArgs.Builder();
        builder.accountNumber = accountNumber;
        // The account being viewed is also passed as the selected account.
        builder.selectedAccountNumber = accountNumber;
        builder.pendingChange = model.pendingChange;
        builder.manageAllowance = model.manageAllowance;
        builder.familyUsage = model.familyUsage;
        // usageData comes from pagerState, so buildArgs can only run after showTabs has stored a
        // summary.
        builder.usageData = pagerState.usageData;
        builder.customerId = customerId;
        builder.planInfo = model.planInfo;
        builder.billingInfo = model.billingInfo;
        builder.allowanceInfo = model.allowanceInfo;
        builder.bundleInfo = model.bundleInfo;
        builder.sharingInfo = model.sharingInfo;
        builder.accountInfo = model.accountInfo;
        builder.contractInfo = model.contractInfo;
        builder.upgradeInfo = model.upgradeInfo;
        return new AllowancesArgs(builder, (byte) 0);
    }

    @Override
    public void onPageStateChanged(PageState pageState) {
        // The stored page state is passed to allowances pages when they are created.
        // notifyDataSetChanged lets the adapter react to the new state, and a Loaded state
        // triggers a controller refresh.
        this.pageState = pageState;

        PagerAdapter adapter = tabPager.getAdapter();

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        if (pageState instanceof PageState.Loaded) {
            tabsController.refresh();
        }
    }

    @Override
    public void showTabs(final UsageSummary pagerState) {
        this.pagerState = pagerState;

        // A new adapter is built each time tabs are shown. With an offscreen limit of 3 and only
        // three pages, every page stays alive once the pager has created it.
        TabsAdapter adapter = new TabsAdapter(getChildFragmentManager());
        tabPager.setOffscreenPageLimit(3);
        tabPager.setAdapter(adapter);

        tabPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Do nothing.
            }

            @Override
            public void onPageSelected(int position) {
                Callback.onPageSelected_ENTER(position);
                // Only pages 0 and 2 have their own toolbar titles; selecting page 1 (controls)
                // keeps whatever title was last set.
                switch (position) {
                    case 0:
                        setAllowancesTitle();
                        break;
                    case 2:
                        setExtraChargesTitle();
                        break;
                    default:
                        break;
                }
                Callback.onPageSelected_EXIT();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Do nothing.
            }
        });

        // setupWithViewPager builds one tab per adapter page and takes the tab labels from
        // getPageTitle.
        tabLayout.setupWithViewPager(tabPager);
        TabsStyler.style(adapter, tabPager, tabLayout);

        // Reselects the remembered page; getTabAt returns null for an index with no tab, and then
        // the default selection stays.
        TabLayout.Tab tab = tabLayout.getTabAt(selectedTab);

        if (tab != null) {
            tab.select();
        }
    }

    /**
     * Pager adapter for the three pages. It reads the outer fragment's state through the fragment
     * reference when each page is created, so that state must be in place before the pager asks
     * for pages.
     */
    final class TabsAdapter extends FragmentStatePagerAdapter {
        private CurrentUsageL2Fragment fragment;

        TabsAdapter(FragmentManager fm) {
            super(fm);
            fragment = CurrentUsageL2Fragment.this;
        }

        @Override
        public int getCount() {
            // The page count is fixed and matches the positions handled in getPageTitle and
            // getItem.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 1 is usage controls and 2 is charges; any other position, including 0, is
            // labelled allowances.
            switch (position) {
                case 1:
                    return fragment.navTitleProvider.format(fragment.getString(R.string.currentUsage_extraChargesMultiCTN_tabControls))
                            .toString();
                case 2:
                    return fragment.navTitleProvider.format(fragment.getString(R.string.currentUsage_allowancesShared_tabCharges));
                default:
                    return fragment.navTitleProvider.format(fragment.getString(R.string.currentUsage_allowancesShared_tabAllowances));
            }
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 1:
                    return UsageControlsFragment.newInstance(fragment.accountNumber, fragment.model.manageAllowance,
                            fragment.model.sharingInfo, fragment.model.controlsInfo,
                            fragment.model.barringInfo, fragment.model.customerId
                    );
                case 2:
                    // With extra charges, the charges page receives the outside-allowance cost and
                    // a single- or multi-CTN account state. Without them, the multi-CTN screen
                    // lists the model's connections and the single-CTN screen takes no arguments.
                    if (fragment.pagerState.hasExtraCharges()) {
                        ExtraChargesFragment charges = ExtraChargesFragment.newInstance(fragment.accountNumber, ChargeCategory.OUTSIDE_ALLOWANCE);
                        charges.getArguments().putString("outside_allowance_cost", fragment.pagerState.usageData);
                        charges.getArguments().putSerializable("account_state", CtnMode.MULTI_CTN.equals(fragment.ctnMode) ? AccountState.MULTI_CTN : AccountState.SINGLE_CTN);
                        return charges;
                    } else if (CtnMode.MULTI_CTN.equals(fragment.ctnMode)) {
                        return NoExtraChargesMultiCTNFragment.newInstance(fragment.model.connections, fragment.accountNumber);
                    } else {
                        return NoExtraChargesSingleCTNFragment.newInstance();
                    }
                default:
                    // The CYOD allowances page is used for family usage, or for a back-arrow entry
                    // whose allowance can be managed on an account that is neither suspended nor
                    // pending a change. For example, backArrow true, manageAllowance true,
                    // accountSuspended false and pendingChange false gives CYOD, while
                    // pendingChange true gives the plain page.
                    if (fragment.model.familyUsage || (fragment.isBackArrow && (fragment.model != null && fragment.model.manageAllowance && !fragment.model.accountSuspended && !fragment.model.pendingChange))) {
                        CyodData cyodData = new CyodData();
                        cyodData.journeyType = fragment.journeyType;
                        cyodData.ctnIdentifier = fragment.ctnIdentifier;
                        cyodData.customerId = fragment.customerId;
                        cyodData.deviceInfo = fragment.model.deviceInfo;
                        return AllowancesFragment.newCyodInstance(fragment.buildArgs(), cyodData, fragment.pageState);
                    } else {
                        return AllowancesFragment.newInstance(fragment.buildArgs(), fragment.pageState);
                    }
            }
        }
    }
}
