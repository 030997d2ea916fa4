/*
 * Builds exceptions that carry an integer code and a message, only through static factories that
 * all lead to create. create substitutes a built-in default message for an empty one. When there
 * is a cause, create also merges the cause's localized message into the result. decode produces
 * those built-in strings from int arrays. The static counters slot and lastSlot are advanced by
 * most calls, and their parity selects which branch runs.
 */
package com.galbevel.connect.core.internal.filemanager.transfer.error;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.strings.cipher.crypto;

public final class CodedException extends Exception {

    // Key words used to decode the embedded messages.
    private static int[] keySchedule = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Each write reduces these counters modulo 128, keeping them in 0..127.
     */
    private static int lastSlot = 1;
    private static int slot = 0;


    /**
     * The field stays 0 for any exception built with a constructor that takes no code.
     */
    private int code;

    /**
     * Passes -1 as the code, so no code is stored and getCode later returns 0.
     */
    public static CodedException fromMessage(String str) {
        int i = slot + 63;
        lastSlot = i % 128;
        int i2 = i % 2 == 0 ? 0 : 1;
        CodedException codedException = create(-1, str, null);
        if (i2 != 1) {
            throw new NullPointerException();
        }
        int i3 = slot + 11;
        lastSlot = i3 % 128;
        if (i3 % 2 == 0) {
            throw new ArithmeticException();
        }
        return codedException;
    }

    /**
     * Stores the given code; a null or empty message is replaced by the default text in create.
     */
    public static CodedException fromCodeAndMessage(int i, String str) {
        lastSlot = (slot + 71) % 128;
        CodedException create = create(i, str, null);
        slot = (lastSlot + 31) % 128;
        return create;
    }

    public static CodedException fromCodeAndCause(int i, Throwable th) {
        int i2 = slot + 21;
        lastSlot = i2 % 128;
        int i3 = i2 % 2 == 0 ? 1 : 0;
        // An empty message means the final text is the default text combined with the cause's
        // message.
        CodedException create = create(i, "", th);
        if (i3 == 1) {
            throw new NullPointerException();
        }
        return create;
    }

    public static CodedException create(int i, String str, Throwable th) {
        String str2 = str;
        if (TextUtils.isEmpty(str)) {
            Object[] out = new Object[1];
            // The kept length works out to 7: Color.rgb(0, 0, 0) is 0xFF000000, which is
            // -16777216, and adding 16777223 gives 7. So seven of the eight decoded chars are
            // kept.
            decode(new int[]{-761226066, -1513755679, -530757251, -240996766}, Color.rgb(0, 0, 0) + 16777223, out);
            // intern yields the canonical instance, so the later equals checks compare against the
            // same text.
            str2 = ((String) out[0]).intern();
        }
        if (th != null) {
            int i3 = slot + 43;
            lastSlot = i3 % 128;
            if (i3 % 2 == 0) {
                TextUtils.isEmpty(messageOf(th));
                throw new ArithmeticException();
            }
            String message = messageOf(th);
            // An empty cause message leaves the message as it is.
            if (!TextUtils.isEmpty(message)) {
                int i4 = lastSlot + 15;
                slot = i4 % 128;
                boolean matches;
                if (i4 % 2 != 0) {
                    Object[] out = new Object[1];
                    decode(new int[]{-761226066, -1513755679, -530757251, -240996766}, 123 << View.MeasureSpec.getMode(1), out);
                    matches = str2.equals(((String) out[0]).intern());
                } else {
                    Object[] out = new Object[1];
                    decode(new int[]{-761226066, -1513755679, -530757251, -240996766}, View.MeasureSpec.getMode(0) + 7, out);
                    matches = str2.equals(((String) out[0]).intern());
                }
                // If the message is still the default text, the cause's message replaces it
                // outright. Otherwise the two are joined with a decoded separator; for example,
                // "X" with cause message "Y" becomes "X", then the separator, then "Y".
                if (matches) {
                    str2 = message;
                } else {
                    StringBuilder builder = new StringBuilder().append(str2);
                    Object[] out = new Object[1];
                    decode(new int[]{1727475558, -1074105897}, 1 - android.os.Process.getGidForName(""), out);
                    str2 = builder.append(((String) out[0]).intern()).append(message).toString();
                }
            }
            // A code of -1 means no code: those exceptions use constructors that leave code at 0.
            if (i != -1) {
                return new CodedException(i, str2, th);
            }
            CodedException exception = new CodedException(str2, th);
            lastSlot = (slot + 45) % 128;
            return exception;
        } else if (i != -1) {
            CodedException exception = new CodedException(i, str2);
            slot = (lastSlot + 41) % 128;
            return exception;
        } else {
            return new CodedException(str2);
        }
    }

