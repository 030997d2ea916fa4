/*
 * Turns an input string into two concatenated decimal hash codes after cutting up to two key-value
 * entries out of it. combinedHash runs decodeKey, passes the result through StringTransformer, and
 * then hashes the two halves. decodeKey finds a decoded marker, parses the text after it into a
 * map with parseParams, and deletes the entries for two decoded keys. Every literal these steps
 * need comes from decode, which rebuilds characters from a table under ChainState.lock. The static
 * stateIndex and stateIndexAlt change on each call, and their parity picks branches, so results
 * can depend on earlier calls.
 */
package com.galbevel.connect.core.internal.filemanager.resolver;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.crypto.state.ChainState;
import com.galbevel.connect.core.internal.Listeners.StringTransformer;
import com.galbevel.connect.core.internal.Listeners.StringChecks;

import java.util.HashMap;
import java.util.Map;

public final class StringDecryptor {
    /**
     * Kept in 0..127 by the % 128 steps; the parity of sums built from them selects branches in
     * combinedHash, decodeKey and parseParams.
     */
    private static int stateIndex = 1;
    private static int stateIndexAlt = 0;
    /**
     * decode reads byteTable while it is non-null and shortTable only otherwise; as initialized,
     * byteTable is an empty array, so the byte path is the one taken.
     */
    private static short[] shortTable = null;
    private static byte[] byteTable = new byte[]{};
    /**
     * Constants used in decode: baseIndex offsets every table position, keyShift is added to the
     * requested length and to a length read from the table, and keyOffset is added to the first
     * char.
     */
    private static int baseIndex = -1403631003;
    private static int keyShift = 59;
    private static int keyOffset = 408908047;

    public static String combinedHash(String encryptedString) {
        // Locking on the class serializes the read-modify-write of the two static counters across
        // threads.
        synchronized (StringDecryptor.class) {
            StringBuilder result = new StringBuilder();
            String decodedHash;
            int i = stateIndexAlt + 9;
            stateIndex = i % 128;
            if (i % 2 == 0) {
                String stringValue = StringTransformer.transform(decodeKey(encryptedString));
                // An empty transformed string is returned as it is; the other branch also returns
                // one-char strings unhashed.
                if (stringValue.length() <= 0) {
                    return stringValue;
                } else {
                    // For "abcd" the middle is 2 and the halves "ab" and "cd" hash to 3105 and
                    // 3169, so the result is "31053169". An odd length puts the extra char in the
                    // second half, and a negative hash code keeps its minus sign.
                    int middle = stringValue.length() / 2;
                    result.append(stringValue.substring(0, middle).hashCode());
                    result.append(stringValue.substring(middle).hashCode());
                    decodedHash = result.toString();
                }
            } else {
                String stringValue = StringTransformer.transform(decodeKey(encryptedString));
                if (stringValue.length() <= 1) {
                    return stringValue;
                } else {
                    int middle = stringValue.length() / 2;
                    result.append(stringValue.substring(0, middle).hashCode());
                    result.append(stringValue.substring(middle).hashCode());
                    decodedHash = result.toString();
                }
            }
            int j = stateIndex + 107;
            stateIndexAlt = j % 128;
            if (j % 2 != 0) {
                throw new NullPointerException();
            }

            return decodedHash;
        }
    }

