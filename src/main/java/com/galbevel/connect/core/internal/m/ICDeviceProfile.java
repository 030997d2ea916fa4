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

public final class ICDeviceProfile {
    private static long key;
    private static int stateB;
    private static char modulus;
    private static char xorKey;
    private static char[] table;
    private static int seed;
    private static int stateA;

    static {
        stateA = 1;
        init();
        View.resolveSize(0, 0);
        ViewConfiguration.getTouchSlop();
        View.getDefaultSize(0, 0);
        SystemClock.elapsedRealtimeNanos();
        KeyEvent.getMaxKeyCode();
        TextUtils.getOffsetBefore("", 0);
        View.combineMeasuredStates(0, 0);
        Color.green(0);
        stateA = (stateB + 75) % 128;
    }

    public static String valueOf(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(com.galbevel.connect.core.internal.domain.getServerDomain.ICConfig());
        char c = (char) (55367 - TextUtils.lastIndexOf("", '0'));
        int myTid = android.os.Process.myTid();
        Object[] objArr = new Object[1];
        transform("", c, myTid >> 22, "", "", objArr);
        sb.append(((String) objArr[0]).intern());
        sb.append(str);
        float sf = ViewConfiguration.getScrollFriction();
        char dx = (char) ((sf > 0.0f ? 1 : (sf == 0.0f ? 0 : -1)) - 1);
        int of = ViewConfiguration.getScrollDefaultDelay() >> 16;
        Object[] objArr2 = new Object[1];
        transform("", dx, 2029602924 + of, "", "", objArr2);
        sb.append(((String) objArr2[0]).intern());
        String sb2 = sb.toString();
        int counter = stateA + 67;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            throw new NullPointerException();
        }
        return sb2;
    }

    public static String ICConfig(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(com.galbevel.connect.core.internal.domain.getServerDomain.ICConfig());
        char c = (char) (55369 + ImageFormat.getBitsPerPixel(0));
        int indexOf = TextUtils.indexOf("", '0', 0, 0);
        Object[] objArr = new Object[1];
        transform("", c, -1 - indexOf, "", "", objArr);
        sb.append(((String) objArr[0]).intern());
        sb.append(str);
        int i = ViewConfiguration.getEdgeSlop() >> 16;
        byte modifierMetaStateMask = (byte) KeyEvent.getModifierMetaStateMask();
        Object[] objArr2 = new Object[1];
        decode((byte) (121 - i), 12 + modifierMetaStateMask, "", objArr2);
        sb.append(((String) objArr2[0]).intern());
        String sb2 = sb.toString();
        stateB = (stateA + 105) % 128;
        return sb2;
    }

    public static String ICConfig(String str, String str2) {
        StringBuilder sb = new StringBuilder();
        sb.append(com.galbevel.connect.core.internal.domain.getServerDomain.ICConfig());
        char c = (char) ((ExpandableListView.getPackedPositionGroup(0)) + 55368);
        float length = PointF.length(0.0f, 0.0f);
        Object[] objArr = new Object[1];
        transform("", c, length > 0.0f ? 1 : (length == 0.0f ? 0 : -1), "", "", objArr);
        sb.append(((String) objArr[0]).intern());
        sb.append(str);
        byte pressedStateDuration = (byte) (97 - (ViewConfiguration.getPressedStateDuration() >> 16));
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] objArr2 = new Object[1];
        decode(pressedStateDuration, (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)) + 12, "", objArr2);
        sb.append(((String) objArr2[0]).intern());
        float complexToFloat = TypedValue.complexToFloat(0);
        byte b = (byte) (113 - (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)));
        long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
        Object[] objArr3 = new Object[1];
        decode(b, (zoomControlsTimeout2 < 0L ? -1 : (zoomControlsTimeout2 == 0L ? 0 : 1)) + 3, "", objArr3);
        sb.append(((String) objArr3[0]).intern());
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        byte bytesToLong = (byte) ((elapsedRealtimeNanos < 0L ? -1 : (elapsedRealtimeNanos == 0L ? 0 : 1)) + 64);
        int myTid = android.os.Process.myTid() >> 22;
        Object[] objArr4 = new Object[1];
        decode(bytesToLong, 7 - myTid, "", objArr4);
        sb.append(((String) objArr4[0]).intern());
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        byte b2 = (byte) (90 + (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)));
        int indexOf2 = TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] objArr5 = new Object[1];
        decode(b2, 9 - indexOf2, "", objArr5);
        sb.append(((String) objArr5[0]).intern());
        sb.append(str2);
        String sb2 = sb.toString();
        stateB = (stateA + 5) % 128;
        return sb2;
    }

    public static String setServerDomain(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(com.galbevel.connect.core.internal.domain.getServerDomain.ICConfig());
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        char c = (char) ((packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1)) + 55369);
        int deadChar = KeyEvent.getDeadChar(0, 0);
        Object[] objArr = new Object[1];
        transform("", c, deadChar, "", "", objArr);
        sb.append(((String) objArr[0]).intern());
        sb.append(str);
        float sf2 = ViewConfiguration.getScrollFriction();
        char dx = (char) ((sf2 > 0.0f ? 1 : (sf2 == 0.0f ? 0 : -1)) - 1);
        int deadChar2 = KeyEvent.getDeadChar(0, 0);
        Object[] objArr2 = new Object[1];
        transform("", dx, deadChar2, "", "", objArr2);
        sb.append(((String) objArr2[0]).intern());
        String sb2 = sb.toString();
        stateA = (stateB + 37) % 128;
        return sb2;
    }

    public static String values(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(com.galbevel.connect.core.internal.domain.getServerDomain.ICConfig());
        char c = (char) (55367 - TextUtils.indexOf("", '0', 0, 0));
        int i = ViewConfiguration.getMaximumFlingVelocity() >> 16;
        Object[] objArr = new Object[1];
        transform("", c, i, "", "", objArr);
        sb.append(((String) objArr[0]).intern());
        sb.append(str);
        long uptimeMillis = SystemClock.uptimeMillis();
        byte b = (byte) (13 + (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)));
        int alpha = android.graphics.Color.alpha(0);
        Object[] objArr2 = new Object[1];
        decode(b, 14 - alpha, "", objArr2);
        sb.append(((String) objArr2[0]).intern());
        String sb2 = sb.toString();
        int counter = stateA + 105;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            throw new NullPointerException();
        }
        return sb2;
    }

    public static String getServerDomain(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(com.galbevel.connect.core.internal.domain.getServerDomain.ICConfig());
        char c = (char) (55367 - TextUtils.lastIndexOf("", '0', 0, 0));
        int blue = android.graphics.Color.blue(0);
        Object[] objArr = new Object[1];
        transform("", c, blue, "", "", objArr);
        sb.append(((String) objArr[0]).intern());
        sb.append(str);
        char maximumFlingVelocity = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int indexOf2 = TextUtils.indexOf("", "", 0, 0);
        Object[] objArr2 = new Object[1];
        transform("", maximumFlingVelocity, indexOf2, "", "", objArr2);
        sb.append(((String) objArr2[0]).intern());
        String sb2 = sb.toString();
        int counter = stateA + 7;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            throw new NullPointerException();
        }
        return sb2;
    }

    public static String getAppId(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(com.galbevel.connect.core.internal.domain.getServerDomain.ICConfig());
        char c = (char) (55367 - android.os.Process.getGidForName(""));
        int packedPositionType = ExpandableListView.getPackedPositionType(0);
        Object[] objArr = new Object[1];
        transform("", c, packedPositionType, "", "", objArr);
        sb.append(((String) objArr[0]).intern());
        sb.append(str);
        char c4 = (char) (37854 + TextUtils.lastIndexOf("", '0', 0));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        Object[] objArr4 = new Object[1];
        transform("", c4, -1069255025 - (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)), "", "", objArr4);
        sb.append(((String) objArr4[0]).intern());
        String sb2 = sb.toString();
        int counter = stateA + 37;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            throw new NullPointerException();
        }
        return sb2;
    }

    public static String getEnvironment(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(com.galbevel.connect.core.internal.domain.getServerDomain.ICConfig());
        char c = (char) (55368 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        int offsetBefore = TextUtils.getOffsetBefore("", 0);
        Object[] objArr = new Object[1];
        transform("", c, offsetBefore, "", "", objArr);
        sb.append(((String) objArr[0]).intern());
        sb.append(str);
        byte makeMeasureSpec = (byte) (19 + android.view.View.MeasureSpec.makeMeasureSpec(0, 0));
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] objArr4 = new Object[1];
        decode(makeMeasureSpec, 14 - (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)), "", objArr4);
        sb.append(((String) objArr4[0]).intern());
        String sb2 = sb.toString();
        stateA = (stateB + 121) % 128;
        return sb2;
    }

    public static String setAllowUnencryptedDatabaseFallback(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(com.galbevel.connect.core.internal.domain.getServerDomain.ICConfig());
        char c = (char) (TextUtils.indexOf("", "") + 55368);
        int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
        Object[] objArr = new Object[1];
        transform("", c, scrollDefaultDelay >> 16, "", "", objArr);
        sb.append(((String) objArr[0]).intern());
        sb.append(str);
        char c5 = (char) (4859 + TextUtils.lastIndexOf("", '0', 0));
        int indexOf3 = TextUtils.indexOf("", '0', 0, 0);
        Object[] objArr5 = new Object[1];
        transform("", c5, 1268816453 + indexOf3, "", "", objArr5);
        sb.append(((String) objArr5[0]).intern());
        String sb2 = sb.toString();
        stateA = (stateB + 95) % 128;
        return sb2;
    }

    public static String valueOf(String str, String str2, int i) {
        StringBuilder sb = new StringBuilder();
        sb.append(com.galbevel.connect.core.internal.domain.getServerDomain.ICConfig());
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char c = (char) (55369 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)));
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] objArr = new Object[1];
        transform("", c, -1 - (packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1)), "", "", objArr);
        sb.append(((String) objArr[0]).intern());
        byte blue = (byte) (android.graphics.Color.blue(0) + 19);
        int myTid = android.os.Process.myTid();
        Object[] objArr2 = new Object[1];
        decode(blue, (myTid >> 22) + 5, "", objArr2);
        sb.append(((String) objArr2[0]).intern());
        sb.append(str);
        byte bytesToLong = (byte) (10 + (ViewConfiguration.getLongPressTimeout() >> 16));
        int indexOf4 = TextUtils.indexOf("", "", 0);
        Object[] objArr6 = new Object[1];
        decode(bytesToLong, 6 - indexOf4, "", objArr6);
        sb.append(((String) objArr6[0]).intern());
        sb.append(str2);
        byte indexOf6 = (byte) (58 + TextUtils.indexOf("", '0'));
        int indexOf7 = TextUtils.indexOf("", '0', 0);
        Object[] objArr7 = new Object[1];
        decode(indexOf6, 15 + indexOf7, "", objArr7);
        sb.append(((String) objArr7[0]).intern());
        sb.append(i);
        char c2 = (char) (58646 + android.view.View.MeasureSpec.getMode(0));
        int myTid2 = android.os.Process.myTid();
        Object[] objArr3 = new Object[1];
        transform("", c2, myTid2 >> 22, "", "", objArr3);
        sb.append(((String) objArr3[0]).intern());
        String sb2 = sb.toString();
        stateB = (stateA + 53) % 128;
        return sb2;
    }

    public static String valueOf(String str, String str2) {
        StringBuilder sb = new StringBuilder();
        sb.append(com.galbevel.connect.core.internal.domain.getServerDomain.ICConfig());
        char c = (char) (55368 + (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        int lastIndexOf = TextUtils.lastIndexOf("", '0') + 1;
        Object[] objArr = new Object[1];
        transform("", c, lastIndexOf, "", "", objArr);
        sb.append(((String) objArr[0]).intern());
        byte bytesToLong = (byte) (20 + ExpandableListView.getPackedPositionChild(0));
        int packedPositionType = 5 + ExpandableListView.getPackedPositionType(0);
        Object[] objArr2 = new Object[1];
        decode(bytesToLong, packedPositionType, "", objArr2);
        sb.append(((String) objArr2[0]).intern());
        sb.append(str);
        byte childPos = (byte) (16777257 + android.graphics.Color.rgb(0, 0, 0));
        int packedPositionChild = ExpandableListView.getPackedPositionChild(0);
        Object[] objArr3 = new Object[1];
        decode(childPos, 7 - packedPositionChild, "", objArr3);
        sb.append(((String) objArr3[0]).intern());
        sb.append(str2);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        byte fp = (byte) (70 - (packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1)));
        int packedPositionType2 = 6 + ExpandableListView.getPackedPositionType(0);
        Object[] objArr4 = new Object[1];
        decode(fp, packedPositionType2, "", objArr4);
        sb.append(((String) objArr4[0]).intern());
        String sb2 = sb.toString();
        int counter = stateA + 75;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            throw new NullPointerException();
        }
        return sb2;
    }

    public static String setServerDomain(String str, String str2, String str3) {
        StringBuilder sb = new StringBuilder();
        sb.append(com.galbevel.connect.core.internal.domain.getServerDomain.ICConfig());
        char c = (char) (55368 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
        Object[] objArr = new Object[1];
        transform("", c, fadingEdgeLength >> 16, "", "", objArr);
        sb.append(((String) objArr[0]).intern());
        byte maximumDrawingCacheSize = (byte) (19 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
        Object[] objArr22 = new Object[1];
        decode(maximumDrawingCacheSize, 5 + (jumpTapTimeout >> 16), "", objArr22);
        sb.append(((String) objArr22[0]).intern());
        sb.append(str);
        byte fp = (byte) (41 - android.view.View.resolveSize(0, 0));
        int edgeSlop = ViewConfiguration.getEdgeSlop();
        Object[] objArr3 = new Object[1];
        decode(fp, 8 - (edgeSlop >> 16), "", objArr3);
        sb.append(((String) objArr3[0]).intern());
        sb.append(str3);
        float maxVolumeValue = AudioTrack.getMaxVolume();
        byte maxVolume = (byte) (39 - (maxVolumeValue > 0.0f ? 1 : (maxVolumeValue == 0.0f ? 0 : -1)));
        int blue = android.graphics.Color.blue(0);
        Object[] objArr33 = new Object[1];
        decode(maxVolume, blue + 7, "", objArr33);
        sb.append(((String) objArr33[0]).intern());
        sb.append(str2);
        String sb2 = sb.toString();
        int counter = stateB + 97;
        stateA = counter % 128;
        if (counter % 2 == 0) {
            throw new NullPointerException();
        }
        return sb2;
    }

    public static String getClientKey(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(com.galbevel.connect.core.internal.domain.getServerDomain.ICConfig());
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char c = (char) (55369 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)));
        double quartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] objArr = new Object[1];
        transform("", c, quartSecToDecDegrees > 0.0 ? 1 : (quartSecToDecDegrees == 0.0 ? 0 : -1), "", "", objArr);
        sb.append(((String) objArr[0]).intern());
        byte alpha = (byte) (19 - android.graphics.Color.alpha(0));
        int edgeSlop = ViewConfiguration.getEdgeSlop();
        Object[] objArr2 = new Object[1];
        decode(alpha, 5 - (edgeSlop >> 16), "", objArr2);
        sb.append(((String) objArr2[0]).intern());
        sb.append(str);
        char c2 = (char) TextUtils.indexOf("", "");
        int argb = android.graphics.Color.argb(0, 0, 0, 0);
        Object[] objArr3 = new Object[1];
        transform("", c2, argb, "", "", objArr3);
        sb.append(((String) objArr3[0]).intern());
        String sb2 = sb.toString();
        stateB = (stateA + 41) % 128;
        return sb2;
    }

    public static String ICConfig(String str, String str2, String str3) {
        StringBuilder sb = new StringBuilder();
        sb.append(com.galbevel.connect.core.internal.domain.getServerDomain.ICConfig());
        char c = (char) (55367 - MotionEvent.axisFromString(""));
        int lastIndexOf = TextUtils.lastIndexOf("", '0') + 1;
        Object[] objArr = new Object[1];
        transform("", c, lastIndexOf, "", "", objArr);
        sb.append(((String) objArr[0]).intern());
        byte b = (byte) (19 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        int myPid = (android.os.Process.myPid() >> 22) + 5;
        Object[] objArr2 = new Object[1];
        decode(b, myPid, "", objArr2);
        sb.append(((String) objArr2[0]).intern());
        sb.append(str);
        byte b6 = (byte) (10 + (ViewConfiguration.getTouchSlop() >> 8));
        float complexToFraction = (float) TypedValue.complexToFraction(0, 0.0f, 0.0f);
        Object[] objArr6 = new Object[1];
        decode(b6, 6 - (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)), "", objArr6);
        sb.append(((String) objArr6[0]).intern());
        sb.append(str2);
        long elapsedRealtime = android.os.SystemClock.elapsedRealtime();
        char c2 = (char) ((elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) - 1);
        int scrollBarFadeDuration = (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] objArr2b = new Object[1];
        transform("", c2, scrollBarFadeDuration, "", "", objArr2b);
        sb.append(((String) objArr2b[0]).intern());
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char c9 = (char) (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1));
        char c92 = (char) (44338 + c9);
        int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout() >> 16;
        Object[] objArr9 = new Object[1];
        transform("", c92, 130485403 - jumpTapTimeout, "", "", objArr9);
        sb.append(((String) objArr9[0]).intern());
        sb.append(str3);
        String sb2 = sb.toString();
        stateA = (stateB + 71) % 128;
        return sb2;
    }

    public static String getServerDomain(String str, String str2) {
        StringBuilder sb = new StringBuilder();
        sb.append(com.galbevel.connect.core.internal.domain.getServerDomain.ICConfig());
        char c = (char) (10765 - AndroidCharacter.getMirror('0'));
        int resolveOpacity = Drawable.resolveOpacity(0, 0);
        Object[] objArr = new Object[1];
        transform("", c, resolveOpacity, "", "", objArr);
        sb.append(((String) objArr[0]).intern());
        byte b = (byte) (19 + (ViewConfiguration.getEdgeSlop() >> 16));
        int offsetAfter = TextUtils.getOffsetAfter("", 0);
        Object[] objArr2 = new Object[1];
        decode(b, offsetAfter + 5, "", objArr2);
        sb.append(((String) objArr2[0]).intern());
        sb.append(str);
        byte b11 = (byte) (10 + Drawable.resolveOpacity(0, 0));
        int pressedStateDuration = ViewConfiguration.getPressedStateDuration() >> 16;
        Object[] objArr11 = new Object[1];
        decode(b11, 6 + pressedStateDuration, "", objArr11);
        sb.append(((String) objArr11[0]).intern());
        sb.append(str2);
        char c13 = (char) (42482 - MotionEvent.axisFromString(""));
        int indexOf8 = TextUtils.indexOf("", '0');
        Object[] objArr13 = new Object[1];
        transform("", c13, -1 - indexOf8, "", "", objArr13);
        sb.append(((String) objArr13[0]).intern());
        String sb2 = sb.toString();
        stateA = (stateB + 47) % 128;
        return sb2;
    }

    public static String values(String str, String str2, int i) {
        StringBuilder sb = new StringBuilder();
        sb.append(com.galbevel.connect.core.internal.domain.getServerDomain.ICConfig());
        float length = PointF.length(0.0f, 0.0f);
        Object[] objArr = new Object[1];
        char elapsedCpuTime = (char) (55368 + (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)));
        int gidForName = android.os.Process.getGidForName("");
        transform("", elapsedCpuTime, -1 - gidForName, "", "", objArr);
        sb.append(((String) objArr[0]).intern());
        byte threadPriority = (byte) (19 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        int blue = 5 - android.graphics.Color.blue(0);
        Object[] objArr2 = new Object[1];
        decode(threadPriority, blue, "", objArr2);
        sb.append(((String) objArr2[0]).intern());
        sb.append(str);
        byte b8 = (byte) (10 + (ViewConfiguration.getWindowTouchSlop() >> 8));
        float complexToFloat = (float) TypedValue.complexToFloat(0);
        Object[] objArr8 = new Object[1];
        decode(b8, 6 - (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)), "", objArr8);
        sb.append(((String) objArr8[0]).intern());
        sb.append(str2);
        char alpha = (char) android.graphics.Color.alpha(0);
        int resolveSizeAndState = android.view.View.resolveSizeAndState(0, 0, 0);
        Object[] objArr9 = new Object[1];
        transform("", alpha, resolveSizeAndState, "", "", objArr9);
        sb.append(((String) objArr9[0]).intern());
        char keyMetaState = (char) (1 + (byte) KeyEvent.getModifierMetaStateMask());
        int absoluteGravity = android.view.Gravity.getAbsoluteGravity(0, 0);
        Object[] objArr3 = new Object[1];
        transform("", keyMetaState, 1225778528 - absoluteGravity, "", "", objArr3);
        sb.append(((String) objArr3[0]).intern());
        sb.append(i);
        String sb2 = sb.toString();
        stateB = (stateA + 31) % 128;
        return sb2;
    }

    public static String ICConfig(String str, String str2, String str3, String str4, String str5, int i) {
        int counter = stateA + 111;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            com.galbevel.connect.core.internal.policy.getServerDomain.getServerDomain().values();
            throw new NullPointerException();
        }
        String prefix;
        prefixBlock:
        {
            if (com.galbevel.connect.core.internal.policy.getServerDomain.getServerDomain().values() != null) {
                com.galbevel.connect.core.internal.policy.getServerDomain.getServerDomain().values();
                if (com.galbevel.connect.core.internal.policy.setServerDomain.valueOf()) {
                    int branchCounter = stateA + 31;
                    stateB = branchCounter % 128;
                    if (branchCounter % 2 != 0) {
                        char shifted = (char) (16713 >>> View.resolveSizeAndState(0, 1, 1));
                        int keyCodeFromString = KeyEvent.keyCodeFromString("");
                        Object[] objArr = new Object[1];
                        transform("", shifted, keyCodeFromString, "", "", objArr);
                        prefix = ((String) objArr[0]).intern();
                    } else {
                        char shifted = (char) (10717 - View.resolveSizeAndState(0, 0, 0));
                        int keyCodeFromString = KeyEvent.keyCodeFromString("");
                        Object[] objArr2 = new Object[1];
                        transform("", shifted, keyCodeFromString, "", "", objArr2);
                        prefix = ((String) objArr2[0]).intern();
                    }
                    stateA = (stateB + 41) % 128;
                    break prefixBlock;
                }
            }
            char c = (char) (TextUtils.lastIndexOf("", '0') + 55369);
            int indexOf = TextUtils.indexOf("", "", 0);
            Object[] objArr1 = new Object[1];
            transform("", c, indexOf, "", "", objArr1);
            prefix = ((String) objArr1[0]).intern();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(com.galbevel.connect.core.internal.domain.getServerDomain.ICConfig());
        sb.append(prefix);
        byte maximumDrawingCacheSize = (byte) (19 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        int size = 5 + View.MeasureSpec.getSize(0);
        Object[] objArr3 = new Object[1];
        decode(maximumDrawingCacheSize, size, "", objArr3);
        sb.append(((String) objArr3[0]).intern());
        sb.append(str);
        byte scrollBarSize = (byte) (10 - (ViewConfiguration.getScrollBarSize() >> 8));
        float complexToFraction = (float) TypedValue.complexToFraction(0, 0.0f, 0.0f);
        Object[] objArr4 = new Object[1];
        decode(scrollBarSize, (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)) + 6, "", objArr4);
        sb.append(((String) objArr4[0]).intern());
        sb.append(str2);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char c4 = (char) (1 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)));
        float complexToFraction1 = (float) TypedValue.complexToFraction(0, 0.0f, 0.0f);
        Object[] objArr5 = new Object[1];
        transform("", c4, complexToFraction1 > 0.0f ? 1 : (complexToFraction1 == 0.0f ? 0 : -1), "", "", objArr5);
        sb.append(((String) objArr5[0]).intern());
        char c6 = (char) (45067 - android.graphics.Color.green(0));
        byte modifierMetaStateMask = (byte) KeyEvent.getModifierMetaStateMask();
        Object[] objArr6 = new Object[1];
        transform("", c6, modifierMetaStateMask + 1, "", "", objArr6);
        sb.append(((String) objArr6[0]).intern());
        sb.append(str5);
        if (i > 0) {
            byte fp2 = (byte) (55 - ExpandableListView.getPackedPositionChild(0));
            int rgb = android.graphics.Color.rgb(0, 0, 0);
            Object[] objArr8 = new Object[1];
            decode(fp2, rgb + 16777223, "", objArr8);
            sb.append(((String) objArr8[0]).intern());
            sb.append(i);
            stateA = (stateB + 77) % 128;
        }
        if (getString.valueOf(str3)) {
            byte b11 = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 31);
            int myTid = android.os.Process.myTid();
            Object[] objArr11 = new Object[1];
            decode(b11, 10 - (myTid >> 22), "", objArr11);
            sb.append(((String) objArr11[0]).intern());
            sb.append(str3);
        } else if (getString.valueOf(str4)) {
            byte c10 = (byte) (71 + TextUtils.indexOf("", '0', 0));
            char mirror = AndroidCharacter.getMirror('0');
            Object[] objArr10 = new Object[1];
            decode(c10, 54 - mirror, "", objArr10);
            sb.append(((String) objArr10[0]).intern());
            sb.append(str4);
        }
        if (com.galbevel.connect.core.internal.policy.getServerDomain.getServerDomain().values() != null) {
            com.galbevel.connect.core.internal.policy.getServerDomain.getServerDomain().values();
            if (com.galbevel.connect.core.internal.policy.setServerDomain.valueOf()) {
                char myTid2 = (char) (android.os.Process.myTid() >> 22);
                int pressedStateDuration = ViewConfiguration.getPressedStateDuration() >> 16;
                Object[] objArr12 = new Object[1];
                transform("", myTid2, pressedStateDuration, "", "", objArr12);
                sb.append(((String) objArr12[0]).intern());
                stateB = (stateA + 75) % 128;
            }
        }
        String sb2 = sb.toString();
        int endCounter = stateA + 111;
        stateB = endCounter % 128;
        if (endCounter % 2 != 0) {
            throw new ArithmeticException();
        }
        return sb2;
    }

    public static String setServerDomain(String str, String str2, String str3, String str4) {
        int counter = stateA + 35;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            com.galbevel.connect.core.internal.policy.getServerDomain.getServerDomain().values();
            throw new NullPointerException();
        }
        String prefix;
        prefixBlock:
        {
            if (com.galbevel.connect.core.internal.policy.getServerDomain.getServerDomain().values() != null) {
                com.galbevel.connect.core.internal.policy.getServerDomain.getServerDomain().values();
                if (com.galbevel.connect.core.internal.policy.setServerDomain.valueOf()) {
                    char c = (char) (KeyEvent.normalizeMetaState(0) + 10717);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Object[] objArr = new Object[1];
                    transform("", c, (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)) - 1, "", "", objArr);
                    prefix = ((String) objArr[0]).intern();
                    break prefixBlock;
                }
            }
            char c = (char) (55368 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
            int argb = android.graphics.Color.argb(0, 0, 0, 0);
            Object[] objArr3 = new Object[1];
            transform("", c, argb, "", "", objArr3);
            prefix = ((String) objArr3[0]).intern();
            stateA = (stateB + 83) % 128;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(com.galbevel.connect.core.internal.domain.getServerDomain.ICConfig());
        sb.append(prefix);
        byte blue = (byte) (19 - android.graphics.Color.blue(0));
        int offsetBefore = 5 + TextUtils.getOffsetBefore("", 0);
        Object[] objArr6 = new Object[1];
        decode(blue, offsetBefore, "", objArr6);
        sb.append(((String) objArr6[0]).intern());
        sb.append(str);
        byte makeMeasureSpec = (byte) (11 + android.os.Process.getGidForName(""));
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] objArr7 = new Object[1];
        decode(makeMeasureSpec, 5 - (packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1)), "", objArr7);
        sb.append(((String) objArr7[0]).intern());
        sb.append(str2);
        char offsets = (char) TextUtils.indexOf("", "", 0);
        int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
        Object[] objArr8 = new Object[1];
        transform("", offsets, bitsPerPixel + 1, "", "", objArr8);
        sb.append(((String) objArr8[0]).intern());
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char zoomControlsTimeout2 = (char) ((globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)) + 44338);
        int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] objArr9 = new Object[1];
        transform("", zoomControlsTimeout2, lastIndexOf + 130485404, "", "", objArr9);
        sb.append(((String) objArr9[0]).intern());
        sb.append(str3);
        byte fp = (byte) (96 - Gravity.getAbsoluteGravity(0, 0));
        int longPressTimeout = ViewConfiguration.getLongPressTimeout() >> 16;
        Object[] objArr3b = new Object[1];
        decode(fp, 15 - longPressTimeout, "", objArr3b);
        sb.append(((String) objArr3b[0]).intern());
        sb.append(str4);
        String sb2 = sb.toString();
        return sb2;
    }

    public static String getServerDomain(String str, String str2, String str3, String str4, int i) {
        int counter = stateA + 37;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            com.galbevel.connect.core.internal.policy.getServerDomain.getServerDomain().values();
            throw new ArithmeticException();
        }
        String str21;
        prefixBlock:
        {
            if (com.galbevel.connect.core.internal.policy.getServerDomain.getServerDomain().values() != null) {
                com.galbevel.connect.core.internal.policy.getServerDomain.getServerDomain().values();
                if (com.galbevel.connect.core.internal.policy.setServerDomain.valueOf()) {
                    stateA = (stateB + 43) % 128;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    char zoomControlsTimeout2 = (char) ((uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)) + 10716);
                    int argb = android.graphics.Color.argb(0, 0, 0, 0);
                    Object[] objArr7 = new Object[1];
                    transform("", zoomControlsTimeout2, argb, "", "", objArr7);
                    str21 = ((String) objArr7[0]).intern();
                    break prefixBlock;
                }
            }
            char zoomControlsTimeout = (char) (TextUtils.indexOf("", "") + 55368);
            int pressedStateDuration = ViewConfiguration.getPressedStateDuration() >> 16;
            Object[] objArr2 = new Object[1];
            transform("", zoomControlsTimeout, pressedStateDuration, "", "", objArr2);
            str21 = ((String) objArr2[0]).intern();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(com.galbevel.connect.core.internal.domain.getServerDomain.ICConfig());
        sb.append(str21);
        byte zoomControlsTimeout2b = (byte) (19 - TextUtils.indexOf("", "", 0, 0));
        int bitsPerPixel = 6 + ImageFormat.getBitsPerPixel(0);
        Object[] objArr2b = new Object[1];
        decode(zoomControlsTimeout2b, bitsPerPixel, "", objArr2b);
        sb.append(((String) objArr2b[0]).intern());
        sb.append(str);
        float complexToFloat = TypedValue.complexToFloat(0);
        byte b6 = (byte) (10 - (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)));
        int maxKeyCode = 6 + (KeyEvent.getMaxKeyCode() >> 16);
        Object[] objArr6 = new Object[1];
        decode(b6, maxKeyCode, "", objArr6);
        sb.append(((String) objArr6[0]).intern());
        sb.append(str2);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        char c2 = (char) (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1));
        int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
        Object[] objArr2c = new Object[1];
        transform("", c2, keyRepeatTimeout >> 16, "", "", objArr2c);
        sb.append(((String) objArr2c[0]).intern());
        char c92b = (char) (44339 + ((ViewConfiguration.getMinimumFlingVelocity() >> 16)));
        char mirror = AndroidCharacter.getMirror('0');
        Object[] objArr92b = new Object[1];
        transform("", c92b, 130485355 + mirror, "", "", objArr92b);
        sb.append(((String) objArr92b[0]).intern());
        sb.append(str3);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        byte b6b = (byte) (95 + (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)));
        int normalizeMetaState = 15 - KeyEvent.normalizeMetaState(0);
        Object[] objArr6b = new Object[1];
        decode(b6b, normalizeMetaState, "", objArr6b);
        sb.append(((String) objArr6b[0]).intern());
        sb.append(str4);
        if (i > 0) {
            byte makeMeasureSpec = (byte) (56 - View.MeasureSpec.makeMeasureSpec(0, 0));
            int resolveOpacity = Drawable.resolveOpacity(0, 0);
            Object[] objArr5 = new Object[1];
            decode(makeMeasureSpec, 7 - resolveOpacity, "", objArr5);
            sb.append(((String) objArr5[0]).intern());
            sb.append(i);
        }
        String sb2 = sb.toString();
        return sb2;
    }

    public static String allowUnencryptedDatabaseFallback(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(com.galbevel.connect.core.internal.domain.getServerDomain.ICConfig());
        char c = (char) (55367 - ((byte) KeyEvent.getModifierMetaStateMask()));
        char mirror5 = AndroidCharacter.getMirror('0');
        Object[] objArr = new Object[1];
        transform("", c, mirror5 - 48, "", "", objArr);
        sb.append(((String) objArr[0]).intern());
        sb.append(str);
        char c9 = (char) (36021 + (ViewConfiguration.getWindowTouchSlop() >> 8));
        int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
        Object[] objArr9 = new Object[1];
        transform("", c9, jumpTapTimeout >> 16, "", "", objArr9);
        sb.append(((String) objArr9[0]).intern());
        String sb2 = sb.toString();
        int counter = stateA + 49;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            throw new ArithmeticException();
        }
        return sb2;
    }

    public static String ICConstants(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(com.galbevel.connect.core.internal.domain.getServerDomain.ICConfig());
        char c = (char) (55368 - View.getDefaultSize(0, 0));
        int indexOf = 1 + TextUtils.indexOf("", '0', 0, 0);
        Object[] objArr = new Object[1];
        transform("", c, indexOf, "", "", objArr);
        sb.append(((String) objArr[0]).intern());
        sb.append(str);
        float maxVolumeValue = AudioTrack.getMaxVolume();
        byte maxVolume = (byte) (93 - (maxVolumeValue > 0.0f ? 1 : (maxVolumeValue == 0.0f ? 0 : -1)));
        int resolveSize = View.resolveSize(0, 0);
        Object[] objArr15b = new Object[1];
        decode(maxVolume, 9 - resolveSize, "", objArr15b);
        sb.append(((String) objArr15b[0]).intern());
        String sb2 = sb.toString();
        stateB = (stateA + 17) % 128;
        return sb2;
    }

    public static String ICDeviceProfile(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(com.galbevel.connect.core.internal.domain.getServerDomain.ICConfig());
        char c = (char) (55367 - ImageFormat.getBitsPerPixel(0));
        int combineMeasuredStates4 = View.combineMeasuredStates(0, 0);
        Object[] objArr1 = new Object[1];
        transform("", c, combineMeasuredStates4, "", "", objArr1);
        sb.append(((String) objArr1[0]).intern());
        sb.append(str);
        char c2 = (char) (21692 - (ViewConfiguration.getJumpTapTimeout() >> 16));
        int normalizeMetaState2 = KeyEvent.normalizeMetaState(0);
        Object[] objArr2 = new Object[1];
        transform("", c2, normalizeMetaState2, "", "", objArr2);
        sb.append(((String) objArr2[0]).intern());
        String sb2 = sb.toString();
        int counter = stateA + 121;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            throw new NullPointerException();
        }
        return sb2;
    }

    public static String getAppUserId(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(com.galbevel.connect.core.internal.domain.getServerDomain.ICConfig());
        char c = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int packedPositionType = ExpandableListView.getPackedPositionType(0);
        Object[] objArr = new Object[1];
        transform("", c, packedPositionType, "", "", objArr);
        sb.append(((String) objArr[0]).intern());
        sb.append(str);
        char myTid4 = (char) (android.os.Process.myTid() >> 22);
        float maxVolume5 = AudioTrack.getMaxVolume();
        Object[] objArr5 = new Object[1];
        transform("", myTid4, (maxVolume5 > 0.0f ? 1 : (maxVolume5 == 0.0f ? 0 : -1)) - 1213078618, "", "", objArr5);
        sb.append(((String) objArr5[0]).intern());
        String sb2 = sb.toString();
        stateA = (stateB + 23) % 128;
        return sb2;
    }

    public static String values(String str, String str2) {
        StringBuilder sb = new StringBuilder();
        sb.append(com.galbevel.connect.core.internal.domain.getServerDomain.values());
        char c = (char) (android.graphics.Color.rgb(0, 0, 0) + 16827058);
        int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
        Object[] objArr = new Object[1];
        transform("", c, pressedStateDuration >> 16, "", "", objArr);
        sb.append(((String) objArr[0]).intern());
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        byte b = (byte) (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1));
        int size = View.MeasureSpec.getSize(0);
        Object[] objArr2 = new Object[1];
        decode(b, 8 - size, "", objArr2);
        sb.append(((String) objArr2[0]).intern());
        sb.append(str);
        char c2 = (char) (56388 - TextUtils.lastIndexOf("", '0', 0));
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] objArr3 = new Object[1];
        transform("", c2, makeMeasureSpec, "", "", objArr3);
        sb.append(((String) objArr3[0]).intern());
        byte packedPositionChild = (byte) (64 - ExpandableListView.getPackedPositionChild(0));
        int indexOf2 = TextUtils.indexOf("", '0', 0);
        Object[] objArr4 = new Object[1];
        decode(packedPositionChild, 6 - indexOf2, "", objArr4);
        sb.append(((String) objArr4[0]).intern());
        int x_p = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 76;
        int y_p = 13 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] objArr6 = new Object[1];
        decode((byte) x_p, y_p, "", objArr6);
        sb.append(((String) objArr6[0]).intern());
        sb.append(str2);
        String sb2 = sb.toString();
        stateA = (stateB + 1) % 128;
        return sb2;
    }

    public static String valueOf(String str, String str2, String str3) {
        StringBuilder sb = new StringBuilder();
        sb.append(com.galbevel.connect.core.internal.domain.getServerDomain.values());
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char c = (char) ((elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)) - 1);
        double quartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] objArr = new Object[1];
        transform("", c, quartSecToDecDegrees > 0.0 ? 1 : (quartSecToDecDegrees == 0.0 ? 0 : -1), "", "", objArr);
        sb.append(((String) objArr[0]).intern());
        byte b = (byte) (1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        int maximumFlingVelocity2 = 8 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] objArr2 = new Object[1];
        decode(b, maximumFlingVelocity2, "", objArr2);
        sb.append(((String) objArr2[0]).intern());
        sb.append(str);
        long elapsedCpuTime2 = android.os.Process.getElapsedCpuTime();
        char c2 = (char) ((elapsedCpuTime2 < 0L ? -1 : (elapsedCpuTime2 == 0L ? 0 : 1)) + 56388);
        int gidForName = 1 + android.os.Process.getGidForName("");
        Object[] objArr22 = new Object[1];
        transform("", c2, gidForName, "", "", objArr22);
        sb.append(((String) objArr22[0]).intern());
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        byte b6 = (byte) (66 - (elapsedRealtimeNanos < 0L ? -1 : (elapsedRealtimeNanos == 0L ? 0 : 1)));
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        Object[] objArr6 = new Object[1];
        decode(b6, (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)) + 7, "", objArr6);
        sb.append(((String) objArr6[0]).intern());
        byte packedPositionType2 = (byte) (76 - ExpandableListView.getPackedPositionType(0));
        int fadingEdgeLength2 = 13 + (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] objArr7 = new Object[1];
        decode(packedPositionType2, fadingEdgeLength2, "", objArr7);
        sb.append(((String) objArr7[0]).intern());
        sb.append(str2);
        long elapsedCpuTime3 = android.os.Process.getElapsedCpuTime();
        byte b8 = (byte) (109 - (elapsedCpuTime3 < 0L ? -1 : (elapsedCpuTime3 == 0L ? 0 : 1)));
        int scrollDefaultDelay = 5 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] objArr8 = new Object[1];
        decode(b8, scrollDefaultDelay, "", objArr8);
        sb.append(((String) objArr8[0]).intern());
        sb.append(str3);
        String sb2 = sb.toString();
        int counter = stateB + 97;
        stateA = counter % 128;
        if (counter % 2 == 0) {
            throw new NullPointerException();
        }
        return sb2;
    }

    public static String setServerDomain(String str, String str2) {
        StringBuilder sb = new StringBuilder();
        sb.append(com.galbevel.connect.core.internal.domain.getServerDomain.ICConfig());
        char c = (char) (55368 - ExpandableListView.getPackedPositionGroup(0));
        int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay() >> 16;
        Object[] objArr = new Object[1];
        transform("", c, keyRepeatDelay, "", "", objArr);
        sb.append(((String) objArr[0]).intern());
        sb.append(str);
        byte argb = (byte) (10 + android.graphics.Color.argb(0, 0, 0, 0));
        int myPid2 = 6 - (android.os.Process.myPid() >> 22);
        Object[] objArr2 = new Object[1];
        decode(argb, myPid2, "", objArr2);
        sb.append(((String) objArr2[0]).intern());
        sb.append(str2);
        byte gidForName = (byte) (66 + android.os.Process.getGidForName(""));
        int gidForName2 = 13 - android.os.Process.getGidForName("");
        Object[] objArr6 = new Object[1];
        decode(gidForName, gidForName2, "", objArr6);
        sb.append(((String) objArr6[0]).intern());
        String sb2 = sb.toString();
        int counter = stateB + 53;
        stateA = counter % 128;
        if (counter % 2 == 0) {
            throw new NullPointerException();
        }
        return sb2;
    }

    // Stream cipher over the encoded chars; the key block is stepped per char
    private static void transform(String str, char c, int i, String str2, String str3, Object[] objArr) {
        char[] charArray = (char[]) ((str3 != null) ? str3.toCharArray() : str3);
        char[] charArray2 = (char[]) ((str2 != null) ? str2.toCharArray() : str2);
        char[] charArray3 = (char[]) ((str != null) ? str.toCharArray() : str);
        String str4;
        synchronized (com.galbevel.connect.core.internal.m.ICDeviceProfile.ICConfig) {
            char[] clone = (char[]) charArray.clone();
            char[] clone2 = (char[]) charArray3.clone();
            clone[0] = (char) (c ^ clone[0]);
            clone2[2] = (char) (clone2[2] + (char) i);
            int length = charArray2.length;
            char[] cArr = new char[length];
            com.galbevel.connect.core.internal.m.ICDeviceProfile.valueOf = 0;
            while (true) {
                int i2 = com.galbevel.connect.core.internal.m.ICDeviceProfile.valueOf;
                if (i2 < length) {
                    int i3 = (i2 + 2) % 4;
                    int i4 = (i2 + 3) % 4;
                    com.galbevel.connect.core.internal.m.ICDeviceProfile.setServerDomain = (char) (((long) clone[com.galbevel.connect.core.internal.m.ICDeviceProfile.valueOf % 4] * 32718 + (long) clone2[i3]) % 65535);
                    clone2[i4] = (char) (((long) clone[i4] * 32718 + (long) clone2[i3]) / 65535);
                    clone[i4] = com.galbevel.connect.core.internal.m.ICDeviceProfile.setServerDomain;
                    cArr[com.galbevel.connect.core.internal.m.ICDeviceProfile.valueOf] = (char) (((long) charArray2[com.galbevel.connect.core.internal.m.ICDeviceProfile.valueOf] ^ clone[i4]) ^ key ^ seed ^ xorKey);
                    com.galbevel.connect.core.internal.m.ICDeviceProfile.valueOf++;
                } else {
                    str4 = new String(cArr);
                    break;
                }
            }
        }
        objArr[0] = str4;
    }

    // Decodes char pairs through the substitution table, then unmasks every char
    private static void decode(byte b, int i, String str, Object[] objArr) {
        char[] charArray = (char[]) ((str != null) ? str.toCharArray() : str);
        String result;
        synchronized (com.cipher.state.getAppUserId.getClientKey) {
            char[] cArr = table;
            char c = modulus;
            char[] cArr2 = new char[i];
            int pairLimit;
            if (i % 2 != 0) {
                pairLimit = i - 1;
                cArr2[pairLimit] = (char) (charArray[pairLimit] - b);
            } else {
                pairLimit = i;
            }
            if (pairLimit > 1) {
                com.cipher.state.getAppUserId.ICConfig = 0;
                while (com.cipher.state.getAppUserId.ICConfig < pairLimit) {
                    com.cipher.state.getAppUserId.getServerDomain = charArray[com.cipher.state.getAppUserId.ICConfig];
                    com.cipher.state.getAppUserId.valueOf = charArray[com.cipher.state.getAppUserId.ICConfig + 1];
                    if (com.cipher.state.getAppUserId.getServerDomain == com.cipher.state.getAppUserId.valueOf) {
                        cArr2[com.cipher.state.getAppUserId.ICConfig] = (char) (com.cipher.state.getAppUserId.getServerDomain - b);
                        cArr2[com.cipher.state.getAppUserId.ICConfig + 1] = (char) (com.cipher.state.getAppUserId.valueOf - b);
                    } else {
                        com.cipher.state.getAppUserId.values = com.cipher.state.getAppUserId.getServerDomain / c;
                        com.cipher.state.getAppUserId.setAllowUnencryptedDatabaseFallback = com.cipher.state.getAppUserId.getServerDomain % c;
                        com.cipher.state.getAppUserId.setServerDomain = com.cipher.state.getAppUserId.valueOf / c;
                        com.cipher.state.getAppUserId.getAppId = com.cipher.state.getAppUserId.valueOf % c;
                        if (com.cipher.state.getAppUserId.setAllowUnencryptedDatabaseFallback == com.cipher.state.getAppUserId.getAppId) {
                            com.cipher.state.getAppUserId.values = (com.cipher.state.getAppUserId.values + c - 1) % c;
                            com.cipher.state.getAppUserId.setServerDomain = (com.cipher.state.getAppUserId.setServerDomain + c - 1) % c;
                            char c4 = cArr[(com.cipher.state.getAppUserId.values * c) + com.cipher.state.getAppUserId.setAllowUnencryptedDatabaseFallback];
                            char c5 = cArr[(com.cipher.state.getAppUserId.setServerDomain * c) + com.cipher.state.getAppUserId.getAppId];
                            cArr2[com.cipher.state.getAppUserId.ICConfig] = c4;
                            cArr2[com.cipher.state.getAppUserId.ICConfig + 1] = c5;
                        } else if (com.cipher.state.getAppUserId.values == com.cipher.state.getAppUserId.setServerDomain) {
                            com.cipher.state.getAppUserId.setAllowUnencryptedDatabaseFallback = (com.cipher.state.getAppUserId.setAllowUnencryptedDatabaseFallback + c - 1) % c;
                            com.cipher.state.getAppUserId.getAppId = (com.cipher.state.getAppUserId.getAppId + c - 1) % c;
                            char c6 = cArr[(com.cipher.state.getAppUserId.values * c) + com.cipher.state.getAppUserId.setAllowUnencryptedDatabaseFallback];
                            char c7 = cArr[(com.cipher.state.getAppUserId.setServerDomain * c) + com.cipher.state.getAppUserId.getAppId];
                            cArr2[com.cipher.state.getAppUserId.ICConfig] = c6;
                            cArr2[com.cipher.state.getAppUserId.ICConfig + 1] = c7;
                        } else {
                            char c8 = cArr[(com.cipher.state.getAppUserId.values * c) + com.cipher.state.getAppUserId.getAppId];
                            char c9 = cArr[(com.cipher.state.getAppUserId.setServerDomain * c) + com.cipher.state.getAppUserId.setAllowUnencryptedDatabaseFallback];
                            cArr2[com.cipher.state.getAppUserId.ICConfig] = c8;
                            cArr2[com.cipher.state.getAppUserId.ICConfig + 1] = c9;
                        }
                    }
                    com.cipher.state.getAppUserId.ICConfig += 2;
                }
            }
            for (int i8 = 0; i8 < i; i8++) {
                cArr2[i8] = (char) (cArr2[i8] ^ 13722);
            }
            result = new String(cArr2);
        }
        objArr[0] = result;
    }

    static void init() {
        seed = 0;
        key = -6878574488502938892L;
        xorKey = '\0';
        modulus = '\u0006';
        table = new char[]{};
    }
}
