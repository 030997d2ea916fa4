package com.galbevel.connect.core.internal.policy.json.config.settings;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cipher.state.CipherState;
import com.cipher.state.PairCipher;
import com.galbevel.connect.core.internal.common.BuildInfo;
import com.galbevel.connect.core.internal.common.Preferences;
import com.galbevel.connect.core.internal.common.PolicyReader;
import com.galbevel.connect.core.internal.policy.json.PolicyUtils;

import java.util.Iterator;

import org.json.JSONObject;

public final class PolicySettings {
    // Rolling counters updated on nearly every call; their parity selects branches.
    private static int counter = 1;
    private static int lastCounter;
    // Lookup table and its row width for the pair cipher.
    private static char tableSize;
    private static char[] table;
    // Shift subtracted by the rotating cipher.
    private static int offset;
    private String domain;
    private boolean cached;
    private boolean enabled;

    static {
        initTables();
        AudioTrack.getMaxVolume();
        ViewConfiguration.getGlobalActionKeyTimeout();
        TextUtils.getOffsetBefore("", 0);
        ViewConfiguration.getWindowTouchSlop();
        View.resolveSizeAndState(0, 0, 0);
        ViewConfiguration.getMinimumFlingVelocity();
        TextUtils.indexOf("", '0');
        KeyEvent.getMaxKeyCode();
        ViewConfiguration.getScrollDefaultDelay();
        TextUtils.lastIndexOf("", '0', 0, 0);
        TextUtils.getOffsetAfter("", 0);
        Color.alpha(0);
        View.MeasureSpec.getSize(0);
        SystemClock.elapsedRealtimeNanos();
        TextUtils.getOffsetAfter("", 0);
        android.os.Process.myPid();
        KeyEvent.keyCodeFromString("");
        android.os.Process.getThreadPriority(0);
        View.combineMeasuredStates(0, 0);
        SystemClock.elapsedRealtimeNanos();
        TextUtils.lastIndexOf("", '0', 0);
        ViewConfiguration.getScrollDefaultDelay();
        ViewConfiguration.getScrollFriction();
        View.MeasureSpec.getMode(0);
        AndroidCharacter.getMirror('0');
        MotionEvent.axisFromString("");
        ViewConfiguration.getMinimumFlingVelocity();
        TextUtils.indexOf("", '0');
        ViewConfiguration.getWindowTouchSlop();
        ViewConfiguration.getKeyRepeatTimeout();
        TextUtils.indexOf("", "", 0, 0);
        ExpandableListView.getPackedPositionForGroup(0);
        TextUtils.indexOf("", "");
        View.MeasureSpec.getSize(0);
        lastCounter = (counter + 43) % 128;
    }

    public PolicySettings() {
        this.loadFromStorage();
    }

    public final boolean isCached() {
        int step = counter + 29;
        lastCounter = step % 128;
        if (step % 2 != 0) {
            throw new ArithmeticException();
        }
        return this.cached;
    }

    private void setCached(boolean cached) {
        int step = counter + 81;
        int next = lastCounter = step % 128;
        boolean odd = step % 2 != 0;
        this.cached = cached;
        if (odd) {
            throw new ArithmeticException();
        }
        lastCounter = next;
    }

    public final boolean isEnabled() {
        int current = counter;
        int step = current + 29;
        lastCounter = step % 128;
        if (step % 2 != 0) {
            throw new ArithmeticException();
        }
        boolean result = this.enabled;
        current += 85;
        lastCounter = current % 128;
        if (current % 2 != 0) {
            throw new NullPointerException();
        }
        return result;
    }

    private void setEnabled(boolean enabled) {
        int last = lastCounter;
        counter = (last + 39) % 128;
        this.enabled = enabled;
        counter = (last + 119) % 128;
    }

    public final String getDomain() {
        int step = lastCounter + 95;
        counter = step % 128;
        if (step % 2 == 0) {
            TextUtils.isEmpty(this.domain);
            throw new NullPointerException();
        }
        if (TextUtils.isEmpty(this.domain)) {
            this.domain = buildDomain();
            counter = (lastCounter + 7) % 128;
        }
        return this.domain;
    }

    // Builds the domain from at most three characters of the prefix followed by the suffix.
    private static String buildDomain() {
        String suffix = BuildInfo.getSuffix();
        String prefix = BuildInfo.getPrefix();
        if (!TextUtils.isEmpty(prefix)) {
            lastCounter = (counter + 71) % 128;
            if (prefix.length() > 3) {
                lastCounter = (counter + 115) % 128;
                prefix = prefix.substring(0, 3);
            }
        }
        String result = prefix + suffix;
        counter = (lastCounter + 61) % 128;
        return result;
    }

