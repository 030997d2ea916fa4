/*
 * Stand-in for the AppSync speed-test service in the cloud (and the hub it commands), which can't be
 * had here: one small local GraphQL-over-HTTP server. Start it on an ephemeral port and set the system
 * property "appsync.url" to url(). It answers three operations from what it is sent:
 * - query ExchangeTokens: needs an API key and a non-blank authToken (else error MB4-06); issues
 *   session credentials for the line, customerAtHome when the given ipAddress is the caller's own,
 *   hubSupported when a serial number is given.
 * - mutation TriggerSpeedTest: needs a session token it issued, for the same line; creates the test,
 *   which goes PENDING_HUB_TRIGGERING, IN_PROGRESS, then SUCCESS with the hub's figures (the
 *   download and upload Mbps this stand-in was built with; TCP or UDP result by the test type).
 * - subscription OnSpeedTestChanges: streams every change of the line's tests, one JSON line each.
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class AppSyncServer {
  private final HttpServer server;
  private final Gson gson = new Gson();
  private final double downMbps;
  private final double upMbps;
  private final Map<String, String> sessions = new ConcurrentHashMap<>();
  private final Map<String, List<BlockingQueue<String>>> subscribers = new ConcurrentHashMap<>();
  private final ScheduledExecutorService hub = Executors.newSingleThreadScheduledExecutor();
  private volatile boolean stopped;

  public AppSyncServer(double downMbps, double upMbps) throws IOException {
    this.downMbps = downMbps;
    this.upMbps = upMbps;
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.setExecutor(Executors.newCachedThreadPool());
    server.createContext("/graphql", this::graphql);
    server.start();
  }

  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/graphql";
  }

  public void stop() {
    stopped = true;
    hub.shutdownNow();
    server.stop(0);
  }

  @SuppressWarnings("unchecked")
  private void graphql(HttpExchange ex) throws IOException {
    Map<String, Object> body = gson.fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), Map.class);
    String query = String.valueOf(body.get("query")).trim();
    Map<String, Object> variables = (Map<String, Object>) body.get("variables");
    // Operations are told apart only by how the query text begins, and each answer carries every
    // field whatever the query selects. A real AppSync API parses the GraphQL and returns only the
    // selected fields.
    if (query.startsWith("query ExchangeTokens")) {
      String key = ex.getRequestHeaders().getFirst("x-api-key");
      // Any non-empty x-api-key is accepted here. AWS AppSync answers 401 to a key that is not one
      // of the API's own.
      if (key == null || key.isEmpty()) {
        send(ex, 401, map("message", "Missing API key"));
        return;
      }
      send(ex, 200, exchangeTokens((Map<String, Object>) variables.get("input"), ex.getRemoteAddress().getAddress().getHostAddress()));
    } else if (query.startsWith("mutation TriggerSpeedTest")) {
      Map<String, Object> input = (Map<String, Object>) variables.get("input");
      // Only the session token is matched to a line here; no signature is checked. AWS AppSync
      // with IAM authorization verifies a SigV4 signature on each request.
      String line = sessions.get(String.valueOf(ex.getRequestHeaders().getFirst("x-amz-security-token")));
      if (line == null || !line.equals(input.get("line"))) {
        send(ex, 200, errors("Unauthorized", "MBAF2-01"));
        return;
      }
      send(ex, 200, data("triggerSpeedTest", trigger(input)));
    } else if (query.startsWith("subscription OnSpeedTestChanges")) {
      subscribe(ex, String.valueOf(variables.get("line")));
    } else {
      send(ex, 200, errors("Unknown operation", "400"));
    }
  }

  private Map<String, Object> exchangeTokens(Map<String, Object> input, String callerAddress) {
    Object authToken = input == null ? null : input.get("authToken");
    if (authToken == null || authToken.toString().trim().isEmpty()) return errors("authToken is required", "MB4-06");
    String sessionToken = UUID.randomUUID().toString();
    sessions.put(sessionToken, String.valueOf(input.get("line")));
    Map<String, Object> tokens = map("__typename", "ExchangeTokens");
    tokens.put("AccessKeyId", "ASIA" + UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase());
    tokens.put("SecretAccessKey", UUID.randomUUID().toString());
    tokens.put("SessionToken", sessionToken);
    tokens.put("Expiration", Instant.now().plusSeconds(3600).toString());
    tokens.put("customerAtHome", callerAddress.equals(input.get("ipAddress")));
    tokens.put("hubSupported", input.get("serialNumber") != null);
    return data("exchangeTokens", tokens);
  }

  private Map<String, Object> trigger(Map<String, Object> input) {
    final Map<String, Object> test = map("__typename", "SpeedTest");
    String now = Instant.now().toString();
    test.put("id", UUID.randomUUID().toString());
    test.put("line", input.get("line"));
    test.put("platform", input.get("platform"));
    test.put("type", input.get("type"));
    test.put("trigger", "GRAPH_QL_API");
    test.put("createdAt", now);
    test.put("updatedAt", now);
    test.put("_version", 1);
    test.put("_deleted", false);
    test.put("_lastChangedAt", System.currentTimeMillis());
    test.put("status", "PENDING_HUB_TRIGGERING");
    final String line = String.valueOf(input.get("line"));
    publish(line, test);
    hub.schedule(() -> {
      test.put("status", "IN_PROGRESS");
      publish(line, test);
    }, 300, TimeUnit.MILLISECONDS);
    hub.schedule(() -> {
      boolean udp = "UDPSpeedTest".equals(test.get("type"));
      Map<String, Object> result = map("__typename", udp ? "UDPTestResult" : "TCPTestResult");
      result.put("resultVersion", 1);
      result.put("down", direction(udp, downMbps));
      result.put("up", direction(udp, upMbps));
      test.put(udp ? "UDPTestResult" : "TCPTestResult", result);
      test.put("status", "SUCCESS");
      test.put("completedAt", Instant.now().toString());
      publish(line, test);
    }, 600, TimeUnit.MILLISECONDS);
    return new LinkedHashMap<>(test);
  }

  /** One direction of the hub's result, from the figure this stand-in plays the hub with. */
  private static Map<String, Object> direction(boolean udp, double mbps) {
    Map<String, Object> d = map("__typename", udp ? "UDPDirectionResult" : "TCPDirectionResult");
    long bytes = (long) (mbps * 1_000_000 / 8 * 10);
    d.put("outcome", "OK");
    d.put("serverAddress", "127.0.0.1");
    d.put("serverHostname", "localhost");
    d.put("speed", (int) (mbps * 1000));
    d.put("speedMbps", mbps);
    d.put("speedGbps", mbps / 1000);
    d.put("speedWithUnit", mbps + " Mbps");
    d.put("usageBytes", 0);
    d.put("usageMbps", 0.0);
    d.put("usageGbps", 0.0);
    d.put("usageWithUnit", "0 Mbps");
    d.put("wanType", "FTTP");
    d.put("timeOfResults", (int) (System.currentTimeMillis() / 1000));
    if (udp) {
      d.put("errorCode", "");
      d.put("errorDetails", "");
      d.put("transmissionBytes", (int) bytes);
      d.put("transmissionDuration", 10);
      d.put("transmissionRate", (int) (mbps * 1000));
      d.put("packetSize", 1472);
    } else {
      d.put("bytesTransferred", bytes);
      d.put("numberOfThreads", 4);
      d.put("testDuration", 10);
      d.put("intervalNumber", 1);
      d.put("speedAtMeasuredInterval", (int) (mbps * 1000));
      d.put("warmupBytes", 0);
      d.put("warmupTime", 0);
    }
    return d;
  }

  private void publish(String line, Map<String, Object> test) {
    String payload = gson.toJson(data("onSpeedTestChanges", test));
    for (BlockingQueue<String> q : subscribers.getOrDefault(line, new ArrayList<>())) q.add(payload);
  }

  /**
   * A subscription here is one long HTTP response: a JSON line for each change, and an empty line
   * after each 200 ms without one. AWS AppSync serves subscriptions over a WebSocket connection
   * instead.
   */
  private void subscribe(HttpExchange ex, String line) throws IOException {
    BlockingQueue<String> queue = new LinkedBlockingQueue<>();
    List<BlockingQueue<String>> list = subscribers.computeIfAbsent(line, l -> new CopyOnWriteArrayList<>());
    list.add(queue);
    ex.sendResponseHeaders(200, 0);
    try (OutputStream out = ex.getResponseBody()) {
      while (!stopped) {
        String payload = queue.poll(200, TimeUnit.MILLISECONDS);
        if (payload == null) {
          out.write('\n');
        } else {
          out.write((payload + "\n").getBytes(StandardCharsets.UTF_8));
        }
        out.flush();
      }
    } catch (IOException | InterruptedException gone) {
      // The client cancelled the subscription.
    } finally {
      list.remove(queue);
    }
  }

  private static Map<String, Object> map(String key, Object value) {
    Map<String, Object> map = new LinkedHashMap<>();
    map.put(key, value);
    return map;
  }

  private static Map<String, Object> data(String field, Object value) {
    return map("data", map(field, value));
  }

  private static Map<String, Object> errors(String message, String code) {
    Map<String, Object> error = map("message", message);
    error.put("errorInfo", map("errorCode", code));
    List<Object> list = new ArrayList<>();
    list.add(error);
    Map<String, Object> out = map("data", null);
    out.put("errors", list);
    return out;
  }

  private void send(HttpExchange ex, int status, Object body) throws IOException {
    byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "application/json");
    ex.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(bytes);
    }
  }
}
