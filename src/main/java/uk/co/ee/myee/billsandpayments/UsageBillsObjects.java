/*
 * Maps a requested class to a freshly built object for the usage, bills and gifting screens.
 * Nothing is cached: each call constructs a new instance, so two requests for the same class get
 * two objects. Matching is by exact Class identity in a fixed if-chain, so a subclass or interface
 * of a listed type is not found and the call returns null, which the caller must handle.
 * Constructors draw on the application's api, session, connectivity and remoteConfig fields, or on
 * the Activity passed in, so objects built with the activity belong to that screen.
 */
package uk.co.ee.myee.billsandpayments;

import android.app.Activity;

import o.PaymentHistoryPresenter;
import o.RemoteConfigLists;
import o.BillsPaymentsTabsTracker;
import uk.co.ee.myee.R;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/** The objects the usage, bills and gifting screens have filled in (OkHttpApplication asks here). */
public final class UsageBillsObjects {
    /**
     * The constructor is private, so the class is used only through its static method.
     */
    private UsageBillsObjects() {
    }

    /** An object of the type for the screen, or null when the type isn't one of these screens'. */
    public static Object provide(OkHttpApplication app, Class<?> c, Activity activity) {
        // The comparison uses ==, so c must be exactly the listed class. Checks run in order, so a
        // type near the end is compared against every type above it first.
        if (c == PaymentHistoryPresenter.class) return new PaymentHistoryPresenter(app.api, app.session);
        if (c == BillsPaymentsTabsTracker.class) return new BillsPaymentsTabsTracker(app);
        if (c == RemoteConfigLists.class) return new RemoteConfigLists(app);
        // For this type a new builder is returned, not a built object.
        if (c == shared.AnalyticsState.Builder.class) return new shared.AnalyticsState.Builder();
        if (c == shared.AnalyticsTracker.class) return new shared.AnalyticsTracker();
        if (c == shared.TextFormatter.class) return new shared.TextFormatter();
        // Separate classes named ContextHolder exist in the shared, app and common packages, and
        // each matches only its own check.
        if (c == shared.ContextHolder.class) return new shared.ContextHolder(activity);
        if (c == shared.FragmentHelper.class) return new shared.FragmentHelper();
        if (c == shared.UsageCallbacks.class) return new shared.UsageCallbacks();
        // The base URL is the app.api.url system property when that is set, otherwise the
        // api_base_url string resource; ChargesRequestConfig below uses the same rule.
        if (c == shared.ApiConfig.class) return new shared.ApiConfig(System.getProperty("app.api.url", app.getString(R.string.api_base_url)), app.session);
        if (c == shared.RequestScheduler.class) return new shared.RequestScheduler<>(app.api);
        if (c == shared.DeviceUsagePresenter.class) return new shared.DeviceUsagePresenter(app.api, app.session);
        if (c == shared.PermissionRequester.class) return new shared.PermissionRequester();
        if (c == shared.PermissionPreferences.class) return new shared.PermissionPreferences(app);
        if (c == common.Navigator.class) return new common.Navigator(activity);
        // ConfigRepository is the only type built from the application's remoteConfig.
        if (c == common.ConfigRepository.class) return new common.ConfigRepository(app.remoteConfig);
        if (c == common.BreakToWebHandler.class) return new common.BreakToWebHandler(activity);
        // BillDownloader is given both the application and its session.
        if (c == common.BillDownloader.class) return new common.BillDownloader(app, app.session);
        if (c == common.BillsPresenter.class) return new common.BillsPresenter(app.api, app.session);
        if (c == common.BillInfoPresenter.class) return new common.BillInfoPresenter(app.api, app.session);
        if (c == app.DataGiftingHistoryPresenter.class) return new app.DataGiftingHistoryPresenter(app.api, app.session);
        if (c == app.TextPresenter.class) return new app.TextPresenter();
        if (c == app.AppNavigator.class) return new app.AppNavigator();
        if (c == app.ContextHolder.class) return new app.ContextHolder(activity);
        if (c == app.SessionChecker.class) return new app.SessionChecker(app.session);
        if (c == app.DataGiftingParams.class) return new app.DataGiftingParams();
        if (c == app.LoginNavigator.class) return new app.LoginNavigator();
        if (c == app.DataGiftingHistoryAnalytics.class) return new app.DataGiftingHistoryAnalytics(app);
        if (c == app.FamilyGiftingAnalytics.class) return new app.FamilyGiftingAnalytics(app);
        if (c == app.AllowancesPresenter.class) return new app.AllowancesPresenter(app.api, app.session);
        if (c == app.FamilyMembersPresenter.class) return new app.FamilyMembersPresenter(app.api, app.session);
        // GiftDataPresenter is handed a new GiftDataUseCase built from api and session, so each
        // presenter gets its own use case.
        if (c == app.GiftDataPresenter.class) return new app.GiftDataPresenter(new app.GiftDataUseCase(app.api, app.session));
        if (c == app.IdentityMapper.class) return new app.IdentityMapper(activity);
        if (c == app.UserPickerAdapter.class) return new app.UserPickerAdapter();
        if (c == app.StringFormatter.class) return new app.StringFormatter();
        if (c == app.Navigator.class) return new app.Navigator(activity);
        if (c == app.LookupTable.class) return new app.LookupTable();
        // From here the o package's types start. Several share simple names with types in other
        // packages, such as FragmentHelper and PermissionRequester, but only the package-qualified
        // class matches.
        if (c == o.BrowserNavigator.class) return new o.BrowserNavigator(activity);
        // PageViewLogger and, further down, NumberUserLookup are the types of
        // MonthlyPlanChargesActivity's injected fields.
        if (c == o.PageViewLogger.class) return new o.PageViewLogger();
        // For this type a constructor reference to o.PageAnalyticsData.getDefaultImpl is cast to
        // the functional interface and returned, so the caller receives a factory instead of a
        // built object.
        if (c == o.getDrawableFromResourceValue.class) return (o.getDrawableFromResourceValue<Object>) o.PageAnalyticsData.getDefaultImpl::new;
        if (c == o.BillsHelpRouter.class) return new o.BillsHelpRouter(activity);
        if (c == o.AppTextFormatter.class) return new o.AppTextFormatter();
        if (c == o.InsidePlanTracker.class) return new o.InsidePlanTracker();
        // Same pattern: Holder is answered with a constructor reference to UsageDetails.Builder.
        if (c == o.Holder.class) return (o.Holder<Object>) o.UsageDetails.Builder::new;
        if (c == o.TitleProvider.class) return new o.TitleProvider();
        if (c == o.TextResolver.class) return new o.TextResolver();
        // ContentPolicy and OnlineCheck both receive the application's connectivity object.
        if (c == o.ContentPolicy.class) return new o.ContentPolicy(app.connectivity);
        if (c == o.ScreenNavigator.class) return new o.ScreenNavigator(activity);
        if (c == o.Loader.class) return new o.Loader<>(app.api, app.session);
        if (c == o.CompositeOnPageChangeCallback.class) return new o.CompositeOnPageChangeCallback(app);
        if (c == o.FragmentPermissionAsker.class) return new o.FragmentPermissionAsker();
        if (c == o.NumberUserLookup.class) return new o.NumberUserLookup(activity);
        if (c == o.NumberDevicePresenter.class) return new o.NumberDevicePresenter(app.api, app.session);
        // ChargesActivityHolder wraps the activity passed in, so each charges screen gets a holder
        // for itself.
        if (c == uk.co.ee.myee.bills.charges.ChargesActivityHolder.class) return new uk.co.ee.myee.bills.charges.ChargesActivityHolder(activity);
        if (c == o.ChargesRequestQueue.class) return new o.ChargesRequestQueue<>(app.api);
        if (c == o.ChargesDataAccessor.class) return new o.ChargesDataAccessor();
        if (c == o.ChargesRequestConfig.class) return new o.ChargesRequestConfig(System.getProperty("app.api.url", app.getString(R.string.api_base_url)), app.session);
        if (c == o.ExtraChargeGroupsLoader.class) return new o.ExtraChargeGroupsLoader(app.api, app.session);
        if (c == o.ExtraChargeGroupFormatter.class) return new o.ExtraChargeGroupFormatter();
        if (c == o.OnlineCheck.class) return new o.OnlineCheck(app.connectivity);
        if (c == common.ToolbarNavigator.class) return new common.ToolbarNavigator(activity);
        // This is a third constructor-reference case, here for common.InstanceProvider and
        // AnalyticsEvent.Builder.
        if (c == common.InstanceProvider.class) return (common.InstanceProvider<Object>) common.AnalyticsEvent.Builder::new;
        if (c == common.AnalyticsTracker.class) return new common.AnalyticsTracker(activity);
        if (c == common.TitleFormatter.class) return new common.TitleFormatter();
        if (c == common.ContextHolder.class) return new common.ContextHolder(activity);
        if (c == common.AvatarLoader.class) return new common.AvatarLoader(activity);
        if (c == common.PermissionRequester.class) return new common.PermissionRequester();
        if (c == common.TitleBar.class) return new common.TitleBar(activity);
        if (c == common.FragmentLifecycleHelper.class) return new common.FragmentLifecycleHelper();
        if (c == common.TabsController.class) return new common.TabsController(app.api, app.session);
        if (c == common.PermissionState.class) return new common.PermissionState(activity);
        // Each core constructor in this run takes api and session, the activity, or nothing; none
        // takes the application itself.
        if (c == core.AlertPresenter.class) return new core.AlertPresenter(app.api, app.session);
        if (c == core.AllowancesStatusPresenter.class) return new core.AllowancesStatusPresenter();
        if (c == core.AllowancesPresenter.class) return new core.AllowancesPresenter<>(app.api, app.session);
        if (c == core.SharedAllowancesPresenter.class) return new core.SharedAllowancesPresenter<>(app.api, app.session);
        if (c == core.PlanStatePresenter.class) return new core.PlanStatePresenter(app.api, app.session);
        if (c == core.UpgradeViewModel.class) return new core.UpgradeViewModel();
        if (c == core.ConfigProvider.class) return new core.ConfigProvider(activity);
        if (c == core.HeaderPresenter.class) return new core.HeaderPresenter(activity);
        if (c == core.NavigationTracker.class) return new core.NavigationTracker();
        if (c == core.UpgradeTracker.class) return new core.UpgradeTracker();
        if (c == core.BreakToWebLauncher.class) return new core.BreakToWebLauncher(activity);
        if (c == core.CtaPresenter.class) return new core.CtaPresenter(app.api, app.session);
        if (c == core.OfferViewModel.class) return new core.OfferViewModel();
        if (c == core.DataGiftingAllowancesPresenter.class) return new core.DataGiftingAllowancesPresenter(app.api, app.session);
        if (c == core.Navigator.class) return new core.Navigator(activity);
        if (c == core.AllowancesAnalytics.class) return new core.AllowancesAnalytics(activity);
        if (c == core.ExtraAllowancePresenter.class) return new core.ExtraAllowancePresenter<>(app.api, app.session);
        if (c == o.ScreenConfigPresenter.class) return new o.ScreenConfigPresenter(activity);
        if (c == o.UsagePresenter.class) return new o.UsagePresenter(app.api, app.session);
        if (c == o.FragmentHelper.class) return new o.FragmentHelper();
        if (c == o.PermissionHelper.class) return new o.PermissionHelper(activity);
        if (c == o.PermissionRequester.class) return new o.PermissionRequester(activity);
        if (c == o.AvatarLoader.class) return new o.AvatarLoader(activity);
        if (c == common.EventBus.class) return new common.EventBus(activity);
        // common.Presenter is the only type here given the activity together with api and session.
        if (c == common.Presenter.class) return new common.Presenter(activity, app.api, app.session);
        if (c == common.PageTracker.class) return new common.PageTracker();
        if (c == common.ImageProvider.class) return new common.ImageProvider(activity);
        if (c == common.TitleProvider.class) return new common.TitleProvider();
        if (c == common.PermissionChecker.class) return new common.PermissionChecker(activity);
        if (c == common.MoneyFormatter.class) return new common.MoneyFormatter();
        if (c == common.AnalyticsEvent.Builder.class) return new common.AnalyticsEvent.Builder();
        // Like GiftDataPresenter, this presenter is handed a new use case built from api and
        // session.
        if (c == common.NotEnoughDataPresenter.class) return new common.NotEnoughDataPresenter(new common.NotEnoughDataPresenter.UseCase(app.api, app.session));
        if (c == common.StringFormatter.class) return new common.StringFormatter();
        if (c == common.Analytics.class) return new common.Analytics(app);
        if (c == common.ContactLookup.class) return new common.ContactLookup(activity);
        // Reached when no check matched, including for subclasses of listed types.
        return null;
    }
}
