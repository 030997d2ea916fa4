/*
 * Supplies objects to the home screen's fragments for a requested class. An interface the activity
 * implements is answered with the activity itself, Connectivity with the application's instance,
 * and HomeTabsPresenters with a new object built from the per-screen presenters. Classes in
 * PER_SCREEN are made once per activity and cached in SCREENS. Classes in MADE are built new on
 * each request by make, which chooses a constructor through reflection. Any other class gets null.
 */
package uk.co.ee.myee.home;

import android.app.Activity;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import common.AppConfig;
import common.TabAnalytics;
import common.TopupNavigator;
import common.TopupPresenter;
import common.WebLauncher;
import o.Connectivity;
import o.HomeTabsPresenters;
import o.UsageMessagePresenter;
import o.WhatsNewItemOpener;
import o.WhatsNewOffersAnalytics;
import o.ConvertedLinesPresenter;
import o.OptionalItemPresenter;
import o.RecommendationsPresenter;
import o.WhatsNewAnalytics;
import o.WhatsNewFixedItemsPresenter;
import o.WhatsNewPaymItemsPresenter;
import o.WhatsNewSingleItemPresenter;
import o.PermissionChecker;
import o.FragmentPermissionRequester;
import o.HomeScreenTracker;
import o.HomeTabsPresenter;
import o.AvailableBoostsPresenter;
import o.NumberAvatarProvider;
import shared.FeatureToggles;
import shared.ScreenTracker;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * The objects the home screen's fragments are given (OkHttpApplication asks here for the classes it
 * does not make itself): the screen itself for the hosts it implements, and a new object of each of
 * the home classes listed, made with the activity (or the application) or with nothing.
 */
public final class HomeObjects {
    /**
     * Each of these classes is built anew on every request; a listed class needs a public
     * constructor that make can use.
     */
    private static final Class<?>[] MADE = {UsageMessagePresenter.class, HomeScreenTracker.class, PermissionChecker.class, FragmentPermissionRequester.class,
            NumberAvatarProvider.class, ScreenTracker.class, OptionalItemPresenter.class, WhatsNewFixedItemsPresenter.class, ConvertedLinesPresenter.class, WhatsNewPaymItemsPresenter.class, WhatsNewAnalytics.class,
            WhatsNewItemOpener.class, WhatsNewOffersAnalytics.class, WhatsNewSingleItemPresenter.class, RecommendationsPresenter.class, TopupPresenter.class, WebLauncher.class,
            TopupNavigator.class, AppConfig.class, TabAnalytics.class, o.PostpayUsagePresenter.class, o.UnbilledUsagePresenter.class,
            o.UsageAllowancesLoader.class, o.UsageTabAnalytics.class, o.GiftDataTapTracker.class, ContactNames.class, o.PlanAccountRules.class,
            o.HomeContentRefresher.class, o.PlanTabBannersPresenter.class, o.PlanUpgradePresenter.class, o.PlanTabAddonsPresenter.class, o.SmartBenefitsSummaryPresenter.class,
            o.PlanSectionsAnalytics.class};
    /** The screen's presenters: one of each for the screen, so its fragments and helpers share them. */
    private static final Class<?>[] PER_SCREEN = {AvailableBoostsPresenter.class, HomeTabsPresenter.class};
    /**
     * Weak keys let a screen's cached presenters be dropped once its activity is no longer
     * referenced elsewhere.
     */
    private static final Map<Activity, Map<Class<?>, Object>> SCREENS = new WeakHashMap<>();

    private HomeObjects() {
    }

    public static Object provide(OkHttpApplication app, Class<?> c, Activity activity) {
        // Checked first, so an interface in either list would be answered by the activity and
        // never constructed.
        if (c.isInterface() && c.isInstance(activity)) {
            return activity;
        }
        if (c == Connectivity.class) {
            return app.connectivity;
        }
        if (c == HomeTabsPresenters.class) {
            // Built from the cached per-screen presenters, so it shares them with every fragment
            // on the same screen.
            return new HomeTabsPresenters((AvailableBoostsPresenter) provide(app, AvailableBoostsPresenter.class, activity),
                    (HomeTabsPresenter) provide(app, HomeTabsPresenter.class, activity), new FeatureToggles(activity));
        }
        for (Class<?> shared : PER_SCREEN) {
            if (shared == c) {
                // Creates the activity's cache the first time any per-screen presenter is
                // requested for it.
                Map<Class<?>, Object> objects = SCREENS.computeIfAbsent(activity, a -> new HashMap<>());
                Object object = objects.get(c);
                // make either returns an object or throws, so each per-screen class is built at
                // most once per activity.
                if (object == null) {
                    object = make(c, app, activity);
                    objects.put(c, object);
                }
                return object;
            }
        }
        for (Class<?> made : MADE) {
            if (made == c) {
                return make(c, app, activity);
            }
        }
        return null;
    }

    private static Object make(Class<?> c, OkHttpApplication app, Activity activity) {
        try {
            // Picks the first public constructor in getConstructors order that takes one parameter
            // accepting the activity, and otherwise one accepting the application. For
            // ContactNames, the Context parameter accepts the activity, so new
            // ContactNames(activity) is returned.
            for (Constructor<?> constructor : c.getConstructors()) {
                Class<?>[] params = constructor.getParameterTypes();
                // The activity is tried before the application, so a Context parameter receives
                // the activity.
                if (params.length == 1 && params[0].isInstance(activity)) {
                    return constructor.newInstance(activity);
                }
                if (params.length == 1 && params[0].isInstance(app)) {
                    return constructor.newInstance(app);
                }
            }
            // Used when no single-argument constructor fits; it throws if there is no public
            // no-argument constructor either.
            return c.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // Any reflection failure, including a missing constructor, comes out as an unchecked
            // exception that names the class.
            throw new IllegalStateException("No object of " + c.getName(), e);
        }
    }
}
