/*
 * Handles incoming push data and notification permissions. It checks whether a push data map
 * carries a marker key, or a value that contains a marker text. It can also rebroadcast the map as
 * an Intent limited to the app's own package, pass new push tokens to registered listeners, and
 * query or open the system notification settings. Intent actions, extra names, URI prefixes and
 * log texts are built at run time by decodeSimple and decodeNames from state that initKeys sets in
 * the static initializer. The shared counters flowState and flowCounter are stepped modulo 128 on
 * most paths, and their parity picks between branches. openNotificationSettings falls back to
 * openAppDetails, which makes two attempts.
 */
package com.galbevel.connect.core.internal.notification;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.app.NotificationManagerCompat;

import com.decoder.state.BlockState;
import com.decoder.state.XorState;
import com.galbevel.connect.core.callbacks.ICPushTokenListener;
import com.galbevel.connect.core.internal.context.ContextHolder;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.logging.level.LogLevel;
import com.galbevel.connect.core.internal.util.WeakReferenceList;

import java.util.Iterator;
import java.util.Map;

/**
 * Holds only static members, so its fields are global state shared by every caller; hasPushFlag
 * and sendPushBroadcast lock the class monitor, and addListener locks the listener list.
 */
public final class NotificationUtils {

    /**
     * keyB through keyE are the four 16-bit keys mixed into each round of decodeNames.
     */
    private static char keyC;
    private static char keyD;
    private static char keyB;
    /**
     * Source chars for decodeSimple; each call reads a slice that starts at its own offset.
     */
    private static char[] encodedChars;
    /**
     * flowState and flowCounter are each written as the other plus a constant, modulo 128, so both
     * stay in 0..127.
     */
    private static int flowState = 1;
    /**
     * decodeSimple multiplies this by the char position; only the low 16 bits of each result
     * survive the char cast.
     */
    private static long multiplier;
    private static char keyE;
    /**
     * Registered token listeners; addListener synchronizes on this list.
     */
    private static WeakReferenceList<ICPushTokenListener> listeners;
    private static int flowCounter;

    static {
        // Must come first: every decode helper reads the fields that initKeys assigns.
        initKeys();
        TextUtils.lastIndexOf("", '0', 0, 0);
        Color.alpha(0);
        ViewConfiguration.getScrollDefaultDelay();
        listeners = new WeakReferenceList<>();
        flowCounter = (flowState + 111) % 128;
    }

