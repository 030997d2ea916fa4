/*
 * Postpay plan-and-add-ons tab. The subscription and account it needs come from its arguments.
 * onCreate pairs four presenters with views: the banners presenter with the inner onTransact, the
 * add-ons presenter with the fragment, the upgrade presenter with ContractUpgradeView, and the
 * smart-benefits presenter with the inner asInterface. Most sections use one makeFragmentName
 * pattern: a loading call hides the content with cancel(GONE) and shows Cancellable_3, and success
 * reverses that. Cancellable() clears the snackbar reference and starts the add-ons, plan and
 * smart-benefits loads. asInterface(PostpayPlanContent) requests upgrade eligibility and sends
 * page analytics. errorSnackbar is shared with the $4 error handler.
 */
package uk.co.ee.myee.bottomtabs.postpay.planaddons;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import o.OwnUpgradeEligibilityParser;
import o.BlankStringCheck;
import o.PlanTabBannersPresenter;
import o.UpgradeBannerDetailsListener;
import o.PlanTabErrorRetryListener;
import o.AddonsCountLabelSetter;
import o.ManageSmartBenefitsListener;
import o.PremiumAddonItem;
import o.RemoteConfigFeature;
import o.AppDialogFragment;
import o.AnalyticsContextEvent;
import o.Iterables$10$1;
import io.reactivex.Single;
import o.AddonsScreenAnalytics;
import o.ErrorScreenParams;
import o.FamilyManagementHost;
import o.HtmlTextFormatter;
import o.PlanSectionsAnalytics;
import o.PostpayPlanContent;
import o.UpgradeEligibility;
import o.RoomSQLiteQuery;
import io.reactivex.internal.operators.single.SingleMap;
import o.SupportMenuInflater$MenuState;
import o.PlanTabBannersView;
import o.BenefitCountSetter;
import o.AddonsInfoSetter;
import javax.inject.Inject;
import o.AnalyticsContextData;
import o.AnalyticsStateTracker;
import o.ErrorCodeChecks;
import o.KeyboardAndSnackbarHelper;
import o.LinePaymentType;
import o.LinePlanJson;
import o.LinkAndHelpNavigator;
import o.PageViewTracker;
import o.PlanTabRetryListener;
import o.PlanUpgradePresenter;
import o.SmartBenefitsSummary;
import o.SmartBenefitsSummaryPresenter;
import o.UpgradeEligibilityDetails;
import o.UsageTabAnalytics;
import o.WhatsNewAnswerObserver;
import o.SmartBenefitsSummaryView;
import io.reactivex.internal.functions.ObjectHelper;
import o.ChurnOfferLabel;
import o.getLifecycleCallbacksDispatcher;
import o.AddonsCountSetter;
import o.AddonSuccessTextsMapper;
import o.UpgradeEligibilityMapper;
import o.PlanTabAddonsView;
import o.PlanUpgradeBanner;
import o.PlanTabAddonsPresenter;
import o.makeFragmentName;
import javax.inject.Provider;
import o.PlanTabAddons;
import o.PlanUpgradeSectionView;
import o.PlanAccountRules;
import o.UpgradeDetailsClickListener;
import o.BenefitsChangeInfoSetter;
import o.WhatsNewSource;
import o.BrowseAddonsClickListener;
import o.PlansAndAddonsClickListener;
import o.ManageAddonsClickListener;
import o.AnnualUpgradeClickListener;
import o.SectionPresenterBase;
import o.InjectedPresenterFragment;
import o.AddonsTitleSetter;
import o.pickPivotInVariables;
import io.reactivex.functions.Function;
import o.readColumns;
import o.AnalyticsContextMap;
import o.NoticeDialogFragment;
import o.UpgradeNowClickListener;
import o.RawPlanAnswer;
import o.saveState;
import o.PremiumAddonInfoSetter;
import o.setPrefetchVector;
import o.setTag;
import o.FragmentHostScreen;
import o.HandoverPage;
import o.BrowserHandover;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.tabs.PlanTabView;
import uk.co.ee.myee.data.AppDataUnavailableException;
import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;
import uk.co.ee.myee.upgrades.YourUpgradesActivity;

public class PlanAndAddonsBottomTabFragment extends InjectedPresenterFragment implements PlanTabAddonsView, saveState.cancel {

    static {
        LoggerFactory.getLogger("PlanAndAddonsBottomTabFragment");
    }

    /**
     * Receives the current plan's name in asInterface(PostpayPlanContent). ContractUpgradeView
     * also passes it eligibility.getSavedStateRegistry when getLifecycle is set.
     */
    @Inject
    public AddonsScreenAnalytics Cancellable;
    /**
     * Last plan passed to asInterface(PostpayPlanContent). While it is null,
     * trackUpgradeEligibility sends nothing.
     */
    private PostpayPlanContent currentPlan;
    /**
     * The navigator's onTransact_3 context starts every activity opened from this class: the error
     * screen, the roaming screen and the upgrades screen.
     */
    @Inject
    public LinkAndHelpNavigator onTransact;
    /**
     * Subscription taken from the "subscription" argument. It supplies the add-ons and
     * upgrade-eligibility links and the plan flags. onViewCreated, onResume and the load methods
     * read it directly, so the fragment must be built through the static asInterface factory.
     */
    public RoomSQLiteQuery onCreate;
    /**
     * Account taken from the "account" argument. loadAddons reads its "self" link, and
     * PlanAccountRules checks it together with the subscription before smart benefits load.
     */
    public setPrefetchVector ComponentActivity;
    /**
     * Analytics used for the upgrade-eligibility events. It is read through the static helpers so
     * the inner views can reach it.
     */
    @Inject
    public PlanSectionsAnalytics getSavedStateRegistry;
    /**
     * Upgrade date from the most recent plan. ContractUpgradeView shows it in the contract layout
     * when eligibility fails or when getDefaultViewModelProviderFactory is set.
     */
    private CharSequence upgradeDateText;
    @Inject
    public UsageTabAnalytics asInterface;
    @Inject
    public PlanUpgradePresenter onRetainCustomNonConfigurationInstance;
    @Inject
    public HtmlTextFormatter getLastCustomNonConfigurationInstance;
    @Inject
    public PageViewTracker getDefaultImpl;
    @Inject
    public SmartBenefitsSummaryPresenter getViewModelStore;
    /**
     * Add-ons presenter. The fragment itself is its view, and loadAddons and loadAddonDetails
     * configure its request sources and subscribe to them.
     */
    @Inject
    public PlanTabAddonsPresenter onBackPressed;
    /**
     * Supplies the builder for the springboard page-view event built in
     * asInterface(PostpayPlanContent).
     */
    @Inject
    public Provider<AnalyticsContextData.onTransact> cancel_3;
    /**
     * Decides, from the subscription and the account, whether Cancellable() loads smart benefits.
     */
    @Inject
    public PlanAccountRules getOnBackPressedDispatcher;
    /**
     * Registered on the view lifecycle in onViewCreated. The upgrade dialog's accept action later
     * passes it a HandoverPage.
     */
    @Inject
    public BrowserHandover access$001;
    @Inject
    public PlanTabBannersPresenter getDefaultViewModelProviderFactory;
    private Unbinder unbinder;
    /**
     * Host activity, stored in onStart only when it implements FamilyManagementHost and cleared in
     * onStop. The static getLastCustomNonConfigurationInstance can therefore return null.
     */
    public FamilyManagementHost getLifecycle;
    /**
     * Passed to the banners presenter as the first name in onResume. It is empty when no
     * "username" argument was given.
     */
    private String userName;

