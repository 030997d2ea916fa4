/*
 * Answers a request for an object of a given class with a new object for the boosts tab or the
 * free boosts page, built from the activity and the application's API client and session. provide
 * checks its own classes first and hands any other class to freeBoosts, which returns null when it
 * has no match. Nothing is cached, so each call builds a new object. Helpers that need more than
 * one of these objects get them through provide itself.
 */
package uk.co.ee.myee.bottomtabs.prepay.boosts;

import android.app.Activity;

import o.BoostsController;
import o.BoostsLoader;
import o.ClaimBoostsModel;
import o.ContextHost;
import o.DataRequest;
import o.FreeBoostsModel;
import o.FreeBoostsPresenter;
import o.CurrentBoostsPresenter;
import o.PackInfo;
import o.PackRouter;
import o.UrlProvider;
import o.DrawerScreenTracker;
import o.FreeBoostClaimPresenter;
import o.FreeBoostsConfig;
import o.ViewModelStore;
import o.CurrentBoostsLoader;
import o.FreeBoostClaimSection;
import o.FreeBoostsAnalytics;
import o.FreeBoostsLineId;
import o.FreeBoostsSchemeSection;
import o.HomeLineLinks;
import o.LoyaltyStampsSection;
import o.PageToolbarPresenter;
import uk.co.ee.myee.boosts.FreeBoostsRequest;
import uk.co.ee.myee.boosts.BoostsContextHolder;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/** The objects the boosts tab and the free boosts page are given (OkHttpApplication asks here). */
public final class BoostsObjects {
    /**
     * Holds only static methods, so it is never instantiated.
     */
    private BoostsObjects() {
    }

    /** An object of the class for the screen, or null when it isn't one of the boosts tab's objects. */
    public static Object provide(OkHttpApplication app, Class<?> c, Activity activity) {
        // The checks run in order and the first class that matches wins.
        if (c == ContextHost.class) return new ContextHost(activity);
        if (c == UrlProvider.class) return new UrlProvider(activity);
        if (c == PackInfo.class) return new PackInfo(activity);
        if (c == PackRouter.class) return new PackRouter();
        if (c == ViewModelStore.class) return new ViewModelStore();
        // Each model or presenter gets its own UrlProvider and its own DataRequest over the
        // application's shared api and session, so two objects never share request state.
        if (c == ClaimBoostsModel.class) return new ClaimBoostsModel(new UrlProvider(activity), new DataRequest(app.api, app.session));
        if (c == FreeBoostsModel.class) return new FreeBoostsModel(activity, new UrlProvider(activity), new DataRequest(app.api, app.session));
        if (c == FreeBoostsPresenter.class) return new FreeBoostsPresenter(activity, new UrlProvider(activity), new DataRequest(app.api, app.session));
        if (c == CurrentBoostsPresenter.class) return new CurrentBoostsPresenter(activity, new UrlProvider(activity), new DataRequest(app.api, app.session));
        if (c == BoostsController.class) return new BoostsController(new UrlProvider(activity), new DataRequest(app.api, app.session));
        // The loader gets a constructor reference that it uses to build new analytics event
        // builders.
        if (c == BoostsLoader.class) return new BoostsLoader(activity, new UrlProvider(activity), app.api, app.session, common.AnalyticsEvent.Builder::new);
        // Any class not listed above falls through to the free boosts page's classes.
        return freeBoosts(app, c, activity);
    }

    /** The free boosts page's objects (boosts/FreeBoostsFragment). */
    private static Object freeBoosts(OkHttpApplication app, Class<?> c, Activity activity) {
        // Built before any check, so every section made in this call uses this one provider; it is
        // created even when the class needs none.
        UrlProvider urls = new UrlProvider(activity);
        if (c == BoostsContextHolder.class) return new BoostsContextHolder(activity);
        if (c == DrawerScreenTracker.class) return new DrawerScreenTracker();
        if (c == PageToolbarPresenter.class) return new PageToolbarPresenter(activity);
        if (c == FreeBoostsLineId.class) return new FreeBoostsLineId(activity);
        if (c == HomeLineLinks.class) return new HomeLineLinks(activity);
        if (c == FreeBoostsConfig.class) return new FreeBoostsConfig(activity);
        if (c == LoyaltyStampsSection.class) return new LoyaltyStampsSection(activity, urls, new DataRequest(app.api, app.session));
        if (c == FreeBoostClaimSection.class) return new FreeBoostClaimSection(activity, urls, new DataRequest(app.api, app.session));
        if (c == FreeBoostClaimPresenter.class) return new FreeBoostClaimPresenter(urls, new DataRequest(app.api, app.session));
        if (c == FreeBoostsSchemeSection.class) return new FreeBoostsSchemeSection(urls, new DataRequest(app.api, app.session));
        if (c == CurrentBoostsLoader.class) {
            // This request reads the line's "boosts" link when it runs.
            return new CurrentBoostsLoader(activity, new FreeBoostsRequest(urls, new DataRequest(app.api, app.session), "boosts"));
        }
        if (c == FreeBoostsAnalytics.class) {
            // The analytics object gets two separate requests, one for "loyalty-stamps" and one
            // for "boosts", plus a BoostsLoader that provide builds new for it.
            return new FreeBoostsAnalytics(activity, new FreeBoostsRequest(urls, new DataRequest(app.api, app.session), "loyalty-stamps"),
                    new FreeBoostsRequest(urls, new DataRequest(app.api, app.session), "boosts"),
                    (BoostsLoader) provide(app, BoostsLoader.class, activity));
        }
        // Null tells the caller this class is neither a boosts tab object nor a free boosts page
        // object.
        return null;
    }
}
