/*
 * Logs each activity lifecycle callback through Logger when debug logging is on. Each message is a
 * tag plus a per-callback prefix, both produced by decode from int blocks, followed by the
 * activity's class name. Every callback decodes the same 18-int block for the tag and its own
 * shorter block for the prefix. decode runs a 16-round loop keyed by keyTable, which the static
 * initializer fills before any callback can run. stateA and stateB are static counters shared by
 * all instances and callbacks, rewritten modulo 128 on each call; in four callbacks their parity
 * decides whether an exception is thrown.
 */
package com.galbevel.connect.core.internal.ui;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.codec.runtime.CipherState;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // If stateB still holds its initial 106, this gives i = 133 and stateA = 5, and because
        // 133 is odd no exception is thrown.
        int i = stateB + 27;
        stateA = i % 128;
        if (i % 2 == 0) {
            Logger.isEnabled(ErrorLevel.DEBUG);
            throw new ArithmeticException();
        }
        // The guard checks DEBUG but the message is logged at INFO, so it appears only when DEBUG
        // is enabled.
        if (Logger.isEnabled(ErrorLevel.DEBUG)) {
            ErrorLevel level = ErrorLevel.INFO;
            int[] encoded = {1256505692, -1740696489, -48386245, 1266373478, 8681676, 579839088, 335781028, -444208621,
                    -1164888108, -1080473803, -1296218741, 583120653, -1633091924, 1467673306, -1475761009, -341626092,
                    -256624401, -249977019};
            // makeMeasureSpec(0, 0) returns 0, so 33 chars are kept out of the 36 that 18 ints
            // decode to; n above twice the array length would make the String constructor throw.
            int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] out = new Object[1];
            decode(encoded, measureSpec + 33, out);
            // decode returns its string through the one-element array, and intern gives the same
            // canonical tag for the identical block decoded in every callback.
            String tag = ((String) out[0]).intern();
            StringBuilder builder = new StringBuilder();
            int[] encodedPrefix = {249222345, -1166687039, -1058814270, 1131301008, -760554727, 583018729, 325675551, 706687831,
                    -338589415, 2146923584};
            int measureSpec1 = View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] out1 = new Object[1];
            // The 10-int prefix block decodes to 20 chars, and 18 - 0 = 18 of them are used.
            decode(encodedPrefix, 18 - measureSpec1, out1);
            // The message is the decoded prefix followed by the activity's fully qualified class
            // name.
            Logger.log(level, tag,
                    builder.append(((String) out1[0]).intern()).append(activity.getClass().getName()).toString());
        }
        int i1 = stateB + 39;
        stateA = i1 % 128;
        if (i1 % 2 == 0) {
            throw new NullPointerException();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Started has no throwing branch; both counters are updated on every call, whether or not
        // logging runs.
        stateB = (stateA + 69) % 128;
        if (Logger.isEnabled(ErrorLevel.DEBUG)) {
            ErrorLevel level = ErrorLevel.DEBUG;
            int[] encoded = {1256505692, -1740696489, -48386245, 1266373478, 8681676, 579839088, 335781028, -444208621,
                    -1164888108, -1080473803, -1296218741, 583120653, -1633091924, 1467673306, -1475761009, -341626092,
                    -256624401, -249977019};
            int myPid = android.os.Process.myPid();
            Object[] out = new Object[1];
            // The length is 33 plus the process id shifted right by 22 bits, which stays within
            // the 36 decoded chars only while that shifted value is at most 3.
            decode(encoded, (myPid >> 22) + 33, out);
            String tag = ((String) out[0]).intern();
            StringBuilder builder = new StringBuilder();
            int[] encodedPrefix = {2039854025, 2112462719, -1058814270, 1131301008, -760554727, 583018729, 325675551, 706687831,
                    -338589415, 2146923584};
            int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
            Object[] out1 = new Object[1];
            decode(encodedPrefix, 17 - bitsPerPixel, out1);
            Logger.log(level, tag,
                    builder.append(((String) out1[0]).intern()).append(activity.getClass().getName()).toString());
        }
        stateA = (stateB + 53) % 128;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resumed throws NullPointerException when stateA + 43 is odd.
        int i = stateA + 43;
        stateB = i % 128;
        if (i % 2 != 0) {
            Logger.isEnabled(ErrorLevel.DEBUG);
            throw new NullPointerException();
        }
        if (Logger.isEnabled(ErrorLevel.DEBUG)) {
            ErrorLevel level = ErrorLevel.DEBUG;
            int[] encoded = {1256505692, -1740696489, -48386245, 1266373478, 8681676, 579839088, 335781028, -444208621,
                    -1164888108, -1080473803, -1296218741, 583120653, -1633091924, 1467673306, -1475761009, -341626092,
                    -256624401, -249977019};
            int edgeSlop = ViewConfiguration.getEdgeSlop();
            Object[] out = new Object[1];
            decode(encoded, (edgeSlop >> 16) + 33, out);
            String tag = ((String) out[0]).intern();
            StringBuilder builder = new StringBuilder();
            int[] encodedPrefix = {1352963700, 683205240, 803020207, -1484498949, -760554727, 583018729, 325675551, 706687831,
                    -338589415, 2146923584};
            int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
            Object[] out1 = new Object[1];
            decode(encodedPrefix, (maximumDrawingCacheSize >> 24) + 18, out1);
            Logger.log(level, tag,
                    builder.append(((String) out1[0]).intern()).append(activity.getClass().getName()).toString());
            // In resumed, stateB gets this second update only when the debug branch ran.
            stateB = (stateA + 117) % 128;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (Logger.isEnabled(ErrorLevel.DEBUG)) {
            ErrorLevel level = ErrorLevel.DEBUG;
            int[] encoded = {1256505692, -1740696489, -48386245, 1266373478, 8681676, 579839088, 335781028, -444208621,
                    -1164888108, -1080473803, -1296218741, 583120653, -1633091924, 1467673306, -1475761009, -341626092,
                    -256624401, -249977019};
            // indexOf on an empty string finds nothing and returns -1, so the length is 32 - (-1)
            // = 33.
            int indexOf = TextUtils.indexOf("", '0', 0);
            Object[] out = new Object[1];
            decode(encoded, 32 - indexOf, out);
            String tag = ((String) out[0]).intern();
            StringBuilder builder = new StringBuilder();
            int[] encodedPrefix = {718174398, -195851977, 726474870, 1368920291, -760554727, 583018729, 325675551, 706687831,
                    -338589415, 2146923584};
            // normalizeMetaState(0) returns 0, giving a prefix length of 18.
            int normalizeMetaState = KeyEvent.normalizeMetaState(0);
            Object[] out1 = new Object[1];
            decode(encodedPrefix, normalizeMetaState + 18, out1);
            Logger.log(level, tag,
                    builder.append(((String) out1[0]).intern()).append(activity.getClass().getName()).toString());
            stateB = (stateA + 33) % 128;
        }
        // Whichever path was taken, paused ends with stateB = (stateA + 39) % 128.
        stateB = (stateA + 39) % 128;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (Logger.isEnabled(ErrorLevel.DEBUG)) {
            ErrorLevel level = ErrorLevel.DEBUG;
            int[] encoded = {1256505692, -1740696489, -48386245, 1266373478, 8681676, 579839088, 335781028, -444208621,
                    -1164888108, -1080473803, -1296218741, 583120653, -1633091924, 1467673306, -1475761009, -341626092,
                    -256624401, -249977019};
            double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Object[] out = new Object[1];
            // The nested ternary is the sign of the value; 0 quarter-seconds converts to 0.0
            // degrees, so the length is 33.
            decode(encoded, (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 33, out);
            String tag = ((String) out[0]).intern();
            StringBuilder builder = new StringBuilder();
            int[] encodedPrefix = {-1944198681, -467932434, -1747793813, 492171853, -760554727, 583018729, 325675551, 706687831,
                    -338589415, 2146923584};
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Object[] out1 = new Object[1];
            // The scroll friction is positive, so its sign is 1 and 17 + 1 = 18 chars are used.
            decode(encodedPrefix, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 17, out1);
            Logger.log(level, tag,
                    builder.append(((String) out1[0]).intern()).append(activity.getClass().getName()).toString());
            stateB = (stateA + 75) % 128;
        }
        stateB = (stateA + 21) % 128;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        stateB = (stateA + 29) % 128;
        // Save-instance-state gates on Logger.isLoggable with a second argument, unlike the other
        // callbacks, which use isEnabled.
        if (Logger.isLoggable(ErrorLevel.DEBUG, true)) {
            ErrorLevel level = ErrorLevel.DEBUG;
            int[] encoded = {1256505692, -1740696489, -48386245, 1266373478, 8681676, 579839088, 335781028, -444208621,
                    -1164888108, -1080473803, -1296218741, 583120653, -1633091924, 1467673306, -1475761009, -341626092,
                    -256624401, -249977019};
            int indexOf = TextUtils.indexOf("", "", 0, 0);
            Object[] out = new Object[1];
            decode(encoded, indexOf + 33, out);
            String tag = ((String) out[0]).intern();
            StringBuilder builder = new StringBuilder();
            // This 12-int block decodes to 24 chars, and the length is 24 minus the touch slop
            // shifted right by 8 bits.
            int[] encodedPrefix = {-511452362, -1725204814, -750214843, -16151411, 1229898246, -547166127, 145996559, 1580483771,
                    1406009937, -1460706196, 772029789, -841038451};
            int touchSlop = ViewConfiguration.getTouchSlop();
            Object[] out1 = new Object[1];
            decode(encodedPrefix, 24 - (touchSlop >> 8), out1);
            Logger.log(level, tag,
                    builder.append(((String) out1[0]).intern()).append(activity.getClass().getName()).toString());
        }
        stateB = (stateA + 65) % 128;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        int i = stateB + 77;
        stateA = i % 128;
        if (i % 2 == 0) {
            Logger.isEnabled(ErrorLevel.DEBUG);
            throw new NullPointerException();
        }
        if (Logger.isEnabled(ErrorLevel.DEBUG)) {
            ErrorLevel level = ErrorLevel.DEBUG;
            int[] encoded = {1256505692, -1740696489, -48386245, 1266373478, 8681676, 579839088, 335781028, -444208621,
                    -1164888108, -1080473803, -1296218741, 583120653, -1633091924, 1467673306, -1475761009, -341626092,
                    -256624401, -249977019};
            // A packed position of 0 has type 0, so the tag length is 33.
            int packedPositionType = ExpandableListView.getPackedPositionType(0L);
            Object[] out = new Object[1];
            decode(encoded, 33 - packedPositionType, out);
            String tag = ((String) out[0]).intern();
            StringBuilder builder = new StringBuilder();
            int[] encodedPrefix = {-1367057809, 2129449006, -1142290260, -215508227, -738563841, -1546877706, 1406009937,
                    -1460706196, 772029789, -841038451};
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Object[] out1 = new Object[1];
            // elapsedRealtimeNanos is positive on a running device, so the sign term is 1 and 21 -
            // 1 = 20, all 20 chars of the 10-int block.
            decode(encodedPrefix, 21 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), out1);
            Logger.log(level, tag,
                    builder.append(((String) out1[0]).intern()).append(activity.getClass().getName()).toString());
        }
        // Destroyed throws ArithmeticException when stateB + 107 is even.
        int i1 = stateB + 107;
        stateA = i1 % 128;
        if (i1 % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    static {
        // Static initializers run in textual order, so this runs before the field declarations
        // below. keyTable has no initializer of its own, so the array set here remains. After
        // that, stateA = 1 and stateB = (1 + 105) % 128 = 106.
        initKeys();
        Color.blue(0);
    }

    private static void initKeys() {
        // The table has 18 entries: decode uses indexes 0 to 15 as the per-round keys and 16 and
        // 17 for the final XORs.
        keyTable = new int[]{143227761, 1497055090, 763595513, 268487736, -1491055528, 1161172864, -1686431375, 1094979204, 137518106, -412493411, 1391629725, -1131622866, -820662736, 1242749455, -1855820001, 343415430, 830901472, -1254037463};
    }
    private static int[] keyTable;
    private static int stateA = 1;
    private static int stateB = (stateA + 105) % 128;

    // Decrypts the encoded blocks with a 16-round Feistel cipher and stores the first n chars in objects[0].
    private static void decode(int[] keys, int n, Object[] objects) {
        String str = null;
        // CipherState.index, left and right are shared static fields, so concurrent decodes must
        // hold this lock or they would overwrite each other's block state.
        synchronized (CipherState.lock) {
            char[] chars = new char[4];
            // Each int yields two 16-bit chars, so the output buffer holds twice as many chars as
            // there are ints.
            char[] tmp = new char[keys.length << 1];
            // The table is cloned so that reverseKeys works on a private copy and the static
            // keyTable stays unchanged between calls.
            int[] key_table = keyTable.clone();
            CipherState.index = 0;
            // Each pass consumes two ints as one 64-bit block, so keys must have an even length or
            // keys[index + 1] overruns.
            while (CipherState.index < keys.length) {
                chars[0] = (char) (keys[CipherState.index] >> 16);
                chars[1] = (char) (keys[CipherState.index]);
                chars[2] = (char) (keys[CipherState.index + 1] >> 16);
                chars[3] = (char) (keys[CipherState.index + 1]);
                // Splitting into chars and shifting back together rebuilds each int exactly,
                // giving the 32-bit left and right halves.
                CipherState.left = (chars[0] << 16) + (chars[1]);
                CipherState.right = (chars[2] << 16) + (chars[3]);
                CipherState.reverseKeys(key_table);
                // Each round XORs left with its round key, mixes roundFunction(left) into right,
                // then swaps the halves.
                for (int i = 0; i < 16; i++) {
                    CipherState.left ^= key_table[i];
                    CipherState.right = CipherState.roundFunction(CipherState.left) ^ CipherState.right;
                    int temp = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = temp;
                }
                // This swap cancels the swap made at the end of the last round before the final
                // XORs with entries 16 and 17.
                int temp = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = temp;
                CipherState.right ^= key_table[16];
                CipherState.left ^= key_table[17];
                int leftValue = CipherState.left;
                int result = CipherState.right;
                // The unsigned shift takes the high 16 bits of each half as one char and the cast
                // takes the low 16 bits as the next.
                chars[0] = (char) ((CipherState.left) >>> 16);
                chars[1] = (char) (CipherState.left);
                chars[2] = (char) ((CipherState.right) >>> 16);
                chars[3] = (char) (CipherState.right);
                // reverseKeys is applied to the working table again after each block, as it was
                // before the rounds.
                CipherState.reverseKeys(key_table);
                tmp[CipherState.index << 1] = chars[0];
                tmp[(CipherState.index << 1) + 1] = chars[1];
                // Block k, which starts at int index 2k, fills chars 4k to 4k + 3.
                tmp[(CipherState.index << 1) + 2] = chars[2];
                tmp[(CipherState.index << 1) + 3] = chars[3];
                CipherState.index += 2;
            }
            // Only the first n decoded chars are kept.
            str = new String(tmp, 0, n);
        }
        // The result is stored after the lock is released, because the array belongs to the
        // caller.
        objects[0] = str;
    }
}
