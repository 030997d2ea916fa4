/*
 * Provides a single shared store built on BaseStore, created lazily under the class lock and kept
 * in instance until close clears it. getInstance decodes the store's name, gets a key from
 * KeyProvider and builds a version-3 store. If exists reports another decoded store name, it opens
 * that store as version 4, calls copyTo toward the new store for five decoded names and then
 * destroys the old one. onCreate and onUpgrade run decoded statements on the StoreConnection they
 * are handed. Most methods also rewrite the static ints marker and counter, whose parity chooses
 * branches and, in some methods, throws an exception.
 */
package com.galbevel.connect.core.internal.datastore;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.galbevel.connect.core.internal.storage.BaseStore;
import com.galbevel.connect.core.internal.storage.StoreConnection;
import com.support.text.DecodeState;

public final class LocalStore extends BaseStore<StoreOptions> {
    /**
     * Rewritten as (other value + constant) % 128 almost everywhere, so after the first update it
     * stays in 0..127. Its parity, together with counter's, chooses branches below.
     */
    private static int marker = 1;
    private static long keyMask;
    private static char[] keyChars;
    /**
     * Paired with marker: each update of one derives from the other plus a constant, modulo 128.
     */
    private static int counter = 0;
    /**
     * The shared store handed out by getInstance, read and written under the LocalStore class lock
     * there. close sets it back to null.
     */
    private static LocalStore instance = null;

