/*
 * Stand-in for the FraudForce device-reputation SDK (not served by any registry): the members the
 * app calls only, written from those callers. The blackbox is the collected device attributes as
 * Base64 JSON, prefixed with a format tag.
 */
package com.iovation.mobile.android;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import java.util.Locale;
import java.util.TimeZone;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This stub's blackbox is its collected attributes as plain Base64 JSON that anyone can decode,
 * unlike the real SDK, whose blackbox is an encrypted string meant for its service to read.
 */
public final class FraudForceManager {
    private static final FraudForceManager INSTANCE = new FraudForceManager();
    private FraudForceConfiguration configuration;
    private JSONObject attributes;

    private FraudForceManager() {
    }

    public static FraudForceManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(FraudForceConfiguration config, Context context) {
        configuration = config;
        refresh(context);
    }

    /** Collects the device attributes again. */
    public synchronized void refresh(Context context) {
        if (configuration == null) throw new IllegalStateException("FraudForce is not initialized");
        try {
            JSONObject a = new JSONObject();
            a.put("device", Build.MANUFACTURER + " " + Build.MODEL);
            a.put("os", "Android " + Build.VERSION.RELEASE);
            a.put("deviceId", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            a.put("locale", Locale.getDefault().toString());
            a.put("timeZone", TimeZone.getDefault().getID());
            a.put("app", context.getPackageName());
            a.put("collected", System.currentTimeMillis());
            if (configuration.subscriberKey != null) a.put("subscriberKey", configuration.subscriberKey);
            a.put("networkCalls", configuration.networkCalls);
            attributes = a;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized String getBlackbox(Context context) {
        if (attributes == null) throw new IllegalStateException("FraudForce is not initialized");
        return Base64.encodeToString(attributes.toString().getBytes(), Base64.NO_WRAP);
    }
}
