package uk.co.ee.myee.packsandaddons;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import uk.co.ee.myee.stubserver.ApiServer;

/**
 * The pay as you go tests' set-up: the local API server (the app pointed at it) with one account
 * signed in on the app, clicks let through; and the server's answers as that account sees them.
 */
public final class SignedInServer extends ExternalResource {
    public final String email;
    private final String name;
    public ApiServer server;
    private String token;

    public SignedInServer(String email, String name) {
        this.email = email;
        this.name = name;
    }

    @Override
    protected void before() throws Throwable {
        Clicks.open();
        server = new ApiServer();
        System.setProperty("app.api.url", server.url());
        server.addAccount(email, "secret", name);
        token = server.tokenFor(email);
        new o.forTag(RuntimeEnvironment.getApplication()).save(token, name);
    }

    @Override
    protected void after() {
        System.clearProperty("app.api.url");
        server.close();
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
