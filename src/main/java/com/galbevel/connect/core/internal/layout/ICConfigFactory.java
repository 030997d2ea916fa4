/*
 * Maps an in-app notification type and style to a string, and builds a layout ICConfig for a
 * server domain after reading the default display's metrics. Every string these methods compare or
 * return comes from decode at run time, which mixes a per-call key char and shift taken from
 * platform calls with the class-wide seed, tag and key set by initFields. createConfig picks one
 * of four builders by matching the domain against decoded strings. The static counters sequence
 * and state are rewritten by each method except decode and initFields, and several branches throw
 * when a counter lands on a given parity.
 */
package com.galbevel.connect.core.internal.layout;

import android.app.Application;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.a.b.ICDeviceProfile;
import com.galbevel.connect.core.enums.ICInAppNotificationType;

/**
 * All members are static, so the counters and key fields below are shared by every caller.
 */
public final class ICConfigFactory {

    /**
     * Each update sets it to a non-negative sum % 128, so once changed it stays within 0 to 127;
     * state follows the same rule.
     */
    private static int sequence = 1;
    /**
     * seed, tag and key are XORed into every decoded char; initFields sets them.
     */
    private static long seed;
    private static int tag;
    private static char key;
    /**
     * Builder flag values: magic for buildConfigA and buildConfigB, offset for buildConfigC and
     * buildConfigD; assigned once below.
     */
    private static int magic;
    private static int offset;
    private static int state;

    static {
        // Runs first so key, seed and tag hold their values before any decode; sequence is already
        // 1 because its initializer precedes this block.
        ICConfigFactory.initFields();

        magic
                = 327938;

        offset
                = 65824;

        // With sequence at 1, state starts at 22.
        state
                = (sequence + 21) % 128;
    }

    public static String resolveName(ICInAppNotificationType type, int style
    ) {
        // Example: with sequence still 1, next is 32 and state becomes 0.
        int next = sequence + 31;
        state
                = next % 128;

        // Both arms test style == 1, so the parity of next never changes the path; any other style
        // uses the second switch with its own key chars and shifts.
        if (next % 2 != 0 ? style == 1 : style == 1) {

            // A null type throws NullPointerException here, as any switch on an enum does.
            switch (type) {

                case Modal: {
                    char keyChar = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 26625);
                    char mirror = AndroidCharacter.getMirror('0');
                    Object[] out = new Object[1];
                    decode("\0\0\0\0", keyChar, 48 - mirror,
                            "",
                            "", out);
                    // intern returns the pooled instance, so repeated calls for one type yield the
                    // same String object.
                    return ((String) out[0]).intern();
                }

                case Banner: {
                    char keyChar = (char) (58071 - (android.os.Process.myPid() >> 22));
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Object[] out = new Object[1];
                    // The sign comparison yields -1, 0 or 1, so the shift is 1854557433,
                    // 1854557434 or 1854557435.
                    decode("\0\0\0\0", keyChar,
                            (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1854557434,
                            "",
                            "", out);
                    return ((String) out[0]).intern();
                }

                default:
                    // With style 1, types other than Modal and Banner get null.
                    return null;
            }
        }

        switch (type) {

            case Modal: {
                char keyChar = (char) (65497 - TextUtils.indexOf("", "", 0, 0));
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Object[] out = new Object[1];
                // Subtracts the sign of the elapsed realtime, so a positive reading gives
                // -819530659.
                decode("\0\0\0\0", keyChar, -819530658 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        "",
                        "", out);
                return ((String) out[0]).intern();
            }

            case Banner: {
                char keyChar = (char) (27444 - TextUtils.getOffsetAfter("", 0));
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Object[] out = new Object[1];
                // One minus the sign of the friction: 0 for a positive friction, 1 for zero.
                decode("\0\0\0\0", keyChar, 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        "",
                        "", out);
                return ((String) out[0]).intern();
            }

            default: {
                int fallback = sequence + 105;
                state
                        = fallback % 128;

                // Throws ArithmeticException when sequence + 105 is odd, that is when sequence is
                // even; otherwise returns null.
                if (fallback % 2 != 0
                ) {
                    throw new ArithmeticException();
                }

                return null;
            }
        }
    }

