/*
 * Holds a server domain list read from a JSON config and hands out its entries in turn. setConfig
 * clears the state, passes each non-empty key to putEntry, and then stores the whole JSON text in
 * Listeners. putEntry keeps the trimmed value as the domain list only when its key matches a
 * decoded name, and records values derived from that list in Listeners. The constructor reads text
 * back from Listeners through decodeName and ICLogger.decode and replays it through parseEntries.
 * next splits the list, keeps only recognised entries and cycles through them using the rotations
 * counts.
 */
package com.galbevel.connect.core.internal.policy.config.server.domain;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.strings.crypto.CryptoState;
import com.strings.crypto.StringCrypto;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.logging.level.Level;
import com.galbevel.connect.core.internal.m.ICLogger;
import com.galbevel.connect.core.internal.Listeners;
import com.galbevel.connect.core.internal.policy.config.JsonUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public final class ServerConfig {

    /**
     * Static counters shared by every instance. Each update reduces them modulo 128, so they stay
     * in 0..127, and several methods branch on whether they are even or odd.
     */
    private static int offset = 1;
    private static int offsetIndex = (offset + 57) % 128;
    /**
     * Raw domain list text as stored by putEntry after trimming, or an empty string after reset.
     * It is null until one of those runs.
     */
    private String domain;
    /**
     * index is the position in the filtered list that next is serving, and count is how many times
     * that position has been returned in a row. count is compared against rotations[index].
     */
    private int index = 0;
    private int count = 0;
    /**
     * Consecutive next calls each position gets: three for the first entry and two each for the
     * second and third.
     */
    private final static int[] rotations = new int[]{3, 2, 2};
    /**
     * Character table read by decode, filled by initKeys.
     */
    private static char[] encodedChars = null;

    static {
        // Must run before any decode or decrypt call, because those read clientKey, environmentKey
        // and encodedChars.
        initKeys();
        ExpandableListView.getPackedPositionType(0L);
        android.os.Process.myTid();
        ExpandableListView.getPackedPositionType(0L);
        TextUtils.indexOf("", "", 0);
        TextUtils.indexOf("", '0', 0);
        KeyEvent.getModifierMetaStateMask();
        AudioTrack.getMinVolume();
        SystemClock.elapsedRealtimeNanos();
        TextUtils.getCapsMode("", 0, 0);
    }

    /**
     * XOR key mixed into every character produced by decode.
     */
    private static long clientKey;

    /**
     * XOR key mixed into every character produced by decrypt.
     */
    private static long environmentKey;


    public ServerConfig() {
        // A new instance rebuilds its domain list from JSON text held in Listeners, if any can be
        // parsed.
        loadAppId();
    }

    /**
     * Returns the domain field and advances the shared counters on the way.
     */
    public final String getDomain() {
        int first = offset + 21;
        int firstIndex = first % 128;
        offsetIndex = firstIndex;
        if (first % 2 == 0) {
            String current = this.domain;
            int second = firstIndex + 77;
            offset = second % 128;
            if (second % 2 == 0) {
                throw new NullPointerException();
            }
            return current;
        }
        throw new NullPointerException();
    }


    private void setDomain(String value) {
        int i = offset + 49;
        offsetIndex = i % 128;
        boolean z = !(i % 2 == 0);
        this.domain = value;
        if (z) {
            throw new NullPointerException();
        }
    }


    /**
     * reset runs first, so a config whose keys do not include the domain key leaves an empty
     * domain rather than the previous one. With null json the config simply stays cleared. Entries
     * are applied before the raw JSON text is stored.
     */
    public final void setConfig(JSONObject json) {
        int i = offset + 57;
        offsetIndex = i % 128;
        if (i % 2 == 0) {
            reset();
            if (json != null) {
                parseEntries(json);
                logValue(json);
                offsetIndex = (offset + 61) % 128;
            }
            offset = (offsetIndex + 29) % 128;
            return;
        }
        reset();
        throw new ArithmeticException();
    }

    private void parseEntries(JSONObject json) {
        // Keys are visited in the object's iteration order. Empty keys are skipped, and each other
        // value is read as a string through JsonUtils.getString.
        Iterator<String> keys = json.keys();
        offsetIndex = (offset + 5) % 128;
        while (keys.hasNext()) {
            String next = keys.next();
            if (!TextUtils.isEmpty(next)) {
                offset = (offsetIndex + 49) % 128;
                putEntry(JsonUtils.getString(json, next), next);
            }
        }
    }

    private void putEntry(String value, String key) {
        offsetIndex = (offset + 85) % 128;
        // Trimming is applied twice, so up to two trailing suffix characters can be dropped.
        String trimmed = trimSuffix(trimSuffix(value));
        int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
        char repeatMask = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Object[] domainKey = new Object[1];
        decode(8 - (windowTouchSlop >> 8), repeatMask, 1 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)), domainKey);
        // The key is compared case-insensitively with a decoded name. Any other key is ignored, so
        // trimming its value has no lasting effect.
        if (key.equalsIgnoreCase(((String) domainKey[0]).intern())) {
            offset = (offsetIndex + 9) % 128;
            setDomain(trimmed);
            Object[] firstKey = new Object[1];
            // Three Listeners entries are removed before the derived values below are written.
            decrypt("", View.MeasureSpec.getMode(0) + 39839, firstKey);
            Listeners.remove(((String) firstKey[0]).intern());
            float minVolume = AudioTrack.getMinVolume();
            Object[] secondKey = new Object[1];
            decrypt("", (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 7247, secondKey);
            Listeners.remove(((String) secondKey[0]).intern());
            Object[] thirdKey = new Object[1];
            decrypt("", 55049 - View.MeasureSpec.getSize(0), thirdKey);
            Listeners.remove(((String) thirdKey[0]).intern());
            String current = getDomain();
            // An empty or null domain list is replaced by a decoded default before splitting, so
            // split always receives non-null text.
            if (!!TextUtils.isEmpty(current)) {
                Object[] fallback = new Object[1];
                decrypt("", 21726 - MotionEvent.axisFromString(""), fallback);
                current = ((String) fallback[0]).intern();
            }
            String[] split = split(current);
            // With more than one recognised entry, this records a mode value, the first entry
            // trimmed, and the entry count as text. For example, three entries record "3". A
            // single entry, including split's fallback, records only a different mode value.
            if (split.length > 1) {
                offsetIndex = (offset + 59) % 128;
                Object[] modeKey = new Object[1];
                decrypt("", 39840 + android.os.Process.getGidForName(""), modeKey);
                String modeName = ((String) modeKey[0]).intern();
                int argb = Color.argb(0, 0, 0, 0);
                char mask = (char) KeyEvent.keyCodeFromString("");
                int alpha = Color.alpha(0);
                Object[] modeValue = new Object[1];
                decode(argb + 1, mask, 8 - alpha, modeValue);
                Listeners.put(modeName, ((String) modeValue[0]).intern());
                Object[] firstDomainKey = new Object[1];
                decrypt("", 7247 - View.MeasureSpec.makeMeasureSpec(0, 0), firstDomainKey);
                Listeners.put(((String) firstDomainKey[0]).intern(), split[0].trim());
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                Object[] sizeKey = new Object[1];
                decrypt("", 55048 - (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)), sizeKey);
                Listeners.put(((String) sizeKey[0]).intern(), String.valueOf(split.length));
            } else {
                Object[] modeKey = new Object[1];
                decrypt("", Color.argb(0, 0, 0, 0) + 39839, modeKey);
                String modeName = ((String) modeKey[0]).intern();
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                Object[] modeValue = new Object[1];
                decrypt("", 35392 - (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)), modeValue);
                Listeners.put(modeName, ((String) modeValue[0]).intern());
                offset = (offsetIndex + 113) % 128;
            }
        }
    }

    /**
     * Stores obj.toString() in Listeners under a decoded key. setConfig passes the full JSON
     * object, so its complete text is what gets stored.
     */
    private static void logValue(Object obj) {
        offset = (offsetIndex + 19) % 128;
        Object[] storeKey = new Object[1];
        decrypt("", 26681 - (ViewConfiguration.getTouchSlop() >> 8), storeKey);
        Listeners.put(((String) storeKey[0]).intern(), obj.toString());
        offset = (offsetIndex + 81) % 128;
    }

    /**
     * Looks up a Listeners entry under one of two decoded keys, chosen by the parity of offset +
     * 57. The caller casts the result to String.
     */
    private static Object decodeName() {
        int i = offset + 57;
        offsetIndex = i % 128;
        Object storeKey;
        if (i % 2 != 0) {
            int offsetAfter = TextUtils.getOffsetAfter("", 0);
            Object[] result = new Object[1];
            decrypt("", 11963 >>> offsetAfter, result);
            storeKey = result[0];
        } else {
            int offsetAfter = TextUtils.getOffsetAfter("", 0);
            Object[] result = new Object[1];
            decrypt("", 26681 - offsetAfter, result);
            storeKey = result[0];
        }
        return Listeners.get(((String) storeKey).intern());
    }

    private void loadAppId() {
        offset = (offsetIndex + 63) % 128;
        // The looked-up text goes through ICLogger.decode and then JsonUtils.parse.
        JSONObject stored = JsonUtils.parse(ICLogger.decode((String) decodeName()));
        // When parsing gives null nothing is applied. Otherwise every entry is replayed through
        // parseEntries, rebuilding the domain and its derived Listeners values without storing the
        // text again.
        if (stored != null) {
            offset = (offsetIndex + 33) % 128;
            parseEntries(stored);
        }
        offsetIndex = (offset + 41) % 128;
    }

    /**
     * Clears the domain and removes one Listeners entry. index and count are left alone; next
     * resets them itself if index falls outside the new list.
     */
    public final void reset() {
        offset = (offsetIndex + 101) % 128;
        setDomain("");
        Object[] storeKey = new Object[1];
        decrypt("", 26681 + KeyEvent.normalizeMetaState(0), storeKey);
        Listeners.remove(((String) storeKey[0]).intern());
        offsetIndex = (offset + 33) % 128;
    }

    private static String trimSuffix(Object obj) {
        // A non-String argument fails here with ClassCastException, while null or empty input
        // returns "".
        String str = (String) obj;
        String result = "";
        if (!TextUtils.isEmpty(str)) {
            int pid = android.os.Process.myPid();
            char mask = (char) KeyEvent.normalizeMetaState(0);
            int lastIndex = TextUtils.lastIndexOf("", '0', 0);
            Object[] removed = new Object[1];
            decode(2 - (pid >> 22), mask, lastIndex + 10, removed);
            // Every occurrence of a decoded substring is removed, not just a trailing one.
            result = str.replace(((String) removed[0]).intern(), "");
            if (result.length() > 0) {
                offset = (offsetIndex + 21) % 128;
                Object[] suffix = new Object[1];
                decrypt("", 64781 - Drawable.resolveOpacity(0, 0), suffix);
                // If the last occurrence of a decoded suffix starts at the final character, that
                // one character is cut off.
                if (result.lastIndexOf(((String) suffix[0]).intern()) == result.length() - 1) {
                    offsetIndex = (offset + 49) % 128;
                    result = result.substring(0, result.length() - 1);
                }
            }
        }
        return result;
    }

    // Rotates through the configured domains, using each one a fixed number of times.
    public final String next() {
        String current = getDomain();
        if (!!TextUtils.isEmpty(current)) {
            Object[] fallback = new Object[1];
            decrypt("", 21727 + ((android.os.Process.getThreadPriority(0) + 20) >> 6), fallback);
            current = ((String) fallback[0]).intern();
        }
        String[] split = split(current);
        // If the list shrank since the last call, index lies past its end, so rotation restarts at
        // the first entry with a zero count.
        if (this.index >= split.length) {
            offsetIndex = (offset + 47) % 128;
            this.index = 0;
            this.count = 0;
        }
        // Once the current position has been served rotations[index] times, index moves on and
        // wraps to 0 at the end of the list. Three entries give positions 0,0,0,1,1,2,2 and then 0
        // again. With a single entry, index wraps straight back to 0 and the same entry keeps
        // being returned.
        if (this.count >= rotations[this.index]) {
            this.index++;
            if (this.index >= split.length) {
                this.index = 0;
            }
            this.count = 0;
        }
        // count is raised after the check, so it runs from 1 up to rotations[index] and includes
        // the current call.
        this.count++;
        String str = split[this.index];
        // When domain logging is enabled, the chosen entry, index and count are logged with
        // decoded labels. The return value does not depend on this.
        if (Logger.isEnabled(Level.DOMAIN, true)) {
            Object[] tag = new Object[1];
            decrypt("", 32003 - (ViewConfiguration.getScrollBarSize() >> 8), tag);
            StringBuilder sb = new StringBuilder();
            Object[] domainLabel = new Object[1];
            decrypt("", 48779 - (ViewConfiguration.getWindowTouchSlop() >> 8), domainLabel);
            sb.append(((String) domainLabel[0]).intern());
            sb.append(str);
            Object[] indexLabel = new Object[1];
            decrypt("", 26119 - (ViewConfiguration.getTouchSlop() >> 8), indexLabel);
            sb.append(((String) indexLabel[0]).intern());
            sb.append(this.index);
            Object[] countLabel = new Object[1];
            decrypt("", 13669 - TextUtils.indexOf("", ""), countLabel);
            sb.append(((String) countLabel[0]).intern());
            sb.append(this.count);
            Logger.log(Level.DOMAIN, ((String) tag[0]).intern(), sb.toString());
        }
        int i = offset + 9;
        offsetIndex = i % 128;
        if (!(i % 2 != 0)) {
            return str;
        }
        throw new NullPointerException();
    }

    // Splits the list and keeps only the recognised entries; falls back to the default entry.
    private static String[] split(String str) {
        int base = TextUtils.indexOf("", "");
        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        char mask = (char) (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1));
        float secondFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        Object[] separator = new Object[1];
        decode(base + 2, mask, 11 - (secondFraction > 0.0f ? 1 : (secondFraction == 0.0f ? 0 : -1)), separator);
        // String.split treats the decoded separator as a regular expression and drops trailing
        // empty strings.
        String[] split = str.split(((String) separator[0]).intern());
        if (split.length > 0) {
            ArrayList arrayList = new ArrayList();
            offset = (offsetIndex + 57) % 128;
            int position = 0;
            for (int i = 0; i < split.length; i++) {
                int step = offset + 37;
                offsetIndex = step % 128;
                if (!(step % 2 == 0)) {
                    split[i].hashCode();
                    throw new ArithmeticException();
                }
                String entry = split[i];
                // 65535 means "not recognised". Each entry's hash code picks which of three
                // decoded names to compare it with, and equals confirms the match, since different
                // strings can share a hash.
                char c = 65535;
                int hashCode = entry.hashCode();
                if (hashCode != -229565497) {
                    if (hashCode != 3213448) {
                        if (hashCode == 3359524) {
                            Object[] name = new Object[1];
                            decrypt("", 21727 - View.resolveSize(0, 0), name);
                            if (entry.equals(((String) name[0]).intern())) {
                                offsetIndex = (offset + 109) % 128;
                                c = 0;
                            }
                        }
                    } else {
                        Object[] name = new Object[1];
                        decrypt("", 47933 - TextUtils.getOffsetAfter("", 0), name);
                        if (entry.equals(((String) name[0]).intern())) {
                            c = 2;
                        }
                    }
                } else {
                    float maxVolume = AudioTrack.getMaxVolume();
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    char entryMask = (char) (degrees > 0.0 ? 1 : (degrees == 0.0 ? 0 : -1));
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    Object[] name = new Object[1];
                    decode(10 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)), entryMask,
                            14 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)), name);
                    if (entry.equals(((String) name[0]).intern())) {
                        c = 1;
                    }
                }
                // Recognised entries keep their input order, and duplicates are kept.
                if (c == 0 || c == 1 || c == 2) {
                    arrayList.add(position, entry);
                    position++;
                }
            }
            if (arrayList.size() > 0) {
                int step = offset + 5;
                offsetIndex = step % 128;
                String[] strArr = new String[arrayList.size()];
                for (int i = step % 2; i < arrayList.size(); i++) {
                    strArr[i] = (String) arrayList.get(i);
                }
                return strArr;
            }
        }
        // Reached when no entry is recognised, for example text made only of separators. The
        // result is a one-element array holding a decoded default name.
        int offsetBefore = TextUtils.getOffsetBefore("", 0);
        String[] fallback = new String[1];
        Object[] name = new Object[1];
        decrypt("", offsetBefore + 21727, name);
        fallback[0] = ((String) name[0]).intern();
        return fallback;
    }

    /**
     * Restarts the count for the current position without moving index, so the following next
     * calls serve the same entry for a full rotations[index] turn.
     */
    public final void resetIndex() {
        int i = ((offset + 95) % 128);
        offsetIndex = i;
        this.count = 0;
        offset = (i + 19) % 128;
        if (offset % 2 == 0) {
            throw new NullPointerException();
        }
    }

    // Decodes a string by XOR-masking each character with the given key and the environment key.
    private static void decrypt(String str, int key, Object[] result) {
        char[] array = str != null ? str.toCharArray() : null;
        // The loop uses StringCrypto's static key and index fields as working variables, so the
        // lock keeps concurrent callers from overwriting each other's progress.
        synchronized (StringCrypto.lock) {
            StringCrypto.key = key;
            char[] decoded = new char[array.length];
            StringCrypto.index = 0;
            while (StringCrypto.index < array.length) {
                // Each character is XORed with its position times the key, mixed with
                // environmentKey. The mix is computed as a long, and the cast to char keeps only
                // its low 16 bits.
                decoded[StringCrypto.index] = (char) (array[StringCrypto.index] ^ (StringCrypto.index * StringCrypto.key ^ environmentKey));
                StringCrypto.index++;
            }
            str = new String(decoded);
        }
        result[0] = str;
    }

    // Decodes a string of the given length from the encoded character table, starting at the given position.
    private static void decode(int length, char mask, int start, Object[] result) {
        String str;
        // Works like decrypt, but on CryptoState's static fields and its own lock.
        synchronized (CryptoState.lock) {
            char[] chars = new char[length];
            CryptoState.index = 0;
            while (CryptoState.index < length) {
                // Characters are read from encodedChars[start] through encodedChars[start + length
                // - 1]. A range past the end of the table throws ArrayIndexOutOfBoundsException.
                chars[CryptoState.index] = (char) (encodedChars[CryptoState.index + start] ^ ((CryptoState.index * clientKey) ^ mask));
                CryptoState.index++;
            }
            str = new String(chars);
        }
        result[0] = str;
    }

    /**
     * Called from the static initializer. A further call just reassigns the same values.
     */
    static void initKeys() {
        clientKey = -9072681331491431292L;
        encodedChars = new char[]{};
        environmentKey = -7234422081811979761L;
    }
}
