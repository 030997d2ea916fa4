/*
 * A React module registered as RootPresenter; its one method, dismiss, finishes the activity
 * currently in front.
 */
package com.brarenor.messengerclient.react.module;

import android.app.Activity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import javax.annotation.Nonnull;

/** Lets the messenger's JS side close the messenger screen it is shown in. */
public class RootPresenter extends ReactContextBaseJavaModule {
    public RootPresenter(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void dismiss() {
        final Activity activity = getCurrentActivity();
        // Finishing is posted to the UI thread because React methods run on a module thread; with
        // no current activity, nothing happens.
        if (activity != null) UiThreadUtil.runOnUiThread(activity::finish);
    }

    @Override
    @Nonnull
    public String getName() {
        return "RootPresenter";
    }
}
