package com.galbevel.connect.core.internal.m;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.codec.state.getAppUserId;
import com.codec.state.getEnvironment;

public final class startup {
    private static int seedA = 1;
    private static int seedB;
    private static char xorChar;
    private static char[] alphabet;
    private static int xorKey;

    static void setLong() {
        xorKey = '\u007f';
        xorChar = '\u0007';
        alphabet = new char[] {};
    }

    static {
        setLong();
        ViewConfiguration.getTouchSlop();
        ViewConfiguration.getScrollFriction();
        View.combineMeasuredStates(0, 0);
        TextUtils.getTrimmedLength("");
        ViewConfiguration.getScrollBarSize();
        ViewConfiguration.getScrollBarSize();
        android.os.Process.getGidForName("");
        Gravity.getAbsoluteGravity(0, 0);
        ViewConfiguration.getTapTimeout();
        Color.alpha(0);
        Color.blue(0);
        TextUtils.getCapsMode("", 0, 0);
        AudioTrack.getMaxVolume();
        ViewConfiguration.getMaximumFlingVelocity();
        Color.red(0);
        ExpandableListView.getPackedPositionType(0L);
        ExpandableListView.getPackedPositionType(0L);
        ExpandableListView.getPackedPositionType(0L);
        ViewConfiguration.getJumpTapTimeout();
        android.os.Process.getElapsedCpuTime();
        KeyEvent.keyCodeFromString("");
        android.os.Process.getGidForName("");
        TextUtils.indexOf("", '0', 0);
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        ExpandableListView.getPackedPositionType(0L);
        android.os.Process.getElapsedCpuTime();
        TextUtils.lastIndexOf("", '0');
        TextUtils.getOffsetBefore("", 0);
        ViewConfiguration.getMaximumFlingVelocity();
        ViewConfiguration.getEdgeSlop();
        Gravity.getAbsoluteGravity(0, 0);
        android.os.Process.getGidForName("");
        ExpandableListView.getPackedPositionChild(0L);
        ExpandableListView.getPackedPositionType(0L);
        Drawable.resolveOpacity(0, 0);
        ViewConfiguration.getFadingEdgeLength();
        View.combineMeasuredStates(0, 0);
        ViewConfiguration.getScrollFriction();
        View.getDefaultSize(0, 0);
        TextUtils.getTrimmedLength("");
        ViewConfiguration.getJumpTapTimeout();
        ViewConfiguration.getMinimumFlingVelocity();
        ViewConfiguration.getTouchSlop();
        TextUtils.indexOf("", '0', 0, 0);
        ExpandableListView.getPackedPositionGroup(0L);
        TextUtils.lastIndexOf("", '0', 0);
        TypedValue.complexToFloat(0);
        Drawable.resolveOpacity(0, 0);
        SystemClock.uptimeMillis();
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getGlobalActionKeyTimeout();
        Color.alpha(0);
        Color.blue(0);
        View.MeasureSpec.getMode(0);
        View.getDefaultSize(0, 0);
        View.resolveSize(0, 0);
        Color.argb(0, 0, 0, 0);
        Color.alpha(0);
        AudioTrack.getMinVolume();
        ViewConfiguration.getKeyRepeatTimeout();
        Drawable.resolveOpacity(0, 0);
        ExpandableListView.getPackedPositionChild(0L);
        TextUtils.indexOf("", '0');
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        ViewConfiguration.getScrollDefaultDelay();
        ExpandableListView.getPackedPositionType(0L);
        ViewConfiguration.getTouchSlop();
        KeyEvent.getDeadChar(0, 0);
        Color.green(0);
        android.os.Process.getElapsedCpuTime();
        KeyEvent.getDeadChar(0, 0);
        ViewConfiguration.getZoomControlsTimeout();
        PointF.length(0.0F, 0.0F);
        ExpandableListView.getPackedPositionChild(0L);
        KeyEvent.getModifierMetaStateMask();
        View.getDefaultSize(0, 0);
        View.MeasureSpec.getSize(0);
        Gravity.getAbsoluteGravity(0, 0);
        View.MeasureSpec.getSize(0);
        Drawable.resolveOpacity(0, 0);
        ExpandableListView.getPackedPositionForGroup(0);
        Drawable.resolveOpacity(0, 0);
        SystemClock.uptimeMillis();
        TextUtils.indexOf("", '0', 0);
        TypedValue.complexToFloat(0);
        SystemClock.uptimeMillis();
        SystemClock.currentThreadTimeMillis();
        Color.green(0);
        ViewConfiguration.getKeyRepeatDelay();
        TextUtils.getCapsMode("", 0, 0);
        ViewConfiguration.getDoubleTapTimeout();
        ViewConfiguration.getKeyRepeatTimeout();
        View.combineMeasuredStates(0, 0);
        Color.blue(0);
        ViewConfiguration.getTapTimeout();
        ViewConfiguration.getMaximumDrawingCacheSize();
        KeyEvent.getMaxKeyCode();
        View.getDefaultSize(0, 0);
        ViewConfiguration.getMinimumFlingVelocity();
        android.os.Process.getElapsedCpuTime();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        android.os.Process.getThreadPriority(0);
        android.os.Process.myPid();
        int step = seedA + 71;
        seedB = step % 128;
        if (step % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    public static void valueOf(String value) {
        int step = seedA + 125;
        seedB = step % 128;
        Object decoded;
        if (step % 2 != 0) {
            int capsMode = TextUtils.getCapsMode("", 0, 1);
            int mode = View.MeasureSpec.getMode(0);
            int packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
            Object[] out = new Object[1];
            decrypt(true, 80 % capsMode, 86 << mode, "",
                    14884 - packedPositionChild, out);
            decoded = out[0];
        } else {
            int capsMode = TextUtils.getCapsMode("", 0, 0);
            int mode = View.MeasureSpec.getMode(0);
            int packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
            Object[] out = new Object[1];
            decrypt(true, capsMode + 10, 8 - mode, "",
                    packedPositionChild + 234, out);
            decoded = out[0];
        }
        setLogOptions.ICConfig(((String) decoded).intern(), ICLogger.values(value));
        seedB = (seedA + 5) % 128;
    }

    public static String values() {
        seedA = (seedB + 13) % 128;
        int normalizeMetaState = KeyEvent.normalizeMetaState(0);
        int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
        int scrollBarSize = ViewConfiguration.getScrollBarSize();
        Object[] out = new Object[1];
        decrypt(true, 10 - normalizeMetaState, 8 - (pressedStateDuration >> 16),
                "", 233 - (scrollBarSize >> 8), out);
        String result = ICLogger.values(setLogOptions.valueOf(((String) out[0]).intern()));
        int step = seedA + 43;
        seedB = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
        return result;
    }

    public static void getServerDomain() {
        seedB = (seedA + 103) % 128;
        byte seed = (byte) (40 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        int offsetAfter = TextUtils.getOffsetAfter("", 0);
        Object[] out = new Object[1];
        decrypt(seed, offsetAfter + 15, "", out);
        setLogOptions.ICConfig(((String) out[0]).intern(), 3);
        int step = seedB + 53;
        seedA = step % 128;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }
    }

    public static int valueOf() {
        int step = seedB + 117;
        seedA = step % 128;
        Object decoded;
        if (step % 2 == 0) {
            byte seed = (byte) ((ViewConfiguration.getKeyRepeatDelay() >>> 105) + 80);
            int length = 42 / View.MeasureSpec.makeMeasureSpec(0, 1);
            Object[] out = new Object[1];
            decrypt(seed, length, "", out);
            decoded = out[0];
        } else {
            byte seed = (byte) (40 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] out = new Object[1];
            decrypt(seed, 15 - makeMeasureSpec, "", out);
            decoded = out[0];
        }
        int result = setLogOptions.setServerDomain(((String) decoded).intern(), -1);
        int nextStep = seedA + 69;
        seedB = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw new NullPointerException();
        }
        return result;
    }

    public static void ICConfig(boolean enabled) {
        seedA = (seedB + 107) % 128;
        float maxVolume = AudioTrack.getMaxVolume();
        byte seed = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 8);
        int myPid = android.os.Process.myPid();
        Object[] out = new Object[1];
        decrypt(seed, (myPid >> 22) + 28, "", out);
        String key = ((String) out[0]).intern();
        Object decoded;
        if (enabled) {
            seedA = (seedB + 3) % 128;
            int scrollBarSize = ViewConfiguration.getScrollBarSize();
            int size = View.MeasureSpec.getSize(0);
            int axisFromString = MotionEvent.axisFromString("");
            Object[] valueOut = new Object[1];
            decrypt(false, (scrollBarSize >> 8) + 1, 1 - size, "", 175 - axisFromString, valueOut);
            decoded = valueOut[0];
        } else {
            int rgb = Color.rgb(0, 0, 0);
            int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
            long uptimeMillis = SystemClock.uptimeMillis();
            Object[] valueOut = new Object[1];
            decrypt(false, -16777215 - rgb, absoluteGravity + 1, "",
                    176 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), valueOut);
            decoded = valueOut[0];
        }
        setLogOptions.ICConfig(key, ((String) decoded).intern());
        seedB = (seedA + 73) % 128;
    }

    public static boolean setServerDomain() {
        seedA = (seedB + 21) % 128;
        byte seed = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 9);
        int longPressTimeout = ViewConfiguration.getLongPressTimeout();
        Object[] out = new Object[1];
        decrypt(seed, 28 - (longPressTimeout >> 16), "", out);
        String stored = setLogOptions.valueOf(((String) out[0]).intern());
        int normalizeMetaState = KeyEvent.normalizeMetaState(0);
        int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
        int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
        Object[] expectedOut = new Object[1];
        decrypt(false, normalizeMetaState + 1, 1 - (doubleTapTimeout >> 16), "", 176 - (fadingEdgeLength >> 16), expectedOut);
        boolean equalsIgnoreCase = stored.equalsIgnoreCase(((String) expectedOut[0]).intern());
        seedA = (seedB + 123) % 128;
        return equalsIgnoreCase;
    }

    public static void values(String value) {
        seedA = (seedB + 105) % 128;
        int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
        int defaultSize = View.getDefaultSize(0, 0);
        int mode = View.MeasureSpec.getMode(0);
        Object[] out = new Object[1];
        decrypt(false, resolveSizeAndState + 5, defaultSize + 4, "", 232 - mode, out);
        setLogOptions.ICConfig(((String) out[0]).intern(), value);
        int step = seedB + 17;
        seedA = step % 128;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }
    }

    public static String ICConfig() {
        int step = seedA + 11;
        seedB = step % 128;
        int parity = step % 2;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        Object decoded;
        if (parity != 0) {
            int trimmedLength = TextUtils.getTrimmedLength("");
            int threadPriority = android.os.Process.getThreadPriority(0);
            Object[] out = new Object[1];
            decrypt(false, 2 - (packedPositionForGroup < 1L ? -1 : packedPositionForGroup == 1L ? 0 : 1),
                    trimmedLength << 2, "", 10614 << (threadPriority - 118) * 22, out);
            decoded = out[0];
        } else {
            int trimmedLength = TextUtils.getTrimmedLength("");
            int threadPriority = android.os.Process.getThreadPriority(0);
            Object[] out = new Object[1];
            decrypt(false, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 5,
                    trimmedLength + 4, "", (threadPriority + 20 >> 6) + 232, out);
            decoded = out[0];
        }
        String result = setLogOptions.valueOf(((String) decoded).intern());
        int nextStep = seedB + 119;
        seedA = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw new NullPointerException();
        }
        return result;
    }

    public static void setServerDomain(String value) {
        seedA = (seedB + 93) % 128;
        byte seed = (byte) (32 - ExpandableListView.getPackedPositionChild(0L));
        int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
        Object[] out = new Object[1];
        decrypt(seed, (keyRepeatTimeout >> 16) + 3, "", out);
        setLogOptions.ICConfig(((String) out[0]).intern(), value);
        int step = seedA + 13;
        seedB = step % 128;
        if (step % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    public static String allowUnencryptedDatabaseFallback() {
        seedA = (seedB + 67) % 128;
        byte seed = (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 33);
        int mode = View.MeasureSpec.getMode(0);
        Object[] out = new Object[1];
        decrypt(seed, 3 - mode, "", out);
        String result = setLogOptions.valueOf(((String) out[0]).intern());
        seedA = (seedB + 69) % 128;
        return result;
    }

    public static void ICConfig(String value) {
        int step = seedB + 53;
        seedA = step % 128;
        Object decoded;
        if (step % 2 == 0) {
            int offsetAfter = TextUtils.getOffsetAfter("", 1);
            int trimmedLength = TextUtils.getTrimmedLength("");
            int lastIndexOf = TextUtils.lastIndexOf("", '\u0005');
            Object[] out = new Object[1];
            decrypt(false, 62 % offsetAfter, 7 - trimmedLength, "",
                    lastIndexOf * 9832, out);
            decoded = out[0];
        } else {
            int offsetAfter = TextUtils.getOffsetAfter("", 0);
            int trimmedLength = TextUtils.getTrimmedLength("");
            int lastIndexOf = TextUtils.lastIndexOf("", '0');
            Object[] out = new Object[1];
            decrypt(true, 8 - offsetAfter, 8 - trimmedLength, "",
                    lastIndexOf + 231, out);
            decoded = out[0];
        }
        setLogOptions.ICConfig(((String) decoded).intern(), value);
    }

    public static String getClientKey() {
        int step = seedB + 13;
        seedA = step % 128;
        Object decoded;
        if (step % 2 == 0) {
            int resolveSize = View.resolveSize(1, 1);
            int axisFromString = MotionEvent.axisFromString("");
            int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
            Object[] out = new Object[1];
            decrypt(true, 114 << resolveSize, 101 << axisFromString, "",
                    15464 % (doubleTapTimeout >> 32), out);
            decoded = out[0];
        } else {
            int resolveSize = View.resolveSize(0, 0);
            int axisFromString = MotionEvent.axisFromString("");
            int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
            Object[] out = new Object[1];
            decrypt(true, 8 - resolveSize, 7 - axisFromString, "",
                    (doubleTapTimeout >> 16) + 230, out);
            decoded = out[0];
        }
        String result = setLogOptions.valueOf(((String) decoded).intern());
        seedA = (seedB + 33) % 128;
        return result;
    }

    public static void getServerDomain(String value) {
        int step = seedA + 55;
        seedB = step % 128;
        Object decoded;
        if (step % 2 != 0) {
            int length = 57 / View.MeasureSpec.makeMeasureSpec(0, 1);
            int lastIndexOf = TextUtils.lastIndexOf("", 'i');
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Object[] out = new Object[1];
            decrypt(true, length, 1 - lastIndexOf,
                    "",
                    1535 >> (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), out);
            decoded = out[0];
        } else {
            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            int lastIndexOf = TextUtils.lastIndexOf("", '0');
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Object[] out = new Object[1];
            decrypt(false, makeMeasureSpec + 18, 8 - lastIndexOf,
                    "",
                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 229, out);
            decoded = out[0];
        }
        setLogOptions.ICConfig(((String) decoded).intern(), ICLogger.values(value));
        int nextStep = seedA + 5;
        seedB = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw new NullPointerException();
        }
    }

    public static String setAllowUnencryptedDatabaseFallback() {
        int step = seedB + 89;
        seedA = step % 128;
        int parity = step % 2;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Object decoded;
        if (parity == 0) {
            int indexOf = TextUtils.indexOf("", 't');
            float length = PointF.length(0.0F, 0.0F);
            Object[] out = new Object[1];
            decrypt(false, 5 << (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), 93 >>> indexOf,
                    "",
                    2841 >>> (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), out);
            decoded = out[0];
        } else {
            int indexOf = TextUtils.indexOf("", '0');
            float length = PointF.length(0.0F, 0.0F);
            Object[] out = new Object[1];
            decrypt(false, (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 17, 8 - indexOf,
                    "",
                    (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 230, out);
            decoded = out[0];
        }
        String result = setLogOptions.valueOf(((String) decoded).intern());
        int nextStep = seedB + 99;
        seedA = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw new NullPointerException();
        }
        return result;
    }

    public static void values(boolean enabled) {
        seedA = (seedB + 71) % 128;
        float maxVolume = AudioTrack.getMaxVolume();
        byte seed = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 112);
        int combineMeasuredStates = View.combineMeasuredStates(0, 0);
        Object[] out = new Object[1];
        decrypt(seed, 32 - combineMeasuredStates, "", out);
        setLogOptions.getServerDomain(((String) out[0]).intern(), enabled);
        int step = seedB + 17;
        seedA = step % 128;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }
    }

    public static boolean getEnvironment() {
        seedA = (seedB + 41) % 128;
        byte seed = (byte) (MotionEvent.axisFromString("") + 114);
        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
        Object[] out = new Object[1];
        decrypt(seed, 32 - packedPositionType, "", out);
        boolean result = setLogOptions.ICConfig(((String) out[0]).intern());
        int step = seedB + 35;
        seedA = step % 128;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }
        return result;
    }

    public static void setServerDomain(boolean enabled) {
        seedA = (seedB + 77) % 128;
        int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
        int deadChar = KeyEvent.getDeadChar(0, 0);
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] out = new Object[1];
        decrypt(true, 12 - (pressedStateDuration >> 16), 4 - deadChar,
                "",
                235 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), out);
        String key = ((String) out[0]).intern();
        String value;
        if (enabled) {
            int step = seedA + 119;
            seedB = step % 128;
            Object decoded;
            if (step % 2 != 0) {
                byte seed = (byte) (64 << TextUtils.indexOf("", 'F'));
                int length = 3 / android.os.Process.getGidForName("");
                Object[] valueOut = new Object[1];
                decrypt(seed, length, "", valueOut);
                decoded = valueOut[0];
            } else {
                byte seed = (byte) (TextUtils.indexOf("", '0') + 15);
                int gidForName = android.os.Process.getGidForName("");
                Object[] valueOut = new Object[1];
                decrypt(seed, gidForName + 5, "", valueOut);
                decoded = valueOut[0];
            }
            value = ((String) decoded).intern();
        } else {
            int longPressTimeout = ViewConfiguration.getLongPressTimeout();
            char mirror = AndroidCharacter.getMirror('0');
            int blue = Color.blue(0);
            Object[] valueOut = new Object[1];
            decrypt(true, (longPressTimeout >> 16) + 5, 51 - mirror, "", 231 - blue, valueOut);
            value = ((String) valueOut[0]).intern();
            seedA = (seedB + 71) % 128;
        }
        setLogOptions.ICConfig(key, value);
    }

    public static boolean getAppId() {
        seedB = (seedA + 11) % 128;
        int scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration();
        int threadPriority = android.os.Process.getThreadPriority(0);
        int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
        Object[] out = new Object[1];
        decrypt(true, 12 - (scrollBarFadeDuration >> 16), (threadPriority + 20 >> 6) + 4,
                "", 234 - (scrollDefaultDelay >> 16), out);
        String stored = ICLogger.values(setLogOptions.valueOf(((String) out[0]).intern()));
        byte seed = (byte) (14 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
        Object[] expectedOut = new Object[1];
        decrypt(seed, 4 - (jumpTapTimeout >> 16), "", expectedOut);
        boolean equalsIgnoreCase = stored.equalsIgnoreCase(((String) expectedOut[0]).intern());
        int step = seedA + 29;
        seedB = step % 128;
        if (step % 2 != 0) {
            throw new ArithmeticException();
        }
        return equalsIgnoreCase;
    }

    public static void getAppId(String value) {
        int step = seedA + 97;
        seedB = step % 128;
        Object decoded;
        if (step % 2 != 0) {
            int deadChar = KeyEvent.getDeadChar(1, 0);
            int packedPositionGroup = ExpandableListView.getPackedPositionGroup(1L);
            int bitsPerPixel = ImageFormat.getBitsPerPixel(1);
            Object[] out = new Object[1];
            decrypt(true, 22 >> deadChar, 125 - packedPositionGroup, "",
                    bitsPerPixel * 4955, out);
            decoded = out[0];
        } else {
            int deadChar = KeyEvent.getDeadChar(0, 0);
            int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
            int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
            Object[] out = new Object[1];
            decrypt(true, 8 - deadChar, 7 - packedPositionGroup, "",
                    231 - bitsPerPixel, out);
            decoded = out[0];
        }
        setLogOptions.ICConfig(((String) decoded).intern(), value);
        int nextStep = seedA + 117;
        seedB = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    public static String getAppUserId() {
        int step = seedA + 51;
        seedB = step % 128;
        Object decoded;
        if (step % 2 != 0) {
            int packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(1);
            int rotation = 33 / (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            int offsetBefore = TextUtils.getOffsetBefore("", 1);
            Object[] out = new Object[1];
            decrypt(true, 119 >>> packedPositionChild, rotation, "",
                    830 % offsetBefore, out);
            decoded = out[0];
        } else {
            int packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int offsetBefore = TextUtils.getOffsetBefore("", 0);
            Object[] out = new Object[1];
            decrypt(true, 7 - packedPositionChild,
                    (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 7,
                    "", offsetBefore + 232, out);
            decoded = out[0];
        }
        String result = setLogOptions.valueOf(((String) decoded).intern());
        seedA = (seedB + 95) % 128;
        return result;
    }

    public static void getEnvironment(String value) {
        int step = seedB + 17;
        seedA = step % 128;
        int parity = step % 2;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Object decoded;
        if (parity == 0) {
            int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
            int scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration();
            Object[] out = new Object[1];
            decrypt(true, 126 >>> (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                    4 >> fadingEdgeLength * 120, "", scrollBarFadeDuration + 6213, out);
            decoded = out[0];
        } else {
            int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
            int scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration();
            Object[] out = new Object[1];
            decrypt(true, 7 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), (fadingEdgeLength >> 16) + 4,
                    "", 235 - (scrollBarFadeDuration >> 16), out);
            decoded = out[0];
        }
        setLogOptions.ICConfig(((String) decoded).intern(), value);
        seedA = (seedB + 27) % 128;
    }

    public static String ICConstants() {
        int step = seedB + 21;
        seedA = step % 128;
        Object decoded;
        if (step % 2 == 0) {
            float minVolume = AudioTrack.getMinVolume();
            int resolveSizeAndState = View.resolveSizeAndState(0, 1, 1);
            int maxKeyCode = KeyEvent.getMaxKeyCode();
            Object[] out = new Object[1];
            decrypt(false, 99 >>> (minVolume > 2.0F ? 1 : minVolume == 2.0F ? 0 : -1), resolveSizeAndState * 5,
                    "", 29597 >>> maxKeyCode - 40, out);
            decoded = out[0];
        } else {
            float minVolume = AudioTrack.getMinVolume();
            int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
            int maxKeyCode = KeyEvent.getMaxKeyCode();
            Object[] out = new Object[1];
            decrypt(true, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 6, 4 - resolveSizeAndState,
                    "", 235 - (maxKeyCode >> 16), out);
            decoded = out[0];
        }
        String result = setLogOptions.valueOf(((String) decoded).intern());
        seedB = (seedA + 117) % 128;
        return result;
    }

    public static void setAllowUnencryptedDatabaseFallback(String value) {
        int step = seedB + 125;
        seedA = step % 128;
        Object decoded;
        if (step % 2 == 0) {
            float length = PointF.length(0.0F, 2.0F);
            int edgeSlop = ViewConfiguration.getEdgeSlop();
            int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
            Object[] out = new Object[1];
            decrypt(true, 23 << (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), (edgeSlop - 90) * 74,
                    "", packedPositionGroup + 3585, out);
            decoded = out[0];
        } else {
            float length = PointF.length(0.0F, 0.0F);
            int edgeSlop = ViewConfiguration.getEdgeSlop();
            int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
            Object[] out = new Object[1];
            decrypt(true, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 9, 7 - (edgeSlop >> 16),
                    "", 235 - packedPositionGroup, out);
            decoded = out[0];
        }
        setLogOptions.ICConfig(((String) decoded).intern(), value);
        int nextStep = seedA + 109;
        seedB = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw new NullPointerException();
        }
    }

    public static String getDeviceId() {
        int step = seedB + 109;
        seedA = step % 128;
        Object decoded;
        if (step % 2 == 0) {
            int touchSlop = ViewConfiguration.getTouchSlop();
            int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
            int alpha = Color.alpha(0);
            Object[] out = new Object[1];
            decrypt(true, (touchSlop - 91) * 6, pressedStateDuration - 6,
                    "", 2193 >>> alpha, out);
            decoded = out[0];
        } else {
            int touchSlop = ViewConfiguration.getTouchSlop();
            int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
            int alpha = Color.alpha(0);
            Object[] out = new Object[1];
            decrypt(true, (touchSlop >> 8) + 9, 7 - (pressedStateDuration >> 16),
                    "", 235 - alpha, out);
            decoded = out[0];
        }
        String result = setLogOptions.valueOf(((String) decoded).intern());
        seedA = (seedB + 45) % 128;
        return result;
    }

    public static void allowUnencryptedDatabaseFallback(String value) {
        int step = seedA + 69;
        seedB = step % 128;
        Object decoded;
        if (step % 2 != 0) {
            int indexOf = TextUtils.indexOf("", "", 0);
            int offsetAfter = TextUtils.getOffsetAfter("", 1);
            int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
            Object[] out = new Object[1];
            decrypt(true, 42 % indexOf, offsetAfter * 94, "",
                    22718 >> pressedStateDuration + 37, out);
            decoded = out[0];
        } else {
            int indexOf = TextUtils.indexOf("", "", 0);
            int offsetAfter = TextUtils.getOffsetAfter("", 0);
            int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
            Object[] out = new Object[1];
            decrypt(true, 10 - indexOf, offsetAfter + 8, "",
                    (pressedStateDuration >> 16) + 235, out);
            decoded = out[0];
        }
        setLogOptions.ICConfig(((String) decoded).intern(), value);
    }

    public static String ICDeviceProfile() {
        int step = seedB + 9;
        seedA = step % 128;
        Object decoded;
        if (step % 2 == 0) {
            int rgb = Color.rgb(0, 1, 1);
            int tapTimeout = ViewConfiguration.getTapTimeout();
            int lastIndexOf = TextUtils.lastIndexOf("", 'Y', 1, 1);
            Object[] out = new Object[1];
            decrypt(true, rgb * -16777206, 21 >> tapTimeout + 116,
                    "", 31031 % lastIndexOf, out);
            decoded = out[0];
        } else {
            int rgb = Color.rgb(0, 0, 0);
            int tapTimeout = ViewConfiguration.getTapTimeout();
            int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
            Object[] out = new Object[1];
            decrypt(true, -16777206 - rgb, (tapTimeout >> 16) + 8,
                    "", 234 - lastIndexOf, out);
            decoded = out[0];
        }
        return setLogOptions.valueOf(((String) decoded).intern());
    }

    public static void valueOf(boolean enabled) {
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int normalizeMetaState = KeyEvent.normalizeMetaState(0);
        int indexOf = TextUtils.indexOf("", '0', 0);
        Object[] out = new Object[1];
        decrypt(true, (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 21,
                normalizeMetaState + 4,
                "",
                229 - indexOf, out);
        String key = ((String) out[0]).intern();
        String value;
        if (enabled) {
            int step = seedB + 91;
            seedA = step % 128;
            Object decoded;
            if (step % 2 == 0) {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(1, 0);
                int length = -(packedPositionForChild < 1L ? -1 : packedPositionForChild == 1L ? 0 : 1);
                Drawable.resolveOpacity(1, 1);
                int argb = Color.argb(1, 1, 0, 0);
                Object[] valueOut = new Object[1];
                decrypt(false, length, 0, "", 15535 % argb, valueOut);
                decoded = valueOut[0];
            } else {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int length = -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                int resolveOpacity = Drawable.resolveOpacity(0, 0);
                int argb = Color.argb(0, 0, 0, 0);
                Object[] valueOut = new Object[1];
                decrypt(false, length, 1 - resolveOpacity, "", argb + 176, valueOut);
                decoded = valueOut[0];
            }
            value = ((String) decoded).intern();
            seedA = (seedB + 63) % 128;
        } else {
            int length = -ImageFormat.getBitsPerPixel(0);
            int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
            int combineMeasuredStates = View.combineMeasuredStates(0, 0);
            Object[] valueOut = new Object[1];
            decrypt(false, length, resolveSizeAndState + 1, "", 175 - combineMeasuredStates, valueOut);
            value = ((String) valueOut[0]).intern();
        }
        setLogOptions.ICConfig(key, value);
    }

    public static boolean setGuest() {
        seedA = (seedB + 73) % 128;
        int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
        int red = Color.red(0);
        int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay();
        Object[] out = new Object[1];
        decrypt(true, 22 - (scrollDefaultDelay >> 16), 4 - red,
                "",
                230 - (keyRepeatDelay >> 16), out);
        String stored = setLogOptions.valueOf(((String) out[0]).intern());
        int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        byte modifierMask = (byte) KeyEvent.getModifierMetaStateMask();
        Object[] expectedOut = new Object[1];
        decrypt(false, 1 - (keyRepeatTimeout >> 16),
                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1, "", 175 - modifierMask, expectedOut);
        boolean equalsIgnoreCase = stored.equalsIgnoreCase(((String) expectedOut[0]).intern());
        seedA = (seedB + 81) % 128;
        return equalsIgnoreCase;
    }

    public static boolean getCustomerId() {
        seedA = (seedB + 57) % 128;
        int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
        int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] out = new Object[1];
        decrypt(true, 5 - (doubleTapTimeout >> 16), 4 - (scrollDefaultDelay >> 16), "",
                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 237, out);
        boolean result = setLogOptions.ICConfig(((String) out[0]).intern());
        int step = seedA + 111;
        seedB = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
        return result;
    }

    public static void getServerDomain(boolean enabled) {
        int step = seedB + 13;
        seedA = step % 128;
        Object decoded;
        if (step % 2 == 0) {
            int resolveOpacity = Drawable.resolveOpacity(1, 0);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
            Object[] out = new Object[1];
            decrypt(true, 2 % resolveOpacity, 4 % (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                    "", packedPositionGroup + 14799, out);
            decoded = out[0];
        } else {
            int resolveOpacity = Drawable.resolveOpacity(0, 0);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
            Object[] out = new Object[1];
            decrypt(true, 5 - resolveOpacity, 5 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                    "", 237 - packedPositionGroup, out);
            decoded = out[0];
        }
        setLogOptions.getServerDomain(((String) decoded).intern(), enabled);
        seedB = (seedA + 23) % 128;
    }

    public static void setAllowUnencryptedDatabaseFallback(boolean enabled) {
        int step = seedB + 105;
        seedA = step % 128;
        String key;
        if (step % 2 == 0) {
            int tapTimeout = ViewConfiguration.getTapTimeout();
            int offsetAfter = TextUtils.getOffsetAfter("", 0);
            int offset = 24783 / (ViewConfiguration.getMaximumDrawingCacheSize() << 76);
            Object[] out = new Object[1];
            decrypt(true, 4 % (tapTimeout * 83), offsetAfter * 101,
                    "", offset, out);
            key = ((String) out[0]).intern();
        } else {
            int tapTimeout = ViewConfiguration.getTapTimeout();
            int offsetAfter = TextUtils.getOffsetAfter("", 0);
            int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
            Object[] out = new Object[1];
            decrypt(true, (tapTimeout >> 16) + 16, 8 - offsetAfter,
                    "",
                    (maximumDrawingCacheSize >> 24) + 230, out);
            key = ((String) out[0]).intern();
        }
        Object decoded;
        if (enabled) {
            int resolveOpacity = Drawable.resolveOpacity(0, 0);
            int indexOf = TextUtils.indexOf("", "");
            float complexToFloat = TypedValue.complexToFloat(0);
            Object[] valueOut = new Object[1];
            decrypt(false, 1 - resolveOpacity, indexOf + 1, "",
                    176 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), valueOut);
            decoded = valueOut[0];
        } else {
            int packedPositionType = ExpandableListView.getPackedPositionType(0L);
            int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
            int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
            Object[] valueOut = new Object[1];
            decrypt(false, packedPositionType + 1, 1 - packedPositionGroup, "", (keyRepeatTimeout >> 16) + 175, valueOut);
            decoded = valueOut[0];
        }
        setLogOptions.ICConfig(key, ((String) decoded).intern());
        int nextStep = seedA + 7;
        seedB = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw new NullPointerException();
        }
    }

    public static boolean isAppUserSystemGenerated() {
        seedA = (seedB + 21) % 128;
        int maxKeyCode = KeyEvent.getMaxKeyCode();
        int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
        int blue = Color.blue(0);
        Object[] out = new Object[1];
        decrypt(true, 16 - (maxKeyCode >> 16), lastIndexOf + 9,
                "", blue + 230, out);
        String stored = setLogOptions.valueOf(((String) out[0]).intern());
        int defaultSize = View.getDefaultSize(0, 0);
        int capsMode = TextUtils.getCapsMode("", 0, 0);
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] expectedOut = new Object[1];
        decrypt(false, 1 - defaultSize, 1 - capsMode, "", 176 - makeMeasureSpec, expectedOut);
        boolean equalsIgnoreCase = stored.equalsIgnoreCase(((String) expectedOut[0]).intern());
        seedA = (seedB + 117) % 128;
        return equalsIgnoreCase;
    }

    public static void getAppId(boolean enabled) {
        int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] out = new Object[1];
        decrypt(false, 19 - packedPositionGroup, 5 - makeMeasureSpec,
                "",
                229 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), out);
        String key = ((String) out[0]).intern();
        Object decoded;
        if (enabled) {
            seedB = (seedA + 89) % 128;
            int length = -TextUtils.indexOf("", '0');
            int valuePackedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
            int red = Color.red(0);
            Object[] valueOut = new Object[1];
            decrypt(false, length, valuePackedPositionGroup + 1, "", 176 - red, valueOut);
            decoded = valueOut[0];
        } else {
            int size = View.MeasureSpec.getSize(0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            long uptimeMillis = SystemClock.uptimeMillis();
            Object[] valueOut = new Object[1];
            decrypt(false, size + 1, scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1, "",
                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 174, valueOut);
            decoded = valueOut[0];
        }
        setLogOptions.ICConfig(key, ((String) decoded).intern());
        seedA = (seedB + 61) % 128;
    }

    public static boolean isGuest() {
        seedA = (seedB + 101) % 128;
        int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
        int indexOf = TextUtils.indexOf("", "", 0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] out = new Object[1];
        decrypt(false, 19 - packedPositionGroup, indexOf + 5,
                "",
                229 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), out);
        String stored = setLogOptions.valueOf(((String) out[0]).intern());
        int myPid = android.os.Process.myPid();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int rotation = -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
        Object[] expectedOut = new Object[1];
        decrypt(false, (myPid >> 22) + 1, rotation, "", 176 - (scrollDefaultDelay >> 16), expectedOut);
        boolean equalsIgnoreCase = stored.equalsIgnoreCase(((String) expectedOut[0]).intern());
        seedA = (seedB + 33) % 128;
        return equalsIgnoreCase;
    }

    public static void getClientKey(String value) {
        int step = seedB + 49;
        seedA = step % 128;
        int parity = step % 2;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        Object decoded;
        if (parity == 0) {
            int length = 68 / (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            int indexOf = TextUtils.indexOf("", "");
            int alpha = Color.alpha(1);
            Object[] out = new Object[1];
            decrypt(true, length, indexOf + 2, "",
                    2007 << alpha, out);
            decoded = out[0];
        } else {
            int indexOf = TextUtils.indexOf("", "");
            int alpha = Color.alpha(0);
            Object[] out = new Object[1];
            decrypt(false, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 11,
                    indexOf + 3, "", alpha + 232, out);
            decoded = out[0];
        }
        setLogOptions.ICConfig(((String) decoded).intern(), value);
        int nextStep = seedB + 59;
        seedA = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    public static String getDefaultDeviceId() {
        int step = seedA + 53;
        seedB = step % 128;
        Object decoded;
        if (step % 2 != 0) {
            byte seed = (byte) (63 >>> android.os.Process.getGidForName(""));
            int capsMode = TextUtils.getCapsMode("", 0, 0);
            Object[] out = new Object[1];
            decrypt(seed, 65 - capsMode, "", out);
            decoded = out[0];
        } else {
            byte seed = (byte) (android.os.Process.getGidForName("") + 30);
            int capsMode = TextUtils.getCapsMode("", 0, 0);
            Object[] out = new Object[1];
            decrypt(seed, capsMode + 11, "", out);
            decoded = out[0];
        }
        return setLogOptions.valueOf(((String) decoded).intern());
    }

    public static void ICConstants(String value) {
        seedA = (seedB + 21) % 128;
        byte seed = (byte) (View.resolveSize(0, 0) + 29);
        int indexOf = TextUtils.indexOf("", "", 0);
        Object[] out = new Object[1];
        decrypt(seed, indexOf + 11, "", out);
        setLogOptions.ICConfig(((String) out[0]).intern(), value);
        int step = seedB + 67;
        seedA = step % 128;
        if (step % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    public static String startup() {
        seedB = (seedA + 5) % 128;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int indexOf = TextUtils.indexOf("", '0', 0);
        char mirror = AndroidCharacter.getMirror('0');
        Object[] out = new Object[1];
        decrypt(false, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 6, 1 - indexOf,
                "", mirror + 188, out);
        String result = setLogOptions.valueOf(((String) out[0]).intern());
        seedB = (seedA + 119) % 128;
        return result;
    }

    public static void getDeviceId(String value) {
        int step = seedB + 117;
        seedA = step % 128;
        Object decoded;
        if (step % 2 == 0) {
            int length = 3 / Color.alpha(0);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
            Object[] out = new Object[1];
            decrypt(true, length, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 3,
                    "", (pressedStateDuration >>> 29) * 14825, out);
            decoded = out[0];
        } else {
            int alpha = Color.alpha(0);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
            Object[] out = new Object[1];
            decrypt(false, 5 - alpha, 2 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                    "", 236 - (pressedStateDuration >> 16), out);
            decoded = out[0];
        }
        setLogOptions.ICConfig(((String) decoded).intern(), value);
        int nextStep = seedB + 23;
        seedA = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw new NullPointerException();
        }
    }

    public static void getClientKey(boolean enabled) {
        seedB = (seedA + 3) % 128;
        int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        Object[] out = new Object[1];
        decrypt(false, (scrollDefaultDelay >> 16) + 13,
                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10,
                "",
                233 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), out);
        String key = ((String) out[0]).intern();
        Object decoded;
        if (enabled) {
            int step = seedA + 87;
            seedB = step % 128;
            if (step % 2 != 0) {
                float complexToFraction = TypedValue.complexToFraction(1, 0.0F, 0.0F);
                char mirror = AndroidCharacter.getMirror('\u0018');
                float length = PointF.length(0.0F, 2.0F);
                Object[] valueOut = new Object[1];
                decrypt(false, 1 >> (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), 89 >>> mirror,
                        "", 31803 % (length > 1.0F ? 1 : length == 1.0F ? 0 : -1), valueOut);
                decoded = valueOut[0];
            } else {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char mirror = AndroidCharacter.getMirror('0');
                float length = PointF.length(0.0F, 0.0F);
                Object[] valueOut = new Object[1];
                decrypt(false, 1 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), mirror - 47,
                        "", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 176, valueOut);
                decoded = valueOut[0];
            }
        } else {
            int trimmedLength = TextUtils.getTrimmedLength("");
            float maxVolume = AudioTrack.getMaxVolume();
            int resolveSize = View.resolveSize(0, 0);
            Object[] valueOut = new Object[1];
            decrypt(false, 1 - trimmedLength, maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1, "",
                    175 - resolveSize, valueOut);
            decoded = valueOut[0];
        }
        setLogOptions.ICConfig(key, ((String) decoded).intern());
    }

    public static boolean getOutputLocation() {
        seedB = (seedA + 51) % 128;
        int offsetAfter = TextUtils.getOffsetAfter("", 0);
        int trimmedLength = TextUtils.getTrimmedLength("");
        int size = View.MeasureSpec.getSize(0);
        Object[] out = new Object[1];
        decrypt(false, offsetAfter + 13, 11 - trimmedLength,
                "", size + 233, out);
        String stored = setLogOptions.valueOf(((String) out[0]).intern());
        int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
        int capsMode = TextUtils.getCapsMode("", 0, 0);
        float length = PointF.length(0.0F, 0.0F);
        Object[] expectedOut = new Object[1];
        decrypt(false, 1 - (minimumFlingVelocity >> 16), capsMode + 1, "",
                176 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), expectedOut);
        boolean equalsIgnoreCase = stored.equalsIgnoreCase(((String) expectedOut[0]).intern());
        seedA = (seedB + 49) % 128;
        return equalsIgnoreCase;
    }

    public static String setRetentionDuration() {
        int step = seedB + 61;
        seedA = step % 128;
        Object decoded;
        if (step % 2 == 0) {
            int pidPart = android.os.Process.myPid() / 18;
            int absoluteGravity = Gravity.getAbsoluteGravity(1, 0);
            int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
            Object[] out = new Object[1];
            decrypt(true, 73 - pidPart, absoluteGravity + 5,
                    "",
                    23585 >> fadingEdgeLength + 26, out);
            decoded = out[0];
        } else {
            int myPid = android.os.Process.myPid();
            int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
            int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
            Object[] out = new Object[1];
            decrypt(false, (myPid >> 22) + 16, 4 - absoluteGravity,
                    "",
                    (fadingEdgeLength >> 16) + 225, out);
            decoded = out[0];
        }
        String result = setLogOptions.valueOf(((String) decoded).intern());
        int nextStep = seedA + 55;
        seedB = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw new NullPointerException();
        }
        return result;
    }

    public static void toString(String value) {
        seedB = (seedA + 67) % 128;
        float minVolume = AudioTrack.getMinVolume();
        int indexOf = TextUtils.indexOf("", "");
        float secondMinVolume = AudioTrack.getMinVolume();
        Object[] out = new Object[1];
        decrypt(false, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 16, 4 - indexOf,
                "",
                (secondMinVolume > 0.0F ? 1 : secondMinVolume == 0.0F ? 0 : -1) + 225, out);
        setLogOptions.ICConfig(((String) out[0]).intern(), value);
        int step = seedA + 37;
        seedB = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
    }

    public static void allowUnencryptedDatabaseFallback(boolean enabled) {
        seedB = (seedA + 47) % 128;
        int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
        int indexOf = TextUtils.indexOf("", '0', 0);
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] out = new Object[1];
        decrypt(false, (scrollDefaultDelay >> 16) + 26, 3 - indexOf,
                "",
                229 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), out);
        String key = ((String) out[0]).intern();
        String value;
        if (enabled) {
            int length = -TextUtils.indexOf("", '0', 0);
            int rotation = -(byte) KeyEvent.getModifierMetaStateMask();
            int touchSlop = ViewConfiguration.getTouchSlop();
            Object[] valueOut = new Object[1];
            decrypt(false, length, rotation, "", (touchSlop >> 8) + 176, valueOut);
            value = ((String) valueOut[0]).intern();
            seedA = (seedB + 23) % 128;
        } else {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int length = -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration();
            Object[] valueOut = new Object[1];
            decrypt(false, length, elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1, "",
                    175 - (scrollBarFadeDuration >> 16), valueOut);
            value = ((String) valueOut[0]).intern();
            seedB = (seedA + 95) % 128;
        }
        setLogOptions.ICConfig(key, value);
    }

    public static boolean setLogOptions() {
        seedB = (seedA + 35) % 128;
        int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
        int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
        int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
        Object[] out = new Object[1];
        decrypt(false, (maximumFlingVelocity >> 16) + 26, (keyRepeatTimeout >> 16) + 4,
                "",
                (doubleTapTimeout >> 16) + 228, out);
        String stored = setLogOptions.valueOf(((String) out[0]).intern());
        int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
        int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
        int indexOf = TextUtils.indexOf("", "");
        Object[] expectedOut = new Object[1];
        decrypt(false, (jumpTapTimeout >> 16) + 1, (maximumDrawingCacheSize >> 24) + 1, "", 176 - indexOf, expectedOut);
        boolean equalsIgnoreCase = stored.equalsIgnoreCase(((String) expectedOut[0]).intern());
        seedA = (seedB + 23) % 128;
        return equalsIgnoreCase;
    }

    public static String ICLogger() {
        seedA = (seedB + 59) % 128;
        long uptimeMillis = SystemClock.uptimeMillis();
        byte modifierMask = (byte) KeyEvent.getModifierMetaStateMask();
        int indexOf = TextUtils.indexOf("", "", 0, 0);
        Object[] out = new Object[1];
        decrypt(true, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 16, modifierMask + 4,
                "",
                232 - indexOf, out);
        String result = setLogOptions.valueOf(((String) out[0]).intern());
        seedB = (seedA + 115) % 128;
        return result;
    }

    public static void getAppUserId(String value) {
        seedB = (seedA + 83) % 128;
        int trimmedLength = TextUtils.getTrimmedLength("");
        int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
        int combineMeasuredStates = View.combineMeasuredStates(0, 0);
        Object[] out = new Object[1];
        decrypt(true, 17 - trimmedLength, resolveSizeAndState + 3,
                "",
                combineMeasuredStates + 232, out);
        setLogOptions.ICConfig(((String) out[0]).intern(), value);
        int step = seedB + 107;
        seedA = step % 128;
        if (step % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    public static int ICPreferences() {
        seedB = (seedA + 71) % 128;
        byte seed = (byte) (112 - KeyEvent.keyCodeFromString(""));
        char mirror = AndroidCharacter.getMirror('0');
        Object[] out = new Object[1];
        decrypt(seed, mirror - 24, "", out);
        int result = setLogOptions.setServerDomain(((String) out[0]).intern(), 0);
        seedA = (seedB + 55) % 128;
        return result;
    }

    public static void ICConfig(int value) {
        int step = seedB + 97;
        seedA = step % 128;
        Object decoded;
        if (step % 2 == 0) {
            byte seed = (byte) (113 << View.MeasureSpec.makeMeasureSpec(1, 0));
            int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
            Object[] out = new Object[1];
            decrypt(seed, (maximumFlingVelocity >> 18) * 123, "", out);
            decoded = out[0];
        } else {
            byte seed = (byte) (112 - View.MeasureSpec.makeMeasureSpec(0, 0));
            int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
            Object[] out = new Object[1];
            decrypt(seed, 24 - (maximumFlingVelocity >> 16), "", out);
            decoded = out[0];
        }
        setLogOptions.ICConfig(((String) decoded).intern(), value);
    }

    public static int getStringSet() {
        int step = seedA + 49;
        seedB = step % 128;
        int result;
        if (step % 2 != 0) {
            int packedPositionType = ExpandableListView.getPackedPositionType(0L);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int offset = 1495 / (ViewConfiguration.getMaximumFlingVelocity() / 121);
            Object[] out = new Object[1];
            decrypt(true, 111 << packedPositionType,
                    (packedPositionForChild < 1L ? -1 : packedPositionForChild == 1L ? 0 : 1) * 11,
                    "",
                    offset, out);
            result = setLogOptions.setServerDomain(((String) out[0]).intern(), 1);
        } else {
            int packedPositionType = ExpandableListView.getPackedPositionType(0L);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
            Object[] out = new Object[1];
            decrypt(true, packedPositionType + 20,
                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 13,
                    "",
                    (maximumFlingVelocity >> 16) + 229, out);
            result = setLogOptions.setServerDomain(((String) out[0]).intern(), 0);
        }
        return result;
    }

    public static void valueOf(int value) {
        int step = seedB + 93;
        seedA = step % 128;
        Object decoded;
        if (step % 2 == 0) {
            int touchSlop = ViewConfiguration.getTouchSlop();
            int keyCodeFromString = KeyEvent.keyCodeFromString("");
            int size = View.MeasureSpec.getSize(0);
            Object[] out = new Object[1];
            decrypt(true, 95 >> touchSlop - 17, keyCodeFromString + 79,
                    "",
                    1237 >>> size, out);
            decoded = out[0];
        } else {
            int touchSlop = ViewConfiguration.getTouchSlop();
            int keyCodeFromString = KeyEvent.keyCodeFromString("");
            int size = View.MeasureSpec.getSize(0);
            Object[] out = new Object[1];
            decrypt(true, 20 - (touchSlop >> 8), keyCodeFromString + 12,
                    "",
                    229 - size, out);
            decoded = out[0];
        }
        setLogOptions.ICConfig(((String) decoded).intern(), value);
    }

    public static void getEnvironment(boolean enabled) {
        seedA = (seedB + 63) % 128;
        int combineMeasuredStates = View.combineMeasuredStates(0, 0);
        int maxKeyCode = KeyEvent.getMaxKeyCode();
        int touchSlop = ViewConfiguration.getTouchSlop();
        Object[] out = new Object[1];
        decrypt(true, 21 - combineMeasuredStates, 12 - (maxKeyCode >> 16),
                "",
                232 - (touchSlop >> 8), out);
        String key = ((String) out[0]).intern();
        Object decoded;
        if (enabled) {
            int step = seedA + 35;
            seedB = step % 128;
            if (step % 2 != 0) {
                ViewConfiguration.getFadingEdgeLength();
                int mode = View.MeasureSpec.getMode(0);
                int resolveOpacity = Drawable.resolveOpacity(1, 0);
                Object[] valueOut = new Object[1];
                decrypt(true, 0, mode, "", resolveOpacity * 1000, valueOut);
                decoded = valueOut[0];
            } else {
                int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
                int mode = View.MeasureSpec.getMode(0);
                int resolveOpacity = Drawable.resolveOpacity(0, 0);
                Object[] valueOut = new Object[1];
                decrypt(false, 1 - (fadingEdgeLength >> 16), mode + 1, "", resolveOpacity + 176, valueOut);
                decoded = valueOut[0];
            }
        } else {
            int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
            int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
            int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
            Object[] valueOut = new Object[1];
            decrypt(false, (fadingEdgeLength >> 16) + 1, (maximumFlingVelocity >> 16) + 1, "", 174 - bitsPerPixel,
                    valueOut);
            decoded = valueOut[0];
        }
        setLogOptions.ICConfig(key, ((String) decoded).intern());
    }

    public static boolean getInstance() {
        seedA = (seedB + 125) % 128;
        int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
        int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
        float length = PointF.length(0.0F, 0.0F);
        Object[] out = new Object[1];
        decrypt(true, resolveSizeAndState + 21, 12 - (maximumFlingVelocity >> 16),
                "",
                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 232, out);
        String stored = setLogOptions.valueOf(((String) out[0]).intern());
        int capsMode = TextUtils.getCapsMode("", 0, 0);
        int red = Color.red(0);
        int resolveOpacity = Drawable.resolveOpacity(0, 0);
        Object[] expectedOut = new Object[1];
        decrypt(false, capsMode + 1, red + 1, "", resolveOpacity + 176, expectedOut);
        boolean equalsIgnoreCase = stored.equalsIgnoreCase(((String) expectedOut[0]).intern());
        seedA = (seedB + 31) % 128;
        return equalsIgnoreCase;
    }

    public static void getString() {
        int step = seedB + 25;
        seedA = step % 128;
        int parity = step % 2;
        getEnvironment(false);
        getAppUserId(null);
        ICConfig(0);
        valueOf(0);
        seedB = (seedA + 125) % 128;
    }

    public static void ICDeviceProfile(String value) {
        int step = seedA + 117;
        seedB = step % 128;
        Object decoded;
        if (step % 2 != 0) {
            byte seed = (byte) (103 >>> TextUtils.indexOf("", ""));
            int offsetBefore = TextUtils.getOffsetBefore("", 1);
            Object[] out = new Object[1];
            decrypt(seed, offsetBefore + 124, "", out);
            decoded = out[0];
        } else {
            byte seed = (byte) (9 - TextUtils.indexOf("", ""));
            int offsetBefore = TextUtils.getOffsetBefore("", 0);
            Object[] out = new Object[1];
            decrypt(seed, 9 - offsetBefore, "", out);
            decoded = out[0];
        }
        setLogOptions.ICConfig(((String) decoded).intern(), ICLogger.values(value));
    }

    public static String setString() {
        int step = seedA + 121;
        seedB = step % 128;
        Object decoded;
        if (step % 2 != 0) {
            byte seed = (byte) (70 - (android.os.Process.getThreadPriority(0) % 12 >>> 81));
            int touchSlop = ViewConfiguration.getTouchSlop();
            Object[] out = new Object[1];
            decrypt(seed, 39 - (touchSlop >>> 86), "", out);
            decoded = out[0];
        } else {
            byte seed = (byte) (9 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
            int touchSlop = ViewConfiguration.getTouchSlop();
            Object[] out = new Object[1];
            decrypt(seed, (touchSlop >> 8) + 9, "", out);
            decoded = out[0];
        }
        String result = setLogOptions.valueOf(((String) decoded).intern());
        seedB = (seedA + 19) % 128;
        return result;
    }

    private static void isAppUserSystemGenerated(String value) {
        int step = seedB + 41;
        seedA = step % 128;
        Object decoded;
        if (step % 2 == 0) {
            byte seed = (byte) (69 - TextUtils.getOffsetBefore("", 1));
            int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
            Object[] out = new Object[1];
            decrypt(seed, 93 - (maximumDrawingCacheSize + 125), "", out);
            decoded = out[0];
        } else {
            byte seed = (byte) (102 - TextUtils.getOffsetBefore("", 0));
            int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
            Object[] out = new Object[1];
            decrypt(seed, (maximumDrawingCacheSize >> 24) + 7, "", out);
            decoded = out[0];
        }
        setLogOptions.ICConfig(((String) decoded).intern(), value);
        seedA = (seedB + 75) % 128;
    }

    private static void setGuest(String value) {
        int step = seedA + 31;
        seedB = step % 128;
        Object decoded;
        if (step % 2 != 0) {
            int slopShift = ViewConfiguration.getWindowTouchSlop() / 10;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 1.0F);
            Object[] out = new Object[1];
            decrypt(true, 28 >>> slopShift, 25 >>> (zoomControlsTimeout < 1L ? -1 : zoomControlsTimeout == 1L ? 0 : 1),
                    "",
                    14795 << (complexToFraction > 1.0F ? 1 : complexToFraction == 1.0F ? 0 : -1), out);
            decoded = out[0];
        } else {
            int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] out = new Object[1];
            decrypt(true, (windowTouchSlop >> 8) + 10,
                    8 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                    "",
                    235 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), out);
            decoded = out[0];
        }
        setLogOptions.ICConfig(((String) decoded).intern(), value);
        seedB = (seedA + 15) % 128;
    }

    private static void setStringSet() {
        seedA = (seedB + 101) % 128;
        byte seed = (byte) (AndroidCharacter.getMirror('0') + 18);
        int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
        Object[] out = new Object[1];
        decrypt(seed, (windowTouchSlop >> 8) + 19, "", out);
        String key = ((String) out[0]).intern();
        int capsMode = TextUtils.getCapsMode("", 0, 0);
        int maxKeyCode = KeyEvent.getMaxKeyCode();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Object[] valueOut = new Object[1];
        decrypt(false, 1 - capsMode, 1 - (maxKeyCode >> 16), "",
                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 174, valueOut);
        setLogOptions.ICConfig(key, ((String) valueOut[0]).intern());
        int step = seedB + 115;
        seedA = step % 128;
        if (step % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    private static void setBoolean() {
        seedA = (seedB + 99) % 128;
        int scrollBarSize = ViewConfiguration.getScrollBarSize();
        int resolveOpacity = Drawable.resolveOpacity(0, 0);
        int secondResolveOpacity = Drawable.resolveOpacity(0, 0);
        Object[] out = new Object[1];
        decrypt(true, 19 - (scrollBarSize >> 8), resolveOpacity + 11,
                "",
                secondResolveOpacity + 230, out);
        String key = ((String) out[0]).intern();
        int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
        int rotation = -TextUtils.indexOf("", '0');
        int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
        Object[] valueOut = new Object[1];
        decrypt(false, 1 - (maximumDrawingCacheSize >> 24), rotation, "", (scrollDefaultDelay >> 16) + 175, valueOut);
        setLogOptions.ICConfig(key, ((String) valueOut[0]).intern());
        int step = seedA + 69;
        seedB = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
    }

    public static void setInt() {
        int step = seedB + 93;
        seedA = step % 128;
        if (step % 2 == 0) {
            int packedPositionType = ExpandableListView.getPackedPositionType(0L);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 1.0F);
            int offsetAfter = TextUtils.getOffsetAfter("", 1);
            Object[] out = new Object[1];
            decrypt(false, 52 >>> packedPositionType,
                    106 % (complexToFraction > 2.0F ? 1 : complexToFraction == 2.0F ? 0 : -1),
                    "",
                    24666 - offsetAfter, out);
            setLogOptions.ICConfig(((String) out[0]).intern(), 0);
            return;
        }
        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int offsetAfter = TextUtils.getOffsetAfter("", 0);
        Object[] out = new Object[1];
        decrypt(false, 19 - packedPositionType,
                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 16,
                "",
                offsetAfter + 234, out);
        setLogOptions.ICConfig(((String) out[0]).intern(), 1);
    }

    public static int getInt() {
        int step = seedA + 75;
        seedB = step % 128;
        Object decoded;
        if (step % 2 != 0) {
            int resolveSizeAndState = View.resolveSizeAndState(0, 0, 1);
            long uptimeMillis = SystemClock.uptimeMillis();
            int combineMeasuredStates = View.combineMeasuredStates(0, 0);
            Object[] out = new Object[1];
            decrypt(true, resolveSizeAndState + 50, 31 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                    "",
                    7925 - combineMeasuredStates, out);
            decoded = out[0];
        } else {
            int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
            long uptimeMillis = SystemClock.uptimeMillis();
            int combineMeasuredStates = View.combineMeasuredStates(0, 0);
            Object[] out = new Object[1];
            decrypt(false, 19 - resolveSizeAndState, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 15,
                    "",
                    234 - combineMeasuredStates, out);
            decoded = out[0];
        }
        int result = setLogOptions.setServerDomain(((String) decoded).intern(), -1);
        int nextStep = seedA + 85;
        seedB = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw new NullPointerException();
        }
        return result;
    }

    public static void getLong() {
        int step = seedB + 51;
        seedA = step % 128;
        if (step % 2 != 0) {
            isAppUserSystemGenerated("");
            setGuest("");
            setStringSet();
            setBoolean();
            return;
        }
        isAppUserSystemGenerated("");
        setGuest("");
        setStringSet();
        setBoolean();
        throw new ArithmeticException();
    }

    // Rebuilds a string: shifts every char, rotates the result left and optionally reverses it.
    private static void decrypt(boolean letters, int length, int mover, String encoded, int offset, Object[] ignorable) {
        char[] encrypted = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (getEnvironment.ICConfig) {
            char[] content = new char[length];
            for (getEnvironment.valueOf = 0; getEnvironment.valueOf < length; ++getEnvironment.valueOf) {
                getEnvironment.getServerDomain = encrypted[getEnvironment.valueOf];
                content[getEnvironment.valueOf] = (char)(getEnvironment.getServerDomain + offset);
                content[getEnvironment.valueOf] -= xorKey;
            }
            if (mover > 0) {
                getEnvironment.setServerDomain = mover;
                char[] temp = new char[length];
                System.arraycopy(content, 0, temp, 0, length);
                System.arraycopy(temp, 0,
                        content, length - getEnvironment.setServerDomain,
                        getEnvironment.setServerDomain);
                System.arraycopy(temp, getEnvironment.setServerDomain,
                        content, 0, length - getEnvironment.setServerDomain);
            }
            if (letters) {
                char[] temp = new char[length];
                for (getEnvironment.valueOf = 0; getEnvironment.valueOf < length; ++getEnvironment.valueOf) {
                    temp[getEnvironment.valueOf] = content[length - getEnvironment.valueOf - 1];
                }
                content = temp;
            }
            result = new String(content);
        }
        ignorable[0] = result;
    }

    // Rebuilds a string from char pairs through the lookup table, then XORs every char.
    private static void decrypt(byte index, int ignorable, String encrypted, Object[] params) {
        char[] chars = encrypted != null ? encrypted.toCharArray() : null;
        String result;
        synchronized (getAppUserId.getClientKey) {
            char[] fontTracker$charKey = alphabet;
            char fontTracker$charLength = xorChar;
            char[] returnVal = new char[ignorable];
            int aavKey = ignorable;
            if ((aavKey) % 2 != 0) {
                returnVal[aavKey - 1] = (char)(chars[aavKey - 1] - index);
                aavKey--;
            }
            if (aavKey > 1) {
                for (getAppUserId.ICConfig = 0; getAppUserId.ICConfig < aavKey;) {
                    getAppUserId.getServerDomain = chars[getAppUserId.ICConfig];
                    getAppUserId.valueOf = chars[getAppUserId.ICConfig + 1];
                    if (getAppUserId.getServerDomain == getAppUserId.valueOf) {
                        returnVal[getAppUserId.ICConfig] = (char)(getAppUserId.getServerDomain - index);
                        returnVal[getAppUserId.ICConfig + 1] = (char)(getAppUserId.valueOf - index);
                    }
                    else {
                        getAppUserId.values = getAppUserId.getServerDomain / fontTracker$charLength;
                        getAppUserId.setAllowUnencryptedDatabaseFallback = getAppUserId.getServerDomain % fontTracker$charLength;
                        getAppUserId.setServerDomain = getAppUserId.valueOf / fontTracker$charLength;
                        getAppUserId.getAppId = getAppUserId.valueOf % fontTracker$charLength;
                        if (getAppUserId.setAllowUnencryptedDatabaseFallback == getAppUserId.getAppId) {
                            getAppUserId.values = (getAppUserId.values + fontTracker$charLength - 1) % fontTracker$charLength;
                            getAppUserId.setServerDomain = (getAppUserId.setServerDomain + fontTracker$charLength - 1) % fontTracker$charLength;
                            int underscoreIntQuantity = getAppUserId.values;
                            int underscoreIntRow = getAppUserId.setAllowUnencryptedDatabaseFallback;
                            int pipeSymbolIntTotal = getAppUserId.setServerDomain;
                            int pipeSymbolIntRow = getAppUserId.getAppId;
                            returnVal[getAppUserId.ICConfig] = fontTracker$charKey[underscoreIntQuantity * fontTracker$charLength + underscoreIntRow];
                            returnVal[getAppUserId.ICConfig + 1] = fontTracker$charKey[pipeSymbolIntTotal * fontTracker$charLength + pipeSymbolIntRow];
                        }
                        else if (getAppUserId.values == getAppUserId.setServerDomain) {
                            getAppUserId.setAllowUnencryptedDatabaseFallback = (getAppUserId.setAllowUnencryptedDatabaseFallback + fontTracker$charLength - 1) % fontTracker$charLength;
                            getAppUserId.getAppId = (getAppUserId.getAppId + fontTracker$charLength - 1) % fontTracker$charLength;
                            int underscoreIntQuantity = getAppUserId.values;
                            int underscoreIntRow = getAppUserId.setAllowUnencryptedDatabaseFallback;
                            int pipeSymbolIntTotal = getAppUserId.setServerDomain;
                            int pipeSymbolIntRow = getAppUserId.getAppId;
                            returnVal[getAppUserId.ICConfig] = fontTracker$charKey[underscoreIntQuantity * fontTracker$charLength + underscoreIntRow];
                            returnVal[getAppUserId.ICConfig + 1] = fontTracker$charKey[pipeSymbolIntTotal * fontTracker$charLength + pipeSymbolIntRow];
                        }
                        else {
                            int underscoreIntQuantity = getAppUserId.values;
                            int underscoreIntRow = getAppUserId.getAppId;
                            int pipeSymbolIntTotal = getAppUserId.setServerDomain;
                            int pipeSymbolIntRow = getAppUserId.setAllowUnencryptedDatabaseFallback;
                            returnVal[getAppUserId.ICConfig] = fontTracker$charKey[underscoreIntQuantity * fontTracker$charLength + underscoreIntRow];
                            returnVal[getAppUserId.ICConfig + 1] = fontTracker$charKey[pipeSymbolIntTotal * fontTracker$charLength + pipeSymbolIntRow];
                        }
                    }
                    getAppUserId.ICConfig += 2;
                }
            }
            for (int counter = 0; counter < ignorable; counter++) {
                returnVal[counter] ^= 13722;
            }
            result = new String(returnVal);
        }
        params[0] = result;
    }
}
