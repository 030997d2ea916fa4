/*
 * Runs JSON requests over HttpURLConnection: get and post both go through call, which queues the
 * work on one background thread, and request builds the URL, headers and body, reads the reply and
 * throws ApiError for statuses of 400 and above. Each outcome is posted to the main looper's
 * Handler, so Result methods run on the main thread, in the order the requests were queued. The
 * sslUnpinned flag is written on the worker thread and read from any thread.
 */
package o;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLPeerUnverifiedException;

import uk.co.ee.myee.R;

/**
 * The app's API client: JSON over HTTP to the server named by the system property app.api.url,
 * else by the string api_base_url. Calls run on a background thread; results come back on the main
 * thread. A certificate that fails pinning is remembered (sslUnpinned) for the tamper check.
 */
public class ApiClient {
    public interface Result {
        void onSuccess(String body);

        void onError(Throwable error);
    }

    private final String defaultUrl;
    /**
     * A single-thread executor runs requests one at a time, so a slow request delays every later
     * one.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Volatile so that a write on the executor thread is seen by callers of sslUnpinned on other
     * threads; once set to true it stays true.
     */
    private volatile boolean sslUnpinned;

    public ApiClient(Context context) {
        defaultUrl = context.getString(R.string.api_base_url);
    }

    public boolean sslUnpinned() {
        return sslUnpinned;
    }

    public void get(String path, String token, Result result) {
        call("GET", path, token, null, result);
    }

    public void post(String path, String token, String json, Result result) {
        call("POST", path, token, json, result);
    }

    private void call(String method, String path, String token, String json, Result result) {
        executor.execute(() -> {
            try {
                String body = request(method, path, token, json);
                main.post(() -> result.onSuccess(body));
            } catch (IOException e) {
                if (e instanceof SSLPeerUnverifiedException) {
                    sslUnpinned = true;
                }
                main.post(() -> result.onError(e));
            }
        });
    }

    private String request(String method, String path, String token, String json) throws IOException {
        // Trailing slashes are stripped so that a base ending in "api//" and a path "/plans" join
        // as "api/plans"; paths are expected to start with a slash.
        String base = System.getProperty("app.api.url", defaultUrl).replaceAll("/+$", "");
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestMethod(method);
        connection.setRequestProperty("Accept", "application/json");
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = connection.getResponseCode();
        // For error statuses the body comes from the error stream, which may be null; a null
        // stream leaves the body empty.
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream stream = in) {
                byte[] chunk = new byte[4096];
                for (int n; (n = stream.read(chunk)) > 0; ) {
                    buffer.write(chunk, 0, n);
                }
            }
        }
        String body = buffer.toString("UTF-8");
        connection.disconnect();
        // The body is read before throwing, so the exception message carries the server's error
        // text, for example "HTTP 404: " followed by the body.
        if (code >= 400) {
            throw new ApiError(code, body);
        }
        return body;
    }

    /** A response with an error status. */
    public static final class ApiError extends IOException {
        public final int status;

        public ApiError(int status, String body) {
            super("HTTP " + status + ": " + body);
            this.status = status;
        }
    }
}
