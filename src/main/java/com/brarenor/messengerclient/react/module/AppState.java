/*
 * React Native module, exposed to JavaScript as "GlobalAppState", that reports whether the app is
 * in the foreground by running ForegroundCheckTask on the application context and passing its
 * boolean result to the JavaScript callback.
 */
package com.brarenor.messengerclient.react.module;

import android.content.Context;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.brarenor.messengerclient.utils.ForegroundCheckTask;

import javax.annotation.Nonnull;

public class AppState extends ReactContextBaseJavaModule {
    public AppState(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void checkStatus(Callback jsCallBack){
        try {
            ForegroundCheckTask task = new ForegroundCheckTask();
            // get() blocks the calling thread until the task has finished, so the callback is
            // invoked only once with a final answer.
            boolean isForeground = task.execute(new Context[]{getReactApplicationContext()}).get();
            jsCallBack.invoke(isForeground);
        } catch (Exception e){
            jsCallBack.invoke(false);
        }
    }

    @Override
    @Nonnull
    public String getName() {
        return "GlobalAppState";
    }
}