    static {
        // initialize runs first, before the checks below touch counter and marker.
        initialize();
        ViewConfiguration.getScrollFriction();
        TypedValue.complexToFloat(0);
        TypedValue.complexToFloat(0);
        // If initialize leaves counter at 0, i is 79 and marker becomes 79. Because 79 is odd, the
        // ArithmeticException is not thrown and class loading goes on.
        int i = counter + 79;
        marker = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * Called from getInstance while that method already holds the same class lock, and Java
     * monitors are reentrant, so this nested synchronized does not block. It returns false when
     * there is no instance yet. When there is one, it returns true only if marker + 31 is even;
     * otherwise it throws ArithmeticException.
     */
    private static boolean isInstanceSet() {
        synchronized (LocalStore.class) {
            marker = (counter + 39) % 128;
            if (instance != null) {
                counter = (marker + 55) % 128;
                int i = marker + 31;
                counter = i % 128;
                if (i % 2 == 0) {
                    return true;
                }
                throw new ArithmeticException();
            }
            return false;
        }
    }

    /**
     * Builds the store at most once while instance stays non-null, because the whole
     * check-and-create sequence runs under the class lock. The new store is published into
     * instance only at the end, after any migration. A caller waiting on the lock therefore sees a
     * finished store.
     */
    public static LocalStore getInstance(Context context) {
        synchronized (LocalStore.class) {
            marker = (counter + 79) % 128;
            if (!isInstanceSet()) {
                long uptimeMillis = SystemClock.uptimeMillis();
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // The CPU-time sign minus one: for a positive elapsed CPU time this is 1 - 1 = 0,
                // so c is char 0. A zero time would give -1, which wraps to 0xFFFF.
                char c = (char) ((elapsedCpuTime < 0 ? -1 : elapsedCpuTime == 0 ? 0 : 1) - 1);
                int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                Object[] objArr = new Object[1];
                // decode leaves its String result in objArr[0]. The length argument is 15 minus
                // the sign of uptime, so it is 14 once the device has been up for any time.
                decode(15 - (uptimeMillis < 0 ? -1 : uptimeMillis == 0 ? 0 : 1), c, resolveSizeAndState, objArr);
                // The key for the new store comes from KeyProvider for a decoded name. The
                // callback passed in deletes a store file through StoreFiles when KeyProvider
                // invokes it.
                String businessId = KeyProvider.get(context, ((String) objArr[0]).intern()).getKey(new KeyProvider.Callback() {
                    // Static counters local to the callback class, updated in invoke the same
                    // modulo-128 way as the outer marker and counter.
                    private static int counter = 0;
                    private static int innerFlag = 1;
                    // Subtracted from every char in decryptChars after offset is added. Both steps
                    // wrap modulo 65536 because the result is a char.
                    private static int innerKey = 187;

                    @Override
                    public final void invoke() {
                        innerFlag = (counter + 49) % 128;
                        Context context3 = context;
                        int keyCodeFromString = KeyEvent.keyCodeFromString("");
                        int indexOf = TextUtils.indexOf("", '0');
                        int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
                        Object[] objArr2 = new Object[1];
                        // The shift argument is indexOf's result plus 11, and the offset is 281
                        // minus the top half of the minimum fling velocity.
                        decryptChars(true, 11 - keyCodeFromString, indexOf + 11, "", 281 - (minimumFlingVelocity >> 16), objArr2);
                        StoreFiles.delete(context3, ((String) objArr2[0]).intern());
                        counter = (innerFlag + 23) % 128;
                    }

                    // Shifts each char of the encoded text, rotates the result and optionally reverses it.
                    private static void decryptChars(boolean reverse, int length, int shift, String key, int offset, Object[] out) {
                        char[] source = key != null ? key.toCharArray() : null;
                        String result;
                        // DecodeState holds shared static index, current and rotation fields.
                        // Taking its lock keeps two decodes on different threads from overwriting
                        // each other's index mid-loop.
                        synchronized (DecodeState.lock) {
                            char[] chars = new char[length];
                            DecodeState.index = 0;
                            while (DecodeState.index < length) {
                                DecodeState.current = source[DecodeState.index];
                                chars[DecodeState.index] = (char) (DecodeState.current + offset);
                                chars[DecodeState.index] -= innerKey;
                                DecodeState.index++;
                            }
                            if (shift > 0) {
                                DecodeState.rotation = shift;
                                char[] copy = new char[length];
                                System.arraycopy(chars, 0, copy, 0, length);
                                System.arraycopy(copy, 0, chars, length - DecodeState.rotation, DecodeState.rotation);
                                System.arraycopy(copy, DecodeState.rotation, chars, 0, length - DecodeState.rotation);
                            }
                            if (reverse) {
                                char[] reversed = new char[length];
                                DecodeState.index = 0;
                                while (DecodeState.index < length) {
                                    reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                                    DecodeState.index++;
                                }
                                chars = reversed;
                            }
                            result = new String(chars);
                        }
                        out[0] = result;
                    }
                });
                int resolveSizeAndState2 = View.resolveSizeAndState(0, 0, 0);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and c3 is 4667.
                char c3 = (char) (4667 - (convertQuartSecToDecDegrees > 0.0d ? 1 : convertQuartSecToDecDegrees == 0.0d ? 0 : -1));
                int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                Object[] objArr3 = new Object[1];
                decode(resolveSizeAndState2 + 11, c3, normalizeMetaState + 14, objArr3);
                // The new store is version 3 and is keyed with businessId from KeyProvider.
                LocalStore instanceRegistry = new LocalStore(context, ((String) objArr3[0]).intern(), 3, businessId);
                int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
                char c4 = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                long uptimeMillis2 = SystemClock.uptimeMillis();
                Object[] objArr4 = new Object[1];
                decode((maximumFlingVelocity >> 16) + 10, c4, 26 - (uptimeMillis2 < 0 ? -1 : uptimeMillis2 == 0 ? 0 : 1), objArr4);
                // Migration runs only when exists reports the second decoded name for this
                // context. Otherwise the new store is published without copying.
                if (exists(context, ((String) objArr4[0]).intern())) {
                    int trimmedLength = TextUtils.getTrimmedLength("");
                    char c6 = (char) TextUtils.getOffsetBefore("", 0);
                    int green = Color.green(0);
                    Object[] objArr5 = new Object[1];
                    decode(10 - trimmedLength, c6, 25 - green, objArr5);
                    // The existing store is opened as version 4 with an empty key, so that copyTo
                    // can move named data into the new store.
                    LocalStore instanceRegistry2 = new LocalStore(context, ((String) objArr5[0]).intern(), 4, "");
                    int threadPriority = android.os.Process.getThreadPriority(0);
                    char c7 = (char) TextUtils.indexOf("", "", 0, 0);
                    int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                    Object[] objArr6 = new Object[1];
                    decode((threadPriority + 20 >> 6) + 6, c7, makeMeasureSpec + 35, objArr6);
                    // Five copyTo calls follow, each with a different decoded name. All of them
                    // run before destroy, because destroy is called on this same source store.
                    instanceRegistry2.copyTo(instanceRegistry, ((String) objArr6[0]).intern());
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    char c8 = (char) (63552 - (byte) KeyEvent.getModifierMetaStateMask());
                    int packedPositionChild2 = ExpandableListView.getPackedPositionChild(0L);
                    Object[] objArr7 = new Object[1];
                    decode(16 - (elapsedRealtime < 0 ? -1 : elapsedRealtime == 0 ? 0 : 1), c8, packedPositionChild2 + 42, objArr7);
                    instanceRegistry2.copyTo(instanceRegistry, ((String) objArr7[0]).intern());
                    int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                    char c9 = (char) (TextUtils.indexOf("", '0', 0) + 46100);
                    int maximumFlingVelocity2 = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                    Object[] objArr8 = new Object[1];
                    decode(13 - packedPositionGroup, c9, maximumFlingVelocity2 + 56, objArr8);
                    instanceRegistry2.copyTo(instanceRegistry, ((String) objArr8[0]).intern());
                    int blue = Color.blue(0);
                    // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int. Adding
                    // 16777216 gives 0, so c10 is char 0.
                    char c10 = (char) (Color.rgb(0, 0, 0) + 16777216);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Object[] objArr9 = new Object[1];
                    decode(blue + 13, c10, 70 - (globalActionKeyTimeout < 0 ? -1 : globalActionKeyTimeout == 0 ? 0 : 1), objArr9);
                    instanceRegistry2.copyTo(instanceRegistry, ((String) objArr9[0]).intern());
                    float maxVolume = AudioTrack.getMaxVolume();
                    char c11 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                    int scrollBarSize2 = ViewConfiguration.getScrollBarSize();
                    Object[] objArr10 = new Object[1];
                    decode(9 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1), c11, (scrollBarSize2 >> 8) + 82, objArr10);
                    instanceRegistry2.copyTo(instanceRegistry, ((String) objArr10[0]).intern());
                    // The old store is destroyed only after all five copies, so a failure in any
                    // copyTo leaves it in place.
                    instanceRegistry2.destroy();
                    int i3 = marker + 123;
                    counter = i3 % 128;
                    int i4 = i3 % 2;
                }
                // Set only here, after the optional migration, so instance never points at a
                // half-copied store.
                instance = instanceRegistry;
            }
            return instance;
        }
    }

