/*
 * Hosts the signed-in springboard as one activity that owns the side drawer and toolbar and swaps
 * a fragment into R.id.root_fragment for each drawer pick, deep-link start screen or request from
 * a child screen. onCreate reads the extras written by createIntent and derives msisdn, segment,
 * account type and role from them. applyNavigationState then picks the first screen. Many routes
 * for postpay legal owners go through startScreen, which queues a bills request; its
 * ScreenRequestListener chooses the fragment or activity once the response or error arrives.
 * Picking another line in the drawer runs the same derivation and navigation again through
 * ProfileObserver, so person, account and subscription are shared mutable state that the parameter
 * builders read directly and expect to be set.
 */
package uk.co.ee.myee.sc.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.dynatrace.android.callback.Callback;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import shared.Account;
import shared.AccountChecks;
import shared.AccountInfo;
import shared.AccountRole;
import shared.AccountStructure;
import shared.AccountType;
import shared.Action;
import shared.Actions;
import shared.ActivityComponent;
import shared.AddonDetailsConsumer;
import shared.AddonReminderScheduler;
import shared.ApiRequestQueue;
import shared.ApiResponse;
import shared.AppFlags;
import shared.AppScreenIntents;
import shared.AppState;
import shared.AsyncSource;
import shared.AuthenticationActivity;
import shared.AuthenticationType;
import shared.BackNavigationHandler;
import shared.BaseActivity;
import shared.BestOfBothLoader;
import shared.BillsAndPaymentsFragment;
import shared.BillsData;
import shared.BillsRetryClickListener;
import shared.BreakToWebModel;
import shared.BreakoutTracker;
import shared.BuyAddonParams;
import shared.CallbackObserver;
import shared.ChangePackParams;
import shared.Checks;
import shared.ChildBackStackFragment;
import shared.ColdLaunchData;
import shared.ConsumerAdapter;
import shared.CtnSwitcherHost;
import shared.CtnSwitcherItem;
import shared.CtnType;
import shared.CurrentUsageParams;
import shared.DialogPreferences;
import shared.DrawerArrowBadgeDrawable;
import shared.DrawerBadgeHost;
import shared.DrawerFragment;
import shared.DrawerMenuAdapter;
import shared.DrawerMenuHost;
import shared.DrawerViewModel;
import shared.ErrorValidator;
import shared.EsimDownloadActivity;
import shared.EventTracker;
import shared.FamilyGiftingCallback;
import shared.FamilyGiftingFragment;
import shared.FamilyGiftingHost;
import shared.FamilyGiftingInput;
import shared.FamilyGiftingParams;
import shared.Feature;
import shared.FeatureFlag;
import shared.FeatureToggles;
import shared.GiftingDetails;
import shared.GiftingEligibility;
import shared.GiftingSummary;
import shared.HelpParams;
import shared.HomeRequest;
import shared.HomeRequestFactory;
import shared.ImiProfileListener;
import shared.ImiProfileManager;
import shared.InjectViewModel;
import shared.InstanceProvider;
import shared.Links;
import shared.LoanBillsAndPaymentsFragment;
import shared.MappedTask;
import shared.Mapper;
import shared.MenuItemType;
import shared.NavigationEventObserver;
import shared.Navigator;
import shared.NetworkStatus;
import shared.NewSettingsFragment;
import shared.NewWhatsNewFragment;
import shared.NoBillFragment;
import shared.NotificationDialog;
import shared.NpsEvent;
import shared.NpsPreferences;
import shared.NpsViewModel;
import shared.Option;
import shared.PacksAndAddonsParams;
import shared.PacksData;
import shared.PacksResponse;
import shared.Person;
import shared.PostpayAccountLoader;
import shared.PppAddonsAction;
import shared.PppAnalytics;
import shared.PppCurrentUsageAction;
import shared.PppPlanAction;
import shared.PppTopUpAction;
import shared.PrepayAllowancesParams;
import shared.PriceChangeAware;
import shared.PriceChangeResult;
import shared.ProductActions;
import shared.ProfileExtras;
import shared.PromotionFragment;
import shared.RemoteFeature;
import shared.RequestDispatcher;
import shared.ResultConsumer;
import shared.ResultPair;
import shared.Screen;
import shared.ScreenNavigator;
import shared.ScreenTracker;
import shared.Segment;
import shared.SegmentHolder;
import shared.SettingsParams;
import shared.SingleTask;
import shared.SnackbarFactory;
import shared.SnackbarHost;
import shared.SpringboardStatusObserver;
import shared.SpringboardStatusViewModel;
import shared.SpringboardViewModel;
import shared.StatusChatErrorHandler;
import shared.StatusChatMapper;
import shared.StatusChatSuccessHandler;
import shared.StreamObserver;
import shared.Subscription;
import shared.SubscriptionInfo;
import shared.SubscriptionSwitcher;
import shared.TakeoverCallback;
import shared.TaskHandle;
import shared.TaskMapper;
import shared.TextChecks;
import shared.TimeUtils;
import shared.TopUpApi;
import shared.TopUpLocation;
import shared.TopUpPackViewModel;
import shared.TopUpParams;
import shared.TopUpState;
import shared.UserProfileTracker;
import shared.ValueConsumer;
import shared.VoucherScreen;
import shared.VouchersActivity;
import shared.WebBreakout;
import shared.WhatsNewOverlayTip;
import shared.WhatsNewPaygAndSmeFragment;
import shared.WhatsNewParams;
import shared.WhatsNewSectionsFragment;
import shared.WhatsNewTakeoverLoader;

import javax.inject.Inject;
import o.LinePacks;
import o.setTag;
import o.ErrorScreenParams;
import o.Multimaps$TransformedEntriesMultimap$3;
import o.ProgressDialogFragment;
import o.ProgressHost;
import o.AppErrorScreen;
import o.ScreenToolbarState;
import o.drawHorizontalDivider;
import o.ScreenToolbarHost;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.boosts.FreeBoostsFragment;
import uk.co.ee.myee.addons.buyaddon.BuyAddonFlowActivity;
import uk.co.ee.myee.addons.postpay.addonreminder.workers.DisplayAddonRemindersWorker;
import uk.co.ee.myee.common.util.exception.AppUrlMissingException;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;
import uk.co.ee.myee.currentusage.prepay.PrepayCurrentUsageFragment;
import uk.co.ee.myee.data.AppDataUnavailableException;
import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.familygifting.FamilyGiftingActivity;
import uk.co.ee.myee.familygifting.datagiftinghistory.DataGiftingHistoryActivity;
import uk.co.ee.myee.help.view.HelpActivity;
import uk.co.ee.myee.home.prepaidplans.SpringboardPrePaidPlansFragment;
import uk.co.ee.myee.packsandaddons.PrepayPacksAndAddonsL2Fragment;
import uk.co.ee.myee.packsandaddons.packs.ChangePackActivity;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;
import uk.co.ee.myee.sc.ui.error.NoNetworkCoverageActivity;
import uk.co.ee.myee.sc.ui.fragments.AccountClosedFragment;
import uk.co.ee.myee.sc.ui.fragments.PostpayPlansAddonsL2Fragment;
import uk.co.ee.myee.sc.ui.fragments.SpringboardL2TabbedFragment;
import uk.co.ee.myee.sc.ui.fragments.currentusage.CurrentUsageL2Fragment;
import uk.co.ee.myee.sc.ui.fragments.settings.SettingsL2Fragment;
import uk.co.ee.myee.topup.fragments.TopUpAndBalanceFragment;
import uk.co.ee.myee.topup.fragments.TopUpTabFragment;
import uk.co.ee.myee.upgrades.YourUpgradesActivity;
import uk.co.ee.myee.whatsnew.WhatsNewFragment;

public class SpringboardL2Activity extends BaseActivity implements SnackbarHost, WhatsNewFragment.Listener, DrawerMenuHost, ScreenToolbarHost, ScreenNavigator<TopUpTabFragment.InputType>, ProgressHost, CtnSwitcherHost, FamilyGiftingHost, DrawerBadgeHost, NewWhatsNewFragment.Listener, common.PackAndAddonsHost {
    /**
     * Logger for missing-link and profile-creation errors raised from this activity and its nested
     * listeners.
     */
    private static final Logger LOG = LoggerFactory.getLogger("SpringboardL2Activity");
    @Inject
    public Mapper<? super Subscription, AccountType> queryMapper;
    /**
     * Packs sent in the launch intent or with the last line switch; empty when none came.
     * Change-pack in onResume and the SELECT top-up read it, and the tabbed home fragment receives
     * it, or null when empty.
     */
    public Option<PacksData> packs = Option.empty();
    /** The line's current pack, as the packs page last shared it. */
    public setTag<LinePacks> ImmLeaksCleaner = setTag.cancel();
    /**
     * Set from the intent and replaced on a line switch. Most navigation helpers dereference it
     * without a null check, so it must be present before applyNavigationState runs.
     */
    public Account account;
    /**
     * Hamburger icon that can show a badge; created once in onCreate and given to every
     * ActionBarDrawerToggle that setupDrawer builds, so showDrawerBadge reaches whichever toggle
     * is current.
     */
    private DrawerArrowBadgeDrawable drawerArrow;
    /**
     * Launch options for the top-up deep link; both are empty unless the intent carried them, and
     * applyNavigationState reads them only when the start screen is SPRINGBOARD_TOP_UP.
     */
    private Option<TopUpPackViewModel> topUpPackViewModel = Option.empty();
    private Option<TopUpTabFragment.InputType> topUpInputType = Option.empty();
    /**
     * Add-on id from the launch intent; the PAYM_ADDON_IN_USE_DETAILS deep link is followed only
     * when this is present, and openAddonDetails hands it on after the bills response.
     */
    private Option<String> addonId = Option.empty();
    /**
     * Gifting summary and details saved by FamilyGiftingObserver.onSuccess just before
     * FamilyGiftingActivity starts; buildResolveParams copies allowance and gift fields from them
     * and skips either one while it is null.
     */
    private GiftingSummary menuVisibility;
    private GiftingDetails drawerMenuState;
    private Person person;
    /**
     * Stays "" when no subscription is known, and updateSubscriptionState puts it back to "" when
     * a line switch brings none.
     */
    private String msisdn = "";
    private boolean smallBusiness;
    AccountRole accountRole;
    private Subscription subscription;
    private Segment segment = Segment.CONSUMER;
    private AccountType accountType;
    /**
     * Stored by openFamilyOrBills and read later by buildAddonsParams, so the refresh request
     * survives the asynchronous gifting load in between.
     */
    private boolean forceRefresh;
    /**
     * When true, onResume does not redirect a postpay legal owner on PAYM_HOME back to home.
     * openScreen, openCurrentUsage and openPlansAndAddons set it from their caller;
     * updateDrawerFromScreen and the family-gifting routes clear it.
     */
    private boolean suppressAutoNav = false;
    /**
     * Last drawer item chosen, or the home item that updateDrawerFromScreen sets once the home
     * screen loads; onResume compares it with PAYM_HOME.
     */
    private MenuItemType currentScreen;
    /**
     * Start screen from the intent. applyNavigationState consumes it and sets it to null at the
     * end, so the next call, such as after a line switch, no longer follows the deep link. Home
     * fragments also receive it as their cold screen.
     */
    private Screen initialScreen;
    /**
     * Retry snackbar made by ScreenRequestListener for a failed bills load; onPause, drawer
     * selection and later screen loads dismiss it while it is shown.
     */
    private Snackbar snackbar;
    /**
     * One listener reused by every SubscriptionSwitcher in onCtnSelected; it holds the activity
     * weakly.
     */
    private ProfileObserver profileObserver;
    @Inject
    public AddonReminderScheduler workManagerHolder;
    @Inject
    public UserProfileTracker headerState;
    @Inject
    public AppState appState;
    @Inject
    public RequestDispatcher<ApiRequestQueue> requestQueue;
    @Inject
    public Navigator navigator;
    @Inject
    public WebBreakout webBreakout;
    @Inject
    public ProductActions productEvents;
    @Inject
    public TimeUtils timeUtils;
    @Inject
    public ScreenTracker screenTracker;
    @Inject
    public SegmentHolder segmentState;
    @Inject
    public NetworkStatus connectivityHolder;
    @Inject
    public PostpayAccountLoader postpayAccountFlow;
    @Inject
    public FeatureToggles featureFlags;
    @Inject
    public TopUpState topUpState;
    @Inject
    public InstanceProvider<TopUpApi.Request> topUpRequests;
    @Inject
    public HomeRequestFactory contentLoader;
    @Inject
    public InstanceProvider<SubscriptionSwitcher> pendingTasks;
    @Inject
    public EventTracker eventTracker;
    @Inject
    public PppAnalytics analytics;
    @Inject
    public BreakoutTracker breakoutDelegate;
    @Inject
    public BackNavigationHandler backCallbacks;
    @Inject
    public NpsPreferences npsPrefs;
    /**
     * Holds SPRINGBOARD_CTN_SWITCHER when launched to the line switcher. setupDrawer passes it to
     * the first DrawerFragment and clears it; openCtnSwitcherDrawer opens the drawer only while it
     * is still set.
     */
    private Screen ctnSwitcherHash;
    @Inject
    public BestOfBothLoader dataLoader;
    @Inject
    public ImiProfileManager imiProfile;
    @Inject
    public WhatsNewTakeoverLoader whatsNewTakeover;
    @Inject
    public DialogPreferences dialogState;
    @Inject
    public AppFlags drawerState;
    @InjectViewModel(viewModelClass = NpsViewModel.class)
    public NpsViewModel springboardObserver;
    @BindView(R.id.rootLayout)
    CoordinatorLayout rootLayout;
    @BindView(R.id.root_drawer)
    DrawerLayout drawer;
    @BindView(R.id.configurableToolbar)
    ConfigurableToolbarView configurableToolbar;
    /**
     * Both references are weak, so each read must allow for a collected value: the drawer code
     * wraps get() in Option, while onConfigurationChanged and onOptionsItemSelected call through
     * directly and expect setupDrawer to have run.
     */
    private WeakReference<ActionBarDrawerToggle> drawerToggleRef;
    private WeakReference<DrawerFragment> drawerMenuRef;
    @InjectViewModel(viewModelClass = SpringboardViewModel.class)
    public SpringboardViewModel viewModel;
    @InjectViewModel(viewModelClass = SpringboardStatusViewModel.class)
    public SpringboardStatusViewModel statusLoader;
    /**
     * Null until onCreateOptionsMenu runs; updateHelpMenuItem does nothing before then.
     */
    private MenuItem helpMenuItem;

