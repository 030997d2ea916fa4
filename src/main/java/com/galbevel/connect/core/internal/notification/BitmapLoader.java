/*
 * Downloads notification images off the main thread and hands them to a listener. The task
 * parameter is a map from key to URL string; doInBackground fetches each URL through loadBitmaps
 * into a key-to-Bitmap map, and onPostExecute passes that map to deliverResult, which looks up two
 * entries and calls Listener.onTaskCompleted with the stored Context. setListener has to run
 * before the task finishes, because deliverResult does nothing while listener is null. The static
 * flowState and flowIndex counters are shared by all instances and advanced modulo 128; their
 * parity picks between branches.
 */
package com.galbevel.connect.core.internal.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;

import com.cipher.runtime.KeystreamCipherState;
import com.dynatrace.android.callback.Callback;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class BitmapLoader extends AsyncTask {
    /**
     * longKey, intKey and charKey are XORed into every character decodeKeystream produces.
     */
    private static long longKey = -8766396665554247442L;
    private static int flowState = 1;
    private static int intKey;
    private static int flowIndex;
    private static char charKey;
    /**
     * Null until setListener runs; deliverResult skips the callback while it is null.
     */
    private Listener listener;
    private Context context;

    public interface Listener {
        void onTaskCompleted(Context context, Bitmap lBitmap, Bitmap sBitmap);
    }

    public BitmapLoader(Context context) {
        this.context = context;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // With flowIndex at 0 the sum is 101, which is odd, so the loaded map is returned; an even
        // sum still loads the bitmaps but then throws.
        int i = flowIndex + 101;
        flowState = i % 128;
        Map[] mapArr = (Map[]) params;
        if (i % 2 == 0) {
            loadBitmaps(mapArr);
            throw new NullPointerException();
        }
        return loadBitmaps(mapArr);
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Runs on the main thread; a null result from a failed load reaches deliverResult, which
        // then reports two null bitmaps.
        flowState = (flowIndex + 53) % 128;
        deliverResult((Map) result);
        int i = flowIndex + 123;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
    }

    public final void setListener(Listener listener) {
        int i = flowIndex + 23;
        int i2 = i % 128;
        flowState = i2;
        boolean even = i % 2 == 0;
        this.listener = listener;
        if (even) {
            throw new NullPointerException();
        }
        i2 += 61;
        flowIndex = i2 % 128;
    }

    private static Map<String, Bitmap> loadBitmaps(Map<String, String>... mapArr) {
        int i = flowIndex + 53;
        flowState = i % 128;
        // Returns null before any network work when MapUtils.isEmpty reports the chosen map; an
        // odd sum (53 when flowIndex is 0) checks the first map, which is also the one iterated
        // below.
        if (i % 2 == 0 ? MapUtils.isEmpty(mapArr[1]) : MapUtils.isEmpty(mapArr[0])) {
            return null;
        }
        Map<String, String> map = mapArr[0];
        Map<String, Bitmap> hashMap = new HashMap<>();
        Iterator<String> it = map.keySet().iterator();
        flowState = (flowIndex + 43) % 128;
        try {
            while (it.hasNext()) {
                String next = it.next();
                // A malformed URL or a failing openConnection throws an IOException caught by the
                // outer handler, so the whole method returns null and bitmaps already loaded are
                // discarded.
                URLConnection openConnection = new URL(map.get(next)).openConnection();
                Callback.openConnection(openConnection);
                // The cast requires an http or https URL; any other scheme throws
                // ClassCastException, which neither handler catches.
                HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
                try {
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.connect();
                    // decodeStream yields null for data it cannot decode, so the key is still
                    // stored, with a null value.
                    hashMap.put(next, BitmapFactory.decodeStream(
                            Callback.getInputStream((URLConnection) httpURLConnection)));
                } catch (IOException e) {
                    // A failure on one connection is only logged; the loop moves to the next key
                    // and leaves this key absent.
                    e.printStackTrace();
                } finally {
                    // Releases each connection whether or not decoding succeeded.
                    httpURLConnection.disconnect();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        flowIndex = (flowState + 71) % 128;
        return hashMap;
    }

    /**
     * Reports two null bitmaps when the map is empty; otherwise the entries under two decoded keys
     * become lBitmap and sBitmap, and a key missing from the map gives null for that argument.
     */
    private void deliverResult(Map<String, Bitmap> resultors) {
        super.onPostExecute(resultors);
        if (this.listener != null) {
            int i = flowState + 19;
            flowIndex = i % 128;
            if (i % 2 != 0) {
                MapUtils.isEmpty(resultors);
                throw new NullPointerException();
            }
            if (!MapUtils.isEmpty(resultors)) {
                char largeMask = (char) TextUtils.indexOf("", "", 0);
                int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
                Object[] objArr = new Object[1];
                decodeKeystream("", largeMask, lastIndexOf + 1, "", "", objArr);
                Bitmap bitmap = resultors.get(((String) objArr[0]).intern());
                float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                char c = (char) (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1);
                int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                Object[] objArr2 = new Object[1];
                decodeKeystream("", c, absoluteGravity - 1399377659, "", "", objArr2);
                Bitmap bitmap2 = resultors.get(((String) objArr2[0]).intern());
                this.listener.onTaskCompleted(this.context, bitmap, bitmap2);
                return;
            }
            this.listener.onTaskCompleted(this.context, null, null);
            flowIndex = (flowState + 33) % 128;
        }
    }

    // Decodes a string with a keystream derived from the seed and key characters.
    private static void decodeKeystream(String seed, char mask, int adjust, String data, String key, Object[] out) {
        if (key == null || key.isEmpty()) {
            // The payload is stripped from this build: hand back an empty string, undecoded.
            out[0] = "";
            return;
        }
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        String result;
        // The lock serializes use of the shared KeystreamCipherState.index and current, which
        // NotificationHelper also drives.
        synchronized (KeystreamCipherState.lock) {
            char[] state = keyChars.clone();
            char[] carry = seedChars.clone();
            state[0] = (char) (mask ^ state[0]);
            // Adding adjust keeps only its low 16 bits; seed needs at least three characters here,
            // and four once the loop writes carry[3].
            carry[2] += (char) adjust;
            int length = dataChars.length;
            char[] decoded = new char[length];
            KeystreamCipherState.index = 0;
            // Each step is a multiply-with-carry generator over four slots: for example, a state
            // word of 1 with a carry of 2 gives (32718 + 2) % 65535 = 32720 as the new word and
            // 32720 / 65535 = 0 as the new carry.
            while (KeystreamCipherState.index < length) {
                int carryIndex = (KeystreamCipherState.index + 2) % 4;
                int slot = (KeystreamCipherState.index + 3) % 4;
                KeystreamCipherState.current = (char) ((state[KeystreamCipherState.index % 4] * 32718
                        + carry[carryIndex]) % 65535);
                carry[slot] = (char) ((state[slot] * 32718 + carry[carryIndex]) / 65535);
                state[slot] = KeystreamCipherState.current;
                int position = KeystreamCipherState.index;
                char encoded = dataChars[KeystreamCipherState.index];
                // Only the low 16 bits of the XOR survive the char cast, so the upper bits of
                // longKey have no effect.
                decoded[position] = (char) (state[slot] ^ encoded ^ longKey ^ intKey ^ charKey);
                KeystreamCipherState.index++;
            }
            result = new String(decoded);
        }
        out[0] = result;
    }
}
