package uk.co.ee.myee.upgrades;

import android.app.Activity;

import o.UpgradeNotificationsLoader;
import o.UpgradesNavigator;
import o.getDefaultDatabasePath;
import o.ClickToCallPresenter;
import o.UpgradeCallPresenter;
import o.YourUpgradesViewModel;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/** The objects the your-upgrades screen has injected (part of the application's objects). */
public final class UpgradesObjects {
    private UpgradesObjects() {
    }

    /** An object of the type for the screen, or null when the type isn't one of this screen's. */
    public static Object provide(OkHttpApplication app, Class<?> c, Activity activity) {
        if (c == YourUpgradesViewModel.class) return new YourUpgradesViewModel(app.api, app.session);
        if (c == UpgradeNotificationsLoader.class) return new UpgradeNotificationsLoader(app.api, app.session);
        if (c == ClickToCallPresenter.class) return new ClickToCallPresenter(app.api, app.session);
        if (c == UpgradeCallPresenter.class) return new UpgradeCallPresenter(app.api, app.session);
        if (c == UpgradesNavigator.class) return new UpgradesNavigator(activity);
        if (c == getDefaultDatabasePath.class) return new getDefaultDatabasePath();
        return null;
    }
}
