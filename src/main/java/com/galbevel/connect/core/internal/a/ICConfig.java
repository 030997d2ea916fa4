/*
 * Builds an attachment object from JSON. fromJson reads a type field whose key and expected values
 * are decoded at run time, cuts the value at a decoded separator, and maps it through a hash
 * switch and an equality check to a kind code that picks the constructor. Kind 5 goes to
 * createTemplate, which reads a second decoded key to choose a form or a generic template. Strings
 * come from decryptFull, a reversed table lookup, or decryptPair, a 16-round two-char block
 * routine. Several methods also step the shared counters sequenceB and clientKey modulo 128.
 */
package com.galbevel.connect.core.internal.a;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cipher.state.CipherState;
import com.cipher.state.DecodeState;
import com.galbevel.connect.core.messaging.ICAttachment;
import com.galbevel.connect.core.messaging.ICAudioAttachment;
import com.galbevel.connect.core.messaging.ICFormTemplateAttachment;
import com.galbevel.connect.core.messaging.ICGenericTemplateAttachment;
import com.galbevel.connect.core.messaging.ICImageAttachment;
import com.galbevel.connect.core.messaging.ICLocationAttachment;
import com.galbevel.connect.core.messaging.ICMediaAttachment;
import com.galbevel.connect.core.messaging.ICTemplateAttachment;
import com.galbevel.connect.core.messaging.ICVideoAttachment;

import org.json.JSONObject;

public final class ICConfig {

    /**
     * decryptFull indexes this table, and each entry minus offset gives one output char.
     */
    private static char[] table = {};

    /**
     * These flags choose decryptFull's input: bytes of srcBytes first, then chars of srcString,
     * and srcKeys only if both flags are false.
     */
    private static boolean useBytes = true;
    private static boolean useChars = true;
    /**
     * decryptFull subtracts this from every table entry it reads.
     */
    private static int offset = 23;
    /**
     * These are the round constants for decryptPair: mask1 and mask3 feed the first char's update,
     * and mask2 and mask4 feed the second char's update.
     */
    private static char mask1 = 0x20bf;
    private static char mask2 = 0x7d56;
    private static char mask3 = 0xa97a;
    private static char mask4 = 0xe565;

    /**
     * These two counters stay in 0..127. Each step adds a constant to one counter and stores the
     * sum modulo 128 in the other, and in some places the parity of that sum picks a branch.
     */
    private static int sequenceB;
    private static int clientKey = 1;