    /**
     * Returns hash unchanged when StringChecks rejects it or the decoded marker is absent.
     * Otherwise it returns the text before the marker joined to the remainder, with up to two
     * entries cut out.
     */
    private static String decodeKey(String hash) {
        if (StringChecks.isDecodable(hash)) {
            stateIndexAlt = (stateIndex + 81) % 128;
            Object[] tempOutput = new Object[1];
            decode(ImageFormat.getBitsPerPixel(0)-408907983,(short) (ExpandableListView.getPackedPositionType(0)),(byte) (Long.signum(SystemClock.elapsedRealtimeNanos())-1),1403631003-(TypedValue.complexToFraction(0, 0, 0) > 0 ?1: (TypedValue.complexToFraction(0, 0, 0) ==0 ?0:-1)),-58-Color.blue(0),tempOutput);
            int index = hash.indexOf(String.valueOf(tempOutput[0]).intern());
            if (index >= 0) {
                String hashModified;
                Map<String, String> map;
                String encodedData;
                int i = stateIndex + 71;
                stateIndexAlt = i % 128;
                if (i % 2 != 0) {
                    hashModified = hash.substring(0, index);
                    encodedData = hash.substring(index >> 1);
                    map = parseParams(encodedData);
                } else {
                    // The prefix keeps the char at index, and everything after it is treated as
                    // parameter text.
                    hashModified = hash.substring(0, index + 1);
                    encodedData = hash.substring(index + 1);
                    map = parseParams(encodedData);
                }
                // parseParams gives null for empty text, in which case the remainder is appended
                // unchanged.
                if (map != null) {
                    if (map.size() > 0) {
                        // The cut text is a decoded prefix followed by the map's value for a
                        // decoded key. If that key is absent, append adds "null". replace deletes
                        // every occurrence of the exact built text and changes nothing when it
                        // does not occur.
                        StringBuilder builder = new StringBuilder();
                        Object[] tempOutputa = new Object[1];
                        decode(-408907946-(ViewConfiguration.getScrollDefaultDelay()>>16),(short) (ViewConfiguration.getMaximumFlingVelocity()>>16),(byte) (ExpandableListView.getPackedPositionChild(0)+1),View.resolveSizeAndState(0, 0, 0)+1403631003,View.getDefaultSize(0, 0)-55,tempOutputa);
                        builder.append(String.valueOf(tempOutputa[0]).intern());
                        Object[] tempOutputb = new Object[1];
                        decode(-408907946-(ViewConfiguration.getLongPressTimeout()>>16),(short) (Long.signum(ViewConfiguration.getGlobalActionKeyTimeout())-1),(byte) (ViewConfiguration.getPressedStateDuration()>>16),1403631006-(ViewConfiguration.getJumpTapTimeout()>>16),TextUtils.lastIndexOf("", '0')-55,tempOutputb);
                        builder.append(map.get(String.valueOf(tempOutputb[0]).intern()));
                        encodedData = encodedData.replace(builder.toString(), "");

                        // The same removal for a second decoded key, applied to text already
                        // stripped of the first entry.
                        StringBuilder builderb = new StringBuilder();
                        Object[] tempOutputc = new Object[1];
                        decode(View.resolveSize(0, 0)-408907932,(short) (Long.signum(ExpandableListView.getPackedPositionForChild(0, 0))+1),(byte) (TextUtils.indexOf("","",0)),(ViewConfiguration.getMaximumDrawingCacheSize()>>24)+1403631008,Long.signum(SystemClock.uptimeMillis())-56,tempOutputc);
                        builderb.append(String.valueOf(tempOutputc[0]).intern());
                        Object[] tempOutputd = new Object[1];
                        decode(-408907932-(ViewConfiguration.getScrollBarSize()>>8),(short) (Gravity.getAbsoluteGravity(0, 0)),(byte) (ExpandableListView.getPackedPositionForGroup(0) > 0 ?1: (ExpandableListView.getPackedPositionForGroup(0) ==0 ?0:-1)),1403631011-(ViewConfiguration.getScrollBarFadeDuration()>>16),-56-Color.argb(0, 0, 0, 0),tempOutputd);
                        builderb.append(map.get(String.valueOf(tempOutputd[0]).intern()));
                        encodedData = encodedData.replace(builderb.toString(), "");
                    }
                }
                String result = new StringBuilder().append(hashModified).append(encodedData).toString();
                stateIndex = (stateIndexAlt + 71) % 128;
                return result;
            }
        }

        return hash;
    }

