/*
 * Base class for database connectors: each keeps the Android context, the database name and an
 * optional Listener, while subclasses supply opening, reusing, closing and the open-state check.
 * notifyRefresh and notifyChanged pass events to the listener, tagging them with this connector's
 * name as the database id, and do nothing when no listener was given.
 */
package com.galbevel.connect.core.internal.database;

import android.content.Context;
import android.text.TextUtils;

import com.cipher.state.XorCipherState;

public abstract class Connector {

    // key for the string decoder
    private static long xorKey = 8542438347229668264L;

    protected Context context;
    protected String name;

    public interface Listener {
        void onChanged(DatabaseConnection db, String databaseId, int oldVersion, int newVersion);
        void onRefresh(DatabaseConnection db, String databaseId);
    }

    protected String tag;
    private Listener listener;

    public Connector(Context context, String name, Listener listener) {
        // The tag is produced by decode with a key made from a platform call plus a constant, then
        // interned so equal tags share one instance.
        int capsMode = TextUtils.getCapsMode("", 0, 0);
        Object[] out = new Object[1];
        decode("", capsMode + 5839, out);
        tag = ((String) out[0]).intern();
        this.context = context;
        this.name = name;
        this.listener = listener;
    }

    public abstract void close();

    public abstract DatabaseConnection openConnection();

    public abstract DatabaseConnection getConnection();

    public abstract boolean isOpen();

    public void notifyRefresh(DatabaseConnection db) {
        if (listener != null) {
            listener.onRefresh(db, name);
        }
    }

    public void notifyChanged(DatabaseConnection db, int oldVersion, int newVersion) {
        if (listener != null) {
            listener.onChanged(db, name, oldVersion, newVersion);
        }
    }

    /**
     * Each output char is the input char XORed with its index times key and with xorKey, keeping
     * only the low 16 bits; the lock guards the shared static index and key fields in
     * XorCipherState.
     */
    private static void decode(String s, int key, Object[] out) {
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        synchronized (XorCipherState.LOCK) {
            XorCipherState.key = key;
            char[] decoded = new char[chars.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < chars.length) {
                decoded[XorCipherState.index] = (char) (int) (chars[XorCipherState.index]
                        ^ XorCipherState.index * XorCipherState.key ^ xorKey);
                XorCipherState.index++;
            }
            result = new String(decoded);
        }
        out[0] = result;
    }

}