    public static ICAttachment fromJson(JSONObject json) {
        // The kind starts at 0 and only the 100313435 branch leaves it unchanged, so a match there
        // produces an image attachment.
        int kind = 0;
        // Searching an empty string finds nothing, so this is -1 and the offset passed below is
        // 126 - (-1) = 127.
        int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] objArr0 = new Object[1];
        decryptFull(null, null, 126 - lastIndexOf, "", objArr0);
        // The key is decoded at run time, a missing key yields an empty string, and trimAfter
        // keeps only the text before the separator.
        String type = trimAfter(json.optString(((String) objArr0[0]).intern()));
        // The hash only narrows the choice and equals confirms it, so a different string with the
        // same hash falls to -1.
        switch (type.hashCode()) {
            case -1321546630: {
                int edgeSlop = ViewConfiguration.getEdgeSlop();
                Object[] objArr1 = new Object[1];
                // Any edge slop below 65536 shifts to 0, so 8 decoded chars are kept.
                decryptPair("", 8 - (edgeSlop >> 16), objArr1);
                if (type.equals(((String) objArr1[0]).intern())) {
                    sequenceB = (clientKey + 115) % 128;
                    kind = 5;
                    break;
                }
                kind = -1;
                break;
            }
            case 3143036: {
                int size = View.MeasureSpec.getSize(0);
                Object[] objArr1 = new Object[1];
                // MeasureSpec.getSize(0) is 0, so 4 chars are kept.
                decryptPair("", 4 - size, objArr1);
                if (type.equals(((String) objArr1[0]).intern())) {
                    int next = sequenceB + 9;
                    clientKey = next % 128;
                    if (next % 2 == 0) {
                        kind = 2;
                        break;
                    }
                    kind = 2;
                    break;
                }
                kind = -1;
                break;
            }
            case 93166550: {
                int edgeSlop = ViewConfiguration.getEdgeSlop();
                Object[] objArr1 = new Object[1];
                decryptPair("", 5 - (edgeSlop >> 16), objArr1);
                if (type.equals(((String) objArr1[0]).intern())) {
                    kind = 4;
                    break;
                }
                kind = -1;
                break;
            }
            case 100313435: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Object[] objArr1 = new Object[1];
                // A positive scroll friction gives a sign of 1, so the offset is 127.
                decryptFull(null, null, 128 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        "", objArr1);
                if (!type.equals(((String) objArr1[0]).intern())) {
                    kind = -1;
                }
                break;
            }
            case 112202875: {
                byte metaMask = (byte) KeyEvent.getModifierMetaStateMask();
                Object[] objArr1 = new Object[1];
                // The decoded length is the low byte of the platform modifier mask plus 6.
                decryptPair("", metaMask + 6, objArr1);
                if (type.equals(((String) objArr1[0]).intern())) {
                    kind = 1;
                    break;
                }
                kind = -1;
                break;
            }
            case 1901043637: {
                // Normalizing an empty meta state gives 0, so the offset is 127.
                int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                Object[] objArr1 = new Object[1];
                decryptFull(null, null, normalizeMetaState + 127, "", objArr1);
                if (type.equals(((String) objArr1[0]).intern())) {
                    kind = 3;
                    break;
                }
                kind = -1;
                break;
            }
            default:
                kind = -1;
                break;
        }
        // Every failed match leaves kind at -1, which reaches the default branch and returns null.
        switch (kind) {
            case 0:
                ICImageAttachment imageAttachment = new ICImageAttachment(json);
                int next = sequenceB + 41;
                clientKey = next % 128;
                if (next % 2 == 0) {
                    throw new NullPointerException();
                }
                return imageAttachment;
            case 1:
                return new ICVideoAttachment(json);
            case 2:
                return new ICMediaAttachment(json);
            case 3:
                return new ICLocationAttachment(json);
            case 4:
                return new ICAudioAttachment(json);
            case 5:
                // createTemplate can also return null when the template field matches neither
                // decoded value.
                return createTemplate(json);
            default:
                return null;
        }
    }

    private static ICTemplateAttachment createTemplate(JSONObject json) {
        // The parity of clientKey + 51 chooses which decoded key is read, and the result is also
        // stored in sequenceB.
        int next = clientKey + 51;
        sequenceB = next % 128;
        int kind = -1;
        Object[] objArr1 = new Object[1];
        if (next % 2 != 0) {
            // A packed position without the child type bit gives -1, so the offset is 21 here and
            // 127 in the other branch.
            int packedPositionChild = ExpandableListView.getPackedPositionChild(1L);
            decryptFull(null, null, 20 - packedPositionChild, "", objArr1);
        } else {
            int packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
            decryptFull(null, null, 126 - packedPositionChild, "", objArr1);
        }
        String templateType = json.optString(((String) objArr1[0]).intern());
        // As in fromJson, the hash is only a pre-filter and equals makes the final decision.
        int hash = templateType.hashCode();
        if (hash == -80148009) {
            // AudioTrack.getMinVolume() is 0.0, so the sign is 0 and the offset is 127.
            float minVolume = AudioTrack.getMinVolume();
            Object[] objArr2 = new Object[1];
            decryptFull(null, null, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127, "", objArr2);
            if (templateType.equals(((String) objArr2[0]).intern())) {
                kind = 1;
            }
        } else if (hash == 3148996) {
            int scrollBarSize = ViewConfiguration.getScrollBarSize();
            Object[] objArr2 = new Object[1];
            // Any scroll bar size below 256 shifts to 0, so the offset is 127.
            decryptFull(null, null, (scrollBarSize >> 8) + 127, "", objArr2);
            if (templateType.equals(((String) objArr2[0]).intern())) {
                // Both parity branches give kind 0, and only clientKey is stepped here.
                int step = sequenceB + 87;
                clientKey = step % 128;
                if (step % 2 == 0) {
                    kind = 0;
                } else {
                    kind = 0;
                }
            }
        }
        if (kind == 0) {
            return new ICFormTemplateAttachment(json);
        }
        if (kind == 1) {
            return new ICGenericTemplateAttachment(json);
        }
        // This counter step runs only when neither template kind matched.
        sequenceB = (clientKey + 53) % 128;
        return null;
    }

    // Returns the part of the value before the decoded separator, or the whole value if it is absent.
    private static String trimAfter(String str) {
        clientKey = (sequenceB + 19) % 128;
        // Null or empty input is handled before the separator is decoded.
        if (TextUtils.isEmpty(str)) {
            int next = clientKey + 111;
            sequenceB = next % 128;
            if (next % 2 != 0) {
                throw new ArithmeticException();
            }
            return "";
        }
        // indexOf on an empty string is -1, so the length is 1 and the separator is a single char.
        int length = -TextUtils.indexOf("", '0', 0, 0);
        Object[] objArr2 = new Object[1];
        decryptPair("", length, objArr2);
        // Only the first match counts, so for the value a, separator, b, separator, c only a is
        // returned.
        int endIndex = str.indexOf(((String) objArr2[0]).intern());
        if (endIndex == -1) {
            sequenceB = (clientKey + 9) % 128;
            return str;
        }
        return str.substring(0, endIndex);
    }

    // Decodes an obfuscated string by reversed table lookup and stores it in out[0].
    private static void decryptFull(int[] srcKeys, String srcString, int offsetVal, String srcBytes, Object[] out) {
        try {
            byte[] bytes = srcBytes != null ? srcBytes.getBytes("") : null;
            char[] chars = srcString != null ? srcString.toCharArray() : null;
            String result;
            // DecodeState.index and DecodeState.length are shared static fields, so the whole loop
            // runs under DecodeState.lock.
            synchronized (DecodeState.lock) {
                char[] source = table;
                int shift = offset;
                if (useBytes) {
                    char[] decoded = new char[DecodeState.length = bytes.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        // Output position i reads input position length-1-i, so the input sequence
                        // x, y, z is looked up as z, y, x. The byte path adds offsetVal to each
                        // code, while the char and key paths subtract it.
                        decoded[DecodeState.index] = (char) (source[bytes[DecodeState.length - 1
                                - DecodeState.index] + offsetVal] - shift);
                        DecodeState.index++;
                    }
                    result = new String(decoded);
                } else if (useChars) {
                    char[] decoded = new char[DecodeState.length = chars.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        decoded[DecodeState.index] = (char) (source[chars[DecodeState.length - 1
                                - DecodeState.index] - offsetVal] - shift);
                        DecodeState.index++;
                    }
                    result = new String(decoded);
                } else {
                    char[] decoded = new char[DecodeState.length = srcKeys.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        decoded[DecodeState.index] = (char) (source[srcKeys[DecodeState.length - 1
                                - DecodeState.index] - offsetVal] - shift);
                        DecodeState.index++;
                    }
                    result = new String(decoded);
                }
            }
            // The method returns nothing, so the caller's one-element array carries the result
            // back.
            out[0] = result;
        } catch (Throwable thrown) {
            // Any failure, checked or not, reaches the caller unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    // Decodes an obfuscated string two chars at a time with a block cipher and stores it in out[0].
    private static void decryptPair(String inputStr, int len, Object[] out) {
        char[] src = (inputStr != null ? inputStr.toCharArray() : null);
        synchronized (CipherState.lock) {
            // The input is read in pairs, so it needs an even length, because an odd length reads
            // past the end at src[index + 1].
            char[] decoded = new char[src.length];
            CipherState.index = 0;
            char[] block = new char[2];
            while (CipherState.index < src.length) {
                block[0] = src[CipherState.index];
                block[1] = src[CipherState.index + 1];
                // The sum starts at 58224 and drops by 40503 each round, giving 17721 after round
                // 1 and -22782 after round 2. It is plain int math, and the results are cut to 16
                // bits when stored back into a char.
                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    // Each round updates the second char from the current first char, then updates
                    // the first char from the new second char, so the order of these two lines
                    // matters.
                    block[1] = (char) (block[1] - (((block[0] + sum) ^ ((block[0] << 4) + mask4)) ^ ((block[0] >>> 5) + mask2)));
                    block[0] = (char) (block[0] - ((((block[1] + sum) ^ ((block[1] << 4) + mask1)) ^ ((block[1] >>> 5) + mask3))));
                    sum -= 40503;
                }
                decoded[CipherState.index] = block[0];
                decoded[CipherState.index + 1] = block[1];
                CipherState.index += 2;
            }
            // The len argument cuts the output and must not exceed the decoded length.
            out[0] = new String(decoded, 0, len);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as is. The RuntimeException return
        // type lets callers write throw rethrowUnchecked(...).
        throw (T) thrown;
    }
}
