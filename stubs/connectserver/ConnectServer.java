// Stand-in for the Connect platform's REST server (a host that can't be had here): a small HTTP
// server on 127.0.0.1 and an ephemeral port. It keeps what it is sent and answers from it.
package connectserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ConnectServer implements AutoCloseable {
    private final HttpServer server;
    private final Map<String, JSONObject> devices = new LinkedHashMap<>();
    private final Map<String, List<JSONObject>> threads = new LinkedHashMap<>();
    private final Map<String, List<JSONObject>> messages = new HashMap<>();
    private final JSONObject policy = new JSONObject();
    private String requiredToken;
    private int policyFetches;

    public ConnectServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address to set as the SDK's server, e.g. http://127.0.0.1:43210. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** From now on a request needs this security token ("Authorization: Bearer ..."), else it is refused (401). */
    public synchronized void requireToken(String token) {
        requiredToken = token;
    }

    public synchronized int policyFetches() {
        return policyFetches;
    }

    public synchronized JSONObject device(String deviceId) {
        return devices.get(deviceId);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            dispatch(exchange);
        } catch (Exception e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void dispatch(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        byte[] raw = read(exchange.getRequestBody());
        JSONObject body = raw.length == 0 ? new JSONObject() : new JSONObject(new String(raw, StandardCharsets.UTF_8));
        String deviceId = body.optString("deviceId", query.get("deviceId"));
        if (requiredToken != null && !("Bearer " + requiredToken).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            answer(exchange, 401, new JSONObject().put("error", "security token refused"));
            return;
        }
        switch (path) {
            case "/v1/policy":
                policyFetches++;
                answer(exchange, 200, policy);
                return;
            case "/v1/devices/register":
                if (deviceId == null || deviceId.isEmpty()) {
                    answer(exchange, 400, new JSONObject().put("error", "deviceId missing"));
                    return;
                }
                if (body.optString("appUserId").isEmpty()) {
                    body.put("appUserId", "user-" + deviceId);
                }
                devices.put(deviceId, body);
                answer(exchange, 200, body);
                return;
            default:
                break;
        }
        JSONObject device = deviceId == null ? null : devices.get(deviceId);
        if (device == null) {
            answer(exchange, 404, new JSONObject().put("error", "device not registered"));
            return;
        }
        switch (path) {
            case "/v1/devices/unregister":
                devices.remove(deviceId);
                answer(exchange, 200, new JSONObject());
                return;
            case "/v1/devices/profile":
            case "/v1/devices/push-token":
                for (java.util.Iterator<String> keys = body.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    device.put(key, body.get(key));
                }
                if (device.isNull("appUserId")) {
                    // A removed user id: the server names one, as for a device registered without one.
                    device.put("appUserId", "user-" + deviceId);
                }
                answer(exchange, 200, device);
                return;
            case "/v1/events":
                if (!device.has("events")) {
                    device.put("events", new JSONArray());
                }
                device.getJSONArray("events").put(body.getJSONObject("event"));
                answer(exchange, 200, new JSONObject());
                return;
            case "/v1/messages/status":
                if (!device.has("statuses")) {
                    device.put("statuses", new JSONArray());
                }
                device.getJSONArray("statuses").put(body);
                answer(exchange, 200, new JSONObject());
                return;
            case "/v1/threads":
                List<JSONObject> list = threads.computeIfAbsent(deviceId, k -> new ArrayList<>());
                if ("POST".equals(exchange.getRequestMethod())) {
                    JSONObject thread = body.getJSONObject("thread");
                    // A thread sent without an id is a new one: it gets the next id.
                    String id = body.optString("threadId", "thread-" + list.size());
                    list.removeIf(t -> t.optString("threadId").equals(id));
                    list.add(new JSONObject().put("threadId", id).put("thread", thread));
                    answer(exchange, 200, new JSONObject().put("threadId", id).put("thread", thread));
                } else {
                    answer(exchange, 200, page("threads", list, "thread", query));
                }
                return;
            case "/v1/messages":
                String threadId = body.optString("threadId", query.get("threadId"));
                List<JSONObject> inThread = messages.computeIfAbsent(threadId, k -> new ArrayList<>());
                if ("POST".equals(exchange.getRequestMethod())) {
                    JSONObject message = body.getJSONObject("message");
                    inThread.add(new JSONObject().put("message", message));
                    answer(exchange, 200, new JSONObject().put("message", message)
                            .put("submittedAt", System.currentTimeMillis()));
                } else {
                    answer(exchange, 200, page("messages", inThread, "message", query));
                }
                return;
            default:
                answer(exchange, 404, new JSONObject().put("error", "unknown path " + path));
        }
    }

    /** The newest entries first, at most "limit" of them (all for none or 0), and whether more are left. */
    private static JSONObject page(String name, List<JSONObject> entries, String field, Map<String, String> query) throws Exception {
        int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : 0;
        if (limit <= 0) {
            // No limit (the SDK's message sync asks for 0): every entry.
            limit = entries.size();
        }
        JSONArray array = new JSONArray();
        for (int i = entries.size() - 1; i >= 0 && array.length() < limit; i--) {
            array.put(entries.get(i).get(field));
        }
        return new JSONObject().put(name, array).put("hasMore", entries.size() > array.length());
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) {
            out.write(chunk, 0, n);
        }
        return out.toByteArray();
    }

    private static void answer(HttpExchange exchange, int code, JSONObject json) throws IOException {

        send(exchange, code, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