    /**
     * Private so that stores are only made by getInstance. It builds fresh StoreOptions for each
     * store and passes the shared StartupEnvironment.
     */
    private LocalStore(Context context, String name, int version, String key) {
        super(context, name, version, key, new StoreOptions(context), StartupEnvironment.get());
    }

    @Override
    public final void close() {
        // This locks the store object, not the class, and then sets the static instance to null.
        // The next getInstance call builds and, if needed, migrates a new store.
        synchronized (this) {
            marker = (counter + 57) % 128;
            super.close();
            instance = null;
            counter = (marker + 101) % 128;
        }
    }

    @Override
    public final void onCreate(StoreConnection connection) {
        counter = (marker + 65) % 128;
        int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        char c = (char) (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1);
        int rgb = Color.rgb(0, 0, 0);
        Object[] objArr = new Object[1];
        // Color.rgb(0, 0, 0) is -16777216, so the third argument is -16777126 + 16777216 = 90.
        decode(80 + resolveSizeAndState, c, -16777126 - rgb, objArr);
        connection.execute(((String) objArr[0]).intern());
        int packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
        char c2 = (char) KeyEvent.getDeadChar(0, 0);
        int scrollBarSize = ViewConfiguration.getScrollBarSize();
        Object[] objArr2 = new Object[1];
        decode(89 - packedPositionChild, c2, 170 - (scrollBarSize >> 8), objArr2);
        connection.execute(((String) objArr2[0]).intern());
        int indexOf = TextUtils.indexOf("", "", 0);
        char c3 = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        int maxKeyCode = KeyEvent.getMaxKeyCode();
        Object[] objArr3 = new Object[1];
        decode(indexOf + 114, c3, 260 - (maxKeyCode >> 16), objArr3);
        connection.execute(((String) objArr3[0]).intern());
        int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
        char c4 = (char) (12993 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        int combineMeasuredStates = View.combineMeasuredStates(0, 0);
        Object[] objArr4 = new Object[1];
        decode(80 - lastIndexOf, c4, combineMeasuredStates + 374, objArr4);
        connection.execute(((String) objArr4[0]).intern());
        int size = View.MeasureSpec.getSize(0);
        char c5 = (char) KeyEvent.normalizeMetaState(0);
        int resolveOpacity = Drawable.resolveOpacity(0, 0);
        Object[] objArr5 = new Object[1];
        decode(size + 87, c5, 455 - resolveOpacity, objArr5);
        connection.execute(((String) objArr5[0]).intern());
        int i = marker + 43;
        counter = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
    }

    @Override
    public final void onUpgrade(StoreConnection connection, String name, int version) {
        int i2 = marker + 37;
        counter = i2 % 128;
        upgrade:
        {
            // The parity of marker + 37 only picks which decode call produces the first string.
            // Both branches then compare it to name the same way.
            if (i2 % 2 != 0) {
                int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
                char c = (char) (7045 << TextUtils.indexOf("", 'K'));
                float complexToFraction = TypedValue.complexToFraction(1, 1.0f, 2.0f);
                Object[] objArr = new Object[1];
                decode(116 >>> (98 + doubleTapTimeout), c, 41 << (complexToFraction > 1.0f ? 1 : complexToFraction == 1.0f ? 0 : -1), objArr);
                if (((String) objArr[0]).intern().equalsIgnoreCase(name)) {
                    break upgrade;
                }
            } else {
                int doubleTapTimeout2 = ViewConfiguration.getDoubleTapTimeout();
                char c2 = (char) (4666 - TextUtils.indexOf("", '0'));
                float complexToFraction2 = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                Object[] objArr2 = new Object[1];
                decode((doubleTapTimeout2 >> 16) + 11, c2, 14 - (complexToFraction2 > 0.0f ? 1 : complexToFraction2 == 0.0f ? 0 : -1), objArr2);
                if (((String) objArr2[0]).intern().equalsIgnoreCase(name)) {
                    break upgrade;
                }
            }
            int i3 = counter + 59;
            marker = i3 % 128;
            // The parity of counter + 59 likewise picks which decode call produces the second
            // string. A name that does not match it skips all statements.
            if (i3 % 2 == 0) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char c3 = (char) (ViewConfiguration.getTapTimeout() >> 111);
                int i4 = 62 / TextUtils.indexOf("", 'm', 0, 1);
                Object[] objArr3 = new Object[1];
                decode(119 - (elapsedRealtime < 0 ? -1 : elapsedRealtime == 0 ? 0 : 1), c3, i4, objArr3);
                if (!((String) objArr3[0]).intern().equalsIgnoreCase(name)) {
                    break upgrade;
                }
            } else {
                long elapsedRealtime2 = SystemClock.elapsedRealtime();
                char c4 = (char) (ViewConfiguration.getTapTimeout() >> 16);
                int indexOf = TextUtils.indexOf("", '0', 0, 0);
                Object[] objArr4 = new Object[1];
                decode(11 - (elapsedRealtime2 < 0 ? -1 : elapsedRealtime2 == 0 ? 0 : 1), c4, indexOf + 26, objArr4);
                if (!((String) objArr4[0]).intern().equalsIgnoreCase(name)) {
                    break upgrade;
                }
            }
            // A version of 1 falls into the else branch below. A version of 2 skips straight to
            // the final statement, and any other version ends the block.
            if (version != 1) {
                if (version != 2) {
                    break upgrade;
                }
            } else {
                int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
                char c5 = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                int indexOf2 = TextUtils.indexOf("", '0', 0, 0);
                Object[] objArr5 = new Object[1];
                decode(40 - lastIndexOf, c5, 543 + indexOf2, objArr5);
                connection.execute(((String) objArr5[0]).intern());
                int myTid = android.os.Process.myTid();
                char c6 = (char) (TextUtils.lastIndexOf("", '0') + 11185);
                int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
                Object[] objArr6 = new Object[1];
                decode(50 - (myTid >> 22), c6, 583 - (jumpTapTimeout >> 16), objArr6);
                connection.execute(((String) objArr6[0]).intern());
                int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char c7 = (char) ((elapsedCpuTime < 0 ? -1 : elapsedCpuTime == 0 ? 0 : 1) + 44932);
                int blue = Color.blue(0);
                Object[] objArr7 = new Object[1];
                decode(48 - (pressedStateDuration >> 16), c7, blue + 633, objArr7);
                connection.execute(((String) objArr7[0]).intern());
                int scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration();
                char c8 = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                int myTid2 = android.os.Process.myTid();
                Object[] objArr8 = new Object[1];
                decode(48 + (scrollBarFadeDuration >> 16), c8, 681 - (myTid2 >> 22), objArr8);
                connection.execute(((String) objArr8[0]).intern());
                // Updates marker after the four version-1 statements. The parity checked at the
                // end of the method therefore depends on whether this branch ran.
                marker = (counter + 105) % 128;
            }
            // Reached for version 1 and version 2. In both cases this statement runs last on the
            // connection.
            int lastIndexOf2 = TextUtils.lastIndexOf("", '0', 0, 0);
            char c9 = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
            int keyCodeFromString = KeyEvent.keyCodeFromString("");
            Object[] objArr9 = new Object[1];
            decode(lastIndexOf2 + 34, c9, keyCodeFromString + 729, objArr9);
            connection.execute(((String) objArr9[0]).intern());
        }
        int i5 = marker + 95;
        counter = i5 % 128;
        if (i5 % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Decodes a name and hands it, with the three arguments unchanged and in order, to putValues.
     * The parity of marker + 77 picks which of two decode calls yields the name.
     */
    private void decryptValues(String first, String second, String third) {
        int i = marker + 77;
        counter = i % 128;
        if (i % 2 != 0) {
            int argb = Color.argb(1, 1, 1, 1);
            char c = (char) View.resolveSize(1, 1);
            int lastIndexOf = TextUtils.lastIndexOf("", '1', 1, 0);
            Object[] objArr = new Object[1];
            decode(19 + argb, c, 60 % lastIndexOf, objArr);
            putValues(((String) objArr[0]).intern(), first, second, third);
            return;
        }
        int argb2 = Color.argb(0, 0, 0, 0);
        char c2 = (char) View.resolveSize(0, 0);
        int lastIndexOf2 = TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] objArr2 = new Object[1];
        // Color.argb(0, 0, 0, 0) and View.resolveSize(0, 0) are both 0 here, so decode gets length
        // 6 and char 0.
        decode(6 - argb2, c2, lastIndexOf2 + 36, objArr2);
        putValues(((String) objArr2[0]).intern(), first, second, third);
    }
}
