/*
 * Holds one string setting taken from configuration JSON and keeps it in PreferenceStore, so a new
 * instance starts with the last stored value. load clears the setting, reads one field whose name
 * comes from decryptString, and saves the value in memory and in preferences; clear sets it to ""
 * in memory and removes the preference. matchesPrimary and matchesSecondary compare the value,
 * ignoring case, with decoded constants. Both accept the constant built from {2147411989,
 * -1074886832}. PolicyTimer.applyPolicy uses these two checks to decide whether to start or stop
 * its timer.
 */
package com.galbevel.connect.core.internal.policy.parser.model;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cipher.state.FeistelState;
import com.galbevel.connect.core.internal.util.PreferenceStore;

import org.json.JSONObject;

public final class ConfigPolicy {
    /**
     * Round keys for decryptString; each call works on a clone, so reordering by reverseKeys never
     * touches this array.
     */
    private static int[] cipherKeys;
    private static int index = 1;
    private static int lastIndex;
    /**
     * Starts as "", and the constructor replaces it with whatever loadStored returns.
     */
    private String value = "";

    static {
        initKeys();
        ViewConfiguration.getGlobalActionKeyTimeout();
        TextUtils.indexOf("", "");
        ViewConfiguration.getGlobalActionKeyTimeout();
        ViewConfiguration.getScrollFriction();
        lastIndex = (index + 51) % 128;
    }

    /**
     * Restores the last stored value, so a new instance sees what an earlier load saved.
     */
    public ConfigPolicy() {
        initValue();
    }

    private void setValue(String str) {
        int i = lastIndex + 111;
        index = i % 128;
        int marker = i % 2 == 0 ? 65 : 60;
        this.value = str;
        if (marker == 65) {
            throw new NullPointerException();
        }
    }

    private String getValue() {
        int i = index + 65;
        lastIndex = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
        return this.value;
    }

