/*
 * Sends JSON requests over HttpURLConnection and returns the reply as a JSONObject. Each request
 * carries the stored client key and the SecurityTokenManager token when they are present. A status
 * of 300 or more becomes an ICRestException holding the body, and a 401 also notifies the token
 * listeners before the throw. I/O and JSON parse failures are rethrown as ICRestException.
 */
package com.galbevel.connect.core.internal.server;

import android.text.TextUtils;

import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.exception.ICRestException;
import com.galbevel.connect.core.internal.PreferenceKey;
import com.galbevel.connect.core.internal.Preferences;
import com.galbevel.connect.core.internal.network.headers.SecurityTokenManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The SDK's REST server. Its address is the config's server domain, else the setting
 * {@value #ADDRESS_PROPERTY} (a system property), else {@value #DEFAULT_ADDRESS}.
 */
public final class Server {
    public static final String ADDRESS_PROPERTY = "connect.server";
    static final String DEFAULT_ADDRESS = "http://127.0.0.1:8080";
    /**
     * Cached resolved address, null until initialize runs; endpoint requests then reuse it without
     * rereading settings.
     */
    private static volatile String address;
    /**
     * The send methods do not read this; it is kept only for getEndpoint.
     */
    private static volatile Endpoint endpoint;

    private Server() {
    }

    /**
     * Endpoint requests call this only while address is null, so a domain stored later reaches
     * them only through a later initialize or getAddress call.
     */
    public static synchronized void initialize() {
        String domain = Preferences.getString(PreferenceKey.ServerDomain);
        address = !TextUtils.isEmpty(domain) ? domain : System.getProperty(ADDRESS_PROPERTY, DEFAULT_ADDRESS);
    }

    /** The address the endpoints' paths are under, as the settings name it now. */
    public static String getAddress() {
        // Refreshing here also updates the cached address that later endpoint requests use.
        initialize();
        return address;
    }

    /** The endpoint the facade is about to call. */
    public static void setEndpoint(Endpoint current) {
        endpoint = current;
    }

    public static Endpoint getEndpoint() {
        return endpoint;
    }

    public static JSONObject post(Endpoint target, JSONObject body) throws ICException {
        return send("POST", target, "", body);
    }

    public static JSONObject get(Endpoint target) throws ICException {
        return send("GET", target, "", null);
    }

    /** A GET with a query string, e.g. "?limit=10". */
    public static JSONObject get(Endpoint target, String query) throws ICException {
        return send("GET", target, query, null);
    }

    /** A GET of a whole URL (e.g. the policy's), with the endpoints' headers and answers. */
    public static JSONObject get(String url) throws ICException {
        return send("GET", url, null);
    }

    private static JSONObject send(String method, Endpoint target, String query, JSONObject body) throws ICException {
        if (address == null) {
            initialize();
        }
        // The query is appended verbatim, so it must carry its own "?"; for example, the address,
        // then "/v1/threads", then "?limit=10".
        return send(method, address + target.getPath() + query, body);
    }

    private static JSONObject send(String method, String url, JSONObject body) throws ICException {
        HttpURLConnection connection = null;
        try {
            // The URL must use http or https for the cast to HttpURLConnection to hold.
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            // Connect and read each time out after 10 seconds. A timeout is an IOException and
            // surfaces as ICRestException.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/json");
            String clientKey = Preferences.getString(PreferenceKey.ClientKey);
            if (clientKey != null) {
                connection.setRequestProperty("key", clientKey);
            }
            String token = SecurityTokenManager.getToken();
            if (token != null) {
                connection.setRequestProperty("Authorization", "Bearer " + token);
            }
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // Statuses of 400 and above carry their body on the error stream, which can be null;
            // read turns null into "".
            String text = read(code >= 400 ? connection.getErrorStream() : connection.getInputStream());
            // Redirect statuses count as failures too, so a 304 also throws.
            if (code >= 300) {
                ICRestException refused = new ICRestException(code, text);
                if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    SecurityTokenManager.notifyRefused(refused);
                }
                throw refused;
            }
            // An empty success body, such as a 204, yields an empty object rather than a parse
            // error.
            return TextUtils.isEmpty(text) ? new JSONObject() : new JSONObject(text);
        } catch (IOException | JSONException e) {
            throw new ICRestException(e);
        } finally {
            if (connection != null) {
                // Runs on success and on failure, so every connection is released.
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            // The loop ends when read returns -1 at the end of the stream.
            while ((n = stream.read(chunk)) > 0) {
                buffer.write(chunk, 0, n);
            }
            // The whole body is decoded at once, so a multi-byte UTF-8 character split across two
            // chunks stays intact.
            return buffer.toString("UTF-8");
        }
    }
}
