package uk.co.ee.myee.bottomtabs.prepay.boosts;

import android.app.Activity;

import o.BoostsController;
import o.BoostsLoader;
import o.ClaimBoostsModel;
import o.ContextHost;
import o.DataRequest;
import o.FreeBoostsModel;
import o.FreeBoostsPresenter;
import o.NoBoostsModel;
import o.PackInfo;
import o.PackRouter;
import o.UrlProvider;
import o.ViewModelStore;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/** The objects the boosts tab is given (OkHttpApplication asks here). */
public final class BoostsObjects {
    private BoostsObjects() {
    }

    /** An object of the class for the screen, or null when it isn't one of the boosts tab's objects. */
    public static Object provide(OkHttpApplication app, Class<?> c, Activity activity) {
        if (c == ContextHost.class) return new ContextHost(activity);
        if (c == UrlProvider.class) return new UrlProvider(activity);
        if (c == PackInfo.class) return new PackInfo(activity);
        if (c == PackRouter.class) return new PackRouter();
        if (c == ViewModelStore.class) return new ViewModelStore();
        if (c == ClaimBoostsModel.class) return new ClaimBoostsModel(new UrlProvider(activity), new DataRequest(app.api, app.session));
        if (c == FreeBoostsModel.class) return new FreeBoostsModel(activity, new UrlProvider(activity), new DataRequest(app.api, app.session));
        if (c == FreeBoostsPresenter.class) return new FreeBoostsPresenter(activity, new UrlProvider(activity), new DataRequest(app.api, app.session));
        if (c == NoBoostsModel.class) return new NoBoostsModel(activity, new UrlProvider(activity), new DataRequest(app.api, app.session));
        if (c == BoostsController.class) return new BoostsController(new UrlProvider(activity), new DataRequest(app.api, app.session));
        if (c == BoostsLoader.class) return new BoostsLoader(activity, new UrlProvider(activity), app.api, app.session, common.AnalyticsEvent.Builder::new);
        return null;
    }
}
