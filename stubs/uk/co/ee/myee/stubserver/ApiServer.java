/*
 * Stand-in for the app's API server, which can't be had here. It serves on 127.0.0.1 at an ephemeral
 * port and answers the app's API client from the requests it gets: GET /config sends the remote
 * config it holds, POST /login checks the email and password against its accounts and hands out a
 * token, GET /account sends the account of the bearer token. Started by the start command and the
 * tests, which point the app at it with the system property app.api.url.
 */
package uk.co.ee.myee.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ApiServer implements AutoCloseable {
    /** One account: password and first name. */
    private static final class Account {
        final String password;
        final String firstName;

        Account(String password, String firstName) {
            this.password = password;
            this.firstName = firstName;
        }
    }

    /** A part's endpoints: the answer to a request, or null where the path isn't theirs. */
    public interface Routes {
        Answer answer(ApiServer server, String method, String path, String email, String body);
    }

    /** A status and a JSON body. */
    public static final class Answer {
        final int status;
        final String json;

        public Answer(int status, String json) {
            this.status = status;
            this.json = json;
        }
    }

    private final List<Routes> routes = new CopyOnWriteArrayList<>();
    private final HttpServer server;
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private volatile String config = "{}";

    public ApiServer() throws IOException {
        routes.add(new HomePlanRoutes()); // before HomeRoutes, which answers every other /home/ path
        routes.add(new HomeRoutes());
        routes.add(new SettingsHelpRoutes());
        routes.add(new UsageGiftingRoutes()); // before UsageBillsRoutes, whose other /gifting/ paths stay its own
        routes.add(new UsageBillsRoutes());
        routes.add(new AddonsRoutes());
        routes.add(new UpgradesRoutes());
        routes.add(new PacksTopupRoutes());
        routes.add(new BoostsRoutes());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address to set as app.api.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void setConfig(String json) {
        config = json;
    }

    public void addAccount(String email, String password, String firstName) {
        accounts.put(email, new Account(password, firstName));
    }

    /** Hands out a token for the account, as a login would. */
    public String tokenFor(String email) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, email);
        return token;
    }

    /** "METHOD path" of each request so far. */
    public List<String> requests() {
        return Collections.unmodifiableList(requests);
    }

    /** The query of the request being answered (a group's charges are paged and sorted by it). */
    public static final ThreadLocal<String> QUERY = new ThreadLocal<>();

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        QUERY.set(exchange.getRequestURI().getQuery());
        requests.add(method + " " + path);
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        if (method.equals("GET") && path.equals("/config")) {
            send(exchange, 200, config);
        } else if (method.equals("POST") && path.equals("/login")) {
            JsonObject login = JsonParser.parseString(body).getAsJsonObject();
            String email = login.get("email").getAsString();
            Account account = accounts.get(email);
            if (account == null || !account.password.equals(login.get("password").getAsString())) {
                send(exchange, 401, "{\"error\":\"invalid credentials\"}");
            } else {
                JsonObject answer = new JsonObject();
                answer.addProperty("token", tokenFor(email));
                answer.addProperty("firstName", account.firstName);
                send(exchange, 200, answer.toString());
            }
        } else if (method.equals("GET") && path.equals("/account")) {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String email = auth == null ? null : tokens.get(auth.replaceFirst("^Bearer ", ""));
            if (email == null) {
                send(exchange, 401, "{\"error\":\"not logged in\"}");
            } else {
                JsonObject answer = new JsonObject();
                answer.addProperty("email", email);
                answer.addProperty("firstName", accounts.get(email).firstName);
                send(exchange, 200, answer.toString());
            }
        } else {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String email = auth == null ? null : tokens.get(auth.replaceFirst("^Bearer ", ""));
            for (Routes r : routes) {
                Answer answer = r.answer(this, method, path, email, body);
                if (answer != null) {
                    send(exchange, answer.status, answer.json);
                    return;
                }
            }
            send(exchange, 404, "{\"error\":\"not found\"}");
        }
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
