/*
 * Serves as a lookup of objects for the add-on, smart benefit and details screens. provide
 * compares the requested class against each known type in turn and builds a fresh instance, mostly
 * from the application's api and session or from the screen's activity. Anything it doesn't match
 * falls through to details, and if that doesn't match either, the result is null. The reminder DAO
 * is the only object this class keeps between calls: reminders builds it lazily and
 * OfferEndReminderViewModel receives it.
 */
package uk.co.ee.myee.addons;

import android.app.Activity;
import android.content.res.Resources;

import o.BenefitIconProvider;
import o.CancelWorkRunnable$2;
import o.AddonBuyFlow;
import o.createFromResourcesFontFile;
import o.setTag;
import o.AddonGroupsViewModel;
import o.AddonGroupListMapper;
import o.AddonsScreenAnalytics;
import o.PrepayAddonPurchaseAnalytics;
import o.AddonSuccessTextsMapper;
import o.AddonSuccessPageTracker;
import o.ScreenToolbarHost;
import o.AppEventReporter;
import o.SmartBenefitsPresenter;
import o.SmartBenefitChoosingTexts;
import o.SwapBenefitPresenter;
import o.SwapBenefitViewModel;
import o.AccessoriesTracker;
import o.AddSmartBenefitPresenter;
import o.NumberAvatarProvider;
import o.SmartBenefitLoadPresenter;
import o.OfferEndReminderViewModel;
import o.AddonSuccessTextBuilder;

import androidx.room.Room;

import uk.co.ee.myee.data.addon.reminder.AddonReminderDao;
import uk.co.ee.myee.data.addon.reminder.AddonReminderDatabase;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/** The objects the add-on, smart benefit and upgrade screens have injected (part of the application's objects). */
public final class AddonObjects {
    /**
     * Holds only static lookups and is never instantiated.
     */
    private AddonObjects() {
    }

    /** An object of the type for the screen, or null when the type isn't one of these screens'. */
    public static Object provide(OkHttpApplication app, Class<?> c, Activity activity) {
        // Classes are compared by identity, so only the exact class matches; a request for a
        // subclass or an interface falls through these checks and may end in null.
        if (c == AccessoriesTracker.class) return new AccessoriesTracker(app);
        if (c == NumberAvatarProvider.class) return new NumberAvatarProvider();
        if (c == CancelWorkRunnable$2.class) return new CancelWorkRunnable$2();
        // Presenters and view models are given the application's api and session objects, so every
        // screen built here works against the same ones.
        if (c == SmartBenefitLoadPresenter.class) return new SmartBenefitLoadPresenter(app.api, app.session);
        if (c == AddSmartBenefitPresenter.class) return new AddSmartBenefitPresenter(app.api, app.session);
        if (c == SwapBenefitPresenter.class) return new SwapBenefitPresenter(app.session);
        if (c == SwapBenefitViewModel.class) return new SwapBenefitViewModel(app.api, app.session);
        if (c == BenefitIconProvider.class) return new BenefitIconProvider();
        if (c == SmartBenefitsPresenter.class) return new SmartBenefitsPresenter(app.api, app.session);
        if (c == SmartBenefitChoosingTexts.class) return new SmartBenefitChoosingTexts(app);
        // These are the activity's resources, so they follow the activity's configuration rather
        // than the application's.
        if (c == Resources.class) return activity.getResources();
        if (c == AddonSuccessTextsMapper.class) return new AddonSuccessTextsMapper<>(activity);
        if (c == AppEventReporter.class) return new AppEventReporter();
        if (c == PrepayAddonPurchaseAnalytics.class) return new PrepayAddonPurchaseAnalytics(app);
        if (c == AddonSuccessPageTracker.class) return new AddonSuccessPageTracker();
        // The screen's toolbar host; screens with no toolbar of their own keep the state to themselves.
        if (c == ScreenToolbarHost.class) return activity instanceof ScreenToolbarHost ? activity : (ScreenToolbarHost) toolbar -> { };
        if (c == AddonsScreenAnalytics.class) return new AddonsScreenAnalytics(app);
        if (c == AddonGroupListMapper.class) return new AddonGroupListMapper<>(activity);
        if (c == Iterators$14.class) return new Iterators$14(activity);
        if (c == AddonGroupsViewModel.class) return new AddonGroupsViewModel(app.api, app.session, activity);
        if (c == createFromResourcesFontFile.class) return new createFromResourcesFontFile();
        // The buy flow's listener, when the screen's activity is the buy flow.
        if (c == setTag.class) return setTag.getDefaultImpl(activity instanceof AddonBuyFlow ? (AddonBuyFlow) activity : null);
        if (c == AddonSuccessTextBuilder.class) return new AddonSuccessTextBuilder(activity.getResources());
        // Goes through reminders, so the first request for this view model also builds the Room
        // database object on the calling thread, and later requests reuse it.
        if (c == OfferEndReminderViewModel.class) return new OfferEndReminderViewModel(app.api, app.session, reminders(app), activity.getResources());
        // Any class not matched above is tried against the details screen's list before giving up.
        return details(app, c, activity);
    }

