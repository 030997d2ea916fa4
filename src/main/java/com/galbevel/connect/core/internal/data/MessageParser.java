/*
 * Turns a JSON string into an ICMessage. It logs the input at debug level, decrypts it through
 * MessageEncryption when encryption is enabled and the caller marks it encrypted, builds a
 * JSONObject, logs that, and hands it to ICMessage.fromJSON. Empty text after the optional
 * decryption, or a JSONException, yields null, and the exception is logged at error level. Log
 * text comes from decode, a pair substitution over the grid that init sets up, guarded by a lock
 * on PairDecoderState because its working fields are shared statics. seed and cursor are static
 * counters that each parse call rewrites modulo 128.
 */
package com.galbevel.connect.core.internal.data;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoder.state.PairDecoderState;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.logging.level.LogLevel;
import com.galbevel.connect.core.messaging.ICMessage;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageParser {
    private static int seed = 1;
    /**
     * Flat row-major grid: the cell at row r and column c is table[r * base + c].
     */
    private static char[] table;
    /**
     * Side length of the grid; decode splits each character into a row and a column by this value.
     */
    private static char base;
    private static int cursor;

    static {
        // Sets base and table before any parse can reach decode.
        init();
        KeyEvent.getMaxKeyCode();
        Color.red(0);
        // With seed 1, i is 14, so cursor becomes 14; that value is even, so the throw is not
        // taken.
        int i = seed + 13;
        cursor = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * The one-argument form always treats the input as encrypted.
     */
    public static ICMessage parse(String json) {
        seed = (cursor + 77) % 128;
        ICMessage message = parse(json, true);
        cursor = (seed + 11) % 128;
        return message;
    }

    public static ICMessage parse(String json, boolean encrypted) {
        seed = (cursor + 19) % 128;
        ICMessage message = null;
        // Logs the raw input and the encrypted flag before any decryption.
        if (seed % 2 == 0 ? Logger.isLoggable(LogLevel.DEBUG, true) : Logger.isLoggable(LogLevel.DEBUG, true)) {
            LogLevel level = LogLevel.DEBUG;
            Object[] tagOut = new Object[1];
            decode((byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 46),
                    Long.signum(SystemClock.elapsedRealtime()) + 12, "", tagOut);
            String tag = ((String) tagOut[0]).intern();
            Object[] prefixOut = new Object[1];
            decode((byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 30),
                    18 - (ViewConfiguration.getPressedStateDuration() >> 16), "", prefixOut);
            String prefix = ((String) prefixOut[0]).intern();
            Object[] separatorOut = new Object[1];
            decode((byte) (120 - View.MeasureSpec.makeMeasureSpec(0, 0)), 8 - KeyEvent.normalizeMetaState(0), "",
                    separatorOut);
            Logger.log(level, tag, prefix + json + ((String) separatorOut[0]).intern() + encrypted);
        }
        // Both conditions must hold; otherwise the text is parsed as given.
        if (MessageEncryption.isEnabled() && encrypted) {
            json = MessageEncryption.decrypt(json);
        }
        // TextUtils.isEmpty is true for both null and "", so either returns null without parsing.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (Logger.isLoggable(LogLevel.DEBUG, true)) {
                    LogLevel level = LogLevel.DEBUG;
                    Object[] tagOut = new Object[1];
                    decode((byte) (Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) + 47),
                            12 - TextUtils.indexOf("", '0', 0, 0), "", tagOut);
                    String tag = ((String) tagOut[0]).intern();
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Object[] prefixOut = new Object[1];
                    decode((byte) (63 - (ViewConfiguration.getScrollBarSize() >> 8)),
                            24 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), "", prefixOut);
                    Logger.log(level, tag, ((String) prefixOut[0]).intern() + jsonObject.toString());
                }
                // The message built from the JSON object is returned at once, skipping the final
                // return.
                message = ICMessage.fromJSON(jsonObject);
                return message;
            } catch (JSONException e) {
                // A malformed document is logged as the exception's string form, and control falls
                // through to return null.
                if (Logger.isLoggable(LogLevel.ERROR, true)) {
                    LogLevel level = LogLevel.ERROR;
                    Object[] tagOut = new Object[1];
                    decode((byte) (46 - TextUtils.getOffsetBefore("", 0)), TextUtils.getTrimmedLength("") + 13, "",
                            tagOut);
                    Logger.log(level, ((String) tagOut[0]).intern(), e.toString());
                    seed = (cursor + 59) % 128;
                }
            }
        }
        return message;
    }

    // Digraph substitution over the base x base table, followed by a fixed XOR mask
    private static void decode(byte shift, int length, String encoded, Object[] out) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (PairDecoderState.lock) {
            char[] grid = table;
            char size = base;
            char[] decoded = new char[length];
            int pairedLength;
            // With an odd length the last character is decoded alone by subtracting shift.
            // Example: for length 7, pairedLength is 6 and only decoded[6] takes this path.
            if (length % 2 != 0) {
                pairedLength = length - 1;
                decoded[pairedLength] = (char) (source[pairedLength] - shift);
            } else {
                pairedLength = length;
            }
            if (pairedLength > 1) {
                PairDecoderState.index = 0;
                while (PairDecoderState.index < pairedLength) {
                    PairDecoderState.first = source[PairDecoderState.index];
                    PairDecoderState.second = source[PairDecoderState.index + 1];
                    // Two identical characters can't be placed as a pair in the grid, so each is
                    // simply shifted down.
                    if (PairDecoderState.first == PairDecoderState.second) {
                        decoded[PairDecoderState.index] = (char) (PairDecoderState.first - shift);
                        decoded[PairDecoderState.index + 1] = (char) (PairDecoderState.second - shift);
                    } else {
                        // Splits each character into grid coordinates. Example: with base 5,
                        // character 13 gives row 2, column 3.
                        PairDecoderState.firstRow = PairDecoderState.first / size;
                        PairDecoderState.firstColumn = PairDecoderState.first % size;
                        PairDecoderState.secondRow = PairDecoderState.second / size;
                        PairDecoderState.secondColumn = PairDecoderState.second % size;
                        // Same column: each row steps up by one, wrapping, so row 0 becomes (0 + 5
                        // - 1) % 5 = 4.
                        if (PairDecoderState.firstColumn == PairDecoderState.secondColumn) {
                            PairDecoderState.firstRow = ((PairDecoderState.firstRow + size) - 1) % size;
                            PairDecoderState.secondRow = ((PairDecoderState.secondRow + size) - 1) % size;
                            decoded[PairDecoderState.index] = grid[(PairDecoderState.firstRow * size) + PairDecoderState.firstColumn];
                            decoded[PairDecoderState.index + 1] = grid[(PairDecoderState.secondRow * size) + PairDecoderState.secondColumn];
                        } else if (PairDecoderState.firstRow == PairDecoderState.secondRow) {
                            PairDecoderState.firstColumn = ((PairDecoderState.firstColumn + size) - 1) % size;
                            PairDecoderState.secondColumn = ((PairDecoderState.secondColumn + size) - 1) % size;
                            decoded[PairDecoderState.index] = grid[(PairDecoderState.firstRow * size) + PairDecoderState.firstColumn];
                            decoded[PairDecoderState.index + 1] = grid[(PairDecoderState.secondRow * size) + PairDecoderState.secondColumn];
                        } else {
                            // Otherwise the columns are swapped, so (r1, c1) and (r2, c2) become
                            // the cells at (r1, c2) and (r2, c1); table must hold base * base
                            // entries for these lookups.
                            decoded[PairDecoderState.index] = grid[(PairDecoderState.firstRow * size) + PairDecoderState.secondColumn];
                            decoded[PairDecoderState.index + 1] = grid[(PairDecoderState.secondRow * size) + PairDecoderState.firstColumn];
                        }
                    }
                    PairDecoderState.index += 2;
                }
            }
            // The mask is applied last, to every character, including the odd tail and identical
            // pairs.
            for (int i = 0; i < length; i++) {
                decoded[i] ^= 0x359a;
            }
            result = new String(decoded);
        }
        out[0] = result;
    }

    /**
     * base and table together define the grid that decode reads.
     */
    static void init() {
        base = 5;
        table = new char[]{};
    }
}
