package uk.co.ee.myee.packsandaddons;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import uk.co.ee.myee.login.EntryScreens;
import uk.co.ee.myee.stubserver.ApiServer;

/**
 * The tests' set-up: the local API server (the app pointed at it), clicks let through, with one account
 * signed in on the app where one is named; and the server's answers as that account sees them.
 * At the end the main looper runs what the test left on it, then the server stops.
 */
public final class SignedInServer extends ExternalResource {
    public final String email;
    private final String name;
    public ApiServer server;
    private String token;

    /** The server with no one signed in: the test signs in whom it starts the app for. */
    public SignedInServer() {
        this(null, null);
    }

    public SignedInServer(String email, String name) {
        this.email = email;
        this.name = name;
    }

    @Override
    protected void before() throws Throwable {
        Clicks.open();
        server = new ApiServer();
        System.setProperty("app.api.url", server.url());
        if (email != null) {
            server.addAccount(email, "secret", name);
            token = server.tokenFor(email);
            new o.SignedInUserSession(RuntimeEnvironment.getApplication()).save(token, name);
        }
    }

    @Override
    protected void after() {
        try {
            EntryScreens.idle();
        } finally {
            System.clearProperty("app.api.url");
            server.close();
        }
    }

    /** Lets the page load, as a person would before the next tap: until the server has had no request for a while. */
    public void settle() throws InterruptedException {
        int quiet = 0;
        int seen = -1;
        for (int i = 0; i < 500 && quiet < 20; i++) {
            Thread.sleep(10);
            EntryScreens.idle();
            int now = server.requests().size();
            quiet = now == seen ? quiet + 1 : 0;
            seen = now;
        }
    }

    /** The server's answer to a GET of the path (or full URL) with the account's token. */
    public JsonObject get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(path.startsWith("http") ? path : server.url() + path).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + token);
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The account's line (0 or 1) as home's accounts answer lists it. */
    public JsonObject line(int index) throws Exception {
        return get("/home/accounts").getAsJsonArray("accounts").get(0).getAsJsonObject()
                .getAsJsonArray("subscriptions").get(index).getAsJsonObject();
    }
}
