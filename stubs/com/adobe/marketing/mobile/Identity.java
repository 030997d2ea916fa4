/*
 * Stand-in for the Adobe Experience Platform mobile SDK (not served by any registry): the members the
 * app calls only, written from those callers.
 */
package com.adobe.marketing.mobile;

import android.content.SharedPreferences;
import android.net.Uri;
import java.math.BigInteger;
import java.security.SecureRandom;

public final class Identity implements Extension {
    public static final Class<? extends Extension> EXTENSION = Identity.class;

    /** The Experience Cloud ID: 38 digits, made once and kept; null until Identity is registered. */
    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        callback.call(ecid());
    }

    /** Adds the visitor's identifier to the URL as a query parameter. */
    public static void appendVisitorInfoForURL(String baseURL, AdobeCallback<String> callback) {
        String ecid = ecid();
        if (ecid == null) {
            callback.call(baseURL);
            return;
        }
        String value = ecid;
        callback.call(Uri.parse(baseURL).buildUpon().appendQueryParameter("ecid", value).build().toString());
    }

    private static synchronized String ecid() {
        if (!MobileCore.isRegistered(EXTENSION)) return null;
        SharedPreferences prefs = MobileCore.state();
        String ecid = prefs.getString("ecid", null);
        if (ecid == null) {
            String digits = new BigInteger(128, new SecureRandom()).toString();
            ecid = (digits + "00000000000000000000000000000000000000").substring(0, 38);
            prefs.edit().putString("ecid", ecid).apply();
        }
        return ecid;
    }
}