    public final void load(JSONObject jSONObject) {
        lastIndex = (index + 49) % 128;
        // Clearing first means a null JSONObject leaves the value as "" with the preference
        // removed, rather than keeping an old value.
        clear();
        if (jSONObject != null) {
            index = (lastIndex + 73) % 128;
            int[] data = {};
            int gidForName = android.os.Process.getGidForName("");
            Object[] result = new Object[1];
            decryptString(data, gidForName + 8, result);
            // optString gives "" when the field is missing, so a config without it stores "".
            setValue(jSONObject.optString(((String) result[0]).intern()));
            // The value is read back through getValue and written to PreferenceStore, so the
            // stored copy matches memory.
            storeValue(getValue());
        }
        int i = index + 15;
        lastIndex = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    private static void storeValue(Object obj) {
        int i = lastIndex + 35;
        index = i % 128;
        Object name;
        if (i % 2 == 0) {
            int[] data = {};
            int trimmedLength = TextUtils.getTrimmedLength("");
            Object[] result = new Object[1];
            decryptString(data, trimmedLength * 6, result);
            name = result[0];
        } else {
            int[] data = {};
            int trimmedLength = TextUtils.getTrimmedLength("");
            Object[] result = new Object[1];
            decryptString(data, trimmedLength + 7, result);
            name = result[0];
        }
        // The String cast needs obj to be a String or null; load passes the current value.
        PreferenceStore.putString(((String) name).intern(), (String) obj);
        int i2 = index + 31;
        lastIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    private static Object loadStored() {
        lastIndex = (index + 59) % 128;
        int[] data = {};
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        Object[] result = new Object[1];
        decryptString(data, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 6, result);
        // The raw PreferenceStore result is returned without change, so whatever the store gives
        // for an absent key becomes the initial value.
        String stored = PreferenceStore.getString(((String) result[0]).intern());
        index = (lastIndex + 13) % 128;
        return stored;
    }

    private void initValue() {
        int i = lastIndex + 93;
        index = i % 128;
        if (i % 2 == 0) {
            setValue((String) loadStored());
            throw new ArithmeticException();
        }
        setValue((String) loadStored());
        index = (lastIndex + 57) % 128;
    }

    /**
     * Memory and storage are reset together, so a later new instance restores nothing stale.
     */
    public final void clear() {
        index = (lastIndex + 125) % 128;
        setValue("");
        int[] data = {};
        int defaultSize = View.getDefaultSize(0, 0);
        Object[] result = new Object[1];
        decryptString(data, defaultSize + 7, result);
        PreferenceStore.remove(((String) result[0]).intern());
        lastIndex = (index + 45) % 128;
    }

    /**
     * Returns true when the value matches, ignoring case, either the constant decoded from
     * {-185839980, -2051946736} or the one shared with matchesSecondary. For example, "ABC" and
     * "abc" count as equal.
     */
    public final boolean matchesPrimary() {
        int i = lastIndex + 91;
        index = i % 128;
        if (i % 2 == 0) {
            String current = getValue();
            int[] data = {-185839980, -2051946736};
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(1);
            Object[] result = new Object[1];
            decryptString(data, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) * 3, result);
            if (current.equalsIgnoreCase(((String) result[0]).intern())) {
                return true;
            }
        } else {
            String current = getValue();
            int[] data = {-185839980, -2051946736};
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            Object[] result = new Object[1];
            decryptString(data, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 4, result);
            if (current.equalsIgnoreCase(((String) result[0]).intern())) {
                return true;
            }
        }
        // Reached only when the first constant did not match; this second comparison gives the
        // result.
        lastIndex = (index + 53) % 128;
        String current = getValue();
        int[] data = {2147411989, -1074886832};
        int trimmedLength = TextUtils.getTrimmedLength("");
        Object[] result = new Object[1];
        decryptString(data, 4 - trimmedLength, result);
        return current.equalsIgnoreCase(((String) result[0]).intern());
    }

    /**
     * Returns true when the value matches, ignoring case, either the constant from {1354956404,
     * 1314952722} or the constant shared with matchesPrimary; otherwise false.
     */
    public final boolean matchesSecondary() {
        lastIndex = (index + 95) % 128;
        String current = getValue();
        int[] data = {1354956404, 1314952722};
        int mode = View.MeasureSpec.getMode(0);
        Object[] result = new Object[1];
        decryptString(data, 3 - mode, result);
        if (!current.equalsIgnoreCase(((String) result[0]).intern())) {
            index = (lastIndex + 33) % 128;
            String currentAgain = getValue();
            int[] otherData = {2147411989, -1074886832};
            int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
            Object[] otherResult = new Object[1];
            decryptString(otherData, (fadingEdgeLength >> 16) + 4, otherResult);
            if (!currentAgain.equalsIgnoreCase(((String) otherResult[0]).intern())) {
                return false;
            }
        }
        lastIndex = (index + 29) % 128;
        return true;
    }

    // Decodes an obfuscated string with a 16-round Feistel cipher into result[0]
    private static void decryptString(int[] data, int length, Object[] result) {
        String decoded;
        // FeistelState holds the loop index and both halves as shared statics, so the whole decode
        // runs under its lock.
        synchronized (FeistelState.lock) {
            char[] block = new char[4];
            // Each int in data gives two chars of output, so two ints make one four-char block.
            char[] output = new char[data.length << 1];
            int[] keys = cipherKeys.clone();
            FeistelState.index = 0;
            while (FeistelState.index < data.length) {
                block[0] = (char) (data[FeistelState.index] >> 16);
                block[1] = (char) data[FeistelState.index];
                block[2] = (char) (data[FeistelState.index + 1] >> 16);
                block[3] = (char) data[FeistelState.index + 1];
                // A pair of ints is joined into a 64-bit block split into two 32-bit halves, left
                // and right.
                FeistelState.left = (block[0] << 16) + block[1];
                FeistelState.right = (block[2] << 16) + block[3];
                // The round keys are reversed before the rounds and reversed again after them, so
                // every block starts from the same key order.
                FeistelState.reverseKeys(keys);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs left with its round key, mixes it into right, and then swaps
                    // the halves.
                    FeistelState.right = FeistelState.mix(FeistelState.left ^= keys[round])
                            ^ FeistelState.right;
                    int swap = FeistelState.left;
                    FeistelState.left = FeistelState.right;
                    FeistelState.right = swap;
                }
                // This swap undoes the last round's swap, and then keys[16] and keys[17] are XORed
                // into the halves.
                int swap = FeistelState.left;
                FeistelState.left = FeistelState.right;
                FeistelState.right = swap;
                FeistelState.right = swap ^ keys[16];
                FeistelState.left ^= keys[17];
                int finalLeft = FeistelState.left;
                int finalRight = FeistelState.right;
                block[0] = (char) (FeistelState.left >>> 16);
                block[1] = (char) FeistelState.left;
                block[2] = (char) (FeistelState.right >>> 16);
                block[3] = (char) FeistelState.right;
                FeistelState.reverseKeys(keys);
                output[FeistelState.index << 1] = block[0];
                output[(FeistelState.index << 1) + 1] = block[1];
                output[(FeistelState.index << 1) + 2] = block[2];
                output[(FeistelState.index << 1) + 3] = block[3];
                FeistelState.index += 2;
            }
            // Only the first length chars of the decoded output make up the result.
            decoded = new String(output, 0, length);
        }
        result[0] = decoded;
    }

    /**
     * Called from the static initializer to fill cipherKeys before any decryptString call.
     */
    static void initKeys() {
        cipherKeys = new int[]{};
    }
}
