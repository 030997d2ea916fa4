package uk.co.ee.myee.addons;

import android.app.Activity;
import android.content.res.Resources;

import o.BenefitIconProvider;
import o.CancelWorkRunnable$2;
import o.NaturalOrdering;
import o.NullsFirstOrdering;
import o.SwapBenefitPresenter;
import o.SwapBenefitViewModel;
import o.calculateLuminance;
import o.makeInactive;
import o.quicksortLeastK;
import o.swap;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/** The objects the add-on, smart benefit and upgrade screens have injected (part of the application's objects). */
public final class AddonObjects {
    private AddonObjects() {
    }

    /** An object of the type for the screen, or null when the type isn't one of these screens'. */
    public static Object provide(OkHttpApplication app, Class<?> c, Activity activity) {
        if (c == calculateLuminance.class) return new calculateLuminance(app);
        if (c == makeInactive.class) return new makeInactive();
        if (c == CancelWorkRunnable$2.class) return new CancelWorkRunnable$2();
        if (c == quicksortLeastK.class) return new quicksortLeastK(app.api, app.session);
        if (c == swap.class) return new swap(app.api, app.session);
        if (c == SwapBenefitPresenter.class) return new SwapBenefitPresenter(app.session);
        if (c == SwapBenefitViewModel.class) return new SwapBenefitViewModel(app.api, app.session);
        if (c == BenefitIconProvider.class) return new BenefitIconProvider();
        if (c == NaturalOrdering.class) return new NaturalOrdering(app.api, app.session);
        if (c == NullsFirstOrdering.class) return new NullsFirstOrdering(app);
        if (c == Resources.class) return activity.getResources();
        return null;
    }
}
