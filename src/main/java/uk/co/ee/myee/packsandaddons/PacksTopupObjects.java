/*
 * Maps a requested class to a new object for the packs, top-up, tour and broadband screens, or to
 * null when the class isn't one of theirs. The lookup runs as a chain: provide, then provideTopUp,
 * then provideChangePack, then providePacksAndAddons, each handing the request on when none of its
 * checks match, and the last returning null. Objects are built from the screen's activity and from
 * fields of the application (remoteConfig, session, loginState, api), so those fields must already
 * be set. Nothing is cached: each call makes a new object.
 */
package uk.co.ee.myee.packsandaddons;

import android.app.Activity;

import o.Analytics;
import o.AnalyticsSender;
import o.AnalyticsState;
import o.AnalyticsTracker;
import o.ApiCall;
import o.VersionUpgradePageTexts;
import o.VersionUpgradeTexts;
import o.CardImageMapper;
import o.EventLogger;
import o.FeatureChecker;
import o.RecurringTopUpDetailsPresenter;
import o.PrepayBalancePresenter;
import o.LogoutHelper;
import o.NewStackChecker;
import o.NpsTracker;
import o.PackResultPresenter;
import o.PageLifecycleObserver;
import o.WebModelNavigator;
import o.ResultHandler;
import o.SessionManager;
import o.StringResolver;
import o.RemoteConfigLists;
import o.Tracker;
import o.RecurringTopUpTracker;
import o.ViewHelper;
import o.WebNavigator;
import o.TopUpHistoryPresenter;
import o.UpgradeTourPicker;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/** The objects the packs, top-up, tour and broadband screens are given (OkHttpApplication asks here). */
public final class PacksTopupObjects {
    /**
     * Only the static provide method is used; the private constructor keeps the class from being
     * instantiated.
     */
    private PacksTopupObjects() {
    }

    /** An object of the class for the screen, or null when it isn't one of these screens' objects. */
    public static Object provide(OkHttpApplication app, Class<?> c, Activity activity) {
        // Classes are compared with ==, so only the exact class matches; a subclass or an
        // interface the class implements falls through to the later checks and, if nothing else
        // matches, to null.
        if (c == WebModelNavigator.class) return new WebModelNavigator(activity);
        if (c == o.RemoveSuccessTexts.class) return new o.RemoveSuccessTexts(activity);
        // Gets the application's single remoteConfig rather than a copy of its settings, so every
        // FeatureChecker reads the same config object.
        if (c == FeatureChecker.class) return new FeatureChecker(app.remoteConfig);
        if (c == SessionManager.class) return new SessionManager(app.session);
        // Gets the application itself together with its session and login state, the objects a
        // logout acts on.
        if (c == LogoutHelper.class) return new LogoutHelper(app, app.session, app.loginState);
        if (c == VersionUpgradeTexts.class) return new VersionUpgradeTexts(activity);
        if (c == VersionUpgradePageTexts.class) return new VersionUpgradePageTexts(activity);
        if (c == UpgradeTourPicker.class) return new UpgradeTourPicker();
        // Each of these presenters gets its own new ApiCall built from the application's api and
        // session, so no ApiCall is shared between two presenters or two screens.
        if (c == RecurringTopUpDetailsPresenter.class) return new RecurringTopUpDetailsPresenter(new ApiCall(app.api, app.session));
        if (c == RecurringTopUpTracker.class) return new RecurringTopUpTracker(activity);
        if (c == RemoteConfigLists.class) return new RemoteConfigLists(activity);
        if (c == PrepayBalancePresenter.class) return new PrepayBalancePresenter(new ApiCall(app.api, app.session));
        if (c == TopUpHistoryPresenter.class) return new TopUpHistoryPresenter(new ApiCall(app.api, app.session));
        if (c == StringResolver.class) return new StringResolver();
        if (c == NpsTracker.class) return new NpsTracker();
        if (c == PackResultPresenter.class) return new PackResultPresenter();
        if (c == Tracker.class) return new Tracker();
        // Builders for nested types are matched by their own class, separately from the outer
        // type; an Analytics request is not answered here but earlier in the application's own
        // checks.
        if (c == Analytics.Builder.class) return new Analytics.Builder();
        if (c == CardImageMapper.class) return new CardImageMapper();
        if (c == AnalyticsSender.class) return new AnalyticsSender();
        if (c == AnalyticsState.Builder.class) return new AnalyticsState.Builder();
        if (c == WebNavigator.class) return new WebNavigator(activity);
        if (c == EventLogger.class) return new EventLogger();
        if (c == ViewHelper.class) return new ViewHelper();
        if (c == NewStackChecker.class) return new NewStackChecker(activity);
        if (c == ResultHandler.class) return new ResultHandler(activity);
        if (c == AnalyticsTracker.class) return new AnalyticsTracker();
        if (c == PageLifecycleObserver.class) return new PageLifecycleObserver(activity);
        // Handing the request on instead of returning null keeps the full chain in one entry
        // point; the order of the four methods matters only if a class were listed in more than
        // one of them.
        return provideTopUp(app, c, activity);
    }

