/*
 * Manages Firebase Cloud Messaging topic subscription and decides when a push registration must be
 * refreshed. updateRegistration compares the version code stored in private SharedPreferences and
 * an environment value kept in SettingsStore with the current values. On a change it stores the
 * new version, then refresh and logChange write entries into SettingsStore. subscribe and
 * unsubscribe apply the configured topic and a suffixed second topic, either through a
 * FirebaseMessaging method found by reflection or through the direct API, while register checks
 * Play Services availability under the class lock. Keys, tags and message texts are decoded at run
 * time, and most methods advance the shared flowCounter and flowState, some throwing depending on
 * their parity.
 */
package com.galbevel.connect.core.internal.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.galbevel.connect.core.enums.ICErrorCode;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import com.galbevel.connect.core.internal.util.ConnectConfig;
import com.galbevel.connect.core.internal.m.ICLogger;
import com.galbevel.connect.core.internal.util.SettingsStore;
import com.strings.codec.ArrayDecoder;
import com.strings.codec.StringDecoder;

import java.lang.reflect.Method;

/**
 * FCM Push registration. Handles the subscription.
 */
public final class PushRegistration {

    /**
     * Key mixed into each character by decodeArray; only initKeys assigns it.
     */
    private static long arrayKey;
    /**
     * Shared counter kept in 0..127 by the % 128 updates; its parity selects branches in several
     * methods, so the sequence of values depends on the order of calls.
     */
    private static int flowState;
    /**
     * Constant XORed into each character by decodeString; only initKeys assigns it.
     */
    private static long stringKey;
    // Counters that drive the opaque branches of this class.
    private static int flowCounter;

    static {
        // flowCounter starts at 1, while flowState keeps its default 0 until a method updates it.
        flowCounter = 1;
        // Both decode keys must be set before any decode call, so this runs first in the
        // initializer.
        initKeys();
        android.os.Process.getGidForName("");
        PointF.length(0.0F, 0.0F);
        TextUtils.getCapsMode("", 0, 0);
        ViewConfiguration.getScrollDefaultDelay();
        // With flowState still 0, i is 31, so flowCounter becomes 31 and the odd value means the
        // throw below is not reached on class load.
        int i = flowState + 31;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Checks whether the app version or the environment changed since the last registration.
     *
     * @param context     context
     * @param environment environment to compare with the stored one
     * @return true when the stored app version or the environment differs
     */
    public static boolean updateRegistration(Context context, String environment) {
        // Advances flowState from flowCounter; for example, flowCounter 31 gives (31 + 123) % 128
        // = 26.
        flowState = (flowCounter + 123) % 128;
        // Environment last recorded in SettingsStore, read before it is compared with the caller's
        // value below.
        String currentEnv = getEnvironment();

        SharedPreferences preferences = getPreferences(context);

        // Integer.MIN_VALUE marks that no version was stored; a real versionCode equal to it would
        // be treated as absent.
        int defaultValue = Integer.MIN_VALUE;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] os = new Object[1];
        // Decodes the preferences key under which the last seen version code is read; the seed
        // comes from the sign of a platform timeout.
        decodeArray("",
                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1, os);
        int keyHashCode = preferences.getInt(((String) os[0]).intern(), defaultValue);

        // Throws a RuntimeException if the package cannot be found, so this method does not return
        // false in that case.
        int version = getVersionCode(context);

        // The version check runs only when a version was stored before; on a first run nothing is
        // written here and control moves on to the environment check.
        if (keyHashCode != defaultValue) {
            int state = flowState;
            flowCounter = (state + 113) % 128;
            // A stored value that differs from the current version code means the app version
            // changed since it was last recorded.
            if (keyHashCode != version) {
                state += 21;
                flowCounter = state % 128;
                // When state is even an exception is thrown right after the logging query, so the
                // storing and refresh below run only for an odd sum.
                if (state % 2 == 0) {
                    Logger.isEnabled(ErrorLevel.INFO);
                    throw new NullPointerException();
                }
                // Builds an INFO message of decoded prefix, old version, decoded separator, new
                // version and decoded suffix; these texts are decoded only when INFO logging is
                // enabled.
                if (Logger.isEnabled(ErrorLevel.INFO)) {
                    int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
                    Object[] tagOut = new Object[1];
                    decodeArray("", -1 - lastIndexOf, tagOut);
                    String tag = ((String) tagOut[0]).intern();
                    StringBuilder builder = new StringBuilder();
                    int red = Color.red(0);
                    Object[] prefixOut = new Object[1];
                    decodeString("", 14813 - red, prefixOut);
                    builder.append(((String) prefixOut[0]).intern()).append(keyHashCode);
                    double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Object[] separatorOut = new Object[1];
                    decodeArray("", decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1, separatorOut);
                    builder.append(((String) separatorOut[0]).intern()).append(version);
                    int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
                    Object[] suffixOut = new Object[1];
                    decodeArray("", fadingEdgeLength >> 16, suffixOut);
                    Logger.log(ErrorLevel.INFO, tag,
                            builder.append(((String) suffixOut[0]).intern()).toString());
                }
                // Records the current version code so a later call compares against it; apply
                // commits the change in the background.
                SharedPreferences.Editor editor = preferences.edit();
                int rgb = Color.rgb(0, 0, 0);
                Object[] keyOut = new Object[1];
                decodeArray("", rgb + 16777216, keyOut);
                editor.putInt(((String) keyOut[0]).intern(), version);
                editor.apply();

                // refresh and logChange write marker entries into SettingsStore; either can throw
                // depending on counter parity before true is returned.
                refresh();
                logChange();
                return true;
            }
        }

        // A null or empty environment skips this check, so only a version change can trigger a
        // refresh then.
        if (!TextUtils.isEmpty(environment)) {
            flowCounter = (flowState + 75) % 128;
            // Any difference from the stored environment triggers the same refresh and logChange
            // steps as a version change.
            if (!currentEnv.equals(environment)) {
                if (Logger.isEnabled(ErrorLevel.INFO)) {
                    flowCounter = (flowState + 45) % 128;
                    int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
                    Object[] tagOut = new Object[1];
                    decodeArray("", maximumDrawingCacheSize >> 24, tagOut);
                    String tag = ((String) tagOut[0]).intern();
                    int maxKeyCode = KeyEvent.getMaxKeyCode();
                    Object[] messageOut = new Object[1];
                    decodeString("", (maxKeyCode >> 16) + 62969, messageOut);
                    Logger.log(ErrorLevel.INFO, tag, ((String) messageOut[0]).intern());
                }
                refresh();
                logChange();
                return true;
            }
        }

        // Neither the stored version nor the environment differs, so nothing is refreshed.
        return false;
    }

