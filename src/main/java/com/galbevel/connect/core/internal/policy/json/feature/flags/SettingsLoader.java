/*
 * Keeps a JSONObject of boolean flags that is filled from a JSON object and persisted as text in
 * PreferenceStore. The constructor reads the stored text, passes it through StoredValueCodec and
 * JsonValues, and feeds the result through parseObject and putValue into settings. load clears the
 * current entries, parses the new object the same way, then writes that object's text back through
 * logValue. clearEntries empties settings and removes the stored entry. Flag names and the
 * preference key are built at runtime by two static decoders, each guarded by a lock because they
 * share index fields in XorDecoderState and TableDecoderState.
 */
package com.galbevel.connect.core.internal.policy.json.feature.flags;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.galbevel.connect.core.internal.policy.json.JsonValues;
import com.galbevel.connect.core.internal.storage.PreferenceStore;
import com.galbevel.connect.core.internal.storage.StoredValueCodec;
import com.strings.cipher.TableDecoderState;
import com.strings.cipher.XorDecoderState;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsLoader {
    /**
     * Multiplier in the XOR decoder, applied to each char's position; set once in initStatics.
     */
    private static long key;
    // Control-flow counters: flowCounter always stays odd, so the branches that throw are never taken.
    private static int flowCheck;
    /**
     * When true, decodeChars reads the bytes of its last argument; initStatics sets it true, so
     * this is the branch taken.
     */
    private static boolean useArrayB;
    /**
     * Selects the char-array mode of decodeChars when useArrayB is false.
     */
    private static boolean flag;
    /**
     * Subtracted from every char looked up in table.
     */
    private static int shift;
    private static char[] table;
    private static int flowCounter;

    static {
        flowCounter = 1;
        // Must run before anything calls decode or decodeChars, because it sets the key, table and
        // mode flags they read.
        initStatics();
        // These platform calls only return values, which are discarded, so they change no field
        // here.
        TypedValue.complexToFloat(0);
        TextUtils.lastIndexOf("", '0');
        View.getDefaultSize(0, 0);
        TextUtils.lastIndexOf("", '0', 0);
        TextUtils.lastIndexOf("", '0');
        ViewConfiguration.getDoubleTapTimeout();
        TextUtils.getOffsetAfter("", 0);
        ExpandableListView.getPackedPositionForGroup(0);
        KeyEvent.getMaxKeyCode();
        Color.argb(0, 0, 0, 0);
        // flowCheck has never been assigned at this point and is still 0, so flowCounter becomes
        // 67.
        flowCounter = (flowCheck + 67) % 128;
    }

    /**
     * Holds one boolean per non-empty key; clearEntries replaces the whole object rather than
     * removing keys.
     */
    private JSONObject settings = new JSONObject();

    public SettingsLoader() {
        // Any flags stored earlier are in place as soon as the instance exists.
        loadFromStorage();
    }

    public final void load(final JSONObject jSONObject) {
        // Clearing first means a null argument leaves settings empty and the stored entry removed.
        clearEntries();
        if (jSONObject != null) {
            int step = flowCounter + 117;
            flowCheck = step % 128;
            if (step % 2 != 0) {
                parseObject(jSONObject);
                // Runs after parsing, so the stored text is the incoming object as given, not the
                // filtered settings.
                logValue(jSONObject);
                throw new NullPointerException();
            }
            parseObject(jSONObject);
            logValue(jSONObject);
        }
        int step = flowCounter + 121;
        flowCheck = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
    }

    private void parseObject(final JSONObject jSONObject) {
        int step = flowCounter + 29;
        flowCheck = step % 128;
        if (step % 2 != 0) {
            jSONObject.keys();
            throw new NullPointerException();
        }
        // Each key is read once; its value is fetched as a string and converted in putValue.
        final Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            int innerStep = flowCounter + 87;
            flowCheck = innerStep % 128;
            if (innerStep % 2 != 0) {
                TextUtils.isEmpty(keys.next());
                throw new NullPointerException();
            }
            final String next = keys.next();
            // Null or empty keys are skipped, so they never reach settings.
            if (!TextUtils.isEmpty(next)) {
                this.putValue(JsonValues.getString(jSONObject, next), next);
            }
        }
    }

    private void putValue(final String s, final String s2) {
        try {
            // The value is converted to a boolean before any key comparison, so every path below
            // stores the same result.
            final boolean enabled = JsonValues.parseBoolean(s);
            // Each comparison is case-insensitive, and each matching branch stores the flag under
            // s2 exactly as it came in, not under the decoded name.
            if (s2.equalsIgnoreCase(((String) decode("", ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                settings.putOpt(s2, enabled);
                return;
            }
            if (s2.equalsIgnoreCase(((String) decode("", ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                settings.putOpt(s2, enabled);
                return;
            }
            if (s2.equalsIgnoreCase(((String) decode("", View.resolveSize(0, 0))).intern())) {
                settings.putOpt(s2, enabled);
                return;
            }
            if (s2.equalsIgnoreCase(((String) decode("", ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                settings.putOpt(s2, enabled);
                return;
            }
            int step = flowCounter + 43;
            flowCheck = step % 128;
            if (step % 2 != 0) {
                final long packed = ExpandableListView.getPackedPositionForGroup(0);
                if (s2.equalsIgnoreCase(((String) decode("", packed < 1L ? -1 : (packed == 1L ? 0 : 1))).intern())) {
                    settings.putOpt(s2, enabled);
                    return;
                }
            } else {
                final long packed = ExpandableListView.getPackedPositionForGroup(0);
                if (s2.equalsIgnoreCase(((String) decode("", packed < 0L ? -1 : (packed == 0L ? 0 : 1))).intern())) {
                    settings.putOpt(s2, enabled);
                    return;
                }
            }
            if (s2.equalsIgnoreCase(((String) decodeChars(null, null, 127 - (ViewConfiguration.getTouchSlop() >> 8), "")).intern())) {
                settings.putOpt(s2, enabled);
                return;
            }
            int nextStep = flowCounter + 45;
            flowCheck = nextStep % 128;
            if (nextStep % 2 != 0) {
                if (s2.equalsIgnoreCase(((String) decode("", TextUtils.indexOf("", "", 0))).intern())) {
                    settings.putOpt(s2, enabled);
                    return;
                }
            } else {
                if (s2.equalsIgnoreCase(((String) decode("", TextUtils.indexOf("", "", 0))).intern())) {
                    settings.putOpt(s2, enabled);
                    return;
                }
            }
            if (s2.equalsIgnoreCase(((String) decode("", ExpandableListView.getPackedPositionGroup(0L))).intern())) {
                settings.putOpt(s2, enabled);
                return;
            }
            flowCheck = (flowCounter + 21) % 128;
            ViewConfiguration.getMaximumFlingVelocity();
            // A key matching none of the names is stored the same way, so every non-empty key
            // passed in ends up in settings.
            settings.putOpt(s2, enabled);
        } catch (final JSONException k) {
            k.printStackTrace();
        }
    }

    private static void logValue(final Object o) {
        int step = flowCounter + 71;
        flowCheck = step % 128;
        int n;
        if (step % 2 != 0) {
            n = 12597 >>> ExpandableListView.getPackedPositionChild(0L);
        } else {
            // getPackedPositionChild(0L) returns -1 because 0L packs a group position, so n is
            // 127, the offset readString and clearEntries also reach, so all three use one
            // preference key.
            n = ExpandableListView.getPackedPositionChild(0L) + 128;
        }
        PreferenceStore.putString(((String) decodeChars(null, null, n, "")).intern(), o.toString());
    }

    private static String readString() {
        flowCheck = (flowCounter + 27) % 128;
        final float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        // complexToFraction(0, 0, 0) yields 0, so the offset is 0 + 127 = 127.
        final String values = PreferenceStore.getString(((String) decodeChars(null, null, (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1)) + 127, "")).intern());
        flowCounter = (flowCheck + 69) % 128;
        return values;
    }

    private void loadFromStorage() {
        // If the stored text does not parse to an object, settings stays as created, empty.
        final JSONObject stored = JsonValues.parseObject(StoredValueCodec.decode(readString()));
        if (stored != null) {
            flowCheck = (flowCounter + 51) % 128;
            this.parseObject(stored);
            flowCounter = (flowCheck + 31) % 128;
        }
    }

    public final void clearEntries() {
        Object o;
        // Each existing key is passed to putValue again with a decoded value before the object is
        // discarded below.
        final Iterator<String> iterator = settings.keys();
        while (iterator.hasNext()) {
            final String s = iterator.next();
            if (!TextUtils.isEmpty(s)) {
                int step = flowCounter + 31;
                flowCheck = step % 128;
                if (step % 2 != 0) {
                    o = decode("", ViewConfiguration.getPressedStateDuration() >> 79);
                } else {
                    o = decode("", ViewConfiguration.getPressedStateDuration() >> 16);
                }
                this.putValue(((String) o).intern(), s);
            }
            flowCheck = (flowCounter + 11) % 128;
        }
        // From here every lookup sees no entries until load or parseObject adds new ones.
        settings = new JSONObject();
        final long nanos = SystemClock.elapsedRealtimeNanos();
        // elapsedRealtimeNanos is positive once the device is running, so the offset is 1 + 126 =
        // 127.
        PreferenceStore.remove(((String) decodeChars(null, null, (nanos < 0L ? -1 : (nanos == 0L ? 0 : 1)) + 126, "")).intern());
    }

    // Decodes an obfuscated string with a rolling XOR key; the first four chars are the seed.
    private static Object decode(final String s, final int n) {
        final char[] charArray = s != null ? s.toCharArray() : null;
        // The lock covers both the prepare call and the loop, since XorDecoderState.index and
        // position are static fields shared by every caller.
        synchronized (XorDecoderState.lock) {
            final char[] buffer = XorDecoderState.prepare(SettingsLoader.key, charArray, n);
            // Chars 0 to 3 are left untouched because they act as the seed for the rest.
            XorDecoderState.index = 4;
            while (XorDecoderState.index < buffer.length) {
                XorDecoderState.position = XorDecoderState.index - 4;
                // Each later char is XORed with seed char index % 4 and with its position past the
                // seed times key; position 0 is the first char after the seed.
                buffer[XorDecoderState.index] ^= (char)(buffer[(XorDecoderState.index % 4)] ^ XorDecoderState.position * SettingsLoader.key);
                ++XorDecoderState.index;
            }
            // The four seed chars are dropped from the result.
            return new String(buffer, 4, buffer.length - 4);
        }
    }

    // Decodes an obfuscated string by reading the input backwards through the lookup table.
    private static Object decodeChars(final int[] array, final String s, final int n, final String s2) {
        try {
            // Only the branch matching the mode flags uses its argument, so the other inputs may
            // be null.
            final byte[] bytes = s2 != null ? s2.getBytes("") : null;
            final char[] toCharArray = s != null ? s.toCharArray() : null;
            final Object lock = TableDecoderState.lock;
            // TableDecoderState.length and index are shared statics, so the whole decode runs
            // under this lock.
            synchronized (lock) {
                final char[] alphabet = SettingsLoader.table;
                final int shiftValue = SettingsLoader.shift;
                if (SettingsLoader.useArrayB) {
                    TableDecoderState.length = bytes.length;
                    final char[] result = new char[TableDecoderState.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        // Reads the input from its last byte to its first, adds n to form the
                        // table index, and subtracts shift from the char found there.
                        result[TableDecoderState.index] = (char)(alphabet[bytes[TableDecoderState.length - 1 - TableDecoderState.index] + n] - shiftValue);
                        ++TableDecoderState.index;
                    }
                    return new String(result);
                }
                if (SettingsLoader.flag) {
                    TableDecoderState.length = toCharArray.length;
                    final char[] result = new char[TableDecoderState.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        result[TableDecoderState.index] = (char)(alphabet[toCharArray[TableDecoderState.length - 1 - TableDecoderState.index] - n] - shiftValue);
                        ++TableDecoderState.index;
                    }
                    return new String(result);
                }
                // Same reversal as above, with n subtracted from each int instead of added.
                TableDecoderState.length = array.length;
                final char[] result = new char[TableDecoderState.length];
                TableDecoderState.index = 0;
                while (TableDecoderState.index < TableDecoderState.length) {
                    result[TableDecoderState.index] = (char)(alphabet[array[TableDecoderState.length - 1 - TableDecoderState.index] - n] - shiftValue);
                    ++TableDecoderState.index;
                }
                return new String(result);
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves this method as the original throwable.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets every value the two decoders read; the static block calls it before anything else.
     */
    static void initStatics() {
        SettingsLoader.key = -2202012016027882430L;
        SettingsLoader.table = new char[]{};
        SettingsLoader.useArrayB = true;
        SettingsLoader.flag = true;
        SettingsLoader.shift = 26;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged and
        // needs no throws clause; the RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
