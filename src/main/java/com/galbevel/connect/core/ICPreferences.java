package com.galbevel.connect.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import com.protect.strings.crypto;
import com.galbevel.connect.core.internal.util.ICLogger;
import com.galbevel.connect.core.internal.util.prefs.PrefsStore;

import java.util.Set;

public class ICPreferences {
    private static long key;
    private static ICPreferences instance;
    private static int position;
    private static int sequence;
    private SharedPreferences prefs;

    static {
        sequence = 1;
        initKey();
        ExpandableListView.getPackedPositionGroup(0L);
        int i = position + 9;
        sequence = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    public static synchronized ICPreferences getInstance(Context context) {
        int i = sequence + 75;
        position = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        if (instance == null) {
            instance = new ICPreferences(context.getApplicationContext());
            sequence = (position + 89) % 128;
        }
        return instance;
    }

    private ICPreferences(Context context) {
        Object[] arrayOfObject = new Object[1];
        decode("", TextUtils.getOffsetBefore("", 0), arrayOfObject);
        prefs = PrefsStore.open(context, ((String) arrayOfObject[0]).intern(), true);
        PrefsStore.getVersion(prefs);
        applyDefault();
    }

    public String getString(String key, String value) {
        int i = position + 101;
        sequence = i % 128;
        if (i % 2 == 0) {
            prefs.getString(key, value);
            throw new ArithmeticException();
        }
        String x = ICLogger.decode(prefs.getString(key, ICLogger.encode(value)));
        int j = position + 59;
        sequence = j % 128;
        if (j % 2 == 0) {
            throw new NullPointerException();
        }
        return x;
    }

    public void setString(String key, String value) {
        int i = sequence + 91;
        position = i % 128;
        if (i % 2 != 0) {
            prefs.edit().putString(key, ICLogger.encode(value)).apply();
            throw new ArithmeticException();
        }
        prefs.edit().putString(key, ICLogger.encode(value)).apply();
        position = (sequence + 27) % 128;
    }

    public Set<String> getStringSet(String key, Set<String> value) {
        int i = sequence + 97;
        position = i % 128;
        if (i % 2 != 0) {
            prefs.getStringSet(key, value);
            throw new ArithmeticException();
        }
        return prefs.getStringSet(key, value);
    }

    public void setStringSet(String key, Set<String> value) {
        int i = sequence + 81;
        position = i % 128;
        if (i % 2 != 0) {
            prefs.edit().putStringSet(key, value).apply();
            throw new NullPointerException();
        }
        prefs.edit().putStringSet(key, value).apply();
    }

    public long getLong(String key, long value) {
        position = (sequence + 121) % 128;
        long x = prefs.getLong(key, value);
        int i = position + 19;
        sequence = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        return x;
    }

    public void setLong(String key, long value) {
        sequence = (position + 35) % 128;
        prefs.edit().putLong(key, value).apply();
        sequence = (position + 9) % 128;
    }

    public int getInt(String key, int value) {
        sequence = (position + 117) % 128;
        int x = prefs.getInt(key, value);
        position = (sequence + 85) % 128;
        return x;
    }

    public void setInt(String key, int value) {
        int i = position + 37;
        sequence = i % 128;
        if (i % 2 == 0) {
            prefs.edit().putInt(key, value).apply();
            throw new NullPointerException();
        }
        prefs.edit().putInt(key, value).apply();
    }

    public float getFloat(String key, float value) {
        position = (sequence + 111) % 128;
        float x = prefs.getFloat(key, value);
        sequence = (position + 87) % 128;
        return x;
    }

    public void setFloat(String key, float value) {
        int i = position + 33;
        sequence = i % 128;
        if (i % 2 == 0) {
            prefs.edit().putFloat(key, value).apply();
            throw new ArithmeticException();
        }
        prefs.edit().putFloat(key, value).apply();
    }

    public boolean getBoolean(String key, boolean value) {
        sequence = (position + 25) % 128;
        boolean x = prefs.getBoolean(key, value);
        int i = sequence + 25;
        position = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
        return x;
    }

    public void setBoolean(String key, boolean value) {
        int i = position + 77;
        sequence = i % 128;
        if (i % 2 == 0) {
            prefs.edit().putBoolean(key, value).apply();
            throw new ArithmeticException();
        }
        prefs.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        sequence = (position + 57) % 128;
        prefs.edit().remove(key).apply();
        int i = sequence + 21;
        position = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
    }

    public boolean clear() {
        int i = sequence + 115;
        position = i % 128;
        boolean result;
        if (i % 2 != 0) {
            long version = PrefsStore.getVersion(prefs);
            PrefsStore.clear(prefs);
            PrefsStore.setVersion(prefs, version);
            result = false;
        } else {
            long version = PrefsStore.getVersion(prefs);
            PrefsStore.clear(prefs);
            PrefsStore.setVersion(prefs, version);
            result = true;
        }
        return result;
    }

    private void applyDefault() {
        sequence = (position + 47) % 128;
        PrefsStore.setVersion(prefs, 1L);
        sequence = (position + 21) % 128;
    }

    // Decodes an encoded string literal with the static key; the result is stored in out[0].
    private static void decode(String s, int offset, Object[] out) {
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        synchronized (crypto.lock) {
            char[] decoded = crypto.decrypt(key, chars, offset);
            crypto.cursor = 4;
            while (crypto.cursor < decoded.length) {
                crypto.keyIndex = crypto.cursor - 4;
                decoded[crypto.cursor] = (char) (int) (decoded[crypto.cursor]
                        ^ decoded[crypto.cursor % 4]
                        ^ crypto.keyIndex * key);
                crypto.cursor++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        out[0] = result;
    }

    static void initKey() {
        key = -5211854731902210270L;
    }

}
