/*
 * Static helpers that number, post and cancel notifications and build the Intent for an ICMessage.
 * getNextId draws ids from the nested Counter; showNotification and cancelNotification fetch the
 * NotificationManager by a service name from decodeIndexed; createIntent takes its action and
 * extra keys from decodeIndexed and decodeKeystream. The static initializer runs initCipherState
 * first, so table, shift, the two use flags and the XOR keys are set before any decode. Every
 * method shares the static flowState and flowIndex counters, advanced modulo 128, whose parity
 * picks between branches.
 */
package com.galbevel.connect.core.internal.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cipher.runtime.IndexCipherState;
import com.cipher.runtime.KeystreamCipherState;
import com.galbevel.connect.core.R;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import com.galbevel.connect.core.internal.util.ICLogger;
import com.galbevel.connect.core.internal.util.TextChecks;
import com.galbevel.connect.core.messaging.ICMessage;

public final class NotificationHelper {
    /**
     * Lookup array for decodeIndexed; initCipherState gives it no entries, so decodeIndexed takes
     * its early return.
     */
    private static char[] table;
    private static int intKey;
    private static char charKey;
    private static int flowState;
    /**
     * decodeIndexed checks useBytes before useChars, so when both are true, as initCipherState
     * sets them, the byte path wins.
     */
    private static boolean useChars;
    /**
     * Subtracted from every character looked up in table.
     */
    private static int shift;
    private static boolean useBytes;
    private static long longKey;
    private static int flowIndex;

    static {
        flowIndex = 1;
        // Must come first so the keys and table exist before any method can decode.
        initCipherState();
        KeyEvent.keyCodeFromString("");
        TextUtils.indexOf("", "", 0);
        Color.blue(0);
        KeyEvent.keyCodeFromString("");
        ViewConfiguration.getMaximumFlingVelocity();
        ViewConfiguration.getScrollFriction();
        KeyEvent.getModifierMetaStateMask();
        TextUtils.indexOf("", '0', 0, 0);
        KeyEvent.getMaxKeyCode();
        ViewConfiguration.getFadingEdgeLength();
        View.combineMeasuredStates(0, 0);
        TextUtils.getOffsetBefore("", 0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        android.os.Process.myPid();
        ViewConfiguration.getScrollBarSize();
        // flowState is still 0 here, so flowIndex ends at 25.
        flowIndex = (flowState + 25) % 128;
    }

    /**
     * Counter starts at 0, so the first id is 1; past Integer.MAX_VALUE the ids wrap to negative
     * numbers. An even sum advances the counter before throwing, which consumes that id.
     */
    public static int getNextId() {
        int i = flowState + 123;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            Counter.next();
            throw new ArithmeticException();
        }
        int nextId = Counter.next();
        flowIndex = (flowState + 21) % 128;
        return nextId;
    }

    public static void showNotification(Context context, int id, Notification notification) {
        flowState = (flowIndex + 79) % 128;
        int longPressTimeout = ViewConfiguration.getLongPressTimeout();
        Object[] objArr = new Object[1];
        // Any timeout below 65536 shifts to 0, giving an offset of 127.
        decodeIndexed(null, null, (longPressTimeout >> 16) + 127, "", objArr);
        ((NotificationManager) context.getSystemService(((String) objArr[0]).intern()))
                .notify(id, notification);
        int i = flowIndex + 45;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
    }

    public static boolean cancelNotification(Context context, int id) {
        int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
        Object[] objArr = new Object[1];
        // getAbsoluteGravity(0, 0) is 0, so the offset is 127, the same one showNotification uses.
        decodeIndexed(null, null, 127 - absoluteGravity, "", objArr);
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(((String) objArr[0]).intern());
        if (notificationManager != null) {
            flowIndex = (flowState + 113) % 128;
            // An id of 0 is not cancelled; like a missing manager, it falls through to the error
            // log and returns false.
            if (id != 0) {
                notificationManager.cancel(id);
                return true;
            }
        }
        if (Logger.isLoggable(ErrorLevel.ERROR, true)) {
            ErrorLevel level = ErrorLevel.ERROR;
            int size = View.MeasureSpec.getSize(0);
            Object[] objArr2 = new Object[1];
            decodeIndexed(null, null, size + 127, "", objArr2);
            String tag = ((String) objArr2[0]).intern();
            // Color.rgb(0, 0, 0) is -16777216, so the mask is -16724745 + 16777216 = 52471.
            char mask = (char) (-16724745 - Color.rgb(0, 0, 0));
            int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
            Object[] objArr3 = new Object[1];
            decodeKeystream("", mask, -1058406240 - (scrollDefaultDelay >> 16),
                    "", "", objArr3);
            Logger.log(level, tag, ((String) objArr3[0]).intern());
        }
        int i = flowState + 13;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        return false;
    }

