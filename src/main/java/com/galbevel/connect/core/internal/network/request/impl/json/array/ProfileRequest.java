/*
 * Sends a JSONArray body through the getEnvironment base class and parses the reply as a
 * JSONObject. values reads the body bytes and headers, then gets a charset name from
 * ICConfig.ICConfig using the headers and a string built by decode. It decodes the body with that
 * charset, parses it as JSON and wraps the result together with ICConfig.valueOf(response). A JSON
 * or charset failure comes back as an error result built from getAppUserId instead of being
 * thrown. decode rebuilds strings by accumulating deltas from static tables while it holds
 * DeltaState.lock.
 */
package com.galbevel.connect.core.internal.network.request.impl.json.array;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.b.d.ICDeviceProfile;
import com.b.d.e.ICConfig;
import com.b.d.e.getEnvironment;
import com.b.d.getAppId;
import com.b.d.getAppUserId;
import com.crypto.strings.DeltaState;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileRequest extends getEnvironment<JSONObject> {
    private static int flowState;
    private static int flowStateNext = 1;
    private static short[] encodedShorts;
    private static int charBase = -534035762;
    private static byte[] encodedBytes = {};
    private static int indexBase = 1396962312;
    private static int lengthBase = 121;
    public ProfileRequest(int method, String endpoint, JSONArray requestBody,
                          ICDeviceProfile.valueOf<JSONObject> responseListener, ICDeviceProfile.values errorListener) {
        // A null array is passed to the base class as a null body; otherwise the array is
        // serialized with toString.
        super(method, endpoint, requestBody == null ? null : requestBody.toString(),
                responseListener, errorListener);
    }

    @Override
    public final ICDeviceProfile<JSONObject> values(getAppId response) {
        ICDeviceProfile<JSONObject> result;
        try {
            byte[] data = response.valueOf;
            Map<String, String> headers = response.setServerDomain;
            // With reqModes 0, getCapsMode returns 0, so first becomes 534035879.
            int capsMode = TextUtils.getCapsMode("", 0, 0);
            // A zero measure spec is unspecified, so getDefaultSize returns 0 and shift is 0.
            short shift = (short) View.getDefaultSize(0, 0);
            byte mask = (byte) (12 - KeyEvent.getDeadChar(0, 0));
            // Thread priorities run from -20 to 19, so (p + 20) >> 6 is 0. The index is then
            // -1396962312, which cancels indexBase and points at table position 0.
            int threadPriority = android.os.Process.getThreadPriority(0);
            // argb of all zeros is 0, so length is -122. In decode, -122 + 121 gives a count of
            // -1, which sends the count lookup to the table.
            int argb = Color.argb(0, 0, 0, 0);
            Object[] charsetOut = new Object[1];
            decode(534035879 - capsMode, shift, mask, -1396962312 - (threadPriority + 20 >> 6), argb - 122, charsetOut);
            String charset = ICConfig.ICConfig(headers, ((String) charsetOut[0]).intern());
            // An unknown charset name throws UnsupportedEncodingException, which is caught below.
            String jsonString = new String(data, charset);
            result = ICDeviceProfile.values(new JSONObject(jsonString),
                    ICConfig.valueOf(response));
        } catch (JSONException e) {
            return ICDeviceProfile.setServerDomain(new getAppUserId(e));
        } catch (UnsupportedEncodingException e) {
            return ICDeviceProfile.setServerDomain(new getAppUserId(e));
        }
        int i = flowState + 27;
        flowStateNext = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        return result;
    }

    // Decodes an obfuscated string from the delta-encoded tables and stores it in out[0].
    private static void decode(int first, short shift, byte mask, int index, int length, Object[] out) {
        String result;
        synchronized (DeltaState.lock) {
            StringBuilder builder = new StringBuilder();
            int lengthOffset = lengthBase;
            int count = length + lengthOffset;
            int fromTable;
            if (count == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                // The byte table is used when it is non-null; otherwise the short table is used.
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    count = (byte) (bytes[indexBase + index] + lengthOffset);
                } else {
                    count = (short) (encodedShorts[indexBase + index] + lengthOffset);
                }
            }
            // A count of zero or less produces an empty string.
            if (count > 0) {
                // position starts at the last delta and moves backward with each character read.
                DeltaState.position = index + count - 2 + indexBase + fromTable;
                // The first character is first plus charBase, truncated to 16 bits.
                DeltaState.current = (char) (first + charBase);
                builder.append(DeltaState.current);
                DeltaState.previous = DeltaState.current;
                DeltaState.count = 1;
                while (DeltaState.count < count) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        byte value = bytes[DeltaState.position--];
                        // Each later character is the previous one plus the shifted delta XORed
                        // with mask, so every character depends on the one before it.
                        DeltaState.current = (char) (DeltaState.previous + ((byte) (value + shift) ^ mask));
                    } else {
                        short value = encodedShorts[DeltaState.position--];
                        DeltaState.current = (char) (DeltaState.previous + ((short) (value + shift) ^ mask));
                    }
                    builder.append(DeltaState.current);
                    DeltaState.previous = DeltaState.current;
                    DeltaState.count++;
                }
            }
            result = builder.toString();
        }
        // The builder is local, so publishing the result after the lock is released does not race
        // with other calls.
        out[0] = result;
    }
}
