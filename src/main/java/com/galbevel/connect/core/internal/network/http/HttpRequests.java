package com.galbevel.connect.core.internal.network.http;

import com.galbevel.connect.core.exception.ICRestException;
import com.galbevel.connect.core.internal.PreferenceKey;
import com.galbevel.connect.core.internal.Preferences;
import com.galbevel.connect.core.internal.network.headers.SecurityTokenManager;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** GETs a JSON object from a URL, with the SDK's client key and security token, and hands on the reply. */
public final class HttpRequests {
    private HttpRequests() {
    }

    public static void send(String url, ResponseCallback callback) {
        HttpURLConnection connection = null;
        JSONObject response;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            String clientKey = Preferences.getString(PreferenceKey.ClientKey);
            if (clientKey != null) {
                connection.setRequestProperty("key", clientKey);
            }
            String token = SecurityTokenManager.getToken();
            if (token != null) {
                connection.setRequestProperty("Authorization", "Bearer " + token);
            }
            int code = connection.getResponseCode();
            String text = read(code >= 400 ? connection.getErrorStream() : connection.getInputStream());
            if (code >= 300) {
                ICRestException refused = new ICRestException(code, text);
                if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    SecurityTokenManager.notifyRefused(refused);
                }
                callback.onResponseError(new ResponseError(code, text, refused));
                return;
            }
            response = new JSONObject(text.isEmpty() ? "{}" : text);
        } catch (Exception e) {
            callback.onResponseError(new ResponseError(0, String.valueOf(e.getMessage()), e));
            return;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        callback.onResponse(response);
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = stream.read(chunk)) > 0) {
                buffer.write(chunk, 0, n);
            }
            return buffer.toString("UTF-8");
        }
    }
}
