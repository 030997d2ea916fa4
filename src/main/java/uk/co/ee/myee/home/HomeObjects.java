package uk.co.ee.myee.home;

import android.app.Activity;

import java.lang.reflect.Constructor;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * The objects the home screen's fragments are given (OkHttpApplication asks here for the classes it
 * does not make itself): the screen itself for the hosts it implements, and a new object of each of
 * the home classes listed, made with the activity (or the application) or with nothing.
 */
public final class HomeObjects {
    private static final Class<?>[] MADE = {};

    private HomeObjects() {
    }

    public static Object provide(OkHttpApplication app, Class<?> c, Activity activity) {
        if (c.isInterface() && c.isInstance(activity)) {
            return activity;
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
            for (Constructor<?> constructor : c.getConstructors()) {
                Class<?>[] params = constructor.getParameterTypes();
                if (params.length == 1 && params[0].isInstance(activity)) {
                    return constructor.newInstance(activity);
                }
                if (params.length == 1 && params[0].isInstance(app)) {
                    return constructor.newInstance(app);
                }
            }
            return c.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No object of " + c.getName(), e);
        }
    }
}