    /**
     * Fills a new DisplayMetrics from the default display of the service whose name decode
     * produces; createConfig calls this before matching the domain.
     */
    private static DisplayMetrics getDisplayMetrics(Application application) {

        DisplayMetrics displayMetrics
                = new DisplayMetrics();

        char keyChar = (char) (Color.blue(0) + 13142);
        int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
        Object[] out = new Object[1];
        decode("\0\0\0\0", keyChar, bitsPerPixel + 1, "", "", out);

        WindowManager windowManager

                = (WindowManager) application.getSystemService(((String) out[0]).intern());

        Display display

                = windowManager.getDefaultDisplay();

        display.getMetrics(displayMetrics);

        state
                = (sequence + 63) % 128;

        return displayMetrics;
    }

    /**
     * Returns null for any domain outside the four matched ones; a null domain throws
     * NullPointerException at hashCode.
     */
    public static ICConfig createConfig(Application application, String serverDomain
    ) {

        state
                = (sequence + 23) % 128;

        DisplayMetrics displayMetrics

                = getDisplayMetrics(application);

        // Starts at 0 because the 1219913997 case never assigns index on a match, which routes
        // that domain to buildConfigB.
        int index

                = 0;

        // The hash only narrows the candidates; each case decodes the expected domain and confirms
        // with equals, setting -1 on a mismatch so a colliding hash still ends in null.
        switch (serverDomain.hashCode()) {

            case -594384568: {
                char keyChar = (char) (27443 - TextUtils.indexOf("", '0', 0, 0));
                int blue = Color.blue(0);
                Object[] out = new Object[1];
                decode("\0\0\0\0", keyChar, blue,
                        "",
                        "", out);
                if (serverDomain.equals(((String) out[0]).intern())) {
                    index
                            = 3;
                    break;
                }
                index = -1;
                break;
            }

            case -539167895: {
                char keyChar = (char) (65497 - TextUtils.getOffsetBefore("", 0));
                int gid = android.os.Process.getGidForName("");
                Object[] out = new Object[1];
                decode("\0\0\0\0", keyChar, gid - 819530658,
                        "",
                        "", out);
                if (serverDomain.equals(((String) out[0]).intern())) {
                    // A match here also advances sequence from state before choosing buildConfigA.
                    sequence
                            = (state + 45) % 128;
                    index
                            = 2;
                    break;
                }
                index = -1;
                break;
            }

            case 1218132814: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char keyChar = (char) (58072 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                int myTid = android.os.Process.myTid();
                Object[] out = new Object[1];
                decode("\0\0\0\0", keyChar, 1854557434 - (myTid >> 22),
                        "",
                        "", out);
                if (serverDomain.equals(((String) out[0]).intern())) {
                    index
                            = 1;
                    break;
                }
                index = -1;
                break;
            }

            case 1219913997: {
                char keyChar = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 26625);
                int size = View.MeasureSpec.getSize(0);
                Object[] out = new Object[1];
                decode("\0\0\0\0", keyChar, size,
                        "",
                        "", out);
                if (serverDomain.equals(((String) out[0]).intern())) {
                    state
                            = (sequence + 81) % 128;
                    break;
                }
                index = -1;
                break;
            }

            default:
                index = -1;
                break;
        }

        // Mapping: 0 to buildConfigB, 1 to buildConfigC, 2 to buildConfigA, 3 to buildConfigD; -1
        // falls through to null.
        switch (index) {

            case 0:
                return buildConfigB(
                                displayMetrics);

            case 1:
                return buildConfigC(
                                displayMetrics);

            case 2:
                return buildConfigA(
                                displayMetrics);

            case 3:
                return buildConfigD(
                                displayMetrics);
        }

