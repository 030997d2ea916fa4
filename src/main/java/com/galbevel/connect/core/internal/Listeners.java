/*
 * Stores and reads boolean SDK flags in a private SharedPreferences file and uses one of them to
 * decide whether to start the SDK. Every preference key, the file-name suffix and the log texts
 * come from decode, which rebuilds strings from the byte table that initData loads. The static
 * initializer must run initData before its first decode call, because decode reads charBase,
 * lengthBase, dataOffset and encodedBytes. The public setters and readers go through writeFlag and
 * readFlag, which open the file through getPreferences on each call. ensureStarted links the
 * auto-start flag to IMIconnect.startup.
 */
package com.galbevel.connect.core.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decoding.DecoderState;
import com.galbevel.connect.core.IMIconnect;
import com.galbevel.connect.core.internal.ConfigState;
import com.galbevel.connect.core.internal.InternalConfig;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.logging.level.LogLevel;

public final class Listeners {
    /**
     * Tag for every Logger call in this class; the static initializer sets it once from decode and
     * interns it.
     */
    private static String logTag;
    private static short[] encodedShorts;
    private static int lengthBase;
    private static int dataOffset;
    /**
     * Packed string table; decode walks it backwards from a computed index, so each string's
     * entries are stored in reverse order.
     */
    private static byte[] encodedBytes;
    /**
     * Added to decode's charOffset to give the first character of each decoded string.
     */
    private static int charBase;
    /**
     * branchCounter and branchIndex are rewritten as a small sum mod 128 on most calls, so both
     * stay in the range 0 to 127.
     */
    private static int branchCounter = 1;
    private static int branchIndex;

    static {
        // Must come first: every decode call below depends on the table and bases that initData
        // assigns.
        initData();
        TextUtils.indexOf("", "");
        ViewConfiguration.getDoubleTapTimeout();
        MotionEvent.axisFromString("");
        TextUtils.indexOf("", '0');
        SystemClock.elapsedRealtime();
        ExpandableListView.getPackedPositionGroup(0L);
        TextUtils.lastIndexOf("", '0', 0, 0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        SystemClock.uptimeMillis();
        SystemClock.elapsedRealtimeNanos();
        Color.argb(0, 0, 0, 0);
        ViewConfiguration.getMinimumFlingVelocity();
        Color.argb(0, 0, 0, 0);
        ViewConfiguration.getFadingEdgeLength();
        Color.rgb(0, 0, 0);
        float maxVolume = AudioTrack.getMaxVolume();
        short delta = (short) (AndroidCharacter.getMirror('0') - 175);
        byte mask = (byte) (android.os.Process.myTid() >> 22);
        int gidForName = android.os.Process.getGidForName("");
        int axisFromString = MotionEvent.axisFromString("");
        Object[] objArr = new Object[1];
        // Each argument is a constant combined with a platform call result, so the decoded text
        // depends only on these inputs and the table.
        decode(-1702617854 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), delta, mask,
                291398830 - gidForName, -93 - axisFromString, objArr);
        // decode returns its string through the one-element array; interning makes repeated
        // decodes of the same text share one instance.
        logTag = ((String) objArr[0]).intern();
        branchIndex = (branchCounter + 43) % 128;
    }