    /** The add-on details screen's objects (common.*). */
    private static Object details(OkHttpApplication app, Class<?> c, Activity activity) {
        if (c == common.AddonAnalytics.class) return new common.AddonAnalytics(activity);
        if (c == common.InsuranceAnalytics.class) return new common.InsuranceAnalytics(activity);
        if (c == common.HeaderImagePresenter.class) return new common.HeaderImagePresenter();
        if (c == common.BuyAddonPresenter.class) return new common.BuyAddonPresenter(app.api, app.session);
        if (c == common.RemoveAddonPresenter.class) return new common.RemoveAddonPresenter(app.api, app.session);
        if (c == common.DataUsagePresenter.class) return new common.DataUsagePresenter(app.api, app.session);
        if (c == common.PurchaseErrorMapper.class) return new common.PurchaseErrorMapper();
        if (c == common.NetworkStateProvider.class) return new common.NetworkStateProvider(activity);
        if (c == common.ToolbarController.class) return new common.ToolbarController(activity);
        if (c == common.BrandProvider.class) return new common.BrandProvider();
        if (c == common.BrandThemeProvider.class) return new common.BrandThemeProvider();
        // Each call to the returned provider makes a new builder through the constructor
        // reference, so callers never share one builder.
        if (c == common.ObjectProvider.class) return (common.ObjectProvider<common.AnalyticsEvent.Builder>) common.AnalyticsEvent.Builder::new;
        // The details screen's status bar host, when its activity colours the status bar.
        if (c == common.OptionalValue.class) return common.OptionalValue.ofNullable(activity instanceof common.StatusBarController ? activity : null);
        // Builds the purchase model only when the function is called, and reads the activity's
        // resources at that moment.
        if (c == common.QuadFunction.class) return (common.QuadFunction<common.Addon, String, String, Boolean, common.AddonDetailsModel>)
                (addon, category, brand, owner) -> common.AddonDetailsModel.forPurchase(activity.getResources(), addon, category, owner);
        // Works like the function above, but for an add-on that is already owned, and it also
        // passes on the active state and the product id.
        if (c == common.QuintFunction.class) return (common.QuintFunction<common.Addon, String, Boolean, String, Boolean, common.AddonDetailsModel>)
                (addon, category, active, productId, owner) -> common.AddonDetailsModel.forOwned(activity.getResources(), addon, category, active, productId);
        // the postpay add-on pages
        if (c == o.ActivityProvider.class) return new o.ActivityProvider(activity);
        if (c == o.AddonsTracker.class) return new o.AddonsTracker(activity);
        if (c == o.AnalyticsEvent.Builder.class) return new o.AnalyticsEvent.Builder();
        if (c == o.AddonsPresenter.class) return new o.AddonsPresenter(app.api, app.session);
        if (c == o.AddonsInUseListPresenter.class) return new o.AddonsInUseListPresenter(app.api, app.session);
        if (c == o.AddonsLine.class) return new o.AddonsLine();
        // the in-use pay-as-you-go add-on page
        if (c == o.AddonBoughtArgs.class) return new o.AddonBoughtArgs();
        if (c == o.PrepayAddonInUsePresenter.class) return new o.PrepayAddonInUsePresenter();
        if (c == o.AddonDetailMapper.class) return new o.AddonDetailMapper(activity.getResources());
        if (c == o.ImageLoader.class) return new o.ImageLoader(activity);
        if (c == o.AnalyticsTrackerImpl.class) return new o.AnalyticsTrackerImpl(activity);
        // Returns the activity itself rather than a new object, so the requester gets the screen
        // that asked.
        if (c == o.ViewStateRenderer.class) return activity;
        // the pay-as-you-go add-on page
        if (c == o.PaygAddonTextFormatter.class) return new o.PaygAddonTextFormatter(activity.getResources());
        if (c == o.PrepayBoughtAddonFactory.class) return new o.PrepayBoughtAddonFactory();
        if (c == o.PrepayAddonPurchasePresenter.class) return new o.PrepayAddonPurchasePresenter(app.api, app.session);
        if (c == o.HomeAfterAddonArgs.class) return new o.HomeAfterAddonArgs();
        // Null tells the caller that neither list knows the class.
        return null;
    }

    /**
     * The cached DAO and the application it was built for; both are read and written only inside
     * the synchronized reminders method.
     */
    private static AddonReminderDao reminders;
    private static OkHttpApplication remindersApp;

    /** The add-on reminder database, opened once (the reminder workers open their own). */
    public static synchronized AddonReminderDao reminders(OkHttpApplication app) {
        // Rebuilds when a different application instance is passed, so the DAO always belongs to
        // the most recent app; with the same app, every call returns the first DAO.
        if (reminders == null || remindersApp != app) {
            remindersApp = app;
            reminders = Room.databaseBuilder(app, AddonReminderDatabase.class, AddonReminderDatabase.DATABASE_NAME)
                    .build().getAddonReminderDao();
        }
        return reminders;
    }
}