    public final void load(JSONObject json) {
        this.reset();
        if (json != null) {
            lastCounter = (counter + 115) % 128;
            this.applyAll(json);
            store(json);
            counter = (lastCounter + 59) % 128;
        }
    }

    private void applyAll(JSONObject jsonObject) {
        int step = counter + 13;
        lastCounter = step % 128;
        if (step % 2 != 0) {
            jsonObject.keys();
            throw new ArithmeticException();
        }

        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            int localCount = lastCounter + 93;
            counter = localCount % 128;
            if (localCount % 2 == 0) {
                TextUtils.isEmpty((String) keys.next());
                throw new NullPointerException();
            }

            String key = keys.next();
            if (!TextUtils.isEmpty(key) && isKnownKey(key)) {
                Object it = PolicyUtils.getValue(jsonObject, key);
                applyKey(PolicyUtils.asBoolean(it), key);
            }
        }

        int finalStep = lastCounter + 27;
        counter = finalStep % 128;
        if (finalStep % 2 == 0) {
            throw new NullPointerException();
        }
    }

    private void applyKey(boolean value, String key) {
        int step = lastCounter + 73;
        counter = step % 128;
        if (step % 2 == 0) {
            int green = Color.green(1);
            int resolved = View.resolveSizeAndState(0, 1, 1);
            int tid = android.os.Process.myTid();
            Object[] result = new Object[1];
            decrypt(true, green + 57, 3 - resolved, "", 25750 >>> tid % 65, result);
            if (key.equalsIgnoreCase(((String) result[0]).intern())) {
                counter = (lastCounter + 99) % 128;
                return;
            }
        } else {
            int green = Color.green(0);
            int resolved = View.resolveSizeAndState(0, 0, 0);
            int tid = android.os.Process.myTid();
            Object[] result = new Object[1];
            decrypt(true, green + 16, resolved + 2, "", (tid >> 22) + 169, result);
            if (key.equalsIgnoreCase(((String) result[0]).intern())) {
                counter = (lastCounter + 99) % 128;
                return;
            }
        }

        int offsetAfter = TextUtils.getOffsetAfter("", 0);
        int rotation = -TextUtils.indexOf("", '0', 0, 0);
        int size = View.MeasureSpec.getSize(0);
        Object[] result = new Object[1];
        decrypt(false, 10 - offsetAfter, rotation, "", size + 171, result);
        if (key.equalsIgnoreCase(((String) result[0]).intern())) {
            setCached(value);
            return;
        }

        byte pairKey = (byte) (9 - ExpandableListView.getPackedPositionGroup(0L));
        int lastIndex = TextUtils.lastIndexOf("", '0');
        Object[] pairResult = new Object[1];
        decryptPair(pairKey, 16 - lastIndex, "", pairResult);
        if (key.equalsIgnoreCase(((String) pairResult[0]).intern())) {
            int currentStep = counter + 27;
            lastCounter = currentStep % 128;
            int marker = currentStep % 2 != 0 ? 50 : 7;
            setEnabled(value);
            if (marker != 7) {
                throw new NullPointerException();
            }
        }
        counter = (lastCounter + 99) % 128;
    }

    private static boolean isKnownKey(String key) {
        int step = lastCounter + 97;
        counter = step % 128;
        if (step % 2 == 0) {
            float first = TypedValue.complexToFloat(0);
            float second = TypedValue.complexToFloat(0);
            int touchSlop = ViewConfiguration.getTouchSlop();
            Object[] result = new Object[1];
            decrypt(false, (first > 0.0F ? 1 : first == 0.0F ? 0 : -1) * 104,
                    4 << (second > 0.0F ? 1 : second == 0.0F ? 0 : -1),
                    "",
                    14284 << touchSlop + 42, result);
            if (key.equalsIgnoreCase(((String) result[0]).intern())) {
                lastCounter = (counter + 51) % 128;
                return true;
            }
        } else {
            float first = TypedValue.complexToFloat(0);
            float second = TypedValue.complexToFloat(0);
            int touchSlop = ViewConfiguration.getTouchSlop();
            Object[] result = new Object[1];
            decrypt(true, 16 - (first > 0.0F ? 1 : first == 0.0F ? 0 : -1),
                    (second > 0.0F ? 1 : second == 0.0F ? 0 : -1) + 2,
                    "",
                    169 - (touchSlop >> 8), result);
            if (key.equalsIgnoreCase(((String) result[0]).intern())) {
                lastCounter = (counter + 51) % 128;
                return true;
            }
        }

        int packedType = ExpandableListView.getPackedPositionType(0L);
        int indexOf = TextUtils.indexOf("", "");
        long uptime = SystemClock.uptimeMillis();
        Object[] result = new Object[1];
        decrypt(false, 10 - packedType, indexOf + 1,
                "",
                172 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1), result);
        if (!key.equalsIgnoreCase(((String) result[0]).intern())) {
            int currentStep = lastCounter + 37;
            counter = currentStep % 128;
            if (currentStep % 2 == 0) {
                byte pairKey = (byte) (102 % TextUtils.indexOf("", 'N', 1));
                int longPressTimeout = ViewConfiguration.getLongPressTimeout();
                Object[] pairResult = new Object[1];
                decryptPair(pairKey, 108 >>> (longPressTimeout >> 111), "", pairResult);
                if (!key.equalsIgnoreCase(((String) pairResult[0]).intern())) {
                    return false;
                }
            } else {
                byte pairKey = (byte) (TextUtils.indexOf("", '0', 0) + 10);
                int longPressTimeout = ViewConfiguration.getLongPressTimeout();
                Object[] pairResult = new Object[1];
                decryptPair(pairKey, (longPressTimeout >> 16) + 17, "", pairResult);
                if (!key.equalsIgnoreCase(((String) pairResult[0]).intern())) {
                    return false;
                }
            }
        }
        lastCounter = (counter + 51) % 128;
        return true;
    }

    private static void store(Object paramObject) {
        int step = counter + 99;
        lastCounter = step % 128;
        boolean isOdd = step % 2 != 0;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Object storageKey;
        if (isOdd) {
            long packedPositionChild = ExpandableListView.getPackedPositionForChild(1, 1);
            Object[] objArray = new Object[1];
            decryptPair((byte) (30 >> (elapsedRealtimeNanos < 1L ? -1 : elapsedRealtimeNanos == 1L ? 0 : 1)),
                    126 % (packedPositionChild < 1L ? -1 : packedPositionChild == 1L ? 0 : 1),
                    "", objArray);
            storageKey = objArray[0];
        } else {
            long packedPositionChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] objArray = new Object[1];
            decryptPair((byte) (88 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                    7 - (packedPositionChild < 0L ? -1 : packedPositionChild == 0L ? 0 : 1),
                    "", objArray);
            storageKey = objArray[0];
        }
        Preferences.put(((String) storageKey).intern(), paramObject.toString());
        counter = (lastCounter + 31) % 128;
    }

    private static Object loadClientKey() {
        int step = counter + 119;
        lastCounter = step % 128;
        Object storageKey;
        if (step % 2 != 0) {
            byte b = (byte) (101 - KeyEvent.keyCodeFromString(""));
            int indexOf = TextUtils.indexOf("", "");
            Object[] objArray = new Object[1];
            decryptPair(b, 80 >> indexOf, "", objArray);
            storageKey = objArray[0];
        } else {
            byte b = (byte) (KeyEvent.keyCodeFromString("") + 87);
            int indexOf = TextUtils.indexOf("", "");
            Object[] objArray = new Object[1];
            decryptPair(b, 8 - indexOf, "", objArray);
            storageKey = objArray[0];
        }
        String clientKey = Preferences.get(((String) storageKey).intern());
        int finalStep = counter + 63;
        lastCounter = finalStep % 128;
        if (finalStep % 2 != 0) {
            throw new NullPointerException();
        }
        return clientKey;
    }

    private void loadFromStorage() {
        String clientKey = (String) loadClientKey();
        JSONObject json = PolicyUtils.parse(PolicyReader.read(clientKey));
        if (json != null) {
            this.applyAll(json);
            lastCounter = (counter + 99) % 128;
        }
        counter = (lastCounter + 63) % 128;
    }

    public final void reset() {
        lastCounter = (counter + 97) % 128;
        this.setCached(false);
        this.setEnabled(false);
        byte b = (byte) (View.resolveSize(0, 0) + 87);
        int scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration();
        Object[] objArray = new Object[1];
        decryptPair(b, 8 - (scrollBarFadeDuration >> 16), "", objArray);
        Preferences.remove(((String) objArray[0]).intern());
        int step = lastCounter + 45;
        counter = step % 128;
        if (step % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    // Shifts each character, rotates the result left by the given amount and optionally reverses it.
    private static void decrypt(boolean reversed, int len, int rotation, String data, int shift, Object[] resultHolder) {
        char[] inputChars = data != null ? data.toCharArray() : null;
        String decoded;
        synchronized (CipherState.lock) {
            char[] decryptedChars = new char[len];
            CipherState.index = 0;
            while (CipherState.index < len) {
                CipherState.current = inputChars[CipherState.index];
                decryptedChars[CipherState.index] = (char) (CipherState.current + shift);
                decryptedChars[CipherState.index] -= offset;
                CipherState.index++;
            }

            if (rotation > 0) {
                CipherState.rotation = rotation;
                char[] rotationChars = new char[len];
                System.arraycopy(decryptedChars, 0, rotationChars, 0, len);
                System.arraycopy(rotationChars, 0, decryptedChars, len - CipherState.rotation, CipherState.rotation);
                System.arraycopy(rotationChars, CipherState.rotation, decryptedChars, 0, len - CipherState.rotation);
            }

            if (reversed) {
                char[] reversedChars = new char[len];
                CipherState.index = 0;
                while (CipherState.index < len) {
                    reversedChars[CipherState.index] = decryptedChars[len - CipherState.index - 1];
                    CipherState.index++;
                }
                decryptedChars = reversedChars;
            }

            decoded = new String(decryptedChars);
        }
        resultHolder[0] = decoded;
    }

    // Decodes character pairs through the lookup table, then XORs every character with a fixed mask.
    private static void decryptPair(byte key, int length, String data, Object[] resultHolder) {
        char[] inputChars = data != null ? data.toCharArray() : null;
        String decoded;
        synchronized (PairCipher.lock) {
            char[] lookup = table;
            char size = tableSize;
            char[] buffer = new char[length];
            int pairLength;

            if (length % 2 != 0) {
                pairLength = length - 1;
                buffer[pairLength] = (char) (inputChars[pairLength] - key);
            } else {
                pairLength = length;
            }

            if (pairLength > 1) {
                PairCipher.index = 0;
                while (PairCipher.index < pairLength) {
                    PairCipher.charA = inputChars[PairCipher.index];
                    PairCipher.charB = inputChars[PairCipher.index + 1];

                    if (PairCipher.charA == PairCipher.charB) {
                        buffer[PairCipher.index] = (char) (PairCipher.charA - key);
                        buffer[PairCipher.index + 1] = (char) (PairCipher.charB - key);
                    } else {
                        PairCipher.quotA = PairCipher.charA / size;
                        PairCipher.remA = PairCipher.charA % size;
                        PairCipher.quotB = PairCipher.charB / size;
                        PairCipher.remB = PairCipher.charB % size;

                        if (PairCipher.remA == PairCipher.remB) {
                            PairCipher.quotA = (PairCipher.quotA + size - 1) % size;
                            PairCipher.quotB = (PairCipher.quotB + size - 1) % size;
                            buffer[PairCipher.index] = lookup[(PairCipher.quotA * size) + PairCipher.remA];
                            buffer[PairCipher.index + 1] = lookup[(PairCipher.quotB * size) + PairCipher.remB];
                        } else if (PairCipher.quotA == PairCipher.quotB) {
                            PairCipher.remA = (PairCipher.remA + size - 1) % size;
                            PairCipher.remB = (PairCipher.remB + size - 1) % size;
                            buffer[PairCipher.index] = lookup[(PairCipher.quotA * size) + PairCipher.remA];
                            buffer[PairCipher.index + 1] = lookup[(PairCipher.quotB * size) + PairCipher.remB];
                        } else {
                            buffer[PairCipher.index] = lookup[(PairCipher.quotA * size) + PairCipher.remB];
                            buffer[PairCipher.index + 1] = lookup[(PairCipher.quotB * size) + PairCipher.remA];
                        }
                    }

                    PairCipher.index += 2;
                }
            }

            for (int i = 0; i < length; i++) {
                buffer[i] ^= 0x359a;
            }

            decoded = new String(buffer);
        }
        resultHolder[0] = decoded;
    }

    static void initTables() {
        offset = 62;
        tableSize = '\u0005';
        table = new char[]{};
    }

}
