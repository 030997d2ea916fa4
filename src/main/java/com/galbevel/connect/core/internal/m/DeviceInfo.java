/*
 * Builds nested JSON objects that describe the device and deployment. buildInfo fills a device
 * object with the model, OS release, manufacturer, SDK version and one value chosen by success. It
 * wraps that object as data inside root, then adds the deploy version and name, and the client key
 * only when that key is non-empty and the state is below 2. buildBasicInfo builds the same nesting
 * with just the OS release, then adds the app user id and two more decoded pairs. Every JSON key
 * comes from decodeXor or decodeTea, which return their string through a one-element array while
 * holding a shared lock.
 */
package com.galbevel.connect.core.internal.m;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.galbevel.connect.core.IMIconnect;
import com.strings.decoder.TeaDecoderState;
import com.strings.decoder.XorDecoderState;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo {
    // Counters that only drive the obfuscated control flow
    private static int flowCounter = 1;
    /**
     * Like flowCounter, every update in this class reduces the value modulo 128, so both stay in
     * 0..127; they are static and shared by all callers.
     */
    private static int flowCursor;
    /**
     * decodeXor multiplies this by the character position, so position 0 is masked only by the
     * per-call key and data entry.
     */
    private static long xorKey = -3661417113621724341L;
    /**
     * A decodeXor call reads entries offset through offset + length - 1, so that range must lie
     * inside this array.
     */
    private static char[] xorData = {};
    /**
     * One of four 16-bit keys for decodeTea: teaKey2 and teaKey3 mix into the second char of each
     * pair, teaKey0 and teaKey1 into the first.
     */
    private static char teaKey0 = '\u4e72';
    private static char teaKey3 = '\uf156';
    private static char teaKey1 = '\udd2c';
    private static char teaKey2 = '\u07d1';

    /**
     * Builds JSON for device info
     */
    public static JSONObject buildInfo(String deployName, String deployVersion, boolean success) {
        JSONObject data = new JSONObject();
        JSONObject root = new JSONObject();
        JSONObject device = new JSONObject();

        String userId = startup.getClientKey();
        int status = startup.getState();
        // TextUtils.isEmpty treats null as empty, so a null or empty client key leaves flag false
        // whatever the state.
        boolean flag = false;
        if (!TextUtils.isEmpty(userId)) {
            flowCursor = (flowCounter + 63) % 128;
            flag = status < 2;
        }

        try {
            Object[] out = new Object[1];
            // combineMeasuredStates(0, 0) is 0, giving seed 59104, and indexOf on an empty string
            // is -1, so the offset is -1 - (-1) = 0.
            decodeXor(KeyEvent.keyCodeFromString("") + 2, (char) (View.combineMeasuredStates(0, 0) + 59104),
                    -1 - TextUtils.indexOf("", '0', 0), out);
            String str = ((String) out[0]).intern();
            Object[] out1 = new Object[1];
            // For tap timeouts below 65536 and touch slops below 256 the shifts give 0, so this
            // asks for 7 chars at offset 2.
            decodeXor(7 - (ViewConfiguration.getTapTimeout() >> 16), (char) (KeyEvent.getDeadChar(0, 0) + 3362),
                    (ViewConfiguration.getTouchSlop() >> 8) + 2, out1);
            device.put(str, ((String) out1[0]).intern());

            Object[] out2 = new Object[1];
            decodeTea("", TextUtils.lastIndexOf("", '0', 0, 0) + 6, out2);
            device.put(((String) out2[0]).intern(), Build.MODEL);

            long threadTime = SystemClock.currentThreadTimeMillis();
            Object[] out3 = new Object[1];
            // Thread CPU time is not negative, so the length is 9 once the thread has used a
            // millisecond of CPU and 10 before that.
            decodeTea("", 10 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), out3);
            device.put(((String) out3[0]).intern(), Build.VERSION.RELEASE);

            Object[] out4 = new Object[1];
            decodeTea("", KeyEvent.getDeadChar(0, 0) + 4, out4);
            device.put(((String) out4[0]).intern(), Build.MANUFACTURER);

            Object[] out5 = new Object[1];
            decodeTea("", KeyEvent.keyCodeFromString("") + 10, out5);
            device.put(((String) out5[0]).intern(), IMIconnect.getSDKVersion());

            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
            Object[] out6 = new Object[1];
            decodeTea("", (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) + 4, out6);
            String str4 = ((String) out6[0]).intern();
            Object str3;
            // success only picks where the value under str4 comes from, decodeTea when false and
            // decodeXor when true; the key is the same either way.
            if (!success) {
                Object[] out7 = new Object[1];
                decodeTea("", 5 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), out7);
                str3 = out7[0];
            } else {
                flowCounter = (flowCursor + 107) % 128;
                Object[] out7 = new Object[1];
                decodeXor(4 - (KeyEvent.getMaxKeyCode() >> 16), (char) (ViewConfiguration.getTouchSlop() >> 8),
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 9, out7);
                str3 = out7[0];
            }
            device.put(str4, ((String) str3).intern());

            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // For thread ids below 2^22 the shift gives 0 and the seed is 12942.
            char dataKeySeed = (char) ((android.os.Process.myTid() >> 22) + 12942);
            int packedPositionType = ExpandableListView.getPackedPositionType(0L);
            Object[] out8 = new Object[1];
            decodeXor((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 6, dataKeySeed,
                    packedPositionType + 13, out8);
            // device ends up two levels down, root to data to device, each step under a decoded
            // key.
            data.put(((String) out8[0]).intern(), device);

            Object[] out9 = new Object[1];
            decodeTea("", View.getDefaultSize(0, 0) + 4, out9);
            root.put(((String) out9[0]).intern(), data);

            float maxVolume = AudioTrack.getMaxVolume();
            char versionKeySeed = (char) (Gravity.getAbsoluteGravity(0, 0) + 46862);
            int rgb = Color.rgb(0, 0, 0);
            Object[] out10 = new Object[1];
            // Color.rgb(0, 0, 0) is opaque black, -16777216 as an int, so the offset is -16777197
            // + 16777216 = 19; getAbsoluteGravity(0, 0) is 0, leaving seed 46862.
            decodeXor(7 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), versionKeySeed, -16777197 - rgb, out10);
            root.put(((String) out10[0]).intern(), deployVersion);

            Object[] out11 = new Object[1];
            decodeTea("", 8 - Drawable.resolveOpacity(0, 0), out11);
            root.put(((String) out11[0]).intern(), deployName);

            // The client key goes at root level beside the deploy version and name, not inside
            // device.
            if (flag) {
                // The parity of flowCounter + 51 picks which expression supplies the length
                // argument; both branches decode the same empty input.
                int i = flowCounter + 51;
                flowCursor = i % 128;
                String userIdKey;
                if (i % 2 != 0) {
                    int length = 35 / TextUtils.getTrimmedLength("");
                    Object[] out12 = new Object[1];
                    decodeTea("", length, out12);
                    userIdKey = (String) out12[0];
                } else {
                    Object[] out12 = new Object[1];
                    decodeTea("", 11 - TextUtils.getTrimmedLength(""), out12);
                    userIdKey = (String) out12[0];
                }
                root.put(userIdKey.intern(), userId);
            }
            // The release reaches startup only after every put has succeeded, whereas
            // buildBasicInfo records it before any put.
            startup.updateOsVersion(Build.VERSION.RELEASE);
            flowCursor = (flowCounter + 13) % 128;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return root;
    }

    /**
     * Builds JSON for basic device info
     */
    public static JSONObject buildBasicInfo() {
        JSONObject data = new JSONObject();
        JSONObject root = new JSONObject();
        JSONObject device = new JSONObject();
        try {
            // Recorded first, so it happens even if a later put throws.
            startup.updateOsVersion(Build.VERSION.RELEASE);

            Object[] out = new Object[1];
            decodeTea("", (ViewConfiguration.getEdgeSlop() >> 16) + 9, out);
            device.put(((String) out[0]).intern(), Build.VERSION.RELEASE);

            float maxVolume = AudioTrack.getMaxVolume();
            char dataKeySeed = (char) (KeyEvent.keyCodeFromString("") + 12942);
            char mirror = AndroidCharacter.getMirror('0');
            Object[] out1 = new Object[1];
            // getMirror('0') returns '0' itself, 48, so the offset is 13; a positive maximum
            // volume makes the length 6.
            decodeXor(7 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), dataKeySeed, 61 - mirror, out1);
            data.put(((String) out1[0]).intern(), device);

            Object[] out2 = new Object[1];
            decodeTea("", View.MeasureSpec.getMode(0) + 4, out2);
            root.put(((String) out2[0]).intern(), data);

            String appUserId = startup.getAppUserId();
            int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
            // Color.alpha(0) is 0, so the seed is 1789; the length is 8 for fling velocities below
            // 65536 and the offset is 25 once the process has used CPU time.
            char appUserIdKeySeed = (char) (1789 - Color.alpha(0));
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Object[] out3 = new Object[1];
            decodeXor((maximumFlingVelocity >> 16) + 8, appUserIdKeySeed,
                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 24, out3);
            // JSONObject.put with a null value removes the mapping, so a null app user id leaves
            // this key absent.
            root.put(((String) out3[0]).intern(), appUserId);

            Object[] out4 = new Object[1];
            decodeTea("", TextUtils.lastIndexOf("", '0', 0) + 6, out4);
            String key = ((String) out4[0]).intern();
            long uptimeMillis = SystemClock.uptimeMillis();
            float complexFloat = TypedValue.complexToFloat(0);
            char valueSeed = (char) ((complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1) + 56276);
            int green = Color.green(0);
            Object[] out5 = new Object[1];
            // Color.green(0) and complexToFloat(0) are both 0, so this reads 13 chars at offset 33
            // with seed 56276 once uptime is positive.
            decodeXor(14 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), valueSeed, 33 - green, out5);
            root.put(key, ((String) out5[0]).intern());

            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            char secondKeySeed = (char) Color.alpha(0);
            int metaState = KeyEvent.normalizeMetaState(0);
            Object[] out6 = new Object[1];
            // A packed child position sets the top bit, so packedPosition is negative and the
            // length is 4 - (-1) = 5, with seed 0 and offset 46.
            decodeXor(4 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), secondKeySeed,
                    46 - metaState, out6);
            String secondKey = ((String) out6[0]).intern();
            int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
            char secondValueSeed = (char) View.resolveSizeAndState(0, 0, 0);
            int capsMode = TextUtils.getCapsMode("", 0, 0);
            Object[] out7 = new Object[1];
            // For drawing cache sizes below 2^24 the shift gives 0, so the length is 13 and the
            // offset 51.
            decodeXor((maximumDrawingCacheSize >> 24) + 13, secondValueSeed, 51 - capsMode, out7);
            root.put(secondKey, ((String) out7[0]).intern());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int i = flowCounter + 35;
        flowCursor = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
        return root;
    }

    // Decodes an obfuscated string by XOR with a position-dependent key
    private static void decodeXor(int length, char key, int offset, Object[] out) {
        String result;
        // The loop index lives in XorDecoderState, so the lock keeps two threads from stepping
        // through it at once.
        synchronized (XorDecoderState.lock) {
            char[] chars = new char[length];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < length) {
                // Each char is the data entry XOR index times xorKey XOR key, computed as a long
                // and cut to its low 16 bits by the casts.
                chars[XorDecoderState.index] = (char) (int) (xorData[XorDecoderState.index
                        + offset] ^ XorDecoderState.index * xorKey ^ key);
                XorDecoderState.index++;
            }
            result = new String(chars);
        }
        out[0] = result;
    }

    // Decodes an obfuscated string with a 16-round TEA-style block cipher over char pairs
    private static void decodeTea(String data, int length, Object[] out) {
        char[] chars = data != null ? data.toCharArray() : null;
        String result;
        synchronized (TeaDecoderState.lock) {
            char[] decoded = new char[chars.length];
            TeaDecoderState.index = 0;
            char[] block = new char[2];
            // Pairs are read at index and index + 1, so the input length must be even.
            while (TeaDecoderState.index < chars.length) {
                block[0] = chars[TeaDecoderState.index];
                block[1] = chars[TeaDecoderState.index + 1];
                // Each pair gets 16 rounds; sum starts at 58224 and drops by 40503 per round, with
                // int arithmetic cut back to 16 bits when stored.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // The second char is updated from the first, then the first from the new
                    // second, so the two steps cannot be swapped.
                    char newRight = (char) (right - (left + sum ^ (left << 4) + teaKey2 ^ (left >>> 5) + teaKey3));
                    block[1] = newRight;
                    int mixed = newRight + sum ^ (newRight << 4) + teaKey0;
                    block[0] = (char) (left - ((newRight >>> 5) + teaKey1 ^ mixed));
                    sum -= 40503;
                }
                decoded[TeaDecoderState.index] = block[0];
                decoded[TeaDecoderState.index + 1] = block[1];
                TeaDecoderState.index += 2;
            }
            // Only the first length chars are kept, and length must not exceed the input's char
            // count or the String constructor throws.
            result = new String(decoded, 0, length);
        }
        out[0] = result;
    }
}
