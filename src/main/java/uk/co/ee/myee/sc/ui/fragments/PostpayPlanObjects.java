package uk.co.ee.myee.sc.ui.fragments;

import android.app.Activity;

import java.lang.reflect.Constructor;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * The objects the pay monthly plan page is given (OkHttpApplication asks here for the classes it does not make
 * itself): a new object of each class listed, made with the activity or with nothing.
 */
public final class PostpayPlanObjects {
    private static final Class<?>[] MADE = {o.PostpayPlanPresenter.class, o.PlanContractPresenter.class, o.Iterables$12.class,
            o.doScrollY.class, o.closeOtherDrawer.class, o.PlanSectionsAnalytics.class, o.ChurnOfferAnalytics.class,
            o.ChangeMyPlanViewModel.class, o.PlanPageStateAnalytics.class, o.CancelContractViewModel.class, o.InLifePlanChangeViewModel.class};

    private PostpayPlanObjects() {
    }

    public static Object provide(OkHttpApplication app, Class<?> c, Activity activity) {
        for (Class<?> made : MADE) {
            if (made == c) {
                try {
                    for (Constructor<?> constructor : c.getConstructors()) {
                        if (constructor.getParameterTypes().length == 1 && constructor.getParameterTypes()[0].isInstance(activity)) {
                            return constructor.newInstance(activity);
                        }
                    }
                    return c.getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("No object of " + c.getName(), e);
                }
            }
        }
        return null;
    }
}