    /**
     * Reads versionCode from this package's PackageInfo; a missing package becomes an unchecked
     * RuntimeException whose message is a decoded prefix followed by the original exception.
     */
    private static int getVersionCode(Context context) {
        flowCounter = (flowState + 51) % 128;
        int versionCode;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException ex) {
            int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
            Object[] os = new Object[1];
            decodeString("", 31379 - (doubleTapTimeout >> 16), os);
            throw new RuntimeException(((String) os[0]).intern() + ex);
        }
        flowCounter = (flowState + 75) % 128;
        return versionCode;
    }

    /**
     * Method to subscribe to push.
     */
    public static void subscribe() {
        // The parity of flowState + 77 picks which seed decodes the method name; both lookups
        // expect a FirebaseMessaging method taking one String.
        int i = flowState + 77;
        flowCounter = i % 128;
        int branch = i % 2;
        try {
            // The labeled block lets a wrong return type fall through to the direct
            // subscribeToTopic calls after it.
            reflective: {
                Method method;
                if (branch == 0) {
                    int lastIndexOf = TextUtils.lastIndexOf("", '~');
                    Object[] os = new Object[1];
                    decodeArray("", -lastIndexOf, os);
                    Class<FirebaseMessaging> type = FirebaseMessaging.class;
                    String name = ((String) os[0]).intern();
                    Class[] parameterTypes = new Class[1];
                    parameterTypes[0] = String.class;
                    method = type.getMethod(name, parameterTypes);
                    // Only a method returning Task is invoked; any other return type breaks out to
                    // the fallback.
                    if (method.getReturnType() != Task.class) {
                        break reflective;
                    }
                } else {
                    int lastIndexOf = TextUtils.lastIndexOf("", '0');
                    Object[] os = new Object[1];
                    decodeArray("", -1 - lastIndexOf, os);
                    method = FirebaseMessaging.class.getMethod(((String) os[0]).intern(), String.class);
                    if (method.getReturnType() != Task.class) {
                        break reflective;
                    }
                }
                // Invokes the found method with the configured topic, then with the topic plus a
                // decoded suffix, and returns before the counter update at the end.
                method.invoke(FirebaseMessaging.getInstance(), ConnectConfig.getTopic());
                FirebaseMessaging instance = FirebaseMessaging.getInstance();
                Object[] args = new Object[1];
                StringBuilder builder = new StringBuilder().append(ConnectConfig.getTopic());
                int axis = MotionEvent.axisFromString("");
                Object[] suffixOut = new Object[1];
                decodeString("", 43036 - axis, suffixOut);
                args[0] = builder.append(((String) suffixOut[0]).intern()).toString();
                method.invoke(instance, args);
                return;
            }
            // Fallback path that subscribes directly to the same two topics, the plain one and the
            // suffixed one.
            FirebaseMessaging instance = FirebaseMessaging.getInstance();
            instance.subscribeToTopic(ConnectConfig.getTopic());
            StringBuilder builder = new StringBuilder().append(ConnectConfig.getTopic());
            float length = PointF.length(0.0F, 0.0F);
            Object[] os = new Object[1];
            decodeString("", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 43037, os);
            instance.subscribeToTopic(builder.append(((String) os[0]).intern()).toString());
        } catch (Exception ex) {
            if (Logger.isEnabled(ErrorLevel.ERROR)) {
                int mode = View.MeasureSpec.getMode(0);
                Object[] tagOut = new Object[1];
                decodeArray("", mode, tagOut);
                String tag = ((String) tagOut[0]).intern();
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Object[] prefixOut = new Object[1];
                decodeArray("", fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1, prefixOut);
                Logger.log(ErrorLevel.ERROR, tag,
                        ((String) prefixOut[0]).intern() + ex.getLocalizedMessage());
            }
            return;
        }
        // Reached only after the direct fallback, because the reflective path and the catch both
        // return; an odd next throws NullPointerException.
        int next = flowCounter + 59;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Method to unsubscribe from push.
     */
    public static void unsubscribe() {
        // Mirrors subscribe with unsubscribeFromTopic; here the parity of flowCounter + 103 picks
        // the branch that decodes the method name.
        int i = flowCounter + 103;
        flowState = i % 128;
        int branch = i % 2;
        try {
            reflective: {
                Method method;
                if (branch != 0) {
                    int resolveSize = View.resolveSize(1, 0);
                    Object[] os = new Object[1];
                    decodeString("", 50207 << resolveSize, os);
                    method = FirebaseMessaging.class.getMethod(((String) os[0]).intern(), String.class);
                    if (method.getReturnType() != Task.class) {
                        break reflective;
                    }
                } else {
                    int resolveSize = View.resolveSize(0, 0);
                    Object[] os = new Object[1];
                    decodeString("", 50207 - resolveSize, os);
                    method = FirebaseMessaging.class.getMethod(((String) os[0]).intern(), String.class);
                    if (method.getReturnType() != Task.class) {
                        break reflective;
                    }
                }
                // Unsubscribes from the plain topic and then from the suffixed topic through the
                // reflected method.
                method.invoke(FirebaseMessaging.getInstance(), ConnectConfig.getTopic());
                FirebaseMessaging instance = FirebaseMessaging.getInstance();
                Object[] args = new Object[1];
                StringBuilder builder = new StringBuilder().append(ConnectConfig.getTopic());
                int green = Color.green(0);
                Object[] suffixOut = new Object[1];
                decodeString("", green + 43037, suffixOut);
                args[0] = builder.append(((String) suffixOut[0]).intern()).toString();
                method.invoke(instance, args);
                return;
            }
            // Direct fallback that removes both topics through the Firebase API.
            FirebaseMessaging instance = FirebaseMessaging.getInstance();
            instance.unsubscribeFromTopic(ConnectConfig.getTopic());
            StringBuilder builder = new StringBuilder().append(ConnectConfig.getTopic());
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            Object[] os = new Object[1];
            decodeString("", 43037 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), os);
            instance.unsubscribeFromTopic(builder.append(((String) os[0]).intern()).toString());
            return;
        } catch (Exception ex) {
            if (Logger.isEnabled(ErrorLevel.ERROR)) {
                int maxKeyCode = KeyEvent.getMaxKeyCode();
                Object[] tagOut = new Object[1];
                decodeArray("", maxKeyCode >> 16, tagOut);
                String tag = ((String) tagOut[0]).intern();
                int tapTimeout = ViewConfiguration.getTapTimeout();
                Object[] prefixOut = new Object[1];
                decodeArray("", tapTimeout >> 16, prefixOut);
                Logger.log(ErrorLevel.ERROR, tag,
                        ((String) prefixOut[0]).intern() + ex.getLocalizedMessage());
            }
            int next = flowCounter + 113;
            flowState = next % 128;
            if (next % 2 != 0) {
                throw new ArithmeticException();
            }
            return;
        }
    }

    /**
     * Stores the formatted body in SettingsStore under a decoded key; the parity of flowState +
     * 121 chooses which seed decodes that key.
     */
    public static void logInfo(String body) {
        int i = flowState + 121;
        flowCounter = i % 128;
        Object key;
        if (i % 2 == 0) {
            int seed = 12745 / (ViewConfiguration.getEdgeSlop() % 82);
            Object[] os = new Object[1];
            decodeString("", seed, os);
            key = os[0];
        } else {
            int edgeSlop = ViewConfiguration.getEdgeSlop();
            Object[] os = new Object[1];
            decodeString("", (edgeSlop >> 16) + 5623, os);
            key = os[0];
        }
        SettingsStore.put(((String) key).intern(), ICLogger.format(body));
    }

    /**
     * Reads a SettingsStore value under a decoded key chosen by the parity of flowCounter + 81,
     * then advances flowCounter after the read.
     */
    public static String getLogName() {
        int i = flowCounter + 81;
        flowState = i % 128;
        Object key;
        if (i % 2 != 0) {
            int indexOf = TextUtils.indexOf("", '@', 1);
            Object[] os = new Object[1];
            decodeString("", 2708 % indexOf, os);
            key = os[0];
        } else {
            int indexOf = TextUtils.indexOf("", '0', 0);
            Object[] os = new Object[1];
            decodeString("", 5622 - indexOf, os);
            key = os[0];
        }
        String name = SettingsStore.get(((String) key).intern());
        flowCounter = (flowState + 95) % 128;
        return name;
    }

    /**
     * Writes an empty formatted entry through logInfo; the code computed first (37 for an odd sum,
     * 68 for an even one) decides whether NullPointerException follows the write.
     */
    public static void refresh() {
        int i = flowCounter + 81;
        flowState = i % 128;
        int branch = i % 2 != 0 ? 37 : 68;
        logInfo("");
        if (branch == 37) {
            throw new NullPointerException();
        }
        flowCounter = (flowState + 5) % 128;
    }

    /**
     * Like logInfo, but a single key seeded from the sign of AudioTrack.getMinVolume, with counter
     * updates before and after the write.
     */
    public static void logDebug(String body) {
        flowCounter = (flowState + 39) % 128;
        float minVolume = AudioTrack.getMinVolume();
        Object[] os = new Object[1];
        decodeArray("", minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1, os);
        SettingsStore.put(((String) os[0]).intern(), ICLogger.format(body));
        flowCounter = (flowState + 85) % 128;
    }

    /**
     * Looks up the stored environment in SettingsStore; both branches seed the key from the sign
     * of TypedValue.complexToFraction with different arguments.
     */
    private static String getEnvironment() {
        int i = flowCounter + 125;
        flowState = i % 128;
        Object key;
        if (i % 2 != 0) {
            float fraction = TypedValue.complexToFraction(0, 2.0F, 2.0F);
            Object[] os = new Object[1];
            decodeArray("", fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1, os);
            key = os[0];
        } else {
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] os = new Object[1];
            decodeArray("", fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1, os);
            key = os[0];
        }
        String environment = SettingsStore.get(((String) key).intern());
        flowCounter = (flowState + 123) % 128;
        return environment;
    }

    /**
     * Records an empty formatted entry via logDebug, then throws ArithmeticException when
     * flowCounter + 5 is odd.
     */
    public static void logChange() {
        flowCounter = (flowState + 117) % 128;
        logDebug("");
        int i = flowCounter + 5;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * Opens private SharedPreferences named by the package name plus a decoded suffix, so each app
     * gets its own file.
     */
    private static SharedPreferences getPreferences(Context context) {
        int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
        Object[] os = new Object[1];
        decodeArray("", lastIndexOf + 1, os);
        String packageName = context.getPackageName() + ((String) os[0]).intern();
        SharedPreferences preferences = context.getSharedPreferences(packageName, Context.MODE_PRIVATE);
        flowCounter = (flowState + 83) % 128;
        return preferences;
    }

    /**
     * Holds the class lock for the whole check so concurrent calls run one at a time; returns true
     * only when PlayServices reports availability, otherwise optionally shows an error dialog and
     * reports failure.
     */
    static boolean register(final Context context, boolean cancelOnExist, final RegistrationCallback callback) {
        synchronized (PushRegistration.class) {
            int i = flowCounter + 101;
            flowState = i % 128;
            try {
                // When flowCounter + 101 is odd, availability is queried and NullPointerException
                // is thrown, which the NoClassDefFoundError handler below does not catch.
                if (i % 2 != 0) {
                    PlayServices.isAvailable(context);
                    throw new NullPointerException();
                }
                boolean originalAppPID = PlayServices.isAvailable(context);
                if (originalAppPID) {
                    return true;
                }
                // The dialog needs the UI thread, so it is posted to a Handler on the main Looper
                // rather than shown from the calling thread.
                if (cancelOnExist) {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public final void run() {
                            PlayServices.showErrorDialog(context);
                        }
                    });
                    flowState = (flowCounter + 79) % 128;
                }
                // With a callback, an ICException is built from a decoded prefix and the Play
                // Services error description, then onFailure is called; a null callback simply
                // gets false.
                if (callback != null) {
                    int argb = Color.argb(0, 0, 0, 0);
                    Object[] os = new Object[1];
                    decodeArray("", argb, os);
                    new ICException(ICErrorCode.PushRegistrationFailed,
                            ((String) os[0]).intern() + PlayServices.getErrorDescription(context));
                    callback.onFailure();
                    flowCounter = (flowState + 83) % 128;
                }
                return false;
            } catch (NoClassDefFoundError ignore) {
                if (callback != null) {
                    int red = Color.red(0);
                    Object[] os = new Object[1];
                    decodeString("", red + 39089, os);
                    new ICException(ICErrorCode.PushRegistrationFailed, ((String) os[0]).intern());
                    callback.onFailure();
                }
                flowState = (flowCounter + 99) % 128;
                return false;
            }
        }
    }

    // Decodes an encoded string with the array key; the result is stored in os[0].
    private static void decodeArray(String s, int seed, Object[] os) {
        char[] encoded = (char[]) (s != null ? s.toCharArray() : s);
        String result;
        // ArrayDecoder's static index and offset serve as loop state, so the whole decode holds
        // ArrayDecoder.LOCK to keep concurrent calls apart.
        synchronized (ArrayDecoder.LOCK) {
            char[] chars = ArrayDecoder.prepare(arrayKey, encoded, seed);
            // The first four prepared chars act as a rolling key and are dropped from the result;
            // each later char is XORed with chars[index % 4] and (index - 4) * arrayKey, so index
            // 5 uses chars[1] and 1 * arrayKey.
            ArrayDecoder.index = 4;
            while (ArrayDecoder.index < chars.length) {
                ArrayDecoder.offset = ArrayDecoder.index - 4;
                chars[ArrayDecoder.index] = (char) (int) (chars[ArrayDecoder.index]
                        ^ chars[ArrayDecoder.index % 4]
                        ^ ArrayDecoder.offset * arrayKey);
                ArrayDecoder.index++;
            }
            result = new String(chars, 4, chars.length - 4);
        }
        os[0] = result;
    }

    // Decodes an encoded string with the string key; the result is stored in os[0].
    private static void decodeString(String s, int seed, Object[] os) {
        char[] encoded = (char[]) (s != null ? s.toCharArray() : s);
        String result;
        synchronized (StringDecoder.LOCK) {
            // The seed goes into StringDecoder.key and the shared static index is the loop
            // counter, which is why the loop runs under StringDecoder.LOCK.
            StringDecoder.key = seed;
            char[] chars = new char[encoded.length];
            StringDecoder.index = 0;
            // Each output char is encoded[i] ^ (i * seed) ^ stringKey cut to 16 bits; at index 0
            // only stringKey changes the char.
            while (StringDecoder.index < encoded.length) {
                chars[StringDecoder.index] = (char) (int) (encoded[StringDecoder.index]
                        ^ StringDecoder.index * StringDecoder.key
                        ^ stringKey);
                StringDecoder.index++;
            }
            result = new String(chars);
        }
        os[0] = result;
    }

    /**
     * Sets both decode keys; the static initializer calls this before any decode, and calling it
     * again restores the same values.
     */
    static void initKeys() {
        arrayKey = 4101894989565609564L;
        stringKey = 4377863465947461482L;
    }
}
