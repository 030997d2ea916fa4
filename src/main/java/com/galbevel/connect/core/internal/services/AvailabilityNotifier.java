/*
 * Reports the Google Play services status for a context. isAvailable turns the status into a
 * boolean and logs an error with the numeric code when it is not success. notifyListeners passes
 * the current status to every registered listener. Both go through checkGooglePlay, and log text
 * is built at call time by a private XOR decoder keyed by a static field set in the static
 * initializer.
 */
package com.galbevel.connect.core.internal.services;

import android.content.Context;
import android.graphics.ImageFormat;
import android.view.ViewConfiguration;

import com.google.android.gms.common.GoogleApiAvailability;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.logging.level.LogLevel;
import com.strings.codec.XorCodecState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AvailabilityNotifier {
    private static long key;
    /**
     * Shared static list with no synchronization; listeners cannot be removed and are called in
     * the order they were added.
     */
    private static List<AvailabilityListener> listeners;

    public interface AvailabilityListener {
        /**
         * Receives the context, the shared availability instance and the raw status code;
         * notifyListeners calls it for every status, success included.
         */
        void onAvailabilityError(Context context, GoogleApiAvailability googleApiAvailability, int i);
    }

    static {
        initKey();
        AvailabilityNotifier.listeners = new ArrayList<>();
    }

    public static void addListener(AvailabilityListener availabilityListener) {
        AvailabilityNotifier.listeners.add(availabilityListener);
    }

    public static boolean isAvailable(Context context) {
        int status = checkGooglePlay(context);
        // Status 0 is ConnectionResult.SUCCESS; any other code counts as unavailable and is
        // logged.
        boolean available = status == 0;
        if (!available) {
            if (Logger.isLoggable(LogLevel.ERROR)) {
                LogLevel level = LogLevel.ERROR;
                int touchSlop = ViewConfiguration.getTouchSlop();
                Object[] decoded = new Object[1];
                // The decode step is a constant minus the touch slop shifted right by eight bits,
                // so the tag depends on this runtime value.
                decode("", 50951 - (touchSlop >> 8), decoded);
                String tag = ((String) decoded[0]).intern();
                StringBuilder builder = new StringBuilder();
                int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
                Object[] decodedMessage = new Object[1];
                decode("", 8500 - bitsPerPixel, decodedMessage);
                // The message is the decoded text followed by the numeric status code.
                Logger.log(level, tag, builder.append(((String) decodedMessage[0]).intern()).append(status).toString());
            }
        }
        return available;
    }

    public static void notifyListeners(Context context) {
        int status = checkGooglePlay(context);
        Iterator<AvailabilityListener> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onAvailabilityError(context, GoogleApiAvailability.getInstance(), status);
        }
    }

    public static int checkGooglePlay(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }

    // Decodes a string constant by XOR with the index-based step and the class key.
    private static void decode(String str, int n, Object[] out) {
        char[] chars = str != null ? str.toCharArray() : null;
        // Index and step are shared static fields, so the lock stops concurrent decoders in other
        // classes from overwriting them mid-loop.
        synchronized (XorCodecState.LOCK) {
            XorCodecState.step = n;
            char[] result = new char[chars.length];
            XorCodecState.index = 0;
            while (XorCodecState.index < chars.length) {
                // Each output char is index times step XORed with the input char and the key; the
                // char cast keeps only the key's low 16 bits.
                result[XorCodecState.index] = (char) ((XorCodecState.index * XorCodecState.step ^ chars[XorCodecState.index] ^ key));
                XorCodecState.index++;
            }
            out[0] = new String(result);
        }
    }

    static void initKey() {
        key = -3876822679442489002L;
    }
}
