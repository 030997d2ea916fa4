/*
 * Gates PlayServicesState handling on a status check. hasProblem classifies the Google Play
 * services status, and check and verify use it to register with PlayServicesState, or to clear and
 * reload it. refresh initializes PlayServicesState under the class lock and runs StartupTasks only
 * when that call returns true. Error text is built at call time by a private XOR routine keyed by
 * a static field set in the static initializer.
 */
package com.galbevel.connect.core.internal.services;

import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;

import com.galbevel.connect.core.internal.app.ContextProvider;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.logging.level.LogLevel;
import com.strings.codec.XorCodecState;

public final class DeviceChecks {
    private static long key;

    static {
        initKey();
        View.MeasureSpec.getSize(0);
    }

    public static void refresh(Context context) {
        // The class lock keeps two refresh calls from interleaving initialization and the startup
        // tasks it triggers.
        synchronized (DeviceChecks.class) {
            if (PlayServicesState.initialize(context, true, null)) {
                StartupTasks.run(null);
            }
        }
    }

    public static boolean hasProblem(Context context) {
        int googlePlayServicesAvailable;
        try {
            googlePlayServicesAvailable = AvailabilityNotifier.checkGooglePlay(context);
        } catch (NoClassDefFoundError e) {
            LogLevel level = LogLevel.ERROR;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // The step is a constant plus the sign of the zoom controls timeout, which is -1, 0 or
            // 1.
            int step = (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)) + 18592;
            String str = "";
            Object[] decoded = new Object[1];
            decode(str, step, decoded);
            String tag = ((String) decoded[0]).intern();
            StringBuilder builder = new StringBuilder();
            int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
            int messageStep = (fadingEdgeLength >> 16) + 13421;
            str = "";
            decoded = new Object[1];
            decode(str, messageStep, decoded);
            builder = builder.append(((String) decoded[0]).intern()).append(e.getLocalizedMessage());
            String message = builder.toString();
            Logger.log(level, tag, message);
            return false;
        }
        // 1 and 9 mean Google Play services is missing or invalid
        if (googlePlayServicesAvailable != 9) {
            if (googlePlayServicesAvailable != 1) {
                return true;
            }
        }
        return false;
    }

    public static void check(Context context) {
        if (hasProblem(context)) {
            PlayServicesState.register();
        }
    }

    public static String getStatus() {
        return PlayServicesState.getStatus();
    }

    public static void verify() {
        // Takes the context from ContextProvider rather than from the caller, and clear runs
        // before reload.
        if (hasProblem(ContextProvider.getContext())) {
            PlayServicesState.clear();
            PlayServicesState.reload();
        }
    }

    // Decodes a string constant by XOR with the index-based step and the class key.
    private static void decode(String str, int n, Object[] out) {
        char[] chars = str != null ? str.toCharArray() : null;
        synchronized (XorCodecState.LOCK) {
            XorCodecState.step = n;
            char[] result = new char[chars.length];
            XorCodecState.index = 0;
            while (XorCodecState.index < chars.length) {
                // Each output char is index times step XORed with the input char and the key; the
                // char cast keeps only the key's low 16 bits.
                result[XorCodecState.index] = (char) ((XorCodecState.index * XorCodecState.step) ^ chars[XorCodecState.index] ^ key);
                XorCodecState.index++;
            }
            out[0] = new String(result);
        }
    }

    static void initKey() {
        key = 2527118507037838398L;
    }
}
