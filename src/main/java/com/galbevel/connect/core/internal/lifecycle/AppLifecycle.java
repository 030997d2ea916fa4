/*
 * Tracks whether any of the app's activities is started by counting activity starts against stops,
 * and tells registered listeners when that count leaves zero or returns to it. Tracking is set up
 * lazily by the first call to addListener or isInForeground that finds a context in ContextHolder,
 * and it is registered once per process. The count and the transitioning flag are shared between
 * the synchronized accessors and the activity callbacks, which write them without taking the class
 * lock.
 */
package com.galbevel.connect.core.internal.lifecycle;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.galbevel.connect.core.internal.context.ContextHolder;

import java.util.ArrayList;
import java.util.List;

/** Whether one of the app's screens is showing; told by the application's activity callbacks. */
public final class AppLifecycle {
    private static final List<Listener> listeners = new ArrayList<>();
    private static boolean tracking;
    /**
     * Activities started minus activities stopped, and zero means background. For example, with
     * two screens started, stopping one leaves 1 and no event fires.
     */
    private static int started;
    /**
     * True from an activity's creation or pause until the next resume.
     */
    private static boolean transitioning;

    private AppLifecycle() {
    }

    public interface Listener {
        void onEnterForeground();

        void onEnterBackground();
    }

    public static synchronized void addListener(Listener listener) {
        track();
        listeners.add(listener);
    }

    public static synchronized boolean isInForeground() {
        track();
        return started > 0;
    }

    public static synchronized boolean isTransitioning() {
        return transitioning;
    }

    /**
     * Runs once only after a context is available. With no context it returns and a later call
     * retries, so isInForeground reports false until then.
     */
    private static void track() {
        Context context = ContextHolder.getContext();
        if (tracking || context == null) {
            return;
        }
        tracking = true;
        // a screen already showing when tracking starts counts as started
        ActivityManager.RunningAppProcessInfo state = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(state);
        started = state.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ? 1 : 0;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle state) {
                        transitioning = true;
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        // The post-increment compares the old count, so only the step from 0 to 1
                        // fires onEnterForeground.
                        if (started++ == 0) {
                            // Iterating a copy lets a listener register further listeners during
                            // dispatch without breaking the loop.
                            for (Listener listener : new ArrayList<>(listeners)) {
                                listener.onEnterForeground();
                            }
                        }
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        transitioning = false;
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        transitioning = true;
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        // The pre-decrement fires onEnterBackground only on the step that lands on
                        // zero.
                        if (--started == 0) {
                            for (Listener listener : new ArrayList<>(listeners)) {
                                listener.onEnterBackground();
                            }
                        }
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                    }
                });
    }
}