    /**
     * Returns the cause's localized message, or "" when the cause is null or its message is empty.
     */
    private static String messageOf(Throwable th) {
        int i = lastSlot + 35;
        slot = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        if (th != null) {
            String localizedMessage = th.getLocalizedMessage();
            if (!TextUtils.isEmpty(localizedMessage)) {
                int i2 = lastSlot + 77;
                slot = i2 % 128;
                if (i2 % 2 != 0) {
                    throw new NullPointerException();
                }
                return localizedMessage;
            }
        }
        return "";
    }

    private CodedException(String str) {
        super(str);
    }

    private CodedException(int i, String str) {
        super(str);
        this.code = i;
    }

    private CodedException(String str, Throwable th) {
        super(str, th);
    }

    private CodedException(int i, String str, Throwable th) {
        super(str, th);
        this.code = i;
    }

    public final int getCode() {
        int i = lastSlot + 63;
        slot = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
        return this.code;
    }

    // Decodes an encoded message and stores the first i characters in objArr[0].
    private static void decode(int[] iArr, int i, Object[] objArr) {
        synchronized (crypto.lock) {
            char[] cArr = new char[4];
            char[] cArr2 = new char[(iArr.length << 1)];
            int[] iArr2 = (int[]) keySchedule.clone();
            crypto.index = 0;
            while (crypto.index < iArr.length) {
                // Each int splits into its high and low 16-bit halves, and the halves are rejoined
                // into the left and right words of one block.
                cArr[0] = (char) (iArr[crypto.index] >> 16);
                cArr[1] = (char) iArr[crypto.index];
                cArr[2] = (char) (iArr[crypto.index + 1] >> 16);
                cArr[3] = (char) iArr[crypto.index + 1];
                crypto.left = (cArr[0] << 16) + cArr[1];
                crypto.right = (cArr[2] << 16) + cArr[3];
                crypto.updateKeys(iArr2);
                // Each of the sixteen rounds XORs a key word into left, mixes left through
                // roundFunction into right, and then swaps the halves.
                for (int i2 = 0; i2 < 16; i2 = (i2 + 1) % 128) {
                    crypto.right = crypto.roundFunction(crypto.left ^= iArr2[i2]) ^ crypto.right;
                    int i3 = crypto.left;
                    crypto.left = crypto.right;
                    crypto.right = i3;
                }
                // This swap undoes the last round's swap, and the last two key words are then
                // XORed into the halves.
                int i4 = crypto.left;
                crypto.left = crypto.right;
                crypto.right = i4;
                crypto.right = crypto.right ^ iArr2[16];
                crypto.left = iArr2[17] ^ crypto.left;
                int leftHalf = crypto.left;
                int rightHalf = crypto.right;
                cArr[0] = (char) (crypto.left >>> 16);
                cArr[1] = (char) crypto.left;
                cArr[2] = (char) (crypto.right >>> 16);
                cArr[3] = (char) crypto.right;
                crypto.updateKeys(iArr2);
                // index advances by two ints per block, so each block fills the next four chars:
                // chars 0 to 3 for the first block and 4 to 7 for the second.
                cArr2[crypto.index << 1] = cArr[0];
                cArr2[(crypto.index << 1) + 1] = cArr[1];
                cArr2[(crypto.index << 1) + 2] = cArr[2];
                cArr2[(crypto.index << 1) + 3] = cArr[3];
                crypto.index += 2;
            }
            objArr[0] = new String(cArr2, 0, i);
        }
    }

}
