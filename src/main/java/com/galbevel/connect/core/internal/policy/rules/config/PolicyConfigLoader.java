package com.galbevel.connect.core.internal.policy.rules.config;

import android.graphics.Color;
import android.graphics.PointF;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cipher.runtime.KeystreamState;
import com.galbevel.connect.core.internal.Listeners;

import org.json.JSONObject;

public final class PolicyConfigLoader {
    private static int counter = 1;
    private static long keyLong;
    private static int keyA;
    private static char keyChar;
    private static int stateB;
    private String serverDomain = "";

    static {
        initKeys();
        PointF.length(0.0F, 0.0F);
        ExpandableListView.getPackedPositionForChild(0, 0);
        stateB = (counter + 117) % 128;
    }

    public PolicyConfigLoader() {
        setServerDomain((String) decodeString());
    }

    private void setServerDomain(String val) {
        int i = stateB;
        counter = (i + 43) % 128;
        serverDomain = val;
        counter = (i + 45) % 128;
    }

    public final String getServerDomain() {
        int i = counter + 11;
        int i1 = i % 128;
        stateB = i1;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        String str = serverDomain;
        i1 += 61;
        counter = i1 % 128;
        return str;
    }

    public final void load(JSONObject data) {
        int i = stateB + 89;
        counter = i % 128;
        if (i % 2 == 0) {
            refresh();
            throw new ArithmeticException();
        }
        refresh();
        if (data != null) {
            float length = PointF.length(0.0F, 0.0F);
            char c = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            int rgb = Color.rgb(0, 0, 0);
            Object[] objArr = new Object[1];
            decode("", c, rgb - 1861448404, "", "", objArr);
            setServerDomain(data.optString(((String) objArr[0]).intern()));
            storeValue(getServerDomain());
        }
        int i2 = counter + 49;
        stateB = i2 % 128;
        if (i2 % 2 != 0) {
            throw new NullPointerException();
        }
    }

    private static void storeValue(Object val) {
        int i = stateB + 9;
        counter = i % 128;
        Object[] objArr = new Object[1];
        if (i % 2 == 0) {
            decode("", (char) (ViewConfiguration.getPressedStateDuration() / 88), -1878225620 << ViewConfiguration.getScrollBarFadeDuration() - 118, "", "", objArr);
        } else {
            decode("", (char) (ViewConfiguration.getPressedStateDuration() >> 16), -1878225620 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), "", "", objArr);
        }
        Listeners.put(((String) objArr[0]).intern(), (String) val);
        stateB = (counter + 95) % 128;
    }

    private static Object decodeString() {
        boolean z;
        Object[] objArr = new Object[1];
        int i = stateB + 119;
        counter = i % 128;
        if (i % 2 == 0) {
            z = true;
        } else {
            z = false;
        }
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        if (z) {
            decode("", (char) (-1 - (globalActionKeyTimeout < 1L ? -1 : globalActionKeyTimeout == 1L ? 0 : 1)), -1878225620 >>> ViewConfiguration.getEdgeSlop() * 30, "", "", objArr);
        } else {
            decode("", (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1), (ViewConfiguration.getEdgeSlop() >> 16) - 1878225620, "", "", objArr);
        }
        String stored = Listeners.get(((String) objArr[0]).intern());
        counter = (stateB + 115) % 128;
        return stored;
    }

    public final void refresh() {
        Object[] objArr = new Object[1];
        int i = counter + 111;
        stateB = i % 128;
        if (i % 2 != 0) {
            setServerDomain("");
            decode("", (char) ExpandableListView.getPackedPositionGroup(0L), -1878225620 << ViewConfiguration.getTapTimeout() - 76, "", "", objArr);
        } else {
            setServerDomain("");
            decode("", (char) ExpandableListView.getPackedPositionGroup(0L), -1878225620 - (ViewConfiguration.getTapTimeout() >> 16), "", "", objArr);
        }
        Listeners.remove(((String) objArr[0]).intern());
        int i2 = counter + 117;
        stateB = i2 % 128;
        if (!(i2 % 2 == 0)) {
            int[] iArr = null;
            iArr.hashCode();
        }
    }

    // Decodes an obfuscated literal and puts the result into objArr[0].
    private static void decode(String str, char c, int i, String str2, String str3, Object[] objArr) {
        char[] cArr;
        char[] cArr2;
        char[] cArr3;
        if (str != null) {
            cArr = str.toCharArray();
        } else {
            cArr = null;
        }
        if (str2 != null) {
            cArr2 = str2.toCharArray();
        } else {
            cArr2 = null;
        }
        if (str3 != null) {
            cArr3 = str3.toCharArray();
        } else {
            cArr3 = null;
        }
        synchronized (KeystreamState.lock) {
            char[] cArr4 = (char[]) cArr3.clone();
            char[] cArr5 = (char[]) cArr.clone();
            cArr4[0] = (char) (c ^ cArr4[0]);
            cArr5[2] += (char) i;
            char[] cArr6 = new char[cArr2.length];
            KeystreamState.index = 0;
            while (KeystreamState.index < cArr6.length) {
                int i2 = (KeystreamState.index + 2) % 4;
                int i3 = (KeystreamState.index + 3) % 4;
                KeystreamState.current = (char) ((cArr4[KeystreamState.index % 4] * 32718 + cArr5[i2]) % 65535);
                cArr5[i3] = (char) ((cArr4[i3] * 32718 + cArr5[i2]) / 65535);
                cArr4[i3] = KeystreamState.current;
                cArr6[KeystreamState.index] = (char) (cArr4[i3] ^ cArr2[KeystreamState.index] ^ keyLong ^ keyA ^ keyChar);
                KeystreamState.index++;
            }
            objArr[0] = new String(cArr6);
        }
    }

    static void initKeys() {
        keyA = 0;
        keyLong = 0L;
        keyChar = '\ucc55';
    }
}
