package com.galbevel.connect.core.internal.policy.rules.match;

import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.cipher.runtime.TableState;
import com.galbevel.connect.core.internal.Listeners;

import org.json.JSONObject;

public final class PolicyMatcher {
    private static int counter = 0;
    private static boolean flagA;
    private static boolean flagB;
    private static char[] keyChars;
    private static int offset;
    private static int state;
    private String value = "";

    static {
        state = 1;
        initKeys();
        TypedValue.complexToFloat(0);
        KeyEvent.keyCodeFromString("");
        android.os.Process.myTid();
        int i = counter + 1;
        state = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    public PolicyMatcher() {
        loadDecoded();
    }

    private void setValue(String val) {
        counter = (state + 47) % 128;
        value = val;
        state = (counter + 67) % 128;
    }

    private String getValue() {
        int i = state + 1;
        int i1 = i % 128;
        counter = i1;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        String str = value;
        i1 += 37;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            throw new ArithmeticException();
        }
        return str;
    }

    public final void load(JSONObject data) {
        reset();
        if (data != null) {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Object[] objArr = new Object[1];
            decrypt(null, null, 128 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), "", objArr);
            setValue(data.optString(((String) objArr[0]).intern()));
            store(getValue());
            counter = (state + 77) % 128;
        }
        state = (counter + 109) % 128;
    }

    private static void store(Object val) {
        counter = (state + 43) % 128;
        Object[] objArr = new Object[1];
        decrypt(null, null, 127 - (ViewConfiguration.getWindowTouchSlop() >> 8), "", objArr);
        Listeners.put(((String) objArr[0]).intern(), (String) val);
        int i = state + 75;
        counter = i % 128;
        if (i % 2 != 0) {
            Object obj = null;
            obj.getClass();
        }
    }

    private static Object decodeString() {
        Object[] objArr = new Object[1];
        int i = state + 1;
        counter = i % 128;
        if (i % 2 != 0) {
            decrypt(null, null, 3 >> ViewConfiguration.getScrollBarSize() % 2, "", objArr);
        } else {
            decrypt(null, null, 127 - (ViewConfiguration.getScrollBarSize() >> 8), "", objArr);
        }
        return Listeners.get(((String) objArr[0]).intern());
    }

    private void loadDecoded() {
        int i = state + 35;
        counter = i % 128;
        if (i % 2 != 0) {
            setValue((String) decodeString());
            throw new NullPointerException();
        }
        setValue((String) decodeString());
        state = (counter + 43) % 128;
    }

    public final void reset() {
        counter = (state + 45) % 128;
        setValue("");
        Object[] objArr = new Object[1];
        decrypt(null, null, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127, "", objArr);
        Listeners.remove(((String) objArr[0]).intern());
        int i = state + 37;
        counter = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    public final boolean matches() {
        int i = counter + 57;
        state = i % 128;
        String str;
        Object[] objArr = new Object[1];
        if (i % 2 == 0) {
            str = getValue();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            decrypt(null, null, 18 >> (globalActionKeyTimeout < 1L ? -1 : globalActionKeyTimeout == 1L ? 0 : 1), "", objArr);
        } else {
            str = getValue();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            decrypt(null, null, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 126, "", objArr);
        }
        boolean equalsIgnoreCase = str.equalsIgnoreCase(((String) objArr[0]).intern());
        int i2 = counter + 65;
        state = i2 % 128;
        if (i2 % 2 == 0) {
            throw new ArithmeticException();
        }
        return equalsIgnoreCase;
    }

    // Decodes an obfuscated literal through the key table and puts the result into objArr[0].
    private static void decrypt(int[] iArr, String str, int i, String str2, Object[] objArr) {
        try {
            byte[] bArr;
            char[] cArr;
            String str3;
            if (str2 != null) {
                bArr = str2.getBytes("");
            } else {
                bArr = null;
            }
            if (str != null) {
                cArr = str.toCharArray();
            } else {
                cArr = null;
            }
            synchronized (TableState.lock) {
                char[] cArr2 = keyChars;
                int i2 = offset;
                if (flagB) {
                    TableState.length = bArr.length;
                    char[] cArr3 = new char[TableState.length];
                    TableState.index = 0;
                    while (TableState.index < TableState.length) {
                        cArr3[TableState.index] = (char) ((char) (cArr2[bArr[(TableState.length - 1) - TableState.index] + i] - i2));
                        TableState.index++;
                    }
                    str3 = new String(cArr3);
                } else if (flagA) {
                    TableState.length = cArr.length;
                    char[] cArr4 = new char[TableState.length];
                    TableState.index = 0;
                    while (TableState.index < TableState.length) {
                        cArr4[TableState.index] = (char) ((char) (cArr2[cArr[(TableState.length - 1) - TableState.index] - i] - i2));
                        TableState.index++;
                    }
                    str3 = new String(cArr4);
                } else {
                    TableState.length = iArr.length;
                    char[] cArr5 = new char[TableState.length];
                    TableState.index = 0;
                    while (TableState.index < TableState.length) {
                        cArr5[TableState.index] = (char) ((char) (cArr2[iArr[(TableState.length - 1) - TableState.index] - i] - i2));
                        TableState.index++;
                    }
                    str3 = new String(cArr5);
                }
            }
            objArr[0] = str3;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static void initKeys() {
        keyChars = new char[]{};
        flagB = true;
        flagA = true;
        offset = 146;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
