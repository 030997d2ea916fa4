/*
 * Stand-in for the speed-test servers (target list, test servers and ingestion API), which can't be
 * had here: one small local HTTP server. Start it on an ephemeral port and set the system property
 * "calvevik.server" to baseUrl(). It serves the target list (GET /targets: the hostnames it was given,
 * for any target set), a file to download (GET /download streams random bytes until the client stops),
 * an upload sink (POST /upload), device registration (POST /register/mobile), metric submission
 * (POST /ingest/cell-survey, counted) and the radio-wake file (GET /speedtest/<n>KB.bin).
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class SpeedTestServer {
  private final HttpServer server;
  private final List<String> hostnames;
  private final Gson gson = new Gson();
  public final AtomicLong uploadedBytes = new AtomicLong();
  public final AtomicInteger submittedMetrics = new AtomicInteger();

  public SpeedTestServer(String... hostnames) throws IOException {
    this.hostnames = java.util.Arrays.asList(hostnames);
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.setExecutor(Executors.newCachedThreadPool());
    server.createContext("/targets", this::targets);
    server.createContext("/download", this::download);
    server.createContext("/upload", this::upload);
    server.createContext("/register/mobile", ex -> {
      drain(ex.getRequestBody());
      json(ex, map("agentId", "agent-" + UUID.randomUUID()));
    });
    server.createContext("/ingest/cell-survey", ex -> {
      drain(ex.getRequestBody());
      submittedMetrics.incrementAndGet();
      json(ex, map("testId", UUID.randomUUID().toString()));
    });
    server.createContext("/speedtest/", this::file);
    server.start();
  }

  public String baseUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  private void targets(HttpExchange ex) throws IOException {
    String query = ex.getRequestURI().getQuery();
    String set = query != null && query.startsWith("target_set=") ? query.substring("target_set=".length()) : null;
    List<Map<String, Object>> list = new ArrayList<>();
    for (String host : hostnames) {
      Map<String, Object> server = map("hostname", host);
      server.put("location", set);
      list.add(server);
    }
    json(ex, list);
  }

  private void download(HttpExchange ex) throws IOException {
    drain(ex.getRequestBody());
    ex.sendResponseHeaders(200, 0);
    byte[] chunk = new byte[64 * 1024];
    new Random().nextBytes(chunk);
    long end = System.currentTimeMillis() + 60_000;
    try (OutputStream out = ex.getResponseBody()) {
      while (System.currentTimeMillis() < end) out.write(chunk);
    } catch (IOException closedByClient) {
      // The client stops reading when its test time is up.
    }
  }

  private void upload(HttpExchange ex) throws IOException {
    long n = drain(ex.getRequestBody());
    uploadedBytes.addAndGet(n);
    json(ex, map("bytes", n));
  }

  private void file(HttpExchange ex) throws IOException {
    String name = ex.getRequestURI().getPath().substring("/speedtest/".length());
    if (!name.matches("\\d+KB\\.bin")) {
      ex.sendResponseHeaders(404, -1);
      return;
    }
    byte[] body = new byte[Integer.parseInt(name.substring(0, name.indexOf("KB"))) * 1024];
    ex.sendResponseHeaders(200, body.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(body);
    }
  }

  private static long drain(InputStream in) throws IOException {
    byte[] buffer = new byte[64 * 1024];
    long total = 0;
    for (int n; (n = in.read(buffer)) > 0; ) total += n;
    return total;
  }

  private static Map<String, Object> map(String key, Object value) {
    Map<String, Object> map = new HashMap<>();
    map.put(key, value);
    return map;
  }

  private void json(HttpExchange ex, Object body) throws IOException {
    byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "application/json");
    ex.sendResponseHeaders(200, bytes.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(bytes);
    }
  }
}