    /**
     * The preferences file is named after the application package plus a decoded suffix.
     */
    private static SharedPreferences getPreferences(Context context) {
        // The file name is the application package name with the decoded suffix appended, so each
        // app using the SDK gets its own file.
        StringBuilder sb = new StringBuilder();
        sb.append(context.getApplicationContext().getPackageName());
        int lastIndexOf = TextUtils.lastIndexOf("", '0');
        float maxVolume = AudioTrack.getMaxVolume();
        short delta = (short) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 56);
        byte mask = (byte) TextUtils.getOffsetAfter("", 0);
        int myPid = android.os.Process.myPid();
        int defaultSize = View.getDefaultSize(0, 0);
        Object[] objArr = new Object[1];
        decode(-1702617826 - lastIndexOf, delta, mask, 291398728 - (myPid >> 22), defaultSize - 80, objArr);
        String str = ((String) objArr[0]).intern();
        // MODE_PRIVATE keeps the file readable only by this app's UID; the same name is rebuilt on
        // every call, so reads and writes always hit one file.
        SharedPreferences sharedPreferences = context.getSharedPreferences(sb.append(str).toString(), Context.MODE_PRIVATE);
        branchIndex = (branchCounter + 21) % 128;
        return sharedPreferences;
    }

    /**
     * Starts the SDK when auto start is enabled and it is not running yet.
     * Returns whether the SDK is started afterwards.
     */
    public static boolean ensureStarted(Context context) {
        // Holding the class lock means two threads cannot both pass the isStarted check and call
        // startup twice.
        synchronized (Listeners.class) {
            branchCounter = (branchIndex + 9) % 128;
            // When the configuration state is INACTIVE the block is skipped and the method returns
            // true without starting anything.
            if (InternalConfig.getState(InternalConfig.current) != ConfigState.INACTIVE) {
                // Startup is tried only with a non-null context, the stored auto-start flag on and
                // the SDK not yet running; otherwise only the current started state is returned.
                if (context != null && isAutoStartEnabled(context) && !IMIconnect.isStarted()) {
                    try {
                        IMIconnect.startup(context);
                        // The success message is decoded only when INFO logging is enabled, so no
                        // decode work happens with logging off.
                        if (Logger.isLoggable(LogLevel.INFO.toErrorLevel(), true)) {
                            branchIndex = (branchCounter + 13) % 128;
                            LogLevel level = LogLevel.INFO;
                            String str = logTag;
                            int lastIndexOf = TextUtils.lastIndexOf("", '0');
                            short delta = (short) (-91 - (ViewConfiguration.getScrollBarSize() >> 8));
                            byte mask = (byte) (ImageFormat.getBitsPerPixel(0) + 1);
                            int gidForName = android.os.Process.getGidForName("");
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Object[] objArr = new Object[1];
                            decode(-1702617856 - lastIndexOf, delta, mask, 291398749 - gidForName,
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 81,
                                    objArr);
                            Logger.log(level, str, ((String) objArr[0]).intern());
                        }
                        branchCounter = (branchIndex + 55) % 128;
                    } catch (Exception e) {
                        if (Logger.isLoggable(LogLevel.ERROR.toErrorLevel(), true)) {
                            LogLevel level = LogLevel.ERROR;
                            String str = logTag;
                            int resolveOpacity = Drawable.resolveOpacity(0, 0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            short delta = (short) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 110);
                            byte mask = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
                            Object[] objArr = new Object[1];
                            decode(-1702617815 - resolveOpacity, delta, mask,
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 291398772,
                                    -93 - lastIndexOf, objArr);
                            Logger.logException(level, str, ((String) objArr[0]).intern(), e);
                            branchCounter = (branchIndex + 39) % 128;
                        }
                    }
                }
                // Reports the state after any startup attempt, so it is true also when the SDK was
                // already running before this call.
                return IMIconnect.isStarted();
            }
        }
        return true;
    }

    public static void setStoredFlag(Context context, boolean z) {
        branchCounter = (branchIndex + 119) % 128;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        short delta = (short) (TextUtils.indexOf("", "", 0) - 121);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        byte mask = (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        int lastIndexOf = TextUtils.lastIndexOf("", '0');
        int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
        Object[] objArr = new Object[1];
        decode((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 1702617823, delta, mask,
                lastIndexOf + 291398783, (windowTouchSlop >> 8) - 74, objArr);
        // Writes the flag under a decoded key; isStoredFlagSet reads it back under its own decoded
        // key.
        writeFlag(context, ((String) objArr[0]).intern(), z);
        int i2 = branchIndex + 73;
        branchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    public static boolean isStoredFlagSet(Context context) {
        branchIndex = (branchCounter + 97) % 128;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        short delta = (short) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) - 121);
        byte mask = (byte) (ViewConfiguration.getTapTimeout() >> 16);
        int gidForName = android.os.Process.getGidForName("");
        int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
        Object[] objArr = new Object[1];
        decode((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 1702617822, delta, mask,
                291398781 - gidForName, -74 - (maximumDrawingCacheSize >> 24), objArr);
        // Reads the boolean under a decoded key through the shared preferences file.
        boolean flag = readFlag(context, ((String) objArr[0]).intern());
        branchIndex = (branchCounter + 79) % 128;
        return flag;
    }

    public static void setAutoStartEnabled(Context context, boolean z) {
        branchIndex = (branchCounter + 15) % 128;
        long uptimeMillis = SystemClock.uptimeMillis();
        short delta = (short) (Color.blue(0) - 99);
        byte mask = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int edgeSlop = ViewConfiguration.getEdgeSlop();
        int size = View.MeasureSpec.getSize(0);
        Object[] objArr = new Object[1];
        decode((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1702617816, delta, mask,
                291398810 - (edgeSlop >> 16), -81 - size, objArr);
        // Stores the auto-start switch that isAutoStartEnabled reads and that ensureStarted checks
        // before calling startup.
        writeFlag(context, ((String) objArr[0]).intern(), z);
        branchIndex = (branchCounter + 117) % 128;
    }

    private static boolean isAutoStartEnabled(Context context) {
        branchCounter = (branchIndex + 109) % 128;
        char mirror = AndroidCharacter.getMirror('0');
        short delta = (short) (-99 - (ViewConfiguration.getJumpTapTimeout() >> 16));
        byte mask = (byte) KeyEvent.normalizeMetaState(0);
        int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
        int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
        Object[] objArr = new Object[1];
        decode(mirror - 1702617863, delta, mask, 291398811 + lastIndexOf, -81 - packedPositionGroup, objArr);
        // Result decides whether ensureStarted will call IMIconnect.startup.
        boolean enabled = readFlag(context, ((String) objArr[0]).intern());
        branchCounter = (branchIndex + 13) % 128;
        return enabled;
    }

    private static boolean readFlag(Context context, String str) {
        boolean z;
        int i = branchIndex + 39;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            z = getPreferences(context).getBoolean(str, true);
        } else {
            z = getPreferences(context).getBoolean(str, false);
        }
        return z;
    }

    private static void writeFlag(Context context, String str, boolean z) {
        branchIndex = (branchCounter + 11) % 128;
        // A fresh preferences handle and editor are taken on each write; nothing is cached in this
        // class.
        SharedPreferences.Editor edit = getPreferences(context).edit();
        edit.putBoolean(str, z);
        // commit writes to disk synchronously before returning, so a following read in another
        // process or after a crash sees the value.
        edit.commit();
        branchIndex = (branchCounter + 119) % 128;
    }

    /**
     * Decodes a string from the packed table and stores it in out[0].
     */
    private static void decode(int charOffset, short delta, byte mask, int start, int lengthOffset, Object[] out) {
        String result;
        // DecoderState holds index, current, previous and count as shared static fields, so the
        // lock keeps concurrent decodes from overwriting each other's progress.
        synchronized (DecoderState.lock) {
            StringBuilder sb = new StringBuilder();
            int base = lengthBase;
            // The length is lengthOffset plus lengthBase; a sum of -1 is the marker meaning the
            // length is stored in the table instead.
            int length = lengthOffset + base;
            int fromTable;
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            // The length is read from the table itself
            if (fromTable != 0) {
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    // In the table case the length is the entry at dataOffset plus start, plus
                    // lengthBase; that entry is then skipped by the +fromTable added to the index
                    // below.
                    length = (byte) (bytes[dataOffset + start] + base);
                } else {
                    length = (short) (encodedShorts[dataOffset + start] + base);
                }
            }
            // A zero or negative length leaves the builder empty, so decode then returns an empty
            // string.
            if (length > 0) {
                // Reading starts at the last entry of the string and moves down, since the loop
                // post-decrements the index.
                DecoderState.index = start + length - 2 + dataOffset + fromTable;
                // The first character comes from charOffset and charBase alone and uses no table
                // entry, which is why only length minus one entries are read.
                DecoderState.current = (char) (charOffset + charBase);
                sb.append(DecoderState.current);
                DecoderState.previous = DecoderState.current;
                DecoderState.count = 1;
                // Each later character is the previous one plus a table entry shifted by delta and
                // XORed with mask; for example, previous 'a' (97) with entry 3, delta -1 and mask
                // 0 gives 97 + 2 = 99, 'c'.
                while (DecoderState.count < length) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        byte value = bytes[DecoderState.index--];
                        // The byte cast wraps value plus delta into -128 to 127 before the XOR,
                        // and the char cast wraps the final sum to 16 bits.
                        DecoderState.current = (char) (DecoderState.previous + ((byte) (value + delta) ^ mask));
                    } else {
                        short value = encodedShorts[DecoderState.index--];
                        DecoderState.current = (char) (DecoderState.previous + ((short) (value + delta) ^ mask));
                    }
                    sb.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                    DecoderState.count++;
                }
            }
            // Built inside the lock; only the finished string leaves it, through out[0].
            result = sb.toString();
        }
        out[0] = result;
    }

    static void initData() {
        // charBase, dataOffset and lengthBase must stay paired with this table, because every
        // decode call's constants are chosen against these exact values.
        charBase = 1702617920;
        encodedBytes = new byte[]{-62, -56, -55, -40, -76, -56, -53, -62, -58, -37, -6, -127, -40, -59, -66, -57,
                -58, -45, -63, -61, -53, -47, 90, 76, 93, 108, 72, 124, 63, 86, 90, 111, -114, 25, 118, 60, 93, 108, 72,
                124, 63, 86, 90, -113, 110, 49, 108, 94, 111, 126, 90, -114, 77, 119, 123, -118, 102, -102, 93, 116,
                120, -83, 72, -122, 104, -122, 125, 123, 119, -116, 102, 119, 127, 103, 121, -121, -111, 79, -127, 124,
                121, -124, 94, 100, 101, 116, 80, -124, 107, 106, 84, 82, 98, 92, 99, 110, -127, 52, 112, 85, -127, 69,
                109, -102, 96, -127, -112, 108, -96, 99, 122, 126, -77, 0, 0, 0, 0, 0, 0};
        // decode adds this to each call's start argument, so starts near 291398728 map to low
        // indexes in encodedBytes.
        dataOffset = -291398728;
        lengthBase = 103;
    }
}