    /**
     * Returns false for a null map. Otherwise it returns true when the map holds the first decoded
     * key, or when the value under a second decoded key is non-empty and contains a third decoded
     * text.
     */
    public static boolean hasPushFlag(final Map<String, String> data) {
        synchronized (NotificationUtils.class) {
            flowCounter = (flowState + 75) % 128;
            if (data != null) {
                int trimmedLength = TextUtils.getTrimmedLength("");
                // Color.rgb(0,0,0) is opaque black, 0xFF000000 or -16777216, so the key works out
                // to -16724578 + 16777216 = 52638.
                char keyChar = (char) (-16724578 - Color.rgb(0, 0, 0));
                int touchSlop = ViewConfiguration.getTouchSlop();
                Object[] keyOut = new Object[1];
                // The trimmed length of "" is 0, so nine chars are decoded; the offset is the
                // touch slop shifted right by 8, which is 0 for any slop under 256.
                decodeSimple(trimmedLength + 9, keyChar, touchSlop >> 8, keyOut);
                if (data.containsKey(((String) keyOut[0]).intern())) {
                    flowCounter = (flowState + 53) % 128;
                    return true;
                }
                float complexToFloat = TypedValue.complexToFloat(0);
                Object[] lookupOut = new Object[1];
                // complexToFloat(0) is 0.0, so the sign term is 0 and six chars are requested.
                decodeNames("", 6 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), lookupOut);
                String value = data.get(((String) lookupOut[0]).intern());
                // TextUtils.isEmpty also covers a null value, which is what get returns when the
                // key is absent.
                if (!TextUtils.isEmpty(value)) {
                    flowState = (flowCounter + 53) % 128;
                    int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
                    // resolveSizeAndState(0,0,0) yields 0, so the key is 718; likewise the length
                    // is 11 and the offset is 9 while both ViewConfiguration values stay below
                    // 65536.
                    char valueKey = (char) (718 - View.resolveSizeAndState(0, 0, 0));
                    int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
                    Object[] needleOut = new Object[1];
                    decodeSimple(11 - (minimumFlingVelocity >> 16), valueKey, 9 - (scrollDefaultDelay >> 16), needleOut);
                    if (value.contains(((String) needleOut[0]).intern())) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Turns the map into a Bundle and sends it as a broadcast with a decoded action, limited to
     * the caller's own package. Any Throwable raised inside is passed on unchanged through
     * sneakyThrow.
     */
    public static void sendPushBroadcast(Context context, Map<String, String> data) {
        try {
            synchronized (NotificationUtils.class) {
                // A null map fails here with NullPointerException when toBundle calls entrySet,
                // and the outer catch rethrows it.
                Bundle bundle = toBundle(data);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                long uptimeMillis = SystemClock.uptimeMillis();
                // Uptime is positive once the device has booted, so the sign is 1 and the key char
                // is 0.
                char c = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
                Object[] actionOut = new Object[1];
                decodeSimple((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 54, c,
                        19 - bitsPerPixel, actionOut);
                String action = ((String) actionOut[0]).intern();
                Intent intent = new Intent(action);
                // setPackage restricts delivery to receivers in the calling app, so other apps
                // never see the push data.
                intent.setPackage(context.getPackageName());
                intent.putExtras(bundle);
                context.sendBroadcast(intent);
                int next = flowCounter + 75;
                flowState = next % 128;
                Throwable error;
                try {
                    if (next % 2 != 0) {
                        return;
                    }
                    try {
                        throw new NullPointerException();
                    } catch (Throwable caught) {
                        error = caught;
                    }
                } catch (Throwable caught) {
                    throw new IllegalMonitorStateException();
                }
                throw error;
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets checked and unchecked throwables leave without being wrapped.
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Copies each entry as a String extra; a null value is stored as a null string, and an empty
     * map gives an empty Bundle.
     */
    private static Bundle toBundle(Map<String, String> data) {
        Bundle bundle = new Bundle();
        Iterator<Map.Entry<String, String>> it = data.entrySet().iterator();
        while (it.hasNext()) {
            // The two counters are stepped once per entry and once more after the loop.
            flowCounter = (flowState + 39) % 128;
            Map.Entry<String, String> entry = it.next();
            bundle.putString(entry.getKey(), entry.getValue());
            flowState = (flowCounter + 123) % 128;
        }
        flowCounter = (flowState + 115) % 128;
        return bundle;
    }


    /**
     * Null listeners are ignored; the rest are appended under the list's own lock.
     */
    public static void addListener(ICPushTokenListener listener) {
        synchronized (listeners) {
            if (listener != null) {
                listeners.add(listener);
            }
        }
    }


    /**
     * Calls onNewPushToken on each non-null listener in iteration order, passing the same token to
     * each.
     */
    public static void notifyNewPushToken(String newToken) {
        int next = flowCounter + 87;
        flowState = next % 128;
        if (next % 2 == 0) {
            listeners.iterator();
            throw new NullPointerException();
        }
        Iterator<ICPushTokenListener> it = listeners.iterator();
        while (it.hasNext()) {
            ICPushTokenListener listener = it.next();
            // Null entries from the list are skipped rather than called.
            if (listener != null) {
                int step = flowState + 125;
                flowCounter = step % 128;
                int marker = step % 2 != 0 ? 77 : 2;
                listener.onNewPushToken(newToken);
                if (marker != 2) {
                    throw new ArithmeticException();
                }
            }
        }
        flowCounter = (flowState + 11) % 128;
    }


    /**
     * True only when the device SDK level passes a threshold and the app's target SDK is at least
     * 33. The counter's parity sets the device threshold to 32 on odd values and 33 on even ones.
     * Because of short-circuiting, targetSdk is queried only when the device check passes.
     */
    public static boolean targetsAtLeast33(Context context) {
        int next = flowState + 85;
        flowCounter = next % 128;
        if ((next % 2 != 0 ? Build.VERSION.SDK_INT >= 32 : Build.VERSION.SDK_INT >= 33) && targetSdk(context) >= 33) {
            return true;
        }
        flowCounter = (flowState + 103) % 128;
        return false;
    }


    /**
     * Uses the given context, or the one from ContextHolder when it is null. Returns the manifest
     * targetSdkVersion, or 15 when no context is available or the package lookup fails.
     */
    private static int targetSdk(Context context) {
        Context context2;
        if (context != null) {
            flowCounter = (flowState + 39) % 128;
            context2 = context;
        } else {
            context2 = ContextHolder.getContext();
        }
        if (context2 != null) {
            String packageName = context2.getPackageName();
            PackageManager packageManager = context2.getPackageManager();
            int targetSdkVersion;
            try {
                targetSdkVersion = packageManager.getApplicationInfo(packageName, 0).targetSdkVersion;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // NameNotFoundException is printed and mapped to the same fallback of 15 as a
                // missing context.
                return 15;
            }
            int next = flowState + 49;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                throw new NullPointerException();
            }
            return targetSdkVersion;
        }
        return 15;
    }


    /**
     * Asks NotificationManagerCompat through the held context; any Throwable, including one from a
     * missing context, is reported as enabled (true).
     */
    public static boolean areNotificationsEnabled() {
        int next = flowCounter + 109;
        flowState = next % 128;
        int parity = next % 2;
        try {
            if (parity == 0) {
                NotificationManagerCompat.from(ContextHolder.getContext()).areNotificationsEnabled();
                throw new ArithmeticException();
            }
            return NotificationManagerCompat.from(ContextHolder.getContext()).areNotificationsEnabled();
        } catch (Throwable th) {
            return true;
        }
    }


    /**
     * Tries up to three screens in order. The first is a settings intent carrying the package
     * name, only on the branch whose SDK check passes; the second also adds the app uid; the last
     * is openAppDetails. Each step returns on success and logs an ActivityNotFoundException before
     * moving on.
     */
    public static void openNotificationSettings() {
        int next = flowState + 17;
        flowCounter = next % 128;
        Context context;
        // Breaking out of this labeled block skips the first intent and continues at the second.
        modernSettings: {
            if (next % 2 != 0) {
                context = ContextHolder.getContext();
                if (Build.VERSION.SDK_INT < 55) {
                    break modernSettings;
                }
            } else {
                context = ContextHolder.getContext();
                // Build.VERSION_CODES.O is API 26; the odd-parity branch compares against 55
                // instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    break modernSettings;
                }
            }
            int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
            char c = (char) Color.blue(0);
            int indexOf = TextUtils.indexOf("", '0', 0);
            Object[] actionOut = new Object[1];
            decodeSimple(42 - (windowTouchSlop >> 8), c, indexOf + 75, actionOut);
            Intent intentExtra = new Intent(((String) actionOut[0]).intern());
            int size = View.MeasureSpec.getSize(0);
            Object[] extraOut = new Object[1];
            decodeNames("", 34 - size, extraOut);
            // FLAG_ACTIVITY_NEW_TASK is required here because the context may be an application
            // context rather than an Activity.
            Intent intentAddFlags = intentExtra.putExtra(((String) extraOut[0]).intern(), context.getPackageName())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intentAddFlags);
                return;
            } catch (ActivityNotFoundException e) {
                if (Logger.isLoggable(LogLevel.ERROR)) {
                    LogLevel level = LogLevel.ERROR;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // resolveSizeAndState(0,0,0) is 0, so the key is 27022.
                    char c2 = (char) (View.resolveSizeAndState(0, 0, 0) + 27022);
                    int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                    Object[] messageOut = new Object[1];
                    // Thread CPU time is never below 0, so the sign term is 1 and nine chars are
                    // decoded.
                    decodeSimple(10 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), c2,
                            combineMeasuredStates + 116, messageOut);
                    String message = ((String) messageOut[0]).intern();
                    int lastIndexOf = TextUtils.indexOf("", "");
                    char c3 = (char) (13769 - (ViewConfiguration.getTapTimeout() >> 16));
                    int resolveOpacity = Drawable.resolveOpacity(0, 0);
                    Object[] detailOut = new Object[1];
                    decodeSimple(lastIndexOf + 39, c3, 125 - resolveOpacity, detailOut);
                    Logger.log(level, message, ((String) detailOut[0]).intern());
                }
            }
        }
        // Reached when the first block was skipped, or when its activity was not found.
        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
        char c5 = (char) TextUtils.getTrimmedLength("");
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] actionOut2 = new Object[1];
        decodeSimple(packedPositionType + 42, c5, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 73,
                actionOut2);
        Intent intentExtra2 = new Intent(((String) actionOut2[0]).intern());
        int normalizeMetaState = KeyEvent.normalizeMetaState(0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char c6 = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
        long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
        Object[] extraOut2 = new Object[1];
        decodeSimple(11 - normalizeMetaState, c6,
                (zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1) + 163, extraOut2);
        Intent intentAddFlags2 = intentExtra2.putExtra(((String) extraOut2[0]).intern(), context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The uid extra is added only when application info exists.
        if (context.getApplicationInfo() != null) {
            int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
            Object[] uidKeyOut = new Object[1];
            decodeNames("", (keyRepeatTimeout >> 16) + 7, uidKeyOut);
            intentAddFlags2.putExtra(((String) uidKeyOut[0]).intern(), context.getApplicationInfo().uid);
        }
        try {
            context.startActivity(intentAddFlags2);
            return;
        } catch (ActivityNotFoundException e2) {
            if (Logger.isLoggable(LogLevel.ERROR)) {
                LogLevel level2 = LogLevel.ERROR;
                int packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
                char c7 = (char) (-16750194 - Color.rgb(0, 0, 0));
                int green = Color.green(0);
                Object[] messageOut2 = new Object[1];
                decodeSimple(packedPositionChild + 10, c7, 116 - green, messageOut2);
                String message2 = ((String) messageOut2[0]).intern();
                int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                char c8 = (char) (View.resolveSizeAndState(0, 0, 0) + 13769);
                byte metaMask = (byte) KeyEvent.getModifierMetaStateMask();
                Object[] detailOut2 = new Object[1];
                decodeSimple(39 - resolveSizeAndState, c8, 124 - metaMask, detailOut2);
                Logger.log(level2, message2, ((String) detailOut2[0]).intern());
                flowState = (flowCounter + 1) % 128;
            }
            // Last fallback, reached only after both settings intents failed to resolve.
            openAppDetails(context);
            return;
        }
    }


    /**
     * Builds an intent with a decoded action and category, whose data URI is a decoded prefix
     * followed by the package name, and starts it. Then it builds and starts a second intent of
     * the same shape with other decoded parts. A failed start is logged, never thrown.
     */
    private static void openAppDetails(Context context) {
        int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
        char c = (char) (ViewConfiguration.getEdgeSlop() >> 16);
        int alpha = Color.alpha(0);
        Object[] actionOut = new Object[1];
        decodeSimple((fadingEdgeLength >> 16) + 45, c, 175 - alpha, actionOut);
        Intent intent = new Intent(((String) actionOut[0]).intern());
        int keyCodeFromString = KeyEvent.keyCodeFromString("");
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction(0, 0, 0) is 0.0, so the key is 57267.
        char c1 = (char) (57267 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
        int indexOf = TextUtils.indexOf("", "", 0, 0);
        Object[] categoryOut = new Object[1];
        decodeSimple(31 - keyCodeFromString, c1, 220 - indexOf, categoryOut);
        Intent intentAddFlags = intent.addCategory(((String) categoryOut[0]).intern()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        StringBuilder sb = new StringBuilder();
        int rgb = Color.rgb(0, 0, 0);
        Object[] schemeOut = new Object[1];
        // -16777216 + 16777224 = 8, so eight chars of the prefix are requested.
        decodeNames("", rgb + 16777224, schemeOut);
        Intent intentData = intentAddFlags.setData(Uri.parse(sb.append(((String) schemeOut[0]).intern())
                .append(context.getPackageName()).toString()));
        // A failed first start breaks out of this block, so the counter update at its end runs
        // only after a successful start.
        firstAttempt: {
            try {
                context.startActivity(intentData);
            } catch (ActivityNotFoundException e) {
                if (Logger.isLoggable(LogLevel.ERROR)) {
                    LogLevel level = LogLevel.ERROR;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    // With positive elapsed CPU time this is 27022, the same key used for the
                    // message in openNotificationSettings.
                    char c4 = (char) (27023 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
                    int argb = Color.argb(0, 0, 0, 0);
                    Object[] messageOut = new Object[1];
                    decodeSimple(9 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), c4, 116 - argb,
                            messageOut);
                    String message3 = ((String) messageOut[0]).intern();
                    int greenValue = Color.green(0);
                    char c5 = (char) (13769 - ExpandableListView.getPackedPositionType(0L));
                    int charIndex = TextUtils.indexOf("", '0', 0, 0);
                    Object[] detailOut = new Object[1];
                    decodeSimple(39 - greenValue, c5, charIndex + 126, detailOut);
                    Logger.log(level, message3, ((String) detailOut[0]).intern());
                }
                break firstAttempt;
            }
            flowState = (flowCounter + 29) % 128;
        }
        int axisFromString = MotionEvent.axisFromString("");
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char c2 = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        int green = Color.green(0);
        Object[] actionOut2 = new Object[1];
        decodeSimple(axisFromString + 38, c2, green + 251, actionOut2);
        Intent intent2 = new Intent(((String) actionOut2[0]).intern());
        byte metaMask = (byte) KeyEvent.getModifierMetaStateMask();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // With positive elapsed CPU time this gives 57267, matching the first category's key.
        char c3 = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 57266);
        int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
        Object[] categoryOut2 = new Object[1];
        decodeSimple(metaMask + 32, c3, 220 - (doubleTapTimeout >> 16), categoryOut2);
        Intent intentAddFlags2 = intent2.addCategory(((String) categoryOut2[0]).intern()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        StringBuilder sb2 = new StringBuilder();
        int indexOf1 = TextUtils.indexOf("", '0', 0, 0);
        Object[] schemeOut2 = new Object[1];
        // indexOf finds no '0' in "" and returns -1, so eight chars are requested.
        decodeNames("", indexOf1 + 9, schemeOut2);
        Intent intentData2 = intentAddFlags2.setData(Uri.parse(sb2.append(((String) schemeOut2[0]).intern())
                .append(context.getPackageName()).toString()));
        try {
            context.startActivity(intentData2);
        } catch (ActivityNotFoundException e2) {
            if (Logger.isLoggable(LogLevel.ERROR)) {
                LogLevel level6 = LogLevel.ERROR;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                char c6 = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 27022);
                int touchSlop = ViewConfiguration.getTouchSlop();
                Object[] messageOut2 = new Object[1];
                decodeSimple(9 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), c6,
                        116 - (touchSlop >> 8), messageOut2);
                String message4 = ((String) messageOut2[0]).intern();
                float length = PointF.length(0.0F, 0.0F);
                char c7 = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 13769);
                int myPid = android.os.Process.myPid();
                Object[] detailOut2 = new Object[1];
                decodeSimple((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 39, c7, 125 - (myPid >> 22), detailOut2);
                Logger.log(level6, message4, ((String) detailOut2[0]).intern());
            }
            // Both attempts have failed at this point; the method ends without further fallback.
            return;
        }
        flowState = (flowCounter + 103) % 128;
    }

    // XOR-decodes a slice of encodedChars, mixing in the position and the given key.
    private static void decodeSimple(int length, char key, int offset, Object[] out) {
        if (encodedChars.length == 0) {
            // The payload is stripped from this build: hand back an empty string, undecoded.
            out[0] = "";
            return;
        }
        String str;
        // XorState.index is a shared static loop counter, so the lock keeps concurrent decodes
        // from corrupting each other.
        synchronized (XorState.lock) {
            char[] cArr = new char[length];
            XorState.index = 0;
            while (XorState.index < length) {
                // Reads encodedChars[offset .. offset+length-1], so offset plus length must not
                // exceed the array size. The long product of position and multiplier is XORed with
                // the source char and the key, then cut back to 16 bits by the char cast.
                cArr[XorState.index] = (char) (int) (encodedChars[XorState.index + offset]
                        ^ XorState.index * multiplier ^ key);
                XorState.index++;
            }
            str = new String(cArr);
        }
        out[0] = str;
    }

    // Decodes the string two chars at a time with 16 Feistel rounds keyed by keyB..keyE.
    private static void decodeNames(String str, int length, Object[] out) {
        if (str == null || str.isEmpty()) {
            // The payload is stripped from this build: hand back an empty string, undecoded.
            out[0] = "";
            return;
        }
        String str2;
        // str is known to be non-null at this point, so the array always comes from toCharArray.
        char[] charArray = str != null ? str.toCharArray() : (char[]) (Object) str;
        synchronized (BlockState.lock) {
            char[] cArr = new char[charArray.length];
            BlockState.index = 0;
            char[] cArr2 = new char[2];
            // Works in pairs, so the input length must be even; an odd length would read past the
            // end at index + 1.
            while (BlockState.index < charArray.length) {
                cArr2[0] = charArray[BlockState.index];
                cArr2[1] = charArray[BlockState.index + 1];
                // The round sum starts at 58224 and drops by 40503 after each of the 16 rounds, in
                // int arithmetic.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Each half subtracts a mix of the other half: a left shift by 4 plus one key,
                    // XOR the half plus the sum, XOR a right shift by 5 plus another key. The char
                    // cast wraps each result to 16 bits.
                    cArr2[1] = (char) (cArr2[1] - ((((cArr2[0] << 4) + keyD) ^ (cArr2[0] + sum)) ^ ((cArr2[0] >>> 5) + keyB)));
                    cArr2[0] = (char) (cArr2[0] - (((((cArr2[1] << 4) + keyE) ^ (cArr2[1] + sum)) ^ ((cArr2[1] >>> 5) + keyC))));
                    sum -= 40503;
                }
                cArr[BlockState.index] = cArr2[0];
                cArr[BlockState.index + 1] = cArr2[1];
                BlockState.index += 2;
            }
            // Keeps only the first length chars, so length must not exceed the input length.
            str2 = new String(cArr, 0, length);
        }
        out[0] = str2;
    }

    /**
     * Assigns every key and the source array that both decoders read; it runs from the static
     * initializer before any public method.
     */
    static void initKeys() {
        multiplier = 4574542478509620142L;
        encodedChars = new char[]{};
        keyE = '\u0bff';
        keyB = '\u86f9';
        keyC = '\u2aa3';
        keyD = '\uec6c';
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable propagates with its own
     * type. The RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
