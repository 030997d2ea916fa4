package uk.co.ee.myee.billsandpayments;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import uk.co.ee.myee.stubserver.ApiServer;

/** The signed-in account's lines as the server gives them to the home screen. */
public final class HomeLines {
    private HomeLines() {
    }

    /** The line's JSON (number, links) at the index in the account's first account. */
    public static JsonObject line(ApiServer server, int index) throws Exception {
        return line(server, UsageBillsTesting.EMAIL, index);
    }

    /** The same, of the account of the email. */
    public static JsonObject line(ApiServer server, String email, int index) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "/home/accounts").openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + server.tokenFor(email));
        try (InputStream in = connection.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            return answer.getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonArray("subscriptions").get(index).getAsJsonObject();
        }
    }
}