    /**
     * Bound views are only valid between ButterKnife.bind in onViewCreated and unbind in
     * onDestroyView. Presenter callbacks that touch them must arrive inside that window.
     */
    @BindView(R.id.premium_addon_pager) ViewPager viewPager;
    @BindView(R.id.premium_addon_indicator) pickPivotInVariables circleIndicator;
    @BindView(R.id.addonsStateLayout) makeFragmentName addonsStateLayout;
    @BindView(R.id.btn_addons_white) Button addonsWhiteButton;
    @BindView(R.id.btn_addons_yellow) Button addonsYellowButton;
    @BindView(R.id.planStateLayout) makeFragmentName planStateLayout;
    @BindView(R.id.upgrade_banners) makeFragmentName upgradeBanners;
    @BindView(R.id.upgrade_root) ConstraintLayout upgradeRoot;
    @BindView(R.id.txt_upgade) TextView txtUpgradeTitle;
    @BindView(R.id.btn_upgrade) Button btnUpgrade;
    @BindView(R.id.churn_promotional_banner) ConstraintLayout churnPromotionalBanner;
    @BindView(R.id.churn_promotional_label) TextView churnPromotionalLabel;
    @BindView(R.id.manage_benefits_button) Button manageBenefitsButton;
    @BindView(R.id.smart_benefits_view) ConstraintLayout smartBenefitsView;
    @BindView(R.id.smart_benefits_info_text_view) TextView smartBenefitsInfoTextView;
    @BindView(R.id.smart_benefits_change_info_text_view)
    public TextView smartBenefitsChangeInfoTextView;
    @BindView(R.id.roamingLayout) View roamingLayout;
    @BindView(R.id.smart_benefits_state_layout) makeFragmentName smartBenefitsInfoStateLayout;
    @BindView(R.id.number_of_benefits_text_view)
    public TextView numberOfBenefitsTextView;
    @BindView(R.id.inuse_text_view)
    public TextView inUseLabelTextView;
    @BindView(R.id.planView) PlanTabView planTabView;
    @BindView(R.id.txt_addons_title)
    public TextView txtAddonsTitle;
    @BindView(R.id.txt_addons_info)
    public TextView txtAddonsInfo;
    @BindView(R.id.txt_no_of_addons)
    public TextView txtNoOfAddons;
    @BindView(R.id.txt_no_of_addons_label)
    public TextView txtNoOfAddonsLabel;

    /**
     * Current error snackbar, set here or by the $4 handler. onPause and
     * getLastCustomNonConfigurationInstance dismiss it when it is shown, and Cancellable() drops
     * the reference before reloading.
     */
    Snackbar errorSnackbar;