    /**
     * Returns null for null or empty content. Otherwise it splits the content on a decoded
     * delimiter, splits each piece on a decoded separator, and maps the first part to the second.
     */
    private static Map<String, String> parseParams(String content) {

        stateIndex = (stateIndexAlt + 31) % 128;
        if (!TextUtils.isEmpty(content)) {
            Map<String, String> results = new HashMap<>();
            Object[] tempOutput = new Object[1];
            decode(TextUtils.getOffsetBefore("",0)-408908009,(short) ((AudioTrack.getMaxVolume() > 0 ?1: (AudioTrack.getMaxVolume() ==0 ?0:-1))-1),(byte) (ExpandableListView.getPackedPositionForGroup(0) > 0 ?1: (ExpandableListView.getPackedPositionForGroup(0) ==0 ?0:-1)),View.resolveSizeAndState(0, 0, 0)+1403631013,KeyEvent.normalizeMetaState(0)-58,tempOutput);
            for (String value : content.split(String.valueOf(tempOutput[0]).intern())) {
                stateIndex = (stateIndexAlt + 87) % 128;
                Object[] tempOutputa = new Object[1];
                decode(-408907986-ExpandableListView.getPackedPositionType(0),(short) (KeyEvent.keyCodeFromString("")),(byte) (android.os.Process.getGidForName("")+1),1403631013-TextUtils.indexOf("","",0),-58-(ViewConfiguration.getFadingEdgeLength()>>16),tempOutputa);
                String identifier = value.split(String.valueOf(tempOutputa[0]).intern())[0];
                Object[] tempOutputb = new Object[1];
                decode((ViewConfiguration.getZoomControlsTimeout() < 0? -1 : (ViewConfiguration.getZoomControlsTimeout() == 0? 0 : 1))-408907987,(short) (View.resolveSize(0, 0)),(byte) (((byte) KeyEvent.getModifierMetaStateMask())+1),KeyEvent.keyCodeFromString("")+1403631013,KeyEvent.keyCodeFromString("")-58,tempOutputb);
                // A piece with no separator, or with nothing after it, splits into one element, so
                // index 1 throws ArrayIndexOutOfBoundsException; a repeated key keeps its last
                // value because put overwrites.
                results.put(identifier, value.split(String.valueOf(tempOutputb[0]).intern())[1]);
            }
            int i = stateIndexAlt + 79;
            stateIndex = i % 128;
            if (i % 2 == 0) {
                throw new NullPointerException();
            }
            return results;
        }
        return null;
    }

    /**
     * Builds the output one char at a time. The first char is keyOffset0 plus keyOffset, and each
     * later char is the previous one plus (table entry + keyOffset1) XOR keyOffset2, with the
     * table read downwards from a computed start.
     */
    private static void decode(int keyOffset0, short keyOffset1, byte keyOffset2, int baseIndexd, int keyShifte, Object[] decodedOutput) {
        // ChainState's index, current, previous and counter are shared static loop state, so the
        // lock keeps concurrent decode calls from overwriting each other's progress.
        synchronized (ChainState.lock) {
            String decodedString;
            StringBuilder stringBuilder = new StringBuilder();
            // The requested length is the field keyShift plus keyShifte.
            int loopVal = keyShift + keyShifte;
            // A length of -1 means the length is read from the table
            int lengthFromTable = loopVal == -1 ? 1 : 0;
            if (lengthFromTable != 0) {
                if (byteTable != null) {
                    // The length comes from the entry at baseIndex + baseIndexd plus keyShift, and
                    // lengthFromTable of 1 moves the read start one entry further.
                    loopVal = (byte) (byteTable[baseIndex + baseIndexd] + keyShift);
                } else {
                    loopVal = (short) (shortTable[baseIndex + baseIndexd] + keyShift);
                }
            }
            // A length of zero or less leaves the builder empty, so the output is an empty string.
            if (loopVal > 0) {
                ChainState.index = baseIndexd + loopVal - 2 + baseIndex + lengthFromTable;
                ChainState.current = (char) (keyOffset0 + keyOffset);
                stringBuilder.append(ChainState.current);
                ChainState.previous = ChainState.current;
                // Each delta adds to the previous char, not the first: length 3 starting at 'a'
                // with deltas 1 and 2 gives "abd". The sum is cast to byte before the XOR, so it
                // wraps within -128..127, and the char cast wraps the total modulo 65536.
                for (ChainState.counter = 1; ChainState.counter < loopVal; ChainState.counter++) {
                    if (byteTable != null) {
                        ChainState.current = (char) (ChainState.previous + ((byte) (byteTable[ChainState.index--] + keyOffset1) ^ keyOffset2));
                    } else {
                        ChainState.current = (char) (ChainState.previous + ((short) (shortTable[ChainState.index--] + keyOffset1) ^ keyOffset2));
                    }
                    stringBuilder.append(ChainState.current);
                    ChainState.previous = ChainState.current;
                }
            }
            decodedString = stringBuilder.toString();
            decodedOutput[0] = decodedString;
        }
    }
}