    public static String getAppName(Context context, String str) {
        if (TextChecks.hasText(str)) {
            flowIndex = (flowState + 53) % 128;
            return str;
        }
        // A labelRes of 0 makes getString throw Resources.NotFoundException.
        String label = context.getString(context.getApplicationInfo().labelRes);
        int i = flowState + 101;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        return label;
    }

    public static int getNotificationIcon() {
        int i = flowIndex + 83;
        flowState = i % 128;
        boolean z;
        // An odd sum compares SDK_INT with 88, an even one with 21. On a first call after class
        // setup, flowIndex is 25, the sum is 108, and so the 21 threshold applies.
        if (i % 2 != 0 ? Build.VERSION.SDK_INT >= 88 : Build.VERSION.SDK_INT >= 21) {
            z = true;
        } else {
            flowIndex = (flowState + 17) % 128;
            z = false;
        }
        if (z) {
            return R.drawable.ic_imiconnect;
        }
        return R.drawable.ic_launcher;
    }

    public static Intent createIntent(ICMessage iCMessage) {
        // getDefaultSize(0, 0) is 0, so the mask is 44382; argb(0, 0, 0, 0) is 0, leaving the
        // adjust unchanged.
        char actionMask = (char) (View.getDefaultSize(0, 0) + 44382);
        int argb = Color.argb(0, 0, 0, 0);
        Object[] objArr = new Object[1];
        decodeKeystream("", actionMask, -1370723265 - argb, "", "", objArr);
        Intent action = new Intent(((String) objArr[0]).intern());
        int resolveOpacity = Drawable.resolveOpacity(0, 0);
        Object[] objArr2 = new Object[1];
        decodeIndexed(null, null, resolveOpacity + 127, "", objArr2);
        action.putExtra(((String) objArr2[0]).intern(), iCMessage.getChannel().toStringId());

        // Any key repeat timeout below 65536 shifts to 0, so the mask is 56216.
        char transactionMask = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 56216);
        int mode = View.MeasureSpec.getMode(0);
        Object[] objArr3 = new Object[1];
        decodeKeystream("", transactionMask, 1767495424 - mode, "", "", objArr3);
        action.putExtra(((String) objArr3[0]).intern(),
                ICLogger.normalize(iCMessage.getTransactionId()));
        Bundle customTags = iCMessage.getCustomTags();
        if (customTags != null) {
            int i = flowState + 83;
            flowIndex = i % 128;
            Object key;
            // Both measure specs have mode bits 0, so resolveSizeAndState returns 0: the even
            // branch passes offset 0 and the odd branch passes 127, which can yield different
            // extra keys.
            if (i % 2 == 0) {
                int resolveSizeAndState = View.resolveSizeAndState(0, 1, 0);
                Object[] objArr4 = new Object[1];
                decodeIndexed(null, null, resolveSizeAndState * 120, "", objArr4);
                key = objArr4[0];
            } else {
                int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                Object[] objArr5 = new Object[1];
                decodeIndexed(null, null, resolveSizeAndState + 127, "", objArr5);
                key = objArr5[0];
            }
            action.putExtra(((String) key).intern(), customTags);
            flowIndex = (flowState + 99) % 128;
        }
        return action;
    }

    // Decodes a string by reversed lookup into the character table.
    private static void decodeIndexed(int[] indices, String chars, int offset, String bytes, Object[] out) {
        if (table.length == 0) {
            // The payload is stripped from this build: hand back an empty string, undecoded.
            out[0] = "";
            return;
        }
        try {
            byte[] byteData = bytes != null ? bytes.getBytes("") : null;
            char[] charData = chars != null ? chars.toCharArray() : null;
            String result;
            // The lock serializes use of the shared IndexCipherState.index and length.
            synchronized (IndexCipherState.lock) {
                char[] lookup = table;
                int shiftValue = shift;
                char[] decoded;
                // Every path reads its input back to front: for a length of 3, output 0 comes from
                // input 2. The byte path adds offset to the index and the others subtract it;
                // shift comes off the looked-up char, so a table value of 200 becomes 96.
                if (useBytes) {
                    decoded = new char[IndexCipherState.length = byteData.length];
                    IndexCipherState.index = 0;
                    while (IndexCipherState.index < IndexCipherState.length) {
                        decoded[IndexCipherState.index] = (char) (lookup[byteData[IndexCipherState.length - 1
                                - IndexCipherState.index] + offset] - shiftValue);
                        IndexCipherState.index++;
                    }
                } else if (useChars) {
                    decoded = new char[IndexCipherState.length = charData.length];
                    IndexCipherState.index = 0;
                    while (IndexCipherState.index < IndexCipherState.length) {
                        decoded[IndexCipherState.index] = (char) (lookup[charData[IndexCipherState.length - 1
                                - IndexCipherState.index] - offset] - shiftValue);
                        IndexCipherState.index++;
                    }
                } else {
                    decoded = new char[IndexCipherState.length = indices.length];
                    IndexCipherState.index = 0;
                    while (IndexCipherState.index < IndexCipherState.length) {
                        decoded[IndexCipherState.index] = (char) (lookup[indices[IndexCipherState.length - 1
                                - IndexCipherState.index] - offset] - shiftValue);
                        IndexCipherState.index++;
                    }
                }
                result = new String(decoded);
            }
            out[0] = result;
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unchanged, checked ones included, without wrapping
            // it.
            throw rethrow(thrown);
        }
    }

    // Decodes a string with a keystream derived from the seed and key characters.
    private static void decodeKeystream(String seed, char mask, int adjust, String data, String key, Object[] out) {
        if (key == null || key.isEmpty()) {
            // The payload is stripped from this build: hand back an empty string, undecoded.
            out[0] = "";
            return;
        }
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        String result;
        // This is the same generator as in BitmapLoader, but it XORs in this class's own keys,
        // which initCipherState sets.
        synchronized (KeystreamCipherState.lock) {
            char[] state = keyChars.clone();
            char[] carry = seedChars.clone();
            state[0] = (char) (mask ^ state[0]);
            carry[2] += (char) adjust;
            int length = dataChars.length;
            char[] decoded = new char[length];
            KeystreamCipherState.index = 0;
            while (KeystreamCipherState.index < length) {
                int carryIndex = (KeystreamCipherState.index + 2) % 4;
                int slot = (KeystreamCipherState.index + 3) % 4;
                KeystreamCipherState.current = (char) ((state[KeystreamCipherState.index % 4] * 32718
                        + carry[carryIndex]) % 65535);
                carry[slot] = (char) ((state[slot] * 32718 + carry[carryIndex]) / 65535);
                state[slot] = KeystreamCipherState.current;
                int position = KeystreamCipherState.index;
                char encoded = dataChars[KeystreamCipherState.index];
                decoded[position] = (char) (state[slot] ^ encoded ^ longKey ^ intKey ^ charKey);
                KeystreamCipherState.index++;
            }
            result = new String(decoded);
        }
        out[0] = result;
    }

    /**
     * Called only from the static initializer; calling it again resets every key and flag to the
     * same values.
     */
    static void initCipherState() {
        table = new char[]{};
        useBytes = true;
        useChars = true;
        shift = 104;
        intKey = 0;
        longKey = 0L;
        charKey = '\u859e';
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final class Counter {
        /**
         * volatile makes each increment visible to other threads; the counter starts at 0.
         */
        private static volatile int value = 0;

        public static int next() {
            return ++value;
        }
    }
}
