/*
 * Builds the objects the settings, login, notification and help screens ask for. provide checks
 * the requested class against each known type in turn and returns a new instance made from the
 * application, the activity or no arguments. Nothing is cached, so repeated requests give separate
 * objects. The exceptions are the toolbar host and Resources, which come from the activity. A
 * class not listed gives null.
 */
package uk.co.ee.myee.settings;

import android.app.Activity;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/** The objects the settings, logging-in, notifications, network-logging and help screens have filled in. */
public final class SettingsHelpObjects {
    private SettingsHelpObjects() {
    }

    /** An object of the type for the screen, or null when the type isn't one of these screens'. */
    public static Object provide(OkHttpApplication app, Class<?> c, Activity activity) {
        // Matching is by exact class identity, so a subclass or interface of a listed type is not
        // matched and yields null.
        if (c == shared.PermissionsHelper.class) return new shared.PermissionsHelper(app);
        if (c == shared.ActivityLauncher.class) return new shared.ActivityLauncher(activity);
        if (c == shared.PermissionChecker.class) return new shared.PermissionChecker(app);
        if (c == shared.ActivityPermissionRequester.class) return new shared.ActivityPermissionRequester(activity);
        if (c == shared.DeniedPermissionsHandler.class) return new shared.DeniedPermissionsHandler(app);
        if (c == shared.LoggingController.class) return new shared.LoggingController(app);
        if (c == o.SecureStorage.class) return new o.SecureStorage(app);
        if (c == o.LoginSession.class) return new o.LoginSession(app);
        if (c == o.AnalyticsTracker.class) return new o.AnalyticsTracker();
        if (c == o.Localizer.class) return new o.Localizer();
        // Each PinFlow gets its own SessionStore built over the application's login state, so
        // flows share that state but not the store object.
        if (c == o.PinFlow.class) return new o.PinFlow(app, new o.SessionStore(app.loginState));
        if (c == o.TrackingData.class) return new o.TrackingData();
        if (c == o.PinCheckPresenter.class) return new o.PinCheckPresenter(app);
        if (c == core.ImiPresenter.class) return new core.ImiPresenter(app);
        if (c == core.ChatPresenter.class) return new core.ChatPresenter(app);
        if (c == core.NotificationsDialogHelper.class) return new core.NotificationsDialogHelper();
        if (c == core.NotificationSettingsEvents.class) return new core.NotificationSettingsEvents();
        // The toolbar host is the activity itself. When the activity doesn't implement
        // ScreenToolbarHost, this check fails and the request falls through to null.
        if (c == o.ScreenToolbarHost.class && activity instanceof o.ScreenToolbarHost) return activity;
        // Feature switches read the application's remote config.
        if (c == o.FeatureSwitches.class) return new o.FeatureSwitches(app.remoteConfig);
        if (c == o.ContactsPermissionSource.class) return new o.ContactsPermissionSource(activity);
        if (c == o.SettingsPageTracker.class) return new o.SettingsPageTracker();
        if (c == o.ContentLockTracker.class) return new o.ContentLockTracker(app);
        if (c == o.ContentLockLoader.class) return new o.ContentLockLoader(app);
        if (c == o.ContentLockPresenter.class) return new o.ContentLockPresenter(app);
        if (c == o.SettingsAnalytics.class) return new o.SettingsAnalytics(app);
        if (c == o.ContentLockDialogTexts.class) return new o.ContentLockDialogTexts(activity);
        if (c == o.AddonSuccessPageTracker.class) return new o.AddonSuccessPageTracker();
        if (c == o.AppEventReporter.class) return new o.AppEventReporter();
        // The rows picker is given the login state as well as the application.
        if (c == o.SettingsRowsPicker.class) return new o.SettingsRowsPicker(app, app.loginState);
        // Resources come from the activity, so they follow its configuration; this needs a
        // non-null activity.
        if (c == android.content.res.Resources.class) return activity.getResources();
        if (c == o.TitleFormatter.class) return new o.TitleFormatter();
        if (c == o.HelpHubPresenter.class) return new o.HelpHubPresenter(activity);
        if (c == o.UpgradeEligibilityPresenter.class) return new o.UpgradeEligibilityPresenter(activity);
        if (c == o.PrepaidPlanHelpMenus.class) return new o.PrepaidPlanHelpMenus(activity);
        if (c == o.HelpIndexPicker.class) return new o.HelpIndexPicker();
        if (c == o.HelpMenus.class) return new o.HelpMenus(activity);
        if (c == o.HelpFeedbackSurvey.class) return new o.HelpFeedbackSurvey();
        return null;
    }
}