    /** The top-up and balance, top-up tab and check-and-confirm screens' objects. */
    private static Object provideTopUp(OkHttpApplication app, Class<?> c, Activity activity) {
        // Wraps the application's session for the top-up screens.
        if (c == o.SessionState.class) return new o.SessionState(app.session);
        if (c == o.ProfileProvider.class) return new o.ProfileProvider();
        if (c == o.UiUpdater.class) return new o.UiUpdater(activity);
        if (c == o.CardState.class) return new o.CardState();
        if (c == o.CardBrand.class) return new o.CardBrand();
        if (c == common.AnalyticsEvent.Builder.class) return new common.AnalyticsEvent.Builder();
        // Types with the same simple name in different packages, such as shared.Navigator here and
        // common.Navigator in provideChangePack, are distinct classes to ==, so each gets its own
        // branch.
        if (c == shared.Navigator.class) return new shared.Navigator(activity);
        if (c == common.TextFormatter.class) return new common.TextFormatter();
        if (c == common.BackgroundWork.class) return new common.BackgroundWork();
        if (c == common.PageList.class) return new common.PageList();
        if (c == common.TopUpLifecycleObserver.class) return new common.TopUpLifecycleObserver();
        if (c == common.RecurringTopUpState.class) return new common.RecurringTopUpState();
        if (c == common.RecurringTopUpPresenter.class) return new common.RecurringTopUpPresenter();
        if (c == common.TopUpController.class) return new common.TopUpController(activity);
        if (c == common.AddCardLauncher.class) return new common.AddCardLauncher(activity);
        if (c == core.AddCardDialogFactory.class) return new core.AddCardDialogFactory(activity);
        if (c == core.BalancePresenter.class) return new core.BalancePresenter(activity);
        if (c == core.AccountService.class) return new core.AccountService();
        // Reads the application's shared remoteConfig, like FeatureChecker and the overlay limits
        // below.
        if (c == core.FeatureFlags.class) return new core.FeatureFlags(app.remoteConfig);
        if (c == core.PermissionRequester.class) return new core.PermissionRequester();
        if (c == core.PermissionStatus.class) return new core.PermissionStatus(activity);
        if (c == core.ResourceProvider.class) return new core.ResourceProvider(activity);
        if (c == core.TopUpConfirmPresenter.class) return new core.TopUpConfirmPresenter();
        if (c == core.CardSelectionModel.class) return new core.CardSelectionModel();
        if (c == core.PaymentPresenter.class) return new core.PaymentPresenter();
        if (c == core.DeviceInfoPresenter.class) return new core.DeviceInfoPresenter();
        // Reached only when none of the top-up checks matched.
        return provideChangePack(app, c, activity);
    }