    /**
     * Factory that stores the three values onCreate and onViewCreated read back. putSerializable
     * requires the subscription and account types to be Serializable.
     */
    public static PlanAndAddonsBottomTabFragment asInterface(RoomSQLiteQuery subscription, setPrefetchVector account, String str) {
        PlanAndAddonsBottomTabFragment planAndAddonsBottomTabFragment = new PlanAndAddonsBottomTabFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("subscription", subscription);
        bundle.putSerializable("account", account);
        bundle.putString("username", str);
        planAndAddonsBottomTabFragment.setArguments(bundle);
        return planAndAddonsBottomTabFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.onCreate = (RoomSQLiteQuery) getArguments().getSerializable("subscription");
            this.ComponentActivity = (setPrefetchVector) getArguments().getSerializable("account");
        }
        // Each call gives the inherited asInterface a view and the presenter that reports to it.
        // The views are created here, before onCreateView, so a presenter must not call them until
        // the views are bound.
        asInterface(new onTransact(), getDefaultViewModelProviderFactory);
        asInterface(this, this.onBackPressed);
        asInterface(new ContractUpgradeView(), onRetainCustomNonConfigurationInstance);
        asInterface(new asInterface(), getViewModelStore);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_postpay_tab_plan_and_addons, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because planTabView and roamingLayout below are bound fields.
        this.unbinder = ButterKnife.bind(this, view);
        planTabView.setBtnPlanClickListener(new PlansAndAddonsClickListener(this));
        planTabView.setViewUpgradeDetailsCtaListener(new UpgradeDetailsClickListener(this));
        this.userName = getArguments().getString("username", "");
        // Attaching to the view lifecycle rather than the fragment's ties the handover to the
        // view's creation and destruction.
        getViewLifecycleOwner().getLifecycle().addObserver(this.access$001);
        // The flag is false when the plan is either a standalone-watch plan or a companion-device
        // plan. The same helper receives the page indicator's flag in Cancellable(PlanTabAddons).
        KeyboardAndSnackbarHelper.onTransact(!this.onCreate.isStandaloneWatchPlan() && !this.onCreate.isCompanionDevicePlan(), roamingLayout);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both checks are needed. The hint can change while the fragment is not resumed, and then
        // no page-state event is sent.
        if (isVisibleToUser && isResumed()) {
            AnalyticsStateTracker analytics = asInterface;
            AnalyticsContextData.onTransact builder = analytics.getDefaultViewModelProviderFactory.get();
            // Channel, sub-channel and clickstream are resolved from string resources into the
            // builder before the state event is sent.
            builder.getDefaultImpl = analytics.getDefaultImpl(R.string.anl_springboardL2_planandaddonstab_channel);
            builder.getLastCustomNonConfigurationInstance = analytics.getDefaultImpl(R.string.anl_springboardL2_planandaddonstab_sub_channel);
            builder.cancel = analytics.getDefaultImpl(R.string.anl_springboardL2_planandaddonstab_clickstream);
            analytics.onTransact(R.string.anl_springboardL2_planandaddonstab_state, builder.asInterface());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Any other host leaves getLifecycle unchanged, and onStop has already set it to null.
        if (getActivity() instanceof FamilyManagementHost) {
            this.getLifecycle = (FamilyManagementHost) getActivity();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        this.getLifecycle = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banners are requested only for the legal owner. For other users the banner section is
        // left as it is.
        if (this.onCreate.isLegalOwner()) {
            PlanTabBannersPresenter bannerPresenter = this.getDefaultViewModelProviderFactory;
            String firstName = this.userName;
            boolean smallBusiness = this.onCreate.isSmallBusiness();
            PlanTabBannersView bannerView = bannerPresenter.asInterface;
            // The presenter's view is set to its loading state before the subscription starts, so
            // loading is already shown even if the result arrives at once.
            bannerView._access$001();
            WhatsNewSource subscriptions = bannerPresenter.Cancellable;
            SectionPresenterBase presenter = (SectionPresenterBase) bannerPresenter;
            PlanTabBannersView observerView = bannerPresenter.asInterface;
            // The observer gets the presenter, its view, two presenter fields, the first name and
            // the small-business flag. Results reach the banner view through it.
            subscriptions.subscribe((WhatsNewAnswerObserver) new PlanTabBannersPresenter.onTransact(presenter, observerView,
                    bannerPresenter.onTransact, bannerPresenter.cancel, firstName, smallBusiness));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The snackbar is dismissed only if it is still showing, and the reference is kept.
        Snackbar snackbar = this.errorSnackbar;
        if (snackbar != null && snackbar.isShown()) {
            this.errorSnackbar.dismiss();
        }
        // getLastCustomNonConfigurationInstance repeats these same two steps.
        this.onBackPressed.ComponentActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields to null. A presenter callback that arrives after this would find
        // them null.
        this.unbinder.unbind();
    }

    @Override
    public final void ComponentActivity() {
        // Loading state for the add-ons section. It does nothing when the loading view is already
        // visible, so repeated calls don't toggle the content.
        makeFragmentName stateLayout = this.addonsStateLayout;
        // Switch to the loading state unless it is already showing
        if (stateLayout.Cancellable_3.getVisibility() != View.VISIBLE) {
            // The content is hidden first, then the loading
            // view is shown.
            stateLayout.cancel(View.GONE);
            stateLayout.Cancellable_3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void asInterface() {
        // Hides the whole add-ons section. loadAddons calls asInterface() on the presenter's
        // ComponentActivity field when the subscription has no "add-ons" link.
        this.addonsStateLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onCreate() {
        // Loading state for the plan section. loadAddonDetails calls onCreate() on the presenter's
        // ComponentActivity field before its request starts.
        makeFragmentName stateLayout = this.planStateLayout;
        if (stateLayout.Cancellable_3.getVisibility() != View.VISIBLE) {
            stateLayout.cancel(View.GONE);
            stateLayout.Cancellable_3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void Cancellable(PlanTabAddons addons) {
        // addons.onTransact selects one of two layouts. When it is set, the section shows a title,
        // info text and one browse button. Otherwise it shows counts, the premium add-on pager and
        // up to two buttons.
        if (addons.onTransact) {
            // Each optional value is wrapped with setTag.getDefaultImpl. onTransact() gates the
            // write and Cancellable() yields the value, so an absent value leaves its view
            // unchanged.
            setTag title = setTag.getDefaultImpl(addons.Cancellable);
            getLifecycleCallbacksDispatcher titleConsumer = new AddonsTitleSetter(this);
            if (title.onTransact()) {
                titleConsumer.accept(title.Cancellable());
            }
            setTag info = setTag.getDefaultImpl(addons.getDefaultImpl);
            getLifecycleCallbacksDispatcher infoConsumer = new AddonsInfoSetter(this);
            if (info.onTransact()) {
                infoConsumer.accept(info.Cancellable());
            }
            // In this branch the yellow button browses add-ons, while in the other branch it
            // manages them. Both branches take its text from
            // getLastCustomNonConfigurationInstance.
            Button yellowButton = this.addonsYellowButton;
            BrowseAddonsClickListener yellowListener = new BrowseAddonsClickListener(this);
            setTag yellowText = setTag.getDefaultImpl(addons.getLastCustomNonConfigurationInstance);
            if (yellowText.onTransact()) {
                yellowButton.setOnClickListener(yellowListener);
                yellowButton.setText((CharSequence) yellowText.Cancellable());
                yellowButton.setVisibility(View.VISIBLE);
            }
        } else {
            // Here addons.cancel feeds the count and getDefaultImpl feeds the count label. In the
            // first branch getDefaultImpl was used as the info text.
            setTag title = setTag.getDefaultImpl(addons.cancel);
            getLifecycleCallbacksDispatcher titleConsumer = new AddonsCountSetter(this);
            if (title.onTransact()) {
                titleConsumer.accept(title.Cancellable());
            }
            setTag info = setTag.getDefaultImpl(addons.getDefaultImpl);
            getLifecycleCallbacksDispatcher infoConsumer = new AddonsCountLabelSetter(this);
            if (info.onTransact()) {
                infoConsumer.accept(info.Cancellable());
            }
            // The pager needs a list that is present and non-empty. With three items it gets a
            // three-page adapter and the indicator's flag is true. With one item the flag is
            // false. With an empty or absent list, pager and indicator are both passed false.
            if (setTag.getDefaultImpl(addons.asInterface).onTransact() && !addons.asInterface.isEmpty()) {
                List<PremiumAddonItem> premiumAddons = addons.asInterface;
                // The page indicator is only needed when there is more than one page
                KeyboardAndSnackbarHelper.onTransact(!(premiumAddons != null && premiumAddons.size() == 1), this.circleIndicator);
                // A new adapter is created for each result, so the pages match the latest list.
                this.viewPager.setAdapter(new PremiumAddonAdapter(getActivity(), addons.asInterface));
                this.circleIndicator.setViewPager(this.viewPager);
            } else {
                KeyboardAndSnackbarHelper.onTransact(false, this.viewPager, this.circleIndicator);
            }
            Button yellowButton = this.addonsYellowButton;
            ManageAddonsClickListener yellowListener = new ManageAddonsClickListener(this);
            setTag yellowText = setTag.getDefaultImpl(addons.getLastCustomNonConfigurationInstance);
            if (yellowText.onTransact()) {
                yellowButton.setOnClickListener(yellowListener);
                yellowButton.setText((CharSequence) yellowText.Cancellable());
                yellowButton.setVisibility(View.VISIBLE);
            }
            Button whiteButton = this.addonsWhiteButton;
            // The white button exists only in this branch and always browses add-ons. Its text
            // comes from addons.ComponentActivity.
            BrowseAddonsClickListener whiteListener = new BrowseAddonsClickListener(this);
            setTag whiteText = setTag.getDefaultImpl(addons.ComponentActivity);
            if (whiteText.onTransact()) {
                whiteButton.setOnClickListener(whiteListener);
                whiteButton.setText((CharSequence) whiteText.Cancellable());
                whiteButton.setVisibility(View.VISIBLE);
            }
        }
        // Runs after either branch. It hides the loading view and shows the content, reversing
        // ComponentActivity().
        makeFragmentName stateLayout = this.addonsStateLayout;
        stateLayout.Cancellable_3.setVisibility(View.GONE);
        stateLayout.cancel(View.VISIBLE);
    }

    @Override
    public final void asInterface(PostpayPlanContent commonPlan) {
        // The plan is stored first, so trackUpgradeEligibility sees it when the eligibility result
        // arrives later.
        this.currentPlan = commonPlan;
        PlanUpgradePresenter upgradePresenter = this.onRetainCustomNonConfigurationInstance;
        // Eligibility is requested only when the subscription has an "upgrade-eligibility" link.
        // Without it, ContractUpgradeView receives no call from here.
        setTag<String> eligibilityLink = readColumns.onTransact(this.onCreate.getLinks(), "upgrade-eligibility");
        if (eligibilityLink.onTransact()) {
            // _access$001 is called on the presenter's Cancellable field, the same object later
            // handed to the result observer, before either request subscribes.
            upgradePresenter.Cancellable._access$001();
            // With the DENVER remote-config feature on, eligibility comes from
            // upgradePresenter.cancel through OwnUpgradeEligibilityParser, and the link found
            // above is unused. Otherwise the link is set on upgradePresenter.onTransact and the
            // response goes through two mappers in turn.
            if (upgradePresenter.getDefaultImpl.Cancellable(RemoteConfigFeature.DENVER)) {
                Single source = upgradePresenter.cancel.schedulerPreparedSingle();
                OwnUpgradeEligibilityParser mapper = new OwnUpgradeEligibilityParser(upgradePresenter);
                // SingleMap is built directly instead of through Single.map, so the null check
                // that map would do is done here.
                ObjectHelper.requireNonNull(mapper, "mapper is null");
                new SingleMap<>(source, mapper)
                        .subscribe(new PlanUpgradePresenter.asInterface(upgradePresenter, upgradePresenter.Cancellable));
            } else {
                upgradePresenter.onTransact.Cancellable = eligibilityLink.Cancellable();
                Single source = upgradePresenter.onTransact.schedulerPreparedSingle();
                AddonSuccessTextsMapper eligibilityMapper = upgradePresenter.asInterface;
                // The lambda adapts eligibilityMapper to Function. Its output then goes to
                // UpgradeEligibilityMapper.asInterface in the second SingleMap.
                Function mapper = value -> eligibilityMapper.apply(value);
                ObjectHelper.requireNonNull(mapper, "mapper is null");
                SingleMap mapped = new SingleMap<>(source, mapper);
                UpgradeEligibilityMapper secondMapper = UpgradeEligibilityMapper.asInterface;
                ObjectHelper.requireNonNull(secondMapper, "mapper is null");
                new SingleMap<>(mapped, secondMapper)
                        .subscribe(new PlanUpgradePresenter.asInterface(upgradePresenter, upgradePresenter.Cancellable));
            }
        }
        // Analytics context data. Without a plan it stays empty, but the page-view event below is
        // still sent. For a plan that can upgrade in the digital shop it holds three entries:
        // eligibility set to eligible, the plan name and the payment type.
        Map hashMap = new HashMap<>();
        if (commonPlan != null) {
            if (this.onCreate.canUpgradeInDigitalShop()) {
                hashMap.put(getResources().getString(R.string.global_analyticsKeys_digitalUpgradesEligibilityKey), getResources().getString(R.string.global_analyticsKeys_digitalUpgradesEligible));
            } else {
                hashMap.put(getResources().getString(R.string.global_analyticsKeys_digitalUpgradesEligibilityKey), getResources().getString(R.string.global_analyticsKeys_digitalUpgradesNotEligible));
            }
            hashMap.put(getResources().getString(R.string.global_analyticsKeys_digitalUpgradesPlanNameKey), commonPlan.getOnBackPressedDispatcher);
            hashMap.put(getResources().getString(R.string.global_analyticsKeys_digitalUpgradesPaymentTypeKey), commonPlan.getLastCustomNonConfigurationInstance);
        }
        AnalyticsContextData.onTransact builder = this.cancel_3.get();
        builder.getDefaultImpl = getResources().getString(R.string.analytics_springboard);
        builder.asInterface = hashMap;
        AnalyticsContextData state = builder.asInterface();
        // The event is sent on every call, with or without a plan.
        this.getDefaultImpl.asInterface(getResources().getString(R.string.analytics_springboard_paymL2Tabs), state);
        if (commonPlan != null) {
            // Kept for ContractUpgradeView, which can show it after this method returns.
            this.upgradeDateText = commonPlan.getSavedStateRegistry;
            this.planTabView.setTextLines(commonPlan.onCreate);
        }
        // Called whether or not a plan arrived, just as the banners' k_ calls the same method on
        // its own layout.
        this.planStateLayout.Cancellable();
        // The plan name is written only when the plan's text is present. Otherwise the previously
        // stored name stays.
        if (commonPlan != null && commonPlan.onCreate != null) {
            AddonsScreenAnalytics planNameHolder = this.Cancellable;
            String planName = commonPlan.onCreate.toString();
            planNameHolder.getDefaultImpl = planName;
        }
    }

    @Override
    public final void onTransact() {
        // The snackbar needs an anchor view from the host activity. If the host isn't a
        // FragmentHostScreen, nothing is shown.
        if (getActivity() instanceof FragmentHostScreen) {
            // PlanTabRetryListener is the snackbar action. The snackbar is stored so it can be
            // dismissed later.
            this.errorSnackbar = this.addonsStateLayout.Cancellable(((FragmentHostScreen) getActivity()).onTransact(), new PlanTabRetryListener(this));
            this.errorSnackbar.show();
        }
    }

    @Override
    public final void a_(Throwable th) {
        // Errors that ErrorCodeChecks accepts are BaseErrors. They go to their own handleError
        // with a $4 callback, which can show a retry snackbar or an error screen built from that
        // error. Anything else goes straight to a generic ErrorActivity.
        if (ErrorCodeChecks.isValidError(th)) {
            BaseError error = (BaseError) th;
            PlanTabErrorRetryListener retryListener = new PlanTabErrorRetryListener(this);
            View anchorView = ((FragmentHostScreen) getActivity()).onTransact();
            Resources resources = getResources();
            error.handleError(new PlanAndAddonsBottomTabFragment$4(this, anchorView, resources, error, retryListener));
            return;
        }
        // The generic screen uses the builder's asInterface() instead of Cancellable(error),
        // because there is no BaseError to describe.
        ErrorScreenParams.asInterface errorBuilder = new ErrorScreenParams.asInterface(getResources()).asInterface();
        ErrorScreenParams.cancel(errorBuilder.asInterface, true);
        ErrorScreenParams errorModel = errorBuilder.asInterface;
        Context context = this.onTransact.onTransact_3;
        context.startActivity(ErrorActivity.Cancellable(context, errorModel));
    }

    @Override
    public final void getLastCustomNonConfigurationInstance() {
        Snackbar snackbar = this.errorSnackbar;
        if (snackbar != null && snackbar.isShown()) {
            this.errorSnackbar.dismiss();
        }
        this.onBackPressed.ComponentActivity();
    }

    @Override
    public final void Cancellable() {
        this.errorSnackbar = null;
        loadAddons();
        loadAddonDetails();
        if (getOnBackPressedDispatcher.Cancellable(this.onCreate, this.ComponentActivity)) {
            this.getViewModelStore.Cancellable();
        }
    }

    /**
     * Opens the roaming screen for a postpay line, using the navigator's context.
     */
    @OnClick void onRoamingButtonClicked() {
        LinkAndHelpNavigator navigator = this.onTransact;
        LinePaymentType accountType = LinePaymentType.POSTPAY;
        Context context = navigator.onTransact_3;
        context.startActivity(Iterables$10$1.onTransact(context, accountType));
    }

    /**
     * Zips two requests: one on the subscription's "add-ons" link and one on the account's "self"
     * link. addonsPresenter.cancel combines the two results, and
     * PlanTabAddonsPresenter.asInterface observes them.
     */
    private void loadAddons() {
        PlanTabAddonsPresenter addonsPresenter = this.onBackPressed;
        setTag<String> addonsLink = readColumns.onTransact(this.onCreate.getLinks(), "add-ons");
        // The self link is read before the check, so the account must be set even when the add-ons
        // link is missing.
        String selfLink = readColumns.onTransact(this.ComponentActivity.getLinks(), "self").getDefaultImpl();
        if (addonsLink.onTransact()) {
            // The loading call comes first. Both link fields are then assigned before
            // schedulerPreparedSingle is called on the objects that hold them.
            addonsPresenter.ComponentActivity.ComponentActivity();
            addonsPresenter.onTransact.Cancellable = addonsLink.Cancellable();
            addonsPresenter.asInterface.getDefaultImpl = selfLink;
            Single.zip(addonsPresenter.onTransact.schedulerPreparedSingle(),
                    addonsPresenter.asInterface.schedulerPreparedSingle(), addonsPresenter.cancel)
                    .subscribe(new PlanTabAddonsPresenter.asInterface(addonsPresenter.ComponentActivity, addonsPresenter));
            return;
        }
        // Without an add-ons link, the failure is logged with an AppDataUnavailableException and
        // asInterface() is called on the presenter's view field. No request is made.
        PlanTabAddonsPresenter.getDefaultImpl.error("Unable to get Add-on link from subscription",
                new AppDataUnavailableException("Unable to get Add-on link from subscription"));
        addonsPresenter.ComponentActivity.asInterface();
    }

    /**
     * Plan request. The LinePlanJson response is wrapped in RawPlanAnswer and zipped with
     * addonsPresenter.asInterface() using the presenter's getLastCustomNonConfigurationInstance as
     * combiner. onCreate() on the presenter's view field runs before the subscription.
     */
    private void loadAddonDetails() {
        PlanTabAddonsPresenter addonsPresenter = this.onBackPressed;
        addonsPresenter.ComponentActivity.onCreate();
        Single source = addonsPresenter.Cancellable.schedulerPreparedSingle();
        Function<LinePlanJson, RawPlanAnswer> mapper = RawPlanAnswer::new;
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        Single.zip(new SingleMap(source, mapper),
                addonsPresenter.asInterface(), addonsPresenter.getLastCustomNonConfigurationInstance)
                .subscribe(new PlanTabAddonsPresenter.onTransact(addonsPresenter.ComponentActivity, addonsPresenter));
    }

    /**
     * Sends the general-error page state for upgrade eligibility. ContractUpgradeView.a_ calls it.
     */
    static void trackUpgradeEligibilityError(PlanAndAddonsBottomTabFragment fragment) {
        AnalyticsStateTracker analytics = fragment.getSavedStateRegistry;
        AnalyticsContextData.onTransact builder = analytics.getDefaultViewModelProviderFactory.get();
        builder.getDefaultImpl = analytics.getDefaultImpl(R.string.anl_springboardL2_planandaddonstabEligibilityUpgradeGeneralError_channel);
        builder.cancel = analytics.getDefaultImpl(R.string.anl_springboardL2_planandaddonstabEligibilityUpgradeGeneralError_clickstream);
        analytics.onTransact(R.string.anl_springboardL2_planandaddonstabEligibilityUpgradeGeneralError_state,
                builder.asInterface());
    }

    /**
     * Sends nothing until a plan has been stored. The current plan name and the personal
     * eligibility are always added, and the fee and next date only when BlankStringCheck finds
     * them non-blank. With a blank fee and a set date, three keys are sent.
     */
    static void trackUpgradeEligibility(PlanAndAddonsBottomTabFragment fragment, String personalEligibility,
            String earlyUpgradeFee, String earlyUpgradeNextDate) {
        PostpayPlanContent plan = fragment.currentPlan;
        if (plan != null) {
            AnalyticsStateTracker analytics = fragment.getSavedStateRegistry;
            String currentPlanName = plan.onBackPressed.toString();
            AnalyticsContextData.onTransact builder = analytics.getDefaultViewModelProviderFactory.get();
            builder.getDefaultImpl = analytics.getDefaultImpl(R.string.anl_springboardL2_planandaddonstab_channel);
            builder.cancel = analytics.getDefaultImpl(R.string.anl_springboardL2_planandaddonstab_clickstream);
            SupportMenuInflater$MenuState.cancel contextData = new SupportMenuInflater$MenuState.cancel<>();
            contextData.Cancellable(analytics.getDefaultImpl(R.string.anl_springboardL2_planandaddonstab_current_plan_name_key),
                    currentPlanName);
            contextData.Cancellable(analytics.getDefaultImpl(R.string.anl_springboardL2_planandaddonstab_personal_eligibility_key),
                    personalEligibility);
            if (!BlankStringCheck.Cancellable(earlyUpgradeFee)) {
                contextData.Cancellable(analytics.getDefaultImpl(R.string.anl_springboardL2_keys_early_upgrade_fee_key),
                        earlyUpgradeFee);
            }
            if (!BlankStringCheck.Cancellable(earlyUpgradeNextDate)) {
                contextData.Cancellable(analytics.getDefaultImpl(R.string.anl_springboardL2_keys_early_upgrade_next_date_key),
                        earlyUpgradeNextDate);
            }
            // The keys and values gathered in contextData become an AnalyticsContextMap, built
            // from its onTransact and cancel fields.
            AnalyticsContextMap contextDataMap = AnalyticsContextMap.asInterface(contextData.onTransact, contextData.cancel);
            builder.asInterface = contextDataMap;
            analytics.onTransact(R.string.anl_springboardL2_planandaddonstab_state, builder.asInterface());
        }
    }

    @Override
    public final void _access$001() {
    }

    @Override
    public final void k_() {
    }

    /**
     * Banner view for PlanTabBannersPresenter. It writes to the outer fragment's bound fields, so
     * its calls need the fragment's view to be bound.
     */
    public final class onTransact implements PlanTabBannersView {
        public final PlanAndAddonsBottomTabFragment fragment = PlanAndAddonsBottomTabFragment.this;

        private onTransact() {
        }

        @Override // o.PlanTabBannersView
        public final void _access$001() {
            // Same loading pattern as the other sections: if the loading view isn't already
            // visible, the content is hidden and it is shown.
            makeFragmentName banners = PlanAndAddonsBottomTabFragment.this.upgradeBanners;
            if (banners.Cancellable_3.getVisibility() != View.VISIBLE) {
                banners.cancel(View.GONE);
                banners.Cancellable_3.setVisibility(View.VISIBLE);
            }
        }

        @Override // o.PlanTabBannersView
        public final void k_() {
            PlanAndAddonsBottomTabFragment.this.upgradeBanners.Cancellable();
        }

        @Override // o.PlanTabBannersView
        public final void a_(Throwable th) {
            // A banner failure only hides the banner section. It shows no snackbar or error
            // screen.
            PlanAndAddonsBottomTabFragment.this.upgradeBanners.setVisibility(View.GONE);
        }

        @Override // o.PlanTabBannersView
        public final void Cancellable(ChurnOfferLabel churnPromotion, final PlanUpgradeBanner upgradeBanner) {
            // The upgrade banner appears only when upgradeBanner.cancel is set and there is no
            // churn offer. Flagged with no churn shows the upgrade banner. Any churn offer shows
            // the churn banner and hides the upgrade one. Neither hides both.
            if (upgradeBanner.cancel && !setTag.getDefaultImpl(churnPromotion).onTransact()) {
                PlanAndAddonsBottomTabFragment.this.upgradeRoot.setVisibility(View.VISIBLE);
                PlanAndAddonsBottomTabFragment.this.txtUpgradeTitle.setText(upgradeBanner.asInterface);
                PlanAndAddonsBottomTabFragment.this.btnUpgrade.setText(upgradeBanner.onTransact);
                // For an action the switch doesn't handle, the listener stays null, which removes
                // any listener the button had before.
                View.OnClickListener onClickListener = null;
                switch (upgradeBanner.getDefaultImpl) {
                    case UPGRADE_NOW:
                        onClickListener = new UpgradeNowClickListener(this, upgradeBanner);
                        break;
                    case VIEW_UPGRADE_DETAILS:
                        onClickListener = new UpgradeBannerDetailsListener(this);
                        break;
                    case CHECK_ANNUAL_UPGRADE:
                        onClickListener = new AnnualUpgradeClickListener(this, upgradeBanner);
                        break;
                    default:
                        break;
                }
                PlanAndAddonsBottomTabFragment.this.btnUpgrade.setOnClickListener(onClickListener);
                return;
            }
            PlanAndAddonsBottomTabFragment.this.upgradeRoot.setVisibility(View.GONE);
            if (setTag.getDefaultImpl(churnPromotion).onTransact()) {
                PlanAndAddonsBottomTabFragment.this.churnPromotionalBanner.setVisibility(View.VISIBLE);
                PlanAndAddonsBottomTabFragment.this.churnPromotionalLabel.setText(churnPromotion.getDefaultImpl);
                return;
            }
            PlanAndAddonsBottomTabFragment.this.churnPromotionalBanner.setVisibility(View.GONE);
        }

        /**
         * Asks before leaving the app. Accepting passes url and label to the browser handover, and
         * declining dismisses the dialog.
         */
        public final void asInterface(String url, String label) {
            final NoticeDialogFragment dialog = NoticeDialogFragment.onTransact("", PlanAndAddonsBottomTabFragment.this.getString(R.string.paymPlan_webBreakOutViewUpgrade_title), PlanAndAddonsBottomTabFragment.this.getString(R.string.paymPlan_webBreakOutViewUpgrade_ctaAccept), PlanAndAddonsBottomTabFragment.this.getString(R.string.paymPlan_webBreakOutViewUpgrade_ctaDecline));
            dialog.getDefaultImpl = new AppDialogFragment.asInterface() {
                @Override
                public final void cancel() {
                    // The same BrowserHandover that onViewCreated registered on the view
                    // lifecycle.
                    BrowserHandover breakToWebObserver = PlanAndAddonsBottomTabFragment.this.access$001;
                    HandoverPage breakToWebModel = new HandoverPage(url, label);
                    breakToWebObserver.asInterface(breakToWebModel, null);
                }

                @Override
                public final void C_() {
                    dialog.dismiss();
                }
            };
            // Shown under the "notification_dialog" tag on the fragment manager.
            dialog.show(PlanAndAddonsBottomTabFragment.this.getFragmentManager(), "notification_dialog");
        }
    }

    /**
     * Upgrade-eligibility view for PlanUpgradePresenter. It fills planTabView's contract and
     * upgrade rows and sends the eligibility analytics.
     */
    final class ContractUpgradeView implements PlanUpgradeSectionView {
        private PlanAndAddonsBottomTabFragment fragment = PlanAndAddonsBottomTabFragment.this;

        ContractUpgradeView() {
        }

        @Override
        public final void _access$001() {
            makeFragmentName stateLayout = this.fragment.planTabView.contractUpgradeStateLayout;
            if (stateLayout.Cancellable_3.getVisibility() != View.VISIBLE) {
                stateLayout.cancel(View.GONE);
                stateLayout.Cancellable_3.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public final void k_() {
            // Success state: hides the loading view and shows the content of the contract upgrade
            // layout.
            makeFragmentName stateLayout = this.fragment.planTabView.contractUpgradeStateLayout;
            stateLayout.Cancellable_3.setVisibility(View.GONE);
            stateLayout.cancel(View.VISIBLE);
        }

        @Override
        public final void a_(Throwable th) {
            // On failure the plain contract date is shown and the general-error event is tracked.
            PlanTabView planTabView = this.fragment.planTabView;
            CharSequence charSequence = this.fragment.upgradeDateText;
            planTabView.contractInfoLayout.setVisibility(View.VISIBLE);
            planTabView.txtUpgradeDate.setText(charSequence);
            PlanAndAddonsBottomTabFragment.trackUpgradeEligibilityError(this.fragment);
        }

        @Override
        public final void getDefaultImpl(UpgradeEligibilityDetails checktouchslop) {
            UpgradeEligibility eligibility = checktouchslop.asInterface;
            boolean hasUpgradeDetails = checktouchslop.getDefaultImpl;
            CharSequence charSequence = this.fragment.upgradeDateText;
            // getDefaultViewModelProviderFactory selects the contract-date layout. Otherwise the
            // contract layout is hidden, and the annual-or-early, standard and anytime rows are
            // each shown only when their own flag is set or, for anytime, when both texts are
            // present.
            if (eligibility.getDefaultViewModelProviderFactory) {
                PlanTabView planTabView = this.fragment.planTabView;
                planTabView.contractInfoLayout.setVisibility(View.VISIBLE);
                planTabView.txtUpgradeDate.setText(charSequence);
            } else {
                PlanTabView planTabView2 = this.fragment.planTabView;
                planTabView2.contractInfoLayout.setVisibility(View.GONE);
                if (eligibility.ComponentActivity) {
                    planTabView2.annualOrEarlyUpgradeInfoLayout.setVisibility(View.VISIBLE);
                    planTabView2.annualOrEarlyUpgradeLabelTextView.setText(eligibility.asInterface);
                    planTabView2.annualOrEarlyUpgradeDateTextView.setText(eligibility.Cancellable);
                }
                if (eligibility.getLastCustomNonConfigurationInstance) {
                    planTabView2.standardUpgradeInfoLayout.setVisibility(View.VISIBLE);
                    planTabView2.standardUpgradeLabelTextView.setText(eligibility.onCreate);
                    planTabView2.standardUpgradeDateTextView.setText(eligibility.onBackPressed);
                }
                // The anytime row needs both a label and a date. If only one is present, the row
                // is left untouched.
                if (setTag.getDefaultImpl(eligibility.getDefaultImpl).onTransact() && setTag.getDefaultImpl(eligibility.onTransact).onTransact()) {
                    planTabView2.anytimeUpgradeLayout.setVisibility(View.VISIBLE);
                    planTabView2.anytimeUpgradeLabelTextView.setText((CharSequence) setTag.getDefaultImpl(eligibility.getDefaultImpl).Cancellable());
                    planTabView2.anytimeUpgradeDateTextView.setText((CharSequence) setTag.getDefaultImpl(eligibility.onTransact).Cancellable());
                }
            }
            // The details call-to-action shows when either flag is true. For example, false and
            // true gives VISIBLE, and false and false gives GONE.
            boolean showDetailsCta = eligibility.getViewModelStore || hasUpgradeDetails;
            this.fragment.planTabView.viewUpgradeDetailsCta.setVisibility(showDetailsCta ? View.VISIBLE : View.GONE);
            // When getLifecycle is set, only the add-ons analytics receives getSavedStateRegistry,
            // and the eligibility event is not sent.
            if (eligibility.getLifecycle) {
                this.fragment.Cancellable.getDefaultImpl(eligibility.getSavedStateRegistry);
                return;
            }
            PlanAndAddonsBottomTabFragment.trackUpgradeEligibility(this.fragment, eligibility.getOnBackPressedDispatcher,
                    eligibility.cancel, eligibility.access$001);
        }
    }

    /**
     * Smart-benefits view for SmartBenefitsSummaryPresenter. Its data is requested only when
     * Cancellable() passes the PlanAccountRules check.
     */
    public final class asInterface implements SmartBenefitsSummaryView {
        public final PlanAndAddonsBottomTabFragment fragment = PlanAndAddonsBottomTabFragment.this;

        private asInterface() {
        }

        @Override // o.SmartBenefitsSummaryView
        public final void _access$001() {
            makeFragmentName stateLayout = PlanAndAddonsBottomTabFragment.this.smartBenefitsInfoStateLayout;
            if (stateLayout.Cancellable_3.getVisibility() != View.VISIBLE) {
                stateLayout.cancel(View.GONE);
                stateLayout.Cancellable_3.setVisibility(View.VISIBLE);
            }
        }

        @Override // o.SmartBenefitsSummaryView
        public final void k_() {
            // Success state for the benefits layout: loading view hidden, content shown.
            makeFragmentName stateLayout = PlanAndAddonsBottomTabFragment.this.smartBenefitsInfoStateLayout;
            stateLayout.Cancellable_3.setVisibility(View.GONE);
            stateLayout.cancel(View.VISIBLE);
        }

        @Override // o.SmartBenefitsSummaryView
        public final void a_(Throwable th) {
            // A failure hides only the benefits state layout. smartBenefitsView keeps its current
            // visibility.
            PlanAndAddonsBottomTabFragment.this.smartBenefitsInfoStateLayout.setVisibility(View.GONE);
        }

        @Override // o.SmartBenefitsSummaryView
        public final void cancel(SmartBenefitsSummary smartBenefits) {
            // The count and change-info texts use the same optional-wrapper pattern as the add-ons
            // section, so an absent value leaves its text view unchanged.
            PlanAndAddonsBottomTabFragment.this.smartBenefitsView.setVisibility(View.VISIBLE);
            PlanAndAddonsBottomTabFragment.this.smartBenefitsInfoTextView.setText(smartBenefits.getDefaultImpl);
            setTag benefitCount = setTag.getDefaultImpl(smartBenefits.onTransact);
            getLifecycleCallbacksDispatcher benefitCountConsumer = new BenefitCountSetter(this);
            if (benefitCount.onTransact()) {
                benefitCountConsumer.accept(benefitCount.Cancellable());
            }
            setTag changeInfo = setTag.getDefaultImpl(smartBenefits.cancel);
            getLifecycleCallbacksDispatcher changeInfoConsumer = new BenefitsChangeInfoSetter(this);
            if (changeInfo.onTransact()) {
                changeInfoConsumer.accept(changeInfo.Cancellable());
            }
            // A new listener is attached with each result.
            PlanAndAddonsBottomTabFragment.this.manageBenefitsButton.setOnClickListener(new ManageSmartBenefitsListener(this));
        }
    }

    public static void getDefaultImpl(PlanAndAddonsBottomTabFragment planAndAddonsBottomTabFragment) {
        // Built with the navigator's context, the same context that starts the upgrades activity.
        Intent intent = new Intent(planAndAddonsBottomTabFragment.onTransact.onTransact_3, YourUpgradesActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP an existing upgrades screen is brought
        // forward and the activities above it are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        planAndAddonsBottomTabFragment.onTransact.onTransact_3.startActivity(intent);
    }

    /**
     * Returns the host captured in onStart. It is null while the fragment is stopped or when the
     * activity isn't a FamilyManagementHost.
     */
    public static FamilyManagementHost getLastCustomNonConfigurationInstance(PlanAndAddonsBottomTabFragment planAndAddonsBottomTabFragment) {
        return planAndAddonsBottomTabFragment.getLifecycle;
    }

    public static void onTransact(PlanAndAddonsBottomTabFragment planAndAddonsBottomTabFragment) {
        // Forwards to Cancellable() on the plan sections analytics.
        planAndAddonsBottomTabFragment.getSavedStateRegistry.Cancellable();
    }

    /**
     * Pager adapter with one page per premium add-on. Each instantiateItem binds that page's views
     * into the adapter's own fields, so those fields point to the page created last.
     */
    public static class PremiumAddonAdapter extends PagerAdapter {
        private List<PremiumAddonItem> addons;
        private Context context;
        @BindView(R.id.addon_image) ImageView addonImage;
        @BindView(R.id.addon_info) public TextView infoText;
        @BindView(R.id.addon_notification_image) ImageView notificationImage;

        PremiumAddonAdapter(Context context, List<PremiumAddonItem> addons) {
            this.addons = addons;
            this.context = context;
        }

        @Override
        public int getCount() {
            // The list must not be null. The fragment creates this adapter only for a non-empty
            // list.
            return this.addons.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the page view that instantiateItem returned as its key.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(this.context).inflate(R.layout.item_plan_addons_tab_premium_item, container, false);
            ButterKnife.bind(this, viewGroup);
            PremiumAddonItem promotion = this.addons.get(position);
            // The tags carry the position, so the third page gets imageTag2 and notificationTag2.
            this.addonImage.setTag("imageTag" + position);
            this.notificationImage.setTag("notificationTag" + position);
            this.addonImage.setImageResource(promotion.Cancellable);
            this.addonImage.setContentDescription(promotion.asInterface);
            // promotion.onTransact is the flag passed for the notification image, through the same
            // helper the fragment uses for visibility flags.
            KeyboardAndSnackbarHelper.onTransact(promotion.onTransact, this.notificationImage);
            setTag info = setTag.getDefaultImpl(promotion.cancel);
            getLifecycleCallbacksDispatcher infoConsumer = new PremiumAddonInfoSetter(this);
            if (info.onTransact()) {
                infoConsumer.accept(info.Cancellable());
            }
            // Index 0 is fine because ViewPager places pages by their position, not by child
            // order.
            container.addView(viewGroup, 0);
            return viewGroup;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return view == object;
        }
    }
}