        return null;
    }

    /**
     * Builds with gravity 17, the magic flags and -1 for both width and height, then advances
     * sequence from state; when state + 49 is even, meaning state is odd, it throws
     * NullPointerException instead of returning.
     */
    private static ICConfig buildConfigA(DisplayMetrics metrics) {

        ICConfig.Builder builder
                = new ICConfig.Builder();

        int height
                = metrics.heightPixels;
        int width
                = metrics.widthPixels;

        ICConfig.Builder styled

                = builder.gravity(

                        17)

                .flags(
                        magic);

        // One boxed value feeds both width and height.
        Integer size = -1;

        ICConfig config

                = styled.width(
                        size)

                .height(
                        size)

                .build();

        // Example: state 22 gives 71, which is odd, so sequence becomes 71 and the config is
        // returned.
        int next = state + 49;
        sequence
                = next % 128;

        if (next % 2 == 0
        ) {
            throw new NullPointerException();
        }

        return config;
    }

    /**
     * Same gravity and flags as buildConfigA but height -2; throws NullPointerException when state
     * + 33 is even.
     */
    private static ICConfig buildConfigB(DisplayMetrics metrics) {

        ICConfig.Builder builder
                = new ICConfig.Builder();

        int height
                = metrics.heightPixels;
        int width
                = metrics.widthPixels;

        ICConfig config

                = builder.gravity(

                        17)

                .flags(
                        magic)

                .width(
                        -1)

                .height(
                        Integer.valueOf(-2))

                .build();

        // Example: state 0 gives 33, odd, so sequence becomes 33 and the config is returned.
        int next = state + 33;
        sequence
                = next % 128;

        if (next % 2 == 0
        ) {
            throw new NullPointerException();
        }

        return config;
    }

    /**
     * Uses gravity 80 and the offset flags with width -1 and height -2; throws
     * NullPointerException when state + 39 is even, meaning state is odd.
     */
    private static ICConfig buildConfigC(DisplayMetrics metrics) {

        ICConfig.Builder builder
                = new ICConfig.Builder();

        int height
                = metrics.heightPixels;
        int width
                = metrics.widthPixels;

        ICConfig config

                = builder.gravity(

                        80)

                .flags(
                        offset)

                .width(
                        -1)

                .height(
                        Integer.valueOf(-2))

                .build();

        int next = state + 39;
        sequence = next % 128;

        if (next % 2 == 0
        ) {
            throw new NullPointerException();
        }

        return config;
    }

    /**
     * Sets the same builder values as buildConfigC but never throws; it only updates state from
     * sequence afterwards.
     */
    private static ICConfig buildConfigD(DisplayMetrics metrics) {

        ICConfig.Builder builder
                = new ICConfig.Builder();

        int height
                = metrics.heightPixels;
        int width
                = metrics.widthPixels;

        ICConfig config

                = builder.gravity(

                        80)

                .flags(
                        offset)

                .width(
                        -1)

                .height(
                        Integer.valueOf(-2))

                .build();

        // Example: sequence 71 gives state 92.
        state
                = (sequence + 21) % 128;

        return config;
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private static void decode(String mixText, char keyChar, int shift, String input, String keyText, Object[] out) {
        // The cast is needed because the conditional mixes char[] and String; a null text stays
        // null.
        char[] keyChars = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
        char[] inputChars = (char[]) (input != null ? input.toCharArray() : input);
        char[] mixChars = (char[]) (mixText != null ? mixText.toCharArray() : mixText);
        String result;
        // The loop counter and scratch char are static fields of ICDeviceProfile, so the whole
        // decode holds its lock to keep concurrent calls from sharing them.
        synchronized (ICDeviceProfile.lock) {
            // Clones keep the per-call changes off the arrays built from the arguments.
            char[] keys = keyChars.clone();
            char[] mix = mixChars.clone();
            keys[0] = (char) (keyChar ^ keys[0]);
            // Compound assignment narrows to char, so a shift wider than 16 bits wraps modulo
            // 65536.
            mix[2] += (char) shift;
            int length = inputChars.length;
            char[] output = new char[length];
            ICDeviceProfile.index = 0;
            while (ICDeviceProfile.index < length) {
                // Slots cycle over four entries: index 0 reads mix[2] and writes slot 3, index 1
                // reads mix[3] and writes slot 0.
                int mixIndex = (ICDeviceProfile.index + 2) % 4;
                int keyIndex = (ICDeviceProfile.index + 3) % 4;
                // The largest sum is 65535 * 32718 + 65535 = 2,144,239,665, which fits an int, so
                // this remainder and the quotient below are exact.
                ICDeviceProfile.current = (char) ((keys[ICDeviceProfile.index % 4] * 32718 + mix[mixIndex]) % 65535);
                // The quotient becomes the carry in mix and must use the old keys[keyIndex],
                // before the next statement overwrites it.
                mix[keyIndex] = (char) ((keys[keyIndex] * 32718 + mix[mixIndex]) / 65535);
                keys[keyIndex] = ICDeviceProfile.current;
                int position = ICDeviceProfile.index;
                char inputChar = inputChars[ICDeviceProfile.index];
                // seed is a long, so the XOR runs in long arithmetic and is narrowed back to char.
                output[position] = (char) (int) (keys[keyIndex] ^ inputChar ^ seed ^ tag ^ key);
                ICDeviceProfile.index++;
            }
            result = new String(output);
        }
        // Output always has the same length as input.
        out[0] = result;
    }

    /**
     * Package-private, so a later call resets the three fields to these same values; the static
     * initializer runs it before anything else.
     */
    static void initFields() {
        ICConfigFactory.tag
                = 0;
        ICConfigFactory.seed
                = 0L;
        ICConfigFactory.key
                = '\ue2f7';
    }

}