    /** The change-pack screens' objects. */
    private static Object provideChangePack(OkHttpApplication app, Class<?> c, Activity activity) {
        if (c == core.AnalyticsProperties.Builder.class) return new core.AnalyticsProperties.Builder();
        if (c == core.AvatarProvider.class) return new core.AvatarProvider();
        if (c == core.ChangePackPresenter.class) return new core.ChangePackPresenter();
        if (c == core.PackDataStore.class) return new core.PackDataStore();
        if (c == o.TitleFormatter.class) return new o.TitleFormatter();
        if (c == common.Navigator.class) return new common.Navigator(activity);
        if (c == o.PackTypesHeaderPresenter.class) return new o.PackTypesHeaderPresenter();
        if (c == o.PackTypesPresenter.class) return new o.PackTypesPresenter();
        // A request for SignedInDataSource itself gets one new instance per field.
        if (c == o.SignedInDataSource.class) return new o.SignedInDataSource(activity);
        if (c == o.RecreatedFlag.class) return new o.RecreatedFlag();
        // PackCategoriesState is given a separate new SignedInDataSource, not the one a screen
        // field of that type receives, so the two never share state.
        if (c == o.PackCategoriesState.class) return new o.PackCategoriesState(new o.SignedInDataSource(activity));
        if (c == o.PackFormatter.class) return new o.PackFormatter();
        if (c == o.AnalyticsDetails.Builder.class) return new o.AnalyticsDetails.Builder();
        if (c == o.ContextProvider.class) return new o.ContextProvider(activity);
        if (c == common.ActivityHost.class) return new common.ActivityHost(activity);
        if (c == common.TopUpState.class) return new common.TopUpState();
        if (c == common.PackPurchasePresenter.class) return new common.PackPurchasePresenter(activity);
        if (c == common.PrepayPackPresenter.class) return new common.PrepayPackPresenter(activity);
        if (c == common.LoadingController.class) return new common.LoadingController();
        if (c == common.PackDetailsMapper.class) return new common.PackDetailsMapper(activity);
        if (c == common.TopUpNavigator.class) return new common.TopUpNavigator(activity);
        if (c == o.PacksOverlayAnalytics.class) return new o.PacksOverlayAnalytics(activity);
        if (c == common.PackAndAddonsPresenter.class) return new common.PackAndAddonsPresenter(activity);
        // Built from remoteConfig, like PurchaseOverlayLimits in providePacksAndAddons.
        if (c == common.OverlayLimiter.class) return new common.OverlayLimiter(app.remoteConfig);
        if (c == common.ScreenEvent.Builder.class) return new common.ScreenEvent.Builder();
        // Reached only when none of the change-pack checks matched.
        return providePacksAndAddons(app, c, activity);
    }

    /** The packs and add-ons page's objects. */
    private static Object providePacksAndAddons(OkHttpApplication app, Class<?> c, Activity activity) {
        if (c == o.ToolbarStateDispatcher.class) return new o.ToolbarStateDispatcher(activity);
        if (c == o.OnboardingState.class) return new o.OnboardingState(activity);
        if (c == o.PrepayInteractor.class) return new o.PrepayInteractor();
        if (c == o.PrepayPresenter.class) return new o.PrepayPresenter();
        if (c == o.PresenterWrapper.class) return new o.PresenterWrapper(activity);
        if (c == o.drainKeyReferenceQueue.class) return new o.drainKeyReferenceQueue(activity);
        if (c == o.PurchaseOverlayLimits.class) return new o.PurchaseOverlayLimits(app.remoteConfig);
        if (c == o.PacksPresenter.class) return new o.PacksPresenter();
        if (c == o.RolloverPresenter.class) return new o.RolloverPresenter();
        if (c == o.RolloverSummaryLoader.class) return new o.RolloverSummaryLoader(activity);
        if (c == o.CancelPackPresenter.class) return new o.CancelPackPresenter(activity);
        if (c == o.checkStateLoss.class) return new o.checkStateLoss();
        // Null means none of these screens' classes matched, letting the application's caller go
        // on to the next group of objects instead of failing here.
        return null;
    }
}