    /**
     * Static accessor used by ProfileObserver to copy the freshly derived segment into
     * segmentState.
     */
    static Segment getSegment(SpringboardL2Activity activity) {
        return activity.segment;
    }

    /**
     * Static entry point so code holding the activity can start a bills-backed screen load without
     * access to the private startScreen.
     */
    public static void navigate(SpringboardL2Activity activity, Screen screen) {
        activity.startScreen(screen);
    }

    /**
     * Same as createIntent but forces the start screen to home, overriding any start screen in
     * coldLaunchData.
     */
    public static Intent createHomeIntent(Context context, ColdLaunchData coldLaunchData) {
        return createIntent(context, coldLaunchData).putExtra("initial-screen", Screen.SPRINGBOARD_HOME);
    }

    /**
     * Same as createIntent but forces the start screen to top-up; the top-up input type and pack
     * still come from coldLaunchData.
     */
    public static Intent createTopUpIntent(Context context, ColdLaunchData coldLaunchData) {
        return createIntent(context, coldLaunchData).putExtra("initial-screen", Screen.SPRINGBOARD_TOP_UP);
    }

    /**
     * The extra keys written here must match the ones read back in onCreate. A null packsResponse
     * puts a null "packs" extra, which onCreate turns into Option.empty(). With FLAG_ACTIVITY_NEW_TASK
     * plus FLAG_ACTIVITY_CLEAR_TASK
     * this activity replaces the whole task rather than stacking on it.
     */
    public static Intent createIntent(Context startingContext, ColdLaunchData coldLaunchData) {
        // The packs response is turned into a PacksData domain model here because onCreate reads
        // "packs" with getParcelableExtra; every other extra is read back with
        // getSerializableExtra or getStringExtra.
        PacksData packsData = null;
        if (coldLaunchData.packsResponse != null) {
            packsData = PacksData.from(coldLaunchData.packsResponse.toDomainModel());
        }
        return new Intent(startingContext, SpringboardL2Activity.class).putExtra("person", coldLaunchData.person).putExtra("subscription", coldLaunchData.subscription).putExtra("account", coldLaunchData.account).putExtra("initial-screen", coldLaunchData.initialScreen).putExtra("upgrade", coldLaunchData.upgrade).putExtra("top-up-pack-view-model", coldLaunchData.topUpPackViewModel).putExtra("top-up-input-type", coldLaunchData.topUpInputType).putExtra("packs", packsData).putExtra("addonId", coldLaunchData.addonId).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * Publishes to the drawer only the items that AccountChecks.isMenuItemEnabled accepts, keeping
     * their order. For example, passing PAYM_HOME and PAYM_HELP when only PAYM_HOME is enabled
     * posts a one-item list. Nothing happens if the drawer fragment is gone or has no view model
     * yet.
     */
    @Override
    public final void setAvailableMenuItems(MenuItemType... listOfAvailableMenuOptions) {
        Reference reference = this.drawerMenuRef;
        Option drawerFragment = Option.ofNullable(reference != null ? (DrawerFragment) reference.get() : null);
        ValueConsumer consumer = (ValueConsumer<DrawerFragment>) fragment -> {
            if (fragment.drawerViewModel != null) {
                DrawerViewModel drawerViewModel = fragment.drawerViewModel;
                MenuItemType[] menuItems = Arrays.copyOf(listOfAvailableMenuOptions, listOfAvailableMenuOptions.length);
                MutableLiveData<List<MenuItemType>> liveMenuItems = drawerViewModel.menuItems;
                List<MenuItemType> enabledItems = new ArrayList<>();
                for (MenuItemType menuItem : menuItems) {
                    if (AccountChecks.isMenuItemEnabled(menuItem)) {
                        enabledItems.add(menuItem);
                    }
                }
                // LiveData.setValue must run on the main thread, which holds for this host
                // callback; observers of menuItems then redraw the drawer list.
                liveMenuItems.setValue(enabledItems);
            }
        };
        if (drawerFragment.isPresent()) {
            consumer.accept(drawerFragment.get());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override first reports to the Dynatrace Callback instrumentation, then
        // calls super.
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        AddonReminderScheduler reminderScheduler = this.workManagerHolder;
        // With the reminder flag on, a unique periodic job runs DisplayAddonRemindersWorker every
        // 360 minutes (six hours). KEEP leaves an existing schedule as it is, so each launch does
        // not restart its timer. With the flag off, the work with the same unique name is
        // cancelled.
        if (reminderScheduler.featureToggles.isEnabled((FeatureFlag) RemoteFeature.ADDON_REMINDER)) {
            reminderScheduler.workManager.get().enqueueUniquePeriodicWork("uk.co.ee.myee.ADDON_REMINDER_DISPLAY_WORK_NAME", ExistingPeriodicWorkPolicy.KEEP, new PeriodicWorkRequest.Builder(DisplayAddonRemindersWorker.class, 360, TimeUnit.MINUTES).build());
        } else {
            reminderScheduler.workManager.get().cancelUniqueWork("uk.co.ee.myee.ADDON_REMINDER_DISPLAY_WORK_NAME");
        }
        // Observers are added before any navigation so the web breakout and the three view models
        // get this activity's lifecycle events from the start.
        getLifecycle().addObserver(this.webBreakout);
        getLifecycle().addObserver(this.viewModel);
        getLifecycle().addObserver(this.statusLoader);
        getLifecycle().addObserver(this.springboardObserver);
        // These keys must match the ones written in createIntent. A missing extra yields null;
        // account in particular is dereferenced below, so a launch without it fails here.
        this.person = (Person) getIntent().getSerializableExtra("person");
        this.subscription = (Subscription) getIntent().getSerializableExtra("subscription");
        this.packs = Option.ofNullable(getIntent().getParcelableExtra("packs"));
        this.account = (Account) getIntent().getSerializableExtra("account");
        this.initialScreen = (Screen) getIntent().getSerializableExtra("initial-screen");
        this.topUpPackViewModel = Option.ofNullable((TopUpPackViewModel) getIntent().getSerializableExtra("top-up-pack-view-model"));
        this.topUpInputType = Option.ofNullable((TopUpTabFragment.InputType) getIntent().getSerializableExtra("top-up-input-type"));
        this.addonId = Option.ofNullable(getIntent().getStringExtra("addonId"));
        // Both objects are built before anything can trigger setupDrawer or a line switch, because
        // those read them.
        this.profileObserver = new ProfileObserver(this);
        this.drawerArrow = new DrawerArrowBadgeDrawable(this);
        // Order matters: updateAccountRole reads accountType, which updateSubscriptionState
        // derives. A null subscription gives msisdn "", CONSUMER and POSTPAY, so a postpay role
        // check then follows.
        updateSubscriptionState(this.subscription);
        updateAccountRole(this.account);
        this.segmentState.segment = this.segment;
        // ButterKnife.bind must follow setContentView, because the @BindView fields stay null
        // until the layout exists.
        setContentView(R.layout.activity_springboard_l2);
        ButterKnife.bind(this);
        ScreenToolbarState.asInterface themeBuilder = new ScreenToolbarState.asInterface();
        themeBuilder.navigationEnabled = true;
        this.configurableToolbar.cancel(new ScreenToolbarState(themeBuilder, (byte) 0));
        // The toolbar becomes the support action bar so onCreateOptionsMenu and the drawer
        // toggle's home button work through it; the title is hidden because the toolbar view shows
        // its own text.
        setSupportActionBar(this.configurableToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        // Both observers are tied to this lifecycle, so status updates and navigation events stop
        // once the activity is destroyed.
        this.statusLoader.status.observe(this, new SpringboardStatusObserver(this));
        this.viewModel.navigationEvents.observe(this, new NavigationEventObserver(this.navigator));
        // The flag only decides whether the NPS visit count below runs: it stays false only when
        // the start screen is absent or home, the account is not suspended, cancelled, closed or
        // in collections, and the line is not PPP.
        boolean useDefaultHref = (this.initialScreen == null || Screen.SPRINGBOARD_HOME.equals(this.initialScreen)) ? false : true;
        if (!useDefaultHref && (this.account.isAccountSuspended() || this.account.isAccountCancelled() || this.account.isAccountClosed() || this.account.isAccountInCollections() || this.accountType.isPPP())) {
            useDefaultHref = true;
        }
        if (!useDefaultHref) {
            NpsPreferences nps = this.npsPrefs;
            // A stored version code lower than the running one means the app was updated since the
            // last count; commit writes the new code at once, before the reset below.
            boolean versionChanged = nps.prefs.getInt("app_version_code", 0) < nps.currentVersionCode;
            if (versionChanged) {
                SharedPreferences.Editor edit = nps.prefs.edit();
                edit.putInt("app_version_code", nps.currentVersionCode);
                edit.commit();
            }
            // After an update the survey state starts again: declined and complete are cleared and
            // the visit count goes back to 0.
            if (versionChanged) {
                SharedPreferences.Editor edit2 = nps.prefs.edit();
                edit2.putBoolean("nps_sb_declined", false);
                edit2.putBoolean("nps_sb_complete", false);
                edit2.putInt("nps_sb_visit", 0);
                edit2.apply();
            }
            boolean showSurvey = false;
            if (!nps.prefs.getBoolean("nps_sb_declined", false) && !nps.prefs.getBoolean("nps_sb_complete", false)) {
                // Worked example: a stored count of 8 becomes 9 and is saved; a stored 9 becomes
                // 10, the survey is flagged and 0 is saved, so counting starts again. Once the
                // user declines or completes the survey, counting stops.
                int visits = nps.prefs.getInt("nps_sb_visit", 0) + 1;
                // the survey is offered on every tenth visit
                if (visits == 10) {
                    visits = 0;
                    showSurvey = true;
                }
                SharedPreferences.Editor edit3 = nps.prefs.edit();
                edit3.putInt("nps_sb_visit", visits);
                edit3.apply();
            }
            if (showSurvey) {
                eventTracker.trackEvent(NpsEvent.EVENT_SPRINGBOARD_L2);
                this.springboardObserver.showSurvey();
            }
        }
        // Runs after the toolbar, observers and injected state are ready, because the first screen
        // may start requests or replace fragments at once.
        applyNavigationState();
        // Each component gets its callback, is attached to this activity and is added to the base
        // class's component list; the IMI profile, the What's New takeover and the gifting loader
        // are set up the same way.
        ActivityComponent imiComponent = this.imiProfile;
        imiComponent.setCallback(new ImiProfileCallback());
        imiComponent.attach((Activity) this);
        this.components.add(imiComponent);
        ActivityComponent takeoverComponent = this.whatsNewTakeover;
        takeoverComponent.setCallback(new WhatsNewTakeoverCallback());
        takeoverComponent.attach((Activity) this);
        this.components.add(takeoverComponent);
        WhatsNewTakeoverLoader takeoverLoader = this.whatsNewTakeover;
        // The takeover stream is subscribed only when the remote flag is on; when one is
        // available, WhatsNewTakeoverCallback shows the overlay tip.
        if (takeoverLoader.featureToggles.isEnabled((FeatureFlag) RemoteFeature.WHATS_NEW_TAKEOVER)) {
            takeoverLoader.takeoverSource.subscribe((StreamObserver) takeoverLoader.new TakeoverObserver());
        }
        ActivityComponent familyGiftingComponent = this.postpayAccountFlow;
        familyGiftingComponent.setCallback(new FamilyGiftingObserver());
        familyGiftingComponent.attach((Activity) this);
        this.components.add(familyGiftingComponent);
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
        // Each pending flag is read and cleared before it acts, so a request set by another screen
        // runs once. Pending add-ons wins over pending family gifting, which wins over the home
        // redirect; packs and change-pack are checked separately.
        boolean openAddons = false;
        if (this.drawerState.isAddonsPending()) {
            this.drawerState.setAddonsPending(false);
            openAddons = true;
        }
        if (openAddons) {
            openPlansAndAddons(Screen.SPRINGBOARD_PLANS_AND_ADDONS_ADDONS_SECTION, false);
        } else if (this.drawerState.isFamilyGiftingPending()) {
            this.suppressAutoNav = false;
            replaceFragment(R.id.root_fragment, FamilyGiftingFragment.newInstance(), "FamilyGifting");
        } else if (this.currentScreen == MenuItemType.PAYM_HOME && this.account.isLegalOwner() && !this.suppressAutoNav) {
            startScreen(Screen.SPRINGBOARD_HOME);
        }
        boolean packsPending = this.drawerState.isPacksPending();
        if (packsPending) {
            this.drawerState.setPacksPending(false);
        }
        if (packsPending) {
            showPacksAndAddons(false, null);
        }
        boolean changePackPending = this.drawerState.isChangePackPending();
        if (changePackPending) {
            this.drawerState.setChangePackPending(false);
        }
        // Without packs the user lands on the packs page instead. With packs, home is shown
        // underneath and ChangePackActivity opens on top with autoSelect set and the pending pack
        // id, using links that are null when the subscription lacks them.
        if (changePackPending) {
            if (!this.packs.isPresent()) {
                showPacksAndAddons(false, null);
            } else {
                showHome();
                Navigator navigator = this.navigator;
                ChangePackParams.Builder builder = new ChangePackParams.Builder();
                builder.packs = this.packs.orNull();
                builder.pendingPackId = this.drawerState.getPendingPackId();
                builder.autoSelect = true;
                builder.msisdn = this.subscription.getMsisdn();
                builder.allowancesPrepayUrl = Links.find(this.subscription.getLinks(), "allowances-prepay").orNull();
                builder.packsAvailableUrl = Links.find(this.subscription.getLinks(), "packs-available").orNull();
                builder.prepayCreditUrl = Links.find(this.subscription.getLinks(), "prepay-credit").orNull();
                builder.selfUrl = Links.find(this.subscription.getLinks(), "self").orNull();
                ChangePackParams changePackParams = builder.build();
                Context context = navigator.activity;
                context.startActivity(ChangePackActivity.createIntent(context, changePackParams));
            }
        }
        AppState state = this.appState;
        // When an IMI profile id is stored, its profile refresh runs on the profile manager's
        // executor, off the main thread.
        if (!TextChecks.isBlank(state.imiSession.getProfileId()) && state.imiSession.getProfileId().length() > 0) {
            ImiProfileManager profileManager = this.imiProfile;
            profileManager.executor.execute(profileManager.new ProfileRefreshTask(profileManager));
        }
        AppState currentState = this.appState;
        // A new IMI profile is requested when notifications and push are enabled but no push token
        // is stored yet.
        if (currentState.notificationManager.areNotificationsEnabled() && currentState.pushSettings.isPushEnabled() && TextChecks.isBlank(currentState.imiSession.getPushToken())) {
            this.imiProfile.createProfile();
        }
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
        // The progress dialog is dismissed allowing state loss because onPause can come right
        // before the state is saved.
        Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment");
        if (findFragmentByTag instanceof ProgressDialogFragment) {
            ((ProgressDialogFragment) findFragmentByTag).dismissAllowingStateLoss();
        }
        // Gravity.START is the side the drawer opens from.
        if (this.drawer.isDrawerOpen(Gravity.START)) {
            this.drawer.closeDrawers();
        }
        // Cancels every request tagged with this class in startScreen, so no ScreenRequestListener
        // result arrives while the activity is paused.
        this.requestQueue.cancelAll(getClass());
        BaseTransientBottomBar baseTransientBottomBar = this.snackbar;
        if (baseTransientBottomBar != null && baseTransientBottomBar.isShown()) {
            this.snackbar.dismiss();
        }
    }

    @Override
    public final View getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public final void asInterface(ScreenToolbarState themeSettings) {
        if (themeSettings != null) {
            ConfigurableToolbarView toolbarView = this.configurableToolbar;
            toolbarView.titleTextView.setVisibility(View.GONE);
            toolbarView.subtitleTextView.setVisibility(View.GONE);
            this.configurableToolbar.cancel(themeSettings);
            updateHelpMenuItem();
        }
        setupDrawer(this.configurableToolbar);
    }

    /**
     * The help item is visible only when the toolbar holds the asInterface value that
     * onOptionsItemSelected passes to openHelp. Its icon is tinted with the toolbar's onTransact
     * colour; mutate() keeps the tint from reaching other users of the same drawable.
     */
    private void updateHelpMenuItem() {
        if (this.helpMenuItem != null) {
            boolean visible = Option.ofNullable(this.configurableToolbar.asInterface).orNull() != null;
            this.helpMenuItem.setVisible(visible);
            int iconColor = this.configurableToolbar.onTransact;
            Drawable icon = this.helpMenuItem.getIcon();
            if (icon != null) {
                icon.mutate().setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * Lock mode 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED and 0 is LOCK_MODE_UNLOCKED. A non-owner
     * with no toolbar gets a locked drawer and no toggle; an open account of a non-owner is
     * unlocked; legal owners keep the lock mode they already had.
     */
    public final void setupDrawer(Toolbar toolbar) {
        if (toolbar == null && !this.account.isLegalOwner()) {
            this.drawer.setDrawerLockMode(1);
            return;
        }
        if (!AccountChecks.isAccountClosed(this.account) && !this.account.isLegalOwner()) {
            this.drawer.setDrawerLockMode(0);
        }
        // The toggle is held only weakly here, and the drawer listener added next is the reference
        // that keeps it in use.
        this.drawerToggleRef = new WeakReference<>(new ActionBarDrawerToggle(this, this.drawer, toolbar, R.string.app_name, R.string.app_name));
        this.drawerToggleRef.get().setDrawerArrowDrawable(this.drawerArrow);
        this.drawer.addDrawerListener(this.drawerToggleRef.get());
        Reference reference = this.drawerMenuRef;
        // The drawer fragment is created once, while the weak reference still resolves; the first
        // one receives the pending line-switcher screen, which is then cleared.
        if (!Option.ofNullable(reference != null ? (DrawerFragment) reference.get() : null).isPresent()) {
            DrawerFragment drawerFragment = DrawerFragment.newInstance(this.ctnSwitcherHash);
            replaceFragment(R.id.left_drawer, drawerFragment, "drawerfragment");
            this.drawerMenuRef = new WeakReference<>(drawerFragment);
            this.ctnSwitcherHash = null;
        }
        this.drawerToggleRef.get().syncState();
    }

    @Override
    public final void showDrawerBadge(boolean showBadge) {
        DrawerArrowBadgeDrawable arrowDrawable = this.drawerArrow;
        if (arrowDrawable != null) {
            arrowDrawable.badgeVisible = showBadge;
            arrowDrawable.invalidateSelf();
        }
    }

    /**
     * Queues a bills request whose listener receives both success and error and then routes to the
     * given screen; nothing is queued once the activity is finishing. The class tag matches
     * onPause's cancelAll. When a required link is missing, the exception is logged and no screen
     * changes.
     */
    private void startScreen(Screen screen) {
        if (!isFinishing()) {
            try {
                ScreenRequestListener listener = new ScreenRequestListener(this, screen);
                HomeRequest request = this.contentLoader.create(listener, listener);
                request.setTag(getClass());
                this.requestQueue.add(request);
            } catch (AppUrlMissingException e) {
                AccountInfo accountInfo = this.account;
                boolean legalOwner = accountInfo != null && accountInfo.isLegalOwner();
                String message = "Unable to make call to BillsRequest - HREF unavailable for LINK, also AILO is: " + legalOwner;
                LOG.error(message, new AppDataUnavailableException(message));
            }
        }
    }

    /**
     * Prepay, PPP and non-owner users get the home fragment at once, with no bills and the start
     * screen as cold screen. Postpay legal owners load bills first, and the listener shows home
     * once they arrive.
     */
    private void showHome() {
        if (this.accountType.isPrepay() || this.accountType.isPPP() || !this.account.isLegalOwner()) {
            showSpringboardHome(null, this.initialScreen);
        } else {
            startScreen(Screen.SPRINGBOARD_HOME);
        }
    }

    @Override
    public final void openScreen(Screen screen, boolean suppressAutoNav) {
        this.suppressAutoNav = suppressAutoNav;
        startScreen(screen);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 0 is the NoNetworkCoverageActivity launch used throughout this class.
        // RESULT_CANCELED closes this activity as well.
        if (requestCode == 0) {
            if (resultCode == RESULT_CANCELED) {
                finish();
            }
        } else if (requestCode == 3) {
            PriceChangeResult extraPrices = null;
            // The price change result is passed only to visible fragments that
            // implement PriceChangeAware.
            if (resultCode == RESULT_OK && intent != null) {
                extraPrices = (PriceChangeResult) intent.getParcelableExtra("EXTRA_IN_LIFE_PRICE_CHANGED_RESULT_KEY");
            }
            if (extraPrices != null) {
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof PriceChangeAware && fragment.isVisible()) {
                        ((PriceChangeAware) fragment).onPriceChanged(extraPrices);
                    }
                }
            }
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
        Reference reference = this.drawerToggleRef;
        if (reference != null) {
            ((ActionBarDrawerToggle) reference.get()).syncState();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        this.drawerToggleRef.get().onConfigurationChanged(configuration);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        this.helpMenuItem = menu.findItem(R.id.item_help);
        updateHelpMenuItem();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Callback.onOptionsItemSelected_ENTER(item);
        boolean handled = true;
        if (item.getItemId() != R.id.item_help) {
            if (!this.drawerToggleRef.get().onOptionsItemSelected(item)) {
                if (!super.onOptionsItemSelected(item)) {
                    handled = false;
                }
            }
        } else {
            Option helpInput = Option.ofNullable(this.configurableToolbar.asInterface);
            Navigator navigator = this.navigator;
            ValueConsumer openHelp = (ValueConsumer<Multimaps$TransformedEntriesMultimap$3>) input -> navigator.openHelp(input);
            if (helpInput.isPresent()) {
                openHelp.accept(helpInput.get());
            }
            SubscriptionInfo subscriptionInfo = this.subscription;
            if (subscriptionInfo != null && subscriptionInfo.isPPP()) {
                this.analytics.trackHelp();
            }
        }
        Callback.onOptionsItemSelected_EXIT();
        return handled;
    }

    @Override
    public void onBackPressed() {
        boolean handled = false;
        if (this.drawer.isDrawerOpen(Gravity.START)) {
            this.drawer.closeDrawers();
            handled = true;
        } else {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            boolean poppedChild = false;
            if (supportFragmentManager != null && supportFragmentManager.getFragments() != null) {
                for (Fragment fragment : supportFragmentManager.getFragments()) {
                    if (fragment != null && fragment.isVisible() && fragment instanceof ChildBackStackFragment) {
                        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                        if (childFragmentManager.getBackStackEntryCount() > 0) {
                            childFragmentManager.popBackStack();
                            poppedChild = true;
                            break;
                        }
                    }
                }
            }
            if (!poppedChild) {
                if (!isFragmentVisible("SpringboardL2HomeFragment", SpringboardL2TabbedFragment.class)
                        && !isFragmentVisible("SpringboardPrePaidPlansFragment", SpringboardPrePaidPlansFragment.class)
                        && !isFragmentVisible("AccountClosedFragment", AccountClosedFragment.class)) {
                    showHome();
                    handled = true;
                } else if (isFragmentVisible("SpringboardL2HomeFragment", SpringboardL2TabbedFragment.class)) {
                    SpringboardL2TabbedFragment springboardL2TabbedFragment = (SpringboardL2TabbedFragment) getSupportFragmentManager().findFragmentByTag("SpringboardL2HomeFragment");
                    if (springboardL2TabbedFragment.slidingLayout.asInterface == drawHorizontalDivider.cancel.EXPANDED) {
                        springboardL2TabbedFragment.slidingLayout.setPanelState(drawHorizontalDivider.cancel.COLLAPSED);
                        handled = true;
                    }
                }
            } else {
                handled = true;
            }
        }
        if (!handled) {
            this.headerState.clearHeader();
            super.onBackPressed();
        }
    }

    /**
     * True only when a fragment with this tag exists, is visible and has the given type, so a tag
     * reused by another fragment type does not count.
     */
    private boolean isFragmentVisible(String str, Class<? extends Fragment> cls) {
        Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag(str);
        return findFragmentByTag != null && findFragmentByTag.isVisible() && cls.isInstance(findFragmentByTag);
    }

    @Override
    public final void openCurrentUsage(boolean suppressAutoNav) {
        this.suppressAutoNav = suppressAutoNav;
        if (AccountChecks.isAccountClosed(this.account)) {
            showAccountClosed();
        } else if (this.account.isLegalOwner()) {
            startScreen(Screen.SPRINGBOARD_CURRENT_USAGE_ALLOWANCES);
        } else {
            replaceFragment(R.id.root_fragment, CurrentUsageL2Fragment.newInstance(buildHomeParams(false)), "currentUsage");
        }
    }

    @Override
    public final void showPrepayCurrentUsage() {
        NetworkInfo activeNetworkInfo = this.connectivityHolder.connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            if (Links.find(this.subscription.getLinks(), "allowances-prepay").isPresent()) {
                replaceFragment(R.id.root_fragment, PrepayCurrentUsageFragment.newInstance(buildAllowancesParams()), "prepayCurrentUsageFragment");
                return;
            }
            LOG.error("Unable to proceed to current usage, missing packs or allowances prepay url", new AppDataUnavailableException("Unable to proceed to current usage, missing packs or allowances prepay url"));
            return;
        }
        Navigator navigator = this.navigator;
        if (!NoNetworkCoverageActivity.Cancellable()) {
            Activity activity = navigator.activity;
            activity.startActivityForResult(NoNetworkCoverageActivity.asInterface(activity), 0);
        }
    }

    @Override
    public final void openFamilyGiftingWithRefresh() {
        openFamilyOrBills(true);
    }

    @Override
    public final void openFamilyGifting() {
        if (!this.account.isAccountSuspended()) {
            openFamilyOrBills(false);
        }
    }

    @Override
    public final void openAppScreen() {
        Context context = this.navigator.activity;
        context.startActivity(AppScreenIntents.create(context));
    }

    @Override
    public final void openWhatsNew() {
        showWhatsNew();
    }

    /**
     * Users with full or partial gifting eligibility first load the gifting summary through
     * postpayAccountFlow; FamilyGiftingObserver then starts FamilyGiftingActivity. If any of the
     * three links is missing, nothing is loaded. Others start the activity at once with whatever
     * gifting data is already stored.
     */
    private void openFamilyOrBills(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
        if (hasGiftingEligibility()) {
            Option<String> billingAccountLink = Links.find(this.subscription.getLinks(), "billing-account");
            Option<String> allowancesPostpayLink = Links.find(this.subscription.getLinks(), "allowances-postpay");
            Option<String> allowancesDataLink = Links.find(this.subscription.getLinks(), "allowances-data");
            if (billingAccountLink.isPresent() && allowancesPostpayLink.isPresent() && allowancesDataLink.isPresent()) {
                this.postpayAccountFlow.load(billingAccountLink.get(), allowancesPostpayLink.get(), allowancesDataLink.get(), this.subscription.getMsisdn());
            }
            return;
        }
        Navigator navigator = this.navigator;
        FamilyGiftingParams familyGiftingParams = buildAddonsParams();
        FamilyGiftingInput familyGiftingInput = buildResolveParams();
        Context context = navigator.activity;
        context.startActivity(FamilyGiftingActivity.createIntent(context, familyGiftingParams, familyGiftingInput));
    }

    @Override
    public final void openFamilyUsage(boolean suppressAutoNav) {
        this.suppressAutoNav = suppressAutoNav;
        replaceFragment(R.id.root_fragment, FamilyGiftingFragment.newInstance(), "FamilyGifting");
    }

    @Override
    public final void showTopUp(TopUpTabFragment.InputType yourBalanceTab, Option<TopUpPackViewModel> packViewModel, TopUpLocation ariaLocation) {
        TopUpPackViewModel pack;
        if (yourBalanceTab.equals(TopUpTabFragment.InputType.ENTER) && packViewModel.isPresent()) {
            pack = packViewModel.get();
        } else if (yourBalanceTab.equals(TopUpTabFragment.InputType.SELECT) && this.packs.isPresent()) {
            this.topUpState.packs = this.packs.get();
            if (this.topUpState.getSelectedPack() != null) {
                pack = TopUpPackViewModel.from(this.topUpState.getSelectedPack());
            } else {
                pack = null;
            }
        } else {
            pack = null;
        }
        TopUpAndBalanceFragment topUpFragment = TopUpAndBalanceFragment.newInstance(buildTopUpRequest(pack, yourBalanceTab, ariaLocation));
        if (!isFinishing()) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.replace(R.id.root_fragment, topUpFragment, "topUpAndBalance");
            beginTransaction.commit();
        }
    }

    /**
     * Each link is null when the subscription lacks it; the top-up screens receive them as they
     * are.
     */
    private TopUpParams buildTopUpRequest(TopUpPackViewModel pack, TopUpTabFragment.InputType yourBalanceTab, TopUpLocation ariaLocation) {
        TopUpParams.Builder builder = new TopUpParams.Builder();
        builder.msisdn = this.msisdn;
        builder.prepayCreditUrl = Links.find(this.subscription.getLinks(), "prepay-credit").orNull();
        builder.deviceUsedUrl = Links.find(this.subscription.getLinks(), "device-used").orNull();
        builder.selfUrl = Links.find(this.subscription.getLinks(), "self").orNull();
        builder.topupsUrl = Links.find(this.subscription.getLinks(), "topups").orNull();
        builder.pack = pack;
        builder.inputType = yourBalanceTab;
        builder.location = ariaLocation;
        return new TopUpParams(builder, (byte) 0);
    }

    /**
     * With a subscription, all four fields come from it. With none, msisdn, segment and account
     * type fall back to "", CONSUMER and POSTPAY, while smallBusiness keeps its previous value.
     */
    private void updateSubscriptionState(Subscription subscription) {
        if (subscription != null) {
            this.msisdn = subscription.getMsisdn();
            this.segment = subscription.getSegment();
            this.smallBusiness = subscription.isSmallBusiness();
            this.accountType = this.queryMapper.invoke(subscription);
            return;
        }
        this.msisdn = "";
        this.segment = Segment.CONSUMER;
        this.accountType = AccountType.POSTPAY;
    }

    /**
     * Only postpay lines can be END_USER. Example: a postpay line of an account whose holder is
     * not the legal owner gets END_USER, while every prepay or PPP line stays LEGAL_OWNER.
     */
    private void updateAccountRole(AccountInfo accountInfo) {
        this.accountRole = AccountRole.LEGAL_OWNER;
        if (this.accountType.isPostpay()) {
            if (accountInfo.isLegalOwner()) {
                this.accountRole = AccountRole.LEGAL_OWNER;
            } else {
                this.accountRole = AccountRole.END_USER;
            }
        }
    }

    /**
     * Used after a bills response; extraCharges is true only for
     * SPRINGBOARD_CURRENT_USAGE_EXTRA_CHARGES.
     */
    private void showCurrentUsage(boolean extraCharges) {
        if (AccountChecks.isAccountClosed(this.account)) {
            showAccountClosed();
            return;
        }
        CurrentUsageL2Fragment currentUsageFragment = CurrentUsageL2Fragment.newInstance(buildHomeParams(extraCharges));
        if (!isFinishing()) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.replace(R.id.root_fragment, currentUsageFragment, "currentUsage");
            beginTransaction.commit();
        }
    }

    /**
     * ctnType is MULTI_CTN when the account has more than one subscription (two gives MULTI_CTN;
     * one or a null collection gives SINGLE_CTN). forceRefresh is always false here, and every
     * link is null when missing.
     */
    private CurrentUsageParams buildHomeParams(boolean extraCharges) {
        CurrentUsageParams.Builder builder = new CurrentUsageParams.Builder();
        Collection subscriptions = this.account.getSubscriptions();
        builder.ctnType = subscriptions != null && subscriptions.size() > 1 ? CtnType.MULTI_CTN : CtnType.SINGLE_CTN;
        builder.accountNumber = this.account.getAccountNumber();
        builder.forceRefresh = false;
        builder.extraCharges = extraCharges;
        builder.accountRole = this.accountRole;
        builder.msisdn = this.subscription.getMsisdn();
        builder.endUser = this.subscription.isEndUser();
        builder.legalOwner = this.subscription.isLegalOwner();
        builder.giftingEligible = this.subscription.isGiftingEligible();
        builder.accountSelfUrl = Links.find(this.account.getLinks(), "self").orNull();
        builder.unbilledUsageUrl = Links.find(this.subscription.getLinks(), "unbilled-usage").orNull();
        builder.subscriptionControlUrl = Links.find(this.subscription.getLinks(), "subscription-control").orNull();
        builder.dataGiftsUrl = Links.find(this.subscription.getLinks(), "data-gifts").orNull();
        builder.deviceUsedUrl = Links.find(this.subscription.getLinks(), "device-used").orNull();
        builder.allowancesDataUrl = Links.find(this.subscription.getLinks(), "allowances-data").orNull();
        builder.allowancesPostpayUrl = Links.find(this.subscription.getLinks(), "allowances-postpay").orNull();
        builder.addonsUrl = Links.find(this.subscription.getLinks(), "add-ons").orNull();
        builder.addonsAvailableUrl = Links.find(this.subscription.getLinks(), "add-ons-available").orNull();
        builder.allowanceRefreshDate = this.account.getAllowanceRefreshDate();
        builder.smallBusiness = this.subscription.isSmallBusiness();
        builder.contentLockUrl = Links.find(this.subscription.getLinks(), "content-lock").orNull();
        builder.subscriptionSelfUrl = Links.find(this.subscription.getLinks(), "self").orNull();
        builder.companionDevicePlan = this.subscription.isCompanionDevicePlan();
        builder.freeDataUsageUrl = Links.find(this.subscription.getLinks(), "free-data-usage").orNull();
        return builder.build();
    }

    /**
     * Parameters for the prepay usage fragment; showPrepayCurrentUsage checks only the
     * allowances-prepay link, so the others may be null.
     */
    private PrepayAllowancesParams buildAllowancesParams() {
        PrepayAllowancesParams.Builder builder = new PrepayAllowancesParams.Builder();
        builder.msisdn = this.msisdn;
        builder.accountNumber = this.account.getAccountNumber();
        builder.allowancesPrepayUrl = Links.find(this.subscription.getLinks(), "allowances-prepay").orNull();
        builder.packsUrl = Links.find(this.subscription.getLinks(), "packs").orNull();
        builder.selfUrl = Links.find(this.subscription.getLinks(), "self").orNull();
        builder.packsAvailableUrl = Links.find(this.subscription.getLinks(), "packs-available").orNull();
        builder.prepayCreditUrl = Links.find(this.subscription.getLinks(), "prepay-credit").orNull();
        return new PrepayAllowancesParams(builder);
    }

    /**
     * The closed screen offers the line switcher to legal owners and to people whose account
     * structure is MULTI_MULTI.
     */
    private void showAccountClosed() {
        boolean isLegalOwner = this.account.isLegalOwner();
        boolean showSwitcher = false;
        if (isLegalOwner || AccountChecks.getAccountStructure(this.person) == AccountStructure.MULTI_MULTI) {
            showSwitcher = true;
        }
        replaceFragment(R.id.root_fragment, AccountClosedFragment.newInstance(showSwitcher), "AccountClosedFragment");
    }

    /**
     * A PPP subscription gets the prepaid plans fragment built from four subscription links;
     * otherwise, including a null subscription, the tabbed home gets the full state, bills that
     * may be null and the cold screen. onBackPressed finds them by these tags.
     */
    private void showSpringboardHome(BillsData billsData, Screen cold) {
        if (this.subscription == null || !this.subscription.isPPP()) {
            replaceFragment(R.id.root_fragment, SpringboardL2TabbedFragment.newInstance(this.person, this.subscription, this.account, billsData, this.packs.orNull(), cold), "SpringboardL2HomeFragment");
            return;
        }
        replaceFragment(R.id.root_fragment, SpringboardPrePaidPlansFragment.newInstance(Links.find(this.subscription.getLinks(), "self").orNull(), Links.find(this.subscription.getLinks(), "allowances-prepay").orNull(), Links.find(this.subscription.getLinks(), "packs").orNull(), Links.find(this.subscription.getLinks(), "prepay-credit").orNull()), "SpringboardPrePaidPlansFragment");
    }

    /**
     * True only for an account whose domain model reports FULL or PARTIAL gifting eligibility; a
     * null account gives false.
     */
    private boolean hasGiftingEligibility() {
        return this.account != null && this.account.toAccountDomainModel().getGiftingEligibility().asIn(GiftingEligibility.FULL, GiftingEligibility.PARTIAL);
    }

    /** The pay as you go tabs' top-up button: the top-up page at its amounts. */
    @Override
    public final void openTopUp() {
        showTopUp(TopUpTabFragment.InputType.SELECT, Option.empty(), TopUpLocation.SELECT_AMOUNT_SCREEN);
    }

    @Override
    public final void openPacksAndAddons(boolean roaming) {
        showPacksAndAddons(true, null);
    }

    /**
     * Packs and add-ons page built from subscription links, each null when missing;
     * orderDetailNavigation is an optional screen to open within the page and is null for plain
     * entry.
     */
    public final void showPacksAndAddons(boolean roaming, Screen orderDetailNavigation) {
        PacksAndAddonsParams.Builder builder = new PacksAndAddonsParams.Builder();
        builder.addonsAvailableUrl = Links.find(this.subscription.getLinks(), "add-ons-available").orNull();
        builder.addonsUrl = Links.find(this.subscription.getLinks(), "add-ons").orNull();
        builder.prepayCreditUrl = Links.find(this.subscription.getLinks(), "prepay-credit").orNull();
        builder.allowancesPrepayUrl = Links.find(this.subscription.getLinks(), "allowances-prepay").orNull();
        builder.packsUrl = Links.find(this.subscription.getLinks(), "packs").orNull();
        builder.packsAvailableUrl = Links.find(this.subscription.getLinks(), "packs-available").orNull();
        builder.prepayCreditUrl = Links.find(this.subscription.getLinks(), "prepay-credit").orNull();
        builder.selfUrl = Links.find(this.subscription.getLinks(), "self").orNull();
        builder.rolloverUrl = Links.find(this.subscription.getLinks(), "rollover").orNull();
        builder.roaming = roaming;
        builder.screen = orderDetailNavigation;
        replaceFragment(R.id.root_fragment, PrepayPacksAndAddonsL2Fragment.newInstance(new PacksAndAddonsParams(builder, (byte) 0)), "PacksAddons");
    }

    /**
     * Closed accounts get the closed screen; with the redesign flag on, the new What's New
     * fragment opens; otherwise the older sectioned page opens.
     */
    private void showWhatsNew() {
        if (AccountChecks.isAccountClosed(this.account)) {
            showAccountClosed();
        } else if (this.featureFlags.isEnabled(Feature.WHATS_NEW_REDESIGN)) {
            replaceFragment(R.id.root_fragment, NewWhatsNewFragment.newInstance(), "NewWhatsNewFragment");
        } else {
            showWhatsNewSections();
        }
    }

    /**
     * Consumer accounts that are not PREPAY get the sectioned page; small business or PREPAY get
     * the pay-as-you-go and SME page, with the same parameters.
     */
    private void showWhatsNewSections() {
        if (!this.smallBusiness && this.accountType != AccountType.PREPAY) {
            replaceFragment(R.id.root_fragment, WhatsNewSectionsFragment.newInstance(buildWhatsNewParams()), "WhatsNewSections");
            return;
        }
        replaceFragment(R.id.root_fragment, WhatsNewPaygAndSmeFragment.newInstance(buildWhatsNewParams()), "WhatsNewPaygAndSme");
    }

    /**
     * Unlike the other builders, missing links become "" rather than null here.
     */
    private WhatsNewParams buildWhatsNewParams() {
        Option<String> openOrdersLink = Links.find(this.account.getLinks(), "open-orders");
        String openOrdersUrl = openOrdersLink.isPresent() ? openOrdersLink.get() : "";
        String recommendationsUrl = Links.find(this.subscription.getLinks(), "inlife-recommendations").orElse("");
        String addonsUrl = Links.find(this.subscription.getLinks(), "add-ons").orElse("");
        WhatsNewParams.Builder builder = new WhatsNewParams.Builder();
        builder.msisdn = this.msisdn;
        builder.accountType = this.accountType;
        builder.accountRole = this.accountRole;
        builder.smallBusiness = this.smallBusiness;
        builder.allowanceRefreshDate = this.account.getAllowanceRefreshDate();
        builder.openOrdersUrl = openOrdersUrl;
        builder.recommendationsUrl = recommendationsUrl;
        builder.addonsUrl = addonsUrl;
        return new WhatsNewParams(builder.msisdn, builder.accountType, builder.accountRole, builder.smallBusiness, builder.allowanceRefreshDate, builder.openOrdersUrl, builder.recommendationsUrl, builder.addonsUrl, (byte) 0);
    }

    /**
     * The dialog shows only until it has been shown once: the shown flag is set as soon as it
     * opens, not when it is answered. Declining skips the action this time, and every later call
     * runs the action directly.
     */
    private void showNotificationDialog(int titleID, int yesButtonID, int noButtonID, final Runnable countRunnable) {
        if (!this.dialogState.prefs.isWebBreakoutDialogShown()) {
            NotificationDialog dialog = NotificationDialog.newInstance("", getString(titleID), getString(yesButtonID), getString(noButtonID));
            dialog.listener = new NotificationDialog.Listener() {
                @Override
                public void onResult(boolean accepted) {
                    if (accepted) {
                        countRunnable.run();
                    }
                }
            };
            dialog.show(getSupportFragmentManager(), "notification_dialog");
            this.dialogState.prefs.setWebBreakoutDialogShown(true);
            return;
        }
        countRunnable.run();
    }

    /**
     * Branch order decides the first screen: a closed account wins, then a pending current-usage
     * request, then the start screen, with home as the fallback. initialScreen is cleared at the
     * end, so a later call from a line switch falls back to home.
     */
    private void applyNavigationState() {
        if (AccountChecks.isAccountClosed(this.account)) {
            if (this.account.isLegalOwner()) {
                // Closed legal owners still go through the bills request, whose listener shows
                // home for them; other closed users get a locked drawer and the closed screen.
                startScreen(Screen.SPRINGBOARD_ACCOUNT_CLOSED);
            } else {
                this.drawer.setDrawerLockMode(1);
                showAccountClosed();
            }
        } else if (checkBackCallback()) {
            openCurrentUsage(false);
        } else if (Screen.SPRINGBOARD_TOP_UP.equals(this.initialScreen)) {
            if (this.topUpInputType.isPresent() && this.topUpInputType.get().equals(TopUpTabFragment.InputType.ENTER)) {
                showTopUp(TopUpTabFragment.InputType.ENTER, this.topUpPackViewModel, TopUpLocation.SELECT_AMOUNT_SCREEN);
            } else {
                showTopUp(TopUpTabFragment.InputType.SELECT, this.topUpPackViewModel, TopUpLocation.SELECT_AMOUNT_SCREEN);
            }
        } else if (Screen.SPRINGBOARD_PREPAY_PACKS.equals(this.initialScreen)) {
            showPacksAndAddons(false, null);
        } else if (Arrays.asList(new Screen[]{Screen.SPRINGBOARD_POSTPAY_BUY_ADDONS, Screen.SPRINGBOARD_POSTPAY_BUY_DATA_ADDONS, Screen.SPRINGBOARD_POSTPAY_PLAN, Screen.SPRINGBOARD_POSTPAY_BUY_ADDONS_ROAMING, Screen.SPRINGBOARD_PLANS_AND_ADDONS_ADDONS_SECTION, Screen.SPRINGBOARD_PLANS_AND_ADDONS_SMART_BENEFITS_SECTION, Screen.SPRINGBOARD_PLANS_AND_ADDONS, Screen.ROAMING_COSTS_CALCULATOR_POSTPAY}).contains(this.initialScreen)) {
            replaceFragment(R.id.root_fragment, PostpayPlansAddonsL2Fragment.newInstance(this.subscription, this.account, this.initialScreen), "PlansAddons");
        } else if (Screen.SPRINGBOARD_PREPAY_BUY_ADDONS_ROAMING.equals(this.initialScreen)) {
            showPacksAndAddons(true, this.initialScreen);
        } else if (Screen.SPRINGBOARD_CTN_SWITCHER.equals(this.initialScreen)) {
            // Saved so the first drawer fragment and openCtnSwitcherDrawer can open the line
            // switcher once home is showing.
            this.ctnSwitcherHash = this.initialScreen;
            showHome();
        } else if (Screen.SPRINGBOARD_POSTPAY_CURRENT_USAGE.equals(this.initialScreen)) {
            NetworkInfo activeNetworkInfo = this.connectivityHolder.connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                openCurrentUsage(false);
            } else {
                Navigator navigator = this.navigator;
                if (!NoNetworkCoverageActivity.Cancellable()) {
                    Activity activity = navigator.activity;
                    activity.startActivityForResult(NoNetworkCoverageActivity.asInterface(activity), 0);
                }
            }
        } else if (Screen.DATA_GIFTING_HISTORY.equals(this.initialScreen)) {
            // The following start screens load home through the bills request first, then
            // ScreenRequestListener opens the target on top of it.
            startScreen(this.initialScreen);
        } else if (Screen.SPRINGBOARD_PREPAY_BUY_ADDONS.equals(this.initialScreen) && this.accountType.isPrepay()) {
            openBuyAddon();
        } else if (Screen.SPRINGBOARD_FAMILY_USAGE.equals(this.initialScreen)) {
            this.suppressAutoNav = false;
            replaceFragment(R.id.root_fragment, FamilyGiftingFragment.newInstance(), "FamilyGifting");
        } else if (Screen.SPRINGBOARD_CURRENT_USAGE_ALLOWANCES.equals(this.initialScreen)) {
            showCurrentUsage(false);
        } else if (Screen.SPRINGBOARD_PREPAY_CURRENT_USAGE_ALLOWANCES.equals(this.initialScreen)) {
            showPrepayCurrentUsage();
        } else if (Screen.YOUR_UPGRADES.equals(this.initialScreen)) {
            startScreen(this.initialScreen);
        } else if (Screen.CHAT.equals(this.initialScreen)) {
            startScreen(this.initialScreen);
        } else if (Screen.PAYM_ADDON_IN_USE_DETAILS.equals(this.initialScreen) && this.addonId.isPresent()) {
            startScreen(this.initialScreen);
        } else if (Screen.SPRINGBOARD_WHATS_NEW.equals(this.initialScreen)) {
            showWhatsNew();
        } else if (Screen.E_SIM_DOWNLOAD.equals(this.initialScreen)) {
            startScreen(this.initialScreen);
        } else if (Screen.SPRINGBOARD_HOME_BILLS_AND_PAYMENTS_BOTTOM_TAB.equals(this.initialScreen)) {
            startScreen(this.initialScreen);
        } else {
            showHome();
        }
        this.initialScreen = null;
    }

    @Override
    public final void onMenuItemSelected(MenuItemType menuItemType) {
        BaseTransientBottomBar bar = this.snackbar;
        if (bar != null && bar.isShown()) {
            this.snackbar.dismiss();
        }
        this.currentScreen = menuItemType;
        if (menuItemType != MenuItemType.PAYG_HOME && menuItemType != MenuItemType.PAYM_HOME && menuItemType != MenuItemType.PPP_HOME) {
            SnackbarFactory.dismissAll((ViewGroup) this.rootLayout);
        }
        this.screenTracker.trackMenuItem(menuItemType);
        switch (menuItemType) {
            case PAYM_BILLS_PAYMENT: {
                // Online, bills load for the bills screen with auto-navigation allowed again;
                // offline, the no-coverage screen starts for request code 0. The plans, usage and
                // family-gifting items below follow the same pattern.
                NetworkInfo activeNetworkInfo = this.connectivityHolder.connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    this.suppressAutoNav = false;
                    startScreen(Screen.SPRINGBOARD_BILLS_AND_PAYMENTS_BILLS);
                    break;
                }
                Navigator navigator = this.navigator;
                if (!NoNetworkCoverageActivity.Cancellable()) {
                    Activity activity = navigator.activity;
                    activity.startActivityForResult(NoNetworkCoverageActivity.asInterface(activity), 0);
                }
                break;
            }
            case PAYM_HOME:
            case PAYG_HOME:
            case PPP_HOME:
                showHome();
                break;
            case PAYM_HELP:
            case PAYG_HELP:
            case PPP_HELP:
                showHelp();
                break;
            case PAYM_SETTINGS:
            case PAYG_SETTINGS:
            case PPP_SETTINGS:
                showSettings();
                break;
            case PAYM_UPGRADE:
            // FLAG_ACTIVITY_CLEAR_TOP reuses an upgrades activity already in the task and closes
            // anything above it.
            case PAYM_UPGRADE_HIGHLIGHTED: {
                Navigator navigator = this.navigator;
                Intent intent = new Intent(navigator.activity, YourUpgradesActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP an existing upgrades activity in the
                // task is reused and anything above it is closed.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                navigator.activity.startActivity(intent);
                break;
            }
            case PAYM_PLANS_ADDONS: {
                NetworkInfo activeNetworkInfo = this.connectivityHolder.connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    openPlansAndAddons(Screen.SPRINGBOARD_PLANS_AND_ADDONS, false);
                    break;
                }
                Navigator navigator = this.navigator;
                if (!NoNetworkCoverageActivity.Cancellable()) {
                    Activity activity = navigator.activity;
                    activity.startActivityForResult(NoNetworkCoverageActivity.asInterface(activity), 0);
                }
                break;
            }
            case PAYG_PACKS_ADDONS: {
                Subscription currentSubscription = this.subscription;
                // Data-only plans open the packs page with the roaming flag set; a null
                // subscription passes false.
                showPacksAndAddons(currentSubscription != null && currentSubscription.isDataOnlyPlan(), null);
                break;
            }
            case PAYM_CURRENT_USAGE: {
                NetworkInfo activeNetworkInfo = this.connectivityHolder.connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    openCurrentUsage(false);
                    break;
                }
                Navigator navigator = this.navigator;
                if (!NoNetworkCoverageActivity.Cancellable()) {
                    Activity activity = navigator.activity;
                    activity.startActivityForResult(NoNetworkCoverageActivity.asInterface(activity), 0);
                }
                break;
            }
            case PAYM_FAMILY_GIFTING: {
                NetworkInfo activeNetworkInfo = this.connectivityHolder.connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    this.suppressAutoNav = false;
                    replaceFragment(R.id.root_fragment, FamilyGiftingFragment.newInstance(), "FamilyGifting");
                    break;
                }
                Navigator navigator = this.navigator;
                if (!NoNetworkCoverageActivity.Cancellable()) {
                    Activity activity = navigator.activity;
                    activity.startActivityForResult(NoNetworkCoverageActivity.asInterface(activity), 0);
                }
                break;
            }
            case PAYG_CURRENT_USAGE:
                showPrepayCurrentUsage();
                break;
            case PAYG_FREE_BOOSTS:
                replaceFragment(R.id.root_fragment, FreeBoostsFragment.newInstance(this.subscription.getMsisdn()), "FreeBoosts");
                break;
            case PAYG_TOP_UP_BALANCE:
                showTopUp(TopUpTabFragment.InputType.SELECT, Option.empty(), TopUpLocation.RECURRING_DETAILS_SCREEN);
                break;
            case PAYG_EXPLORE_EE:
            case PAYM_EXPLORE_EE:
                showWhatsNew();
                break;
            case PAYM_EE_UP:
            case PAYG_EE_UP:
            case PPP_EE_UP:
                if (AccountChecks.isAccountClosed(this.account)) {
                    showAccountClosed();
                    break;
                }
                replaceFragment(R.id.root_fragment, PromotionFragment.newInstance(), "PromotionFragment");
                break;
            case PPP_CURRENT_USAGE:
                // PPP items open their web page through a one-time confirmation dialog; each
                // action receives this activity and runs on accept, or directly after the first
                // time.
                showNotificationDialog(R.string.notifications_webBreakOutPPPCurrentUsage_title, R.string.notifications_webBreakOutPPPCurrentUsage_ctaAccept, R.string.notifications_webBreakOutPPPCurrentUsage_ctaDecline, new PppCurrentUsageAction(this));
                break;
            case PPP_TOP_UP_BALANCE:
                showNotificationDialog(R.string.notifications_webBreakOutPPPTopUp_title, R.string.notifications_webBreakOutPPPTopUp_ctaAccept, R.string.notifications_webBreakOutPPPTopUp_ctaDecline, new PppTopUpAction(this));
                break;
            case PPP_PLAN:
                showNotificationDialog(R.string.notifications_webBreakOutPPPPlan_title, R.string.notifications_webBreakOutPPPPlan_ctaAccept, R.string.notifications_webBreakOutPPPPlan_ctaDecline, new PppPlanAction(this));
                break;
            case PPP_ADDONS:
                showNotificationDialog(R.string.notifications_webBreakOutPPPAddons_title, R.string.notifications_webBreakOutPPPAddons_ctaAccept, R.string.notifications_webBreakOutPPPAddons_ctaDecline, new PppAddonsAction(this));
                break;
            case SINGLE_CTN_ADD_PRODUCT:
                this.productEvents.addProduct();
                break;
            case SINGLE_CTN_BROADBAND_BENEFITS: {
                // The breakout is recorded with the account role before the benefits page opens in
                // the web breakout.
                String benefitsUrl = getString(R.string.global_urls_homeBroadbandBenefits);
                this.breakoutDelegate.trackBreakout(this.accountRole, benefitsUrl);
                this.webBreakout.open(new BreakToWebModel(benefitsUrl), null);
                break;
            }
            case PAYM_YOUR_VOUCHERS:
            case PPP_YOUR_VOUCHERS:
            case PAYG_YOUR_VOUCHERS: {
                Navigator navigator = this.navigator;
                VoucherScreen voucherScreen = VoucherScreen.PURCHASED_VOUCHERS_SCREEN;
                Context context = navigator.activity;
                context.startActivity(VouchersActivity.createIntent(context, voucherScreen));
                break;
            }
            default:
                break;
        }
        this.drawer.closeDrawers();
    }

    /**
     * Gifting eligibility for help comes from the account for legal owners and from the
     * subscription otherwise; with no account it is false and legalOwner is false too.
     * accountClosed still dereferences account, so this path expects one.
     */
    private void showHelp() {
        Navigator navigator = this.navigator;
        AccountInfo accountInfo = this.account;
        boolean legalOwner = accountInfo != null && accountInfo.isLegalOwner();
        boolean giftingEligible;
        if (this.account != null) {
            if (legalOwner) {
                giftingEligible = hasGiftingEligibility();
            } else {
                giftingEligible = this.subscription != null && this.subscription.isGiftingEligible();
            }
        } else {
            giftingEligible = false;
        }
        Boolean.valueOf(legalOwner);
        Boolean.valueOf(giftingEligible);
        HelpParams.Builder builder = new HelpParams.Builder();
        builder.accountType = this.accountType;
        builder.fromSpringboard = true;
        builder.legalOwner = legalOwner;
        builder.giftingEligible = giftingEligible;
        builder.is5G = this.subscription != null && this.subscription.is5G();
        builder.accountClosed = this.account.isAccountCancelled() || this.account.isAccountClosed();
        HelpParams helpParams = new HelpParams(builder, (byte) 0);
        Context context = navigator.activity;
        context.startActivity(HelpActivity.createIntent(context, helpParams));
    }

    /**
     * The new settings screen is used only for postpay, non-closed accounts with the SETTINGS flag
     * on. Otherwise the legacy fragment receives links (empty when their owner is null), role and
     * status flags, the person's email and a last flag that is true only when the account is
     * neither suspended nor closed.
     */
    private void showSettings() {
        if (!this.accountType.isPostpay() || AccountChecks.isAccountClosed(this.account) || !this.featureFlags.isEnabled(Feature.SETTINGS)) {
            Option contentLockLink = this.subscription == null ? Option.empty() : Links.find(this.subscription.getLinks(), "content-lock");
            Option accountSelfLink = this.account == null ? Option.empty() : Links.find(this.account.getLinks(), "self");
            Option subscriptionSelfLink = this.subscription == null ? Option.empty() : Links.find(this.subscription.getLinks(), "self");
            AccountType currentAccountType = this.accountType;
            boolean giftingEligible = hasGiftingEligibility();
            boolean suspended = false;
            boolean legalOwner = this.account != null && this.account.isLegalOwner();
            if (this.account != null && this.account.isAccountSuspended()) {
                suspended = true;
            }
            replaceFragment(R.id.root_fragment, SettingsL2Fragment.newInstance(new SettingsParams(contentLockLink, accountSelfLink, subscriptionSelfLink, currentAccountType, giftingEligible, legalOwner, suspended, this.person.getEmail(), !this.account.isAccountSuspended() && !AccountChecks.isAccountClosed(this.account))), "settings");
            return;
        }
        replaceFragment(R.id.root_fragment, NewSettingsFragment.newInstance(), "SettingsL2Fragment");
    }

    /**
     * Home is shown first so that the buy-add-on flow, opened on top as a prepay purchase, returns
     * to it.
     */
    private void openBuyAddon() {
        showHome();
        Navigator navigator = this.navigator;
        BuyAddonParams.Builder builder = new BuyAddonParams.Builder();
        builder.postpay = false;
        builder.msisdn = this.msisdn;
        builder.accountType = AccountType.PREPAY;
        BuyAddonParams buyAddonParams = new BuyAddonParams(builder, (byte) 0);
        Context context = navigator.activity;
        context.startActivity(BuyAddonFlowActivity.createIntent(context, buyAddonParams));
    }

    @Override
    public final void refreshSubscriptionData() {
        BestOfBothLoader loader = this.dataLoader;
        Subscription currentSubscription = this.subscription;
        AccountType currentAccountType = this.accountType;
        if (loader.featureToggles.isEnabled((FeatureFlag) Feature.BEST_OF_BOTH)) {
            loader.repository.schedulerPreparedSingle().subscribe((StreamObserver) loader.new LoadObserver(currentSubscription, currentAccountType));
            return;
        }
        loader.load(currentSubscription, currentAccountType, null);
    }

    @Override
    public final void onCtnSelected(CtnSwitcherItem entry) {
        if (entry.homeBroadband) {
            NotificationDialog dialog = NotificationDialog.newInstance(getString(R.string.springboard_homeBroadband_modalTitle), getString(R.string.springboard_homeBroadband_modalDescription), getString(R.string.springboard_homeBroadband_ctaModalContinue), getString(R.string.springboard_homeBroadband_ctaModalCancel));
            dialog.listener = new NotificationDialog.Listener() {
                @Override
                public void onResult(boolean accepted) {
                    if (accepted) {
                        onMenuItemSelected(MenuItemType.SINGLE_CTN_BROADBAND_BENEFITS);
                    }
                }
            };
            dialog.show(getSupportFragmentManager(), "notification_dialog");
            this.breakoutDelegate.trackBroadbandModal(this.accountRole);
            return;
        }
        this.headerState.clearHeader();
        Person currentPerson = this.person;
        String accountUrl = entry.accountUrl;
        String subscriptionUrl = entry.subscriptionUrl;
        SubscriptionSwitcher switcher = this.pendingTasks.get();
        switcher.prepare(currentPerson, accountUrl, subscriptionUrl);
        switcher.setListener(this.profileObserver);
        switcher.execute();
    }

    /**
     * Consumes the pending current-usage flag. The result is true only when the live drawer's list
     * contains PAYM_CURRENT_USAGE; if the drawer fragment is gone, the flag is still cleared and
     * the result is false.
     */
    private boolean checkBackCallback() {
        boolean currentUsagePending = this.drawerState.isCurrentUsagePending();
        boolean result = false;
        if (currentUsagePending) {
            this.drawerState.clearCurrentUsagePending();
            Reference reference = this.drawerMenuRef;
            Option drawerFragment = Option.ofNullable(reference != null ? (DrawerFragment) reference.get() : null);
            if (drawerFragment.isPresent()) {
                DrawerFragment fragment = (DrawerFragment) drawerFragment.get();
                MenuItemType expectedMenuItem = MenuItemType.PAYM_CURRENT_USAGE;
                RecyclerView recyclerView = (RecyclerView) fragment.findCachedView(R.id.viewDrawerMenuList);
                DrawerMenuAdapter adapter = (DrawerMenuAdapter) recyclerView.getAdapter();
                if (adapter != null && adapter.contains(expectedMenuItem)) {
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
    public final void updateDrawer() {
        Reference reference = this.drawerMenuRef;
        Option drawerFragment = Option.ofNullable(reference != null ? (DrawerFragment) reference.get() : null);
        ValueConsumer consumer = (ValueConsumer<DrawerFragment>) DrawerFragment::refresh;
        if (drawerFragment.isPresent()) {
            consumer.accept(drawerFragment.get());
        }
    }

    @Override
    public final void resetDrawer() {
        Reference reference = this.drawerMenuRef;
        Option drawerFragment = Option.ofNullable(reference != null ? (DrawerFragment) reference.get() : null);
        ValueConsumer consumer = (ValueConsumer<DrawerFragment>) DrawerFragment::reset;
        if (drawerFragment.isPresent()) {
            consumer.accept(drawerFragment.get());
        }
    }

    /**
     * forceRefresh comes from the last openFamilyOrBills call, and giftingEligible uses the
     * account-level check rather than the subscription flag that buildHomeParams uses.
     */
    private FamilyGiftingParams buildAddonsParams() {
        FamilyGiftingParams.Builder builder = new FamilyGiftingParams.Builder();
        builder.addonsUrl = Links.find(this.subscription.getLinks(), "add-ons").orNull();
        builder.addonsAvailableUrl = Links.find(this.subscription.getLinks(), "add-ons-available").orNull();
        builder.unbilledUsageUrl = Links.find(this.subscription.getLinks(), "unbilled-usage").orNull();
        builder.deviceUsedUrl = Links.find(this.subscription.getLinks(), "device-used").orNull();
        builder.msisdn = this.subscription.getMsisdn();
        Collection subscriptions = this.account.getSubscriptions();
        builder.ctnType = subscriptions != null && subscriptions.size() > 1 ? CtnType.MULTI_CTN : CtnType.SINGLE_CTN;
        builder.subscriptionControlUrl = Links.find(this.subscription.getLinks(), "subscription-control").orNull();
        builder.legalOwner = this.subscription.isLegalOwner();
        builder.endUser = this.subscription.isEndUser();
        builder.giftingEligible = hasGiftingEligibility();
        builder.allowancesPostpayUrl = Links.find(this.subscription.getLinks(), "allowances-postpay").orNull();
        builder.allowancesDataUrl = Links.find(this.subscription.getLinks(), "allowances-data").orNull();
        builder.allowanceRefreshDate = this.account.getAllowanceRefreshDate();
        builder.forceRefresh = this.forceRefresh;
        builder.contentLockUrl = Links.find(this.subscription.getLinks(), "content-lock").orNull();
        builder.subscriptionSelfUrl = Links.find(this.subscription.getLinks(), "self").orNull();
        builder.accountSelfUrl = Links.find(this.account.getLinks(), "self").orNull();
        builder.companionDevicePlan = this.subscription.isCompanionDevicePlan();
        builder.freeDataUsageUrl = Links.find(this.subscription.getLinks(), "free-data-usage").orNull();
        return new FamilyGiftingParams(builder, (byte) 0);
    }

    /**
     * The role is always LEGAL_OWNER here. Allowance figures are copied only when the stored
     * summary has an allowance, and gift fields only when details are stored; a null gift amount
     * becomes 0.
     */
    private FamilyGiftingInput buildResolveParams() {
        FamilyGiftingInput input = new FamilyGiftingInput();
        input.accountRole = AccountRole.LEGAL_OWNER;
        input.accountNumber = this.account.getAccountNumber();
        input.accountSelfUrl = Links.find(this.account.getLinks(), "self").orNull();
        input.dataGiftsUrl = Links.find(this.subscription.getLinks(), "data-gifts").orNull();
        input.allowancesDataUrl = Links.find(this.subscription.getLinks(), "allowances-data").orNull();
        input.refreshRequested = false;
        if (this.menuVisibility != null && this.menuVisibility.allowance != null) {
            input.dataTotal = this.menuVisibility.allowance.dataTotal;
            input.dataUsed = this.menuVisibility.allowance.dataUsed;
            input.dataRemaining = this.menuVisibility.allowance.dataRemaining;
        }
        if (this.drawerMenuState != null) {
            input.giftType = this.drawerMenuState.giftType.toString();
            input.giftAmount = Option.ofNullable(this.drawerMenuState.giftAmount).orElse(0).intValue();
            input.giftName = this.drawerMenuState.giftName;
            input.giftDescription = this.drawerMenuState.giftDescription;
            input.giftExpiry = this.drawerMenuState.giftExpiry;
            input.giftId = this.drawerMenuState.giftId;
            input.giftUnit = this.drawerMenuState.giftUnit;
            input.giftStartDate = this.drawerMenuState.giftStartDate;
            input.giftEndDate = this.drawerMenuState.giftEndDate;
            input.giftPrice = this.drawerMenuState.giftPrice;
            input.giftCode = this.drawerMenuState.giftCode;
            input.giftLabel = this.drawerMenuState.giftLabel;
        }
        return input;
    }

    @Override
    public final void showProgress() {
        if (!AccountChecks.isFragmentAdded(getSupportFragmentManager(), "ProgressDialogFragment")) {
            ProgressDialogFragment.newInstance().getDefaultImpl(getSupportFragmentManager(), "ProgressDialogFragment");
        }
    }

    @Override
    public final void hideProgress() {
        Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment");
        if (findFragmentByTag instanceof ProgressDialogFragment) {
            ((ProgressDialogFragment) findFragmentByTag).dismissAllowingStateLoss();
        }
    }

    /**
     * The static helpers below are called by the nested listeners; each fragment change is skipped
     * once the activity is finishing.
     */
    static void showBillsAndPayments(SpringboardL2Activity activity) {
        BillsAndPaymentsFragment fragment = BillsAndPaymentsFragment.newInstance();
        if (!activity.isFinishing()) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.root_fragment, fragment, "BillsAndPaymentsFragment");
            transaction.commit();
        }
    }

    /**
     * Legal owners whose account is linked to a loan group get the loan bills fragment when the
     * DENVER flag is on; everyone else gets the standard bills and payments fragment.
     */
    static void showBillsHome(SpringboardL2Activity activity, Screen screen) {
        AccountInfo accountInfo = activity.account;
        if (accountInfo != null && accountInfo.isLegalOwner()) {
            Account currentAccount = activity.account;
            if (currentAccount != null && currentAccount.isLinkedToLoanAccountGroup()
                    && activity.featureFlags.isEnabled(RemoteFeature.DENVER)) {
                LoanBillsAndPaymentsFragment loanFragment = LoanBillsAndPaymentsFragment.newInstance(screen);
                if (!activity.isFinishing()) {
                    FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.root_fragment, loanFragment, "LoanBillsAndPaymentsFragment");
                    transaction.commit();
                }
                return;
            }
        }
        BillsAndPaymentsFragment fragment = BillsAndPaymentsFragment.newInstance();
        if (!activity.isFinishing()) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.root_fragment, fragment, "BillsAndPaymentsFragment");
            transaction.commit();
        }
    }

    static void replaceRootFragment(SpringboardL2Activity activity, Fragment fragment, String tag) {
        if (!activity.isFinishing()) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.root_fragment, fragment, tag);
            transaction.commit();
        }
    }

    /**
     * Closed accounts get the closed screen instead of plans; otherwise the plans fragment opens
     * at the given section.
     */
    static void showPlansAndAddons(SpringboardL2Activity activity, Screen screen) {
        if (AccountChecks.isAccountClosed(activity.account)) {
            activity.showAccountClosed();
            return;
        }
        PostpayPlansAddonsL2Fragment fragment = PostpayPlansAddonsL2Fragment.newInstance(activity.subscription, activity.account, screen);
        if (!activity.isFinishing()) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.root_fragment, fragment, "PlansAddons");
            transaction.commit();
        }
    }

    /**
     * Uses the start screen still held by the activity as the home fragment's cold screen.
     */
    static void showHomeWithBills(SpringboardL2Activity activity, BillsData billsData) {
        activity.showSpringboardHome(billsData, activity.initialScreen);
    }

    static void openDataGiftingHistory(SpringboardL2Activity activity) {
        Navigator navigator = activity.navigator;
        String msisdn = activity.msisdn;
        AccountRole accountRole = activity.accountRole;
        String dataGiftsUrl = Links.find(activity.subscription.getLinks(), "data-gifts").orNull();
        Intent intent = DataGiftingHistoryActivity.createIntent(navigator.activity, msisdn, accountRole, dataGiftsUrl);
        navigator.activity.startActivity(intent);
    }

    static void openYourUpgrades(SpringboardL2Activity activity) {
        Navigator navigator = activity.navigator;
        Intent intent = new Intent(navigator.activity, YourUpgradesActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        navigator.activity.startActivity(intent);
    }

    /**
     * Builds the chat status chain: the chat repository's single is mapped by StatusChatMapper,
     * results go to the success or error handler on the status view model, and completion does
     * nothing. The subscription handle is added to the view model's disposables, so the view model
     * holds it rather than this activity.
     */
    static void openChat(SpringboardL2Activity activity) {
        SpringboardStatusViewModel statusViewModel = activity.statusLoader;
        SingleTask chatTask = statusViewModel.chatRepository.schedulerPreparedSingle();
        TaskMapper mapper = (TaskMapper) new StatusChatMapper<>(statusViewModel);
        Checks.requireNonNull(mapper, "mapper is null");
        AsyncSource source = new MappedTask<>(chatTask, mapper);
        ResultConsumer onSuccess = (ResultConsumer) new ConsumerAdapter((Mapper) new StatusChatSuccessHandler(statusViewModel));
        ResultConsumer onError = (ResultConsumer) new ConsumerAdapter((Mapper) new StatusChatErrorHandler(statusViewModel));
        Action onComplete = Actions.EMPTY;
        Checks.requireNonNull(onSuccess, "onSuccess is null");
        Checks.requireNonNull(onError, "onError is null");
        Checks.requireNonNull(onComplete, "onComplete is null");
        CallbackObserver observer = new CallbackObserver<>(onSuccess, onError, onComplete);
        source.subscribe(observer);
        TaskHandle handle = (TaskHandle) observer;
        statusViewModel.disposables.add(handle);
    }

    /**
     * Does nothing when no add-on id came with the launch intent.
     */
    static void openAddonDetails(SpringboardL2Activity activity) {
        Option addonIdOption = activity.addonId;
        ValueConsumer consumer = new AddonDetailsConsumer(activity);
        if (addonIdOption.isPresent()) {
            consumer.accept(addonIdOption.get());
        }
    }

    static void openEsimDownload(SpringboardL2Activity activity) {
        Context context = activity.navigator.activity;
        context.startActivity(EsimDownloadActivity.createIntent(context));
    }

    static void dismissSnackbar(SpringboardL2Activity activity) {
        BaseTransientBottomBar bar = activity.snackbar;
        if (bar != null && bar.isShown()) {
            activity.snackbar.dismiss();
        }
    }

    /**
     * Marks the home item that matches the line type (postpay, PPP or pay as you go) and clears
     * suppressAutoNav, so onResume's home reload applies again.
     */
    static void updateDrawerFromScreen(SpringboardL2Activity activity) {
        if (activity.accountType.isPostpay()) {
            activity.currentScreen = MenuItemType.PAYM_HOME;
        } else {
            SubscriptionInfo subscriptionInfo = activity.subscription;
            if (subscriptionInfo != null && subscriptionInfo.isPPP()) {
                activity.currentScreen = MenuItemType.PPP_HOME;
            } else {
                activity.currentScreen = MenuItemType.PAYG_HOME;
            }
        }
        activity.suppressAutoNav = false;
    }

    /**
     * Opens the drawer only when launched to the line switcher, the pending screen has not been
     * cleared by setupDrawer, and the drawer is not already open.
     */
    static void openCtnSwitcherDrawer(SpringboardL2Activity activity) {
        Screen pendingScreen = activity.ctnSwitcherHash;
        if (pendingScreen != null && pendingScreen == Screen.SPRINGBOARD_CTN_SWITCHER
                && !activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.openDrawer(Gravity.START);
        }
    }

    static void showWhatsNewOverlayTip(SpringboardL2Activity activity) {
        WhatsNewOverlayTip.newInstance().show(activity.getSupportFragmentManager(), "whats_new_overlay_tip");
    }

    /**
     * Starts FamilyGiftingActivity with parameters built from the current state, including the
     * gifting data just stored by the caller.
     */
    static void startFamilyGifting(SpringboardL2Activity activity) {
        Navigator navigator = activity.navigator;
        FamilyGiftingParams familyGiftingParams = activity.buildAddonsParams();
        FamilyGiftingInput familyGiftingInput = activity.buildResolveParams();
        Context context = navigator.activity;
        context.startActivity(FamilyGiftingActivity.createIntent(context, familyGiftingParams, familyGiftingInput));
    }

    static void refreshDrawerMenu(SpringboardL2Activity activity) {
        Reference reference = activity.drawerMenuRef;
        Option drawerFragment = Option.ofNullable(reference != null ? (DrawerFragment) reference.get() : null);
        ValueConsumer consumer = (ValueConsumer<DrawerFragment>) DrawerFragment::refresh;
        if (drawerFragment.isPresent()) {
            consumer.accept(drawerFragment.get());
        }
    }

    /**
     * Skips the change once finishing. commit() throws after the activity's state is saved, so
     * callers run while it is active.
     */
    private void replaceFragment(int containerId, Fragment fragment, String tag) {
        if (!isFinishing()) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.replace(containerId, fragment, tag);
            beginTransaction.commit();
        }
    }

    @Override
    public final void openPlansAndAddons(Screen cold, boolean suppressAutoNav) {
        this.suppressAutoNav = suppressAutoNav;
        if (AccountChecks.isAccountClosed(this.account)) {
            showAccountClosed();
        } else if (this.account.isLegalOwner()) {
            startScreen(cold);
        } else {
            replaceFragment(R.id.root_fragment, PostpayPlansAddonsL2Fragment.newInstance(this.subscription, this.account, cold), "PlansAddons");
        }
    }

    /**
     * The remaining lifecycle overrides only report to the instrumentation callback before calling
     * super.
     */
    @Override
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }

    /**
     * Receives the bills response or error for one startScreen call and routes to the requested
     * screen. The activity is held weakly so a queued request does not keep a destroyed activity
     * alive.
     */
    public static final class ScreenRequestListener implements ApiResponse.Listener, ApiResponse.ErrorListener {
        private WeakReference<SpringboardL2Activity> activityRef;
        private Screen screen;

        public static Screen getScreen(ScreenRequestListener listener) {
            return listener.screen;
        }

        @Override
        public final void onResponse(Object response) {
            onBillsLoaded((BillsData) response);
        }

        ScreenRequestListener(SpringboardL2Activity springboardL2Activity, Screen screen) {
            this.activityRef = new WeakReference<>(springboardL2Activity);
            this.screen = screen;
        }

        @Override
        public final void onErrorResponse(VolleyError volleyError) {
            SpringboardL2Activity activity = this.activityRef.get();
            if (activity != null) {
                if (this.screen == Screen.SPRINGBOARD_HOME) {
                    onBillsLoaded(null);
                    return;
                }
                if (ErrorValidator.isValidError(volleyError)) {
                    BaseError baseError = (BaseError) volleyError;
                    Resources resources = activity.getResources();
                    onBillsLoaded(null);
                    baseError.handleError(new AppErrorScreen() {
                        @Override
                        public final void onTryAgain() {
                            if (ScreenRequestListener.getScreen(ScreenRequestListener.this) == Screen.SPRINGBOARD_BILLS_AND_PAYMENTS_BILLS) {
                                activity.snackbar = SnackbarFactory.make(activity.rootLayout,
                                        resources.getString(baseError.getErrorMessage()),
                                        resources.getString(baseError.getErrorCta()),
                                        new BillsRetryClickListener(this, activity), "SnackbarParent");
                                activity.snackbar.show();
                            }
                        }

                        @Override
                        public final void onGenericError() {
                            ErrorScreenParams.asInterface builder = new ErrorScreenParams.asInterface(resources).Cancellable(baseError);
                            ErrorScreenParams.cancel(builder.asInterface, true);
                            ErrorScreenParams errorModel = builder.asInterface;
                            Context context = activity.navigator.activity;
                            context.startActivity(ErrorActivity.createIntent(context, errorModel));
                        }
                    });
                    return;
                }
                ErrorScreenParams.asInterface builder = new ErrorScreenParams.asInterface(activity.getResources()).asInterface();
                ErrorScreenParams.cancel(builder.asInterface, true);
                ErrorScreenParams errorModel = builder.asInterface;
                Context context = activity.navigator.activity;
                context.startActivity(ErrorActivity.createIntent(context, errorModel));
            }
        }

        /**
         * Routes by screen: bills screens get bills and payments (CC_BILLING), a bills home or the
         * no-bill screen; home and deep links get home with bills, then their target on top; usage
         * and plans open their fragments; closed accounts depend on ownership. For example, a
         * bills-screen error with CC_BILLING off ends on NoBillScreen.
         */
        private void onBillsLoaded(BillsData billsData) {
            SpringboardL2Activity activity = this.activityRef.get();
            if (activity != null) {
                if (this.screen != Screen.SPRINGBOARD_BILLS_AND_PAYMENTS_BILLS
                        && this.screen != Screen.SPRINGBOARD_BILLS_AND_PAYMENTS_PAYMENTS
                        && this.screen != Screen.SPRINGBOARD_BILLS_AND_PAYMENTS_DEVICE) {
                    if (this.screen == Screen.SPRINGBOARD_HOME) {
                        SpringboardL2Activity currentActivity = this.activityRef.get();
                        if (currentActivity != null) {
                            SpringboardL2Activity.showHomeWithBills(currentActivity, billsData);
                            SpringboardL2Activity.updateDrawerFromScreen(currentActivity);
                            SpringboardL2Activity.openCtnSwitcherDrawer(currentActivity);
                        }
                    } else if (this.screen != Screen.SPRINGBOARD_CURRENT_USAGE_EXTRA_CHARGES
                            && this.screen != Screen.SPRINGBOARD_CURRENT_USAGE_ALLOWANCES) {
                        if (Arrays.asList(new Screen[]{Screen.SPRINGBOARD_PLANS_AND_ADDONS, Screen.SPRINGBOARD_PLANS_AND_ADDONS_ADDONS_SECTION, Screen.SPRINGBOARD_PLANS_AND_ADDONS_SMART_BENEFITS_SECTION, Screen.SPRINGBOARD_POSTPAY_BUY_DATA_ADDONS}).contains(this.screen)) {
                            SpringboardL2Activity.showPlansAndAddons(activity, this.screen);
                        } else if (this.screen == Screen.SPRINGBOARD_ACCOUNT_CLOSED) {
                            if (activity.account.isLegalOwner()) {
                                SpringboardL2Activity.showHomeWithBills(activity, billsData);
                            } else {
                                activity.showAccountClosed();
                            }
                        } else if (this.screen == Screen.DATA_GIFTING_HISTORY) {
                            SpringboardL2Activity currentActivity = this.activityRef.get();
                            if (currentActivity != null) {
                                SpringboardL2Activity.showHomeWithBills(currentActivity, billsData);
                                SpringboardL2Activity.updateDrawerFromScreen(currentActivity);
                                SpringboardL2Activity.openCtnSwitcherDrawer(currentActivity);
                            }
                            SpringboardL2Activity.openDataGiftingHistory(activity);
                        } else if (this.screen == Screen.YOUR_UPGRADES) {
                            SpringboardL2Activity currentActivity = this.activityRef.get();
                            if (currentActivity != null) {
                                SpringboardL2Activity.showHomeWithBills(currentActivity, billsData);
                                SpringboardL2Activity.updateDrawerFromScreen(currentActivity);
                                SpringboardL2Activity.openCtnSwitcherDrawer(currentActivity);
                            }
                            SpringboardL2Activity.openYourUpgrades(activity);
                        } else if (this.screen == Screen.CHAT) {
                            SpringboardL2Activity currentActivity = this.activityRef.get();
                            if (currentActivity != null) {
                                SpringboardL2Activity.showHomeWithBills(currentActivity, billsData);
                                SpringboardL2Activity.updateDrawerFromScreen(currentActivity);
                                SpringboardL2Activity.openCtnSwitcherDrawer(currentActivity);
                            }
                            SpringboardL2Activity.openChat(activity);
                        } else if (this.screen == Screen.PAYM_ADDON_IN_USE_DETAILS) {
                            SpringboardL2Activity currentActivity = this.activityRef.get();
                            if (currentActivity != null) {
                                SpringboardL2Activity.showHomeWithBills(currentActivity, billsData);
                                SpringboardL2Activity.updateDrawerFromScreen(currentActivity);
                                SpringboardL2Activity.openCtnSwitcherDrawer(currentActivity);
                            }
                            SpringboardL2Activity.openAddonDetails(activity);
                        } else if (this.screen == Screen.E_SIM_DOWNLOAD) {
                            SpringboardL2Activity currentActivity = this.activityRef.get();
                            if (currentActivity != null) {
                                SpringboardL2Activity.showHomeWithBills(currentActivity, billsData);
                                SpringboardL2Activity.updateDrawerFromScreen(currentActivity);
                                SpringboardL2Activity.openCtnSwitcherDrawer(currentActivity);
                            }
                            SpringboardL2Activity.openEsimDownload(activity);
                        } else if (this.screen == Screen.SPRINGBOARD_HOME_BILLS_AND_PAYMENTS_BOTTOM_TAB) {
                            // The bottom-tab link passes its own screen as the cold screen instead
                            // of the activity's start screen, so home can open on that tab.
                            Screen bottomTabScreen = this.screen;
                            SpringboardL2Activity currentActivity = this.activityRef.get();
                            if (currentActivity != null) {
                                currentActivity.showSpringboardHome(billsData, bottomTabScreen);
                                SpringboardL2Activity.updateDrawerFromScreen(currentActivity);
                                SpringboardL2Activity.openCtnSwitcherDrawer(currentActivity);
                            }
                        }
                    } else {
                        activity.showCurrentUsage(this.screen == Screen.SPRINGBOARD_CURRENT_USAGE_EXTRA_CHARGES);
                    }
                } else if (activity.featureFlags.isEnabled(Feature.CC_BILLING)) {
                    SpringboardL2Activity.showBillsAndPayments(activity);
                } else if (billsData != null && !billsData.getBills().isEmpty()) {
                    SpringboardL2Activity.showBillsHome(activity, this.screen);
                } else {
                    SpringboardL2Activity.replaceRootFragment(activity, new NoBillFragment(), "NoBillScreen");
                }
                // Snackbars are cleared after every route except home and the bills screen, so a
                // retry snackbar from a failed bills load stays visible.
                if (this.screen != Screen.SPRINGBOARD_HOME
                        && this.screen != Screen.SPRINGBOARD_BILLS_AND_PAYMENTS_BILLS) {
                    SpringboardL2Activity.dismissSnackbar(activity);
                }
            }
        }
    }

    /**
     * Receives the gifting load started by openFamilyOrBills; only success acts, storing summary
     * and details before starting FamilyGiftingActivity with them.
     */
    final class FamilyGiftingObserver implements FamilyGiftingCallback {
        private SpringboardL2Activity activity = SpringboardL2Activity.this;

        private FamilyGiftingObserver() {
        }

        @Override
        public final void onSuccess(ResultPair<GiftingSummary, GiftingDetails> response) {
            activity.menuVisibility = response.first;
            activity.drawerMenuState = response.second;
            SpringboardL2Activity.startFamilyGifting(activity);
        }

        @Override
        public final void onError(Throwable th) {
        }

        @Override
        public final void onComplete() {
        }

        @Override
        public final void onStart() {
        }
    }

    /**
     * IMI profile events; only an error is logged, the others do nothing.
     */
    final class ImiProfileCallback implements ImiProfileListener {
        private ImiProfileCallback() {
        }

        @Override
        public final void onComplete() {
            Logger logger = SpringboardL2Activity.LOG;
        }

        @Override
        public final void onError(Throwable th) {
            SpringboardL2Activity.LOG.error("Unable to create IMI Profile.");
        }

        @Override
        public final void onProfileCreated() {
            Logger logger = SpringboardL2Activity.LOG;
        }

        @Override
        public final void onStart() {
        }
    }

    /**
     * Receives line-switch results from SubscriptionSwitcher. It holds the activity weakly, and
     * each callback does nothing unless the activity is at least STARTED, so no fragment change
     * runs on a stopped activity.
     */
    static final class ProfileObserver implements SubscriptionSwitcher.Listener {
        private WeakReference<SpringboardL2Activity> activityRef;

        ProfileObserver(SpringboardL2Activity springboardL2Activity) {
            this.activityRef = new WeakReference<>(springboardL2Activity);
        }

        @Override
        public final void onSubscriptionLoaded(Person person, Account account, Subscription subscription, PacksResponse packsResponse, ProfileExtras extras) {
            SpringboardL2Activity activity = this.activityRef.get();
            if (activity != null && activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment");
                if (fragment instanceof ProgressDialogFragment) {
                    ((ProgressDialogFragment) fragment).dismissAllowingStateLoss();
                }
                if (activity.drawer.isDrawerOpen(Gravity.START)) {
                    activity.drawer.closeDrawers();
                }
                activity.person = person;
                activity.account = account;
                activity.subscription = subscription;
                if (packsResponse != null) {
                    activity.packs = Option.of(PacksData.from(packsResponse.toDomainModel()));
                }
                activity.updateSubscriptionState(activity.subscription);
                activity.updateAccountRole(activity.account);
                activity.segmentState.segment = SpringboardL2Activity.getSegment(activity);
                // initialScreen is already null here, so navigation goes to home unless the new
                // account is closed or a current-usage request is pending.
                activity.applyNavigationState();
                if (subscription != null) {
                    activity.headerState.setMsisdn(subscription.getMsisdn());
                    activity.drawerState.setMsisdn(subscription.getMsisdn());
                    activity.headerState.setAccountType(activity.accountType);
                }
                // Expects a non-null account and person from the switcher, since both are
                // dereferenced without a check.
                activity.drawerState.setAccountNumber(account.getAccountNumber());
                activity.headerState.setAccountNumber(account.getAccountNumber());
                person.getEmail();
                activity.headerState.setFirstName(person.getFirstName());
                SpringboardL2Activity.refreshDrawerMenu(activity);
            }
        }

        @Override
        public final void onChangeEmailRequired(String str) {
            SpringboardL2Activity activity = this.activityRef.get();
            if (activity != null && activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                Navigator navigator = activity.navigator;
                AuthenticationType authenticationType = AuthenticationType.CHANGE_EMAIL;
                Context context = navigator.activity;
                context.startActivity(AuthenticationActivity.createIntent(context, str, authenticationType));
            }
        }

        @Override
        public final void onLoadError(VolleyError volleyError) {
            SpringboardL2Activity activity = this.activityRef.get();
            if (activity != null && activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment");
                if (fragment instanceof ProgressDialogFragment) {
                    ((ProgressDialogFragment) fragment).dismissAllowingStateLoss();
                }
                if (volleyError instanceof NoConnectionError) {
                    Navigator navigator = activity.navigator;
                    if (!NoNetworkCoverageActivity.Cancellable()) {
                        Activity hostActivity = navigator.activity;
                        hostActivity.startActivityForResult(NoNetworkCoverageActivity.asInterface(hostActivity), 0);
                    }
                    return;
                }
                if (volleyError.getCause() != null) {
                    ErrorScreenParams.asInterface builder = new ErrorScreenParams.asInterface(activity.getResources());
                    ErrorScreenParams.cancel(builder.asInterface, true);
                    ErrorScreenParams errorModel = builder.asInterface;
                    Context context = activity.navigator.activity;
                    context.startActivity(ErrorActivity.createIntent(context, errorModel));
                }
            }
        }

        @Override
        public final void onLoadingStarted() {
            SpringboardL2Activity activity = this.activityRef.get();
            if (activity != null && activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                activity.showProgress();
            }
        }

        @Override
        public final void onLoadingFinished() {
            SpringboardL2Activity activity = this.activityRef.get();
            if (activity != null && activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment");
                if (fragment instanceof ProgressDialogFragment) {
                    ((ProgressDialogFragment) fragment).dismissAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Takeover events from the What's New loader; only an available takeover acts, showing the
     * overlay tip dialog.
     */
    final class WhatsNewTakeoverCallback implements TakeoverCallback {
        private SpringboardL2Activity activity = SpringboardL2Activity.this;

        private WhatsNewTakeoverCallback() {
        }

        @Override
        public final void onTakeoverAvailable() {
            SpringboardL2Activity.showWhatsNewOverlayTip(activity);
        }

        @Override
        public final void onError(Throwable th) {
        }

        @Override
        public final void onComplete() {
        }

        @Override
        public final void onStart() {
        }
    }
}
