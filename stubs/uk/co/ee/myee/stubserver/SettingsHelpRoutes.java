/*
 * Part of the app's API server stand-in (see ApiServer): the content lock of each of
 * the signed-in account's lines at /contentlock/{number} (the line's content-lock link, which
 * HomeRoutes gives), read (GET) and set (POST {"mode":N}; 0 strict, 1 moderate, 2 off), kept per
 * line. A line starts with moderate content lock. The help contacts at /help/hub, and
 * at /upgrade-eligibility whether the account's first line can upgrade (HomeRoutes' rule).
 */
package uk.co.ee.myee.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SettingsHelpRoutes implements ApiServer.Routes {
    private static final String[] DESCRIPTIONS = {"Strict", "Moderate", "Off"};
    private final Map<String, Integer> contentLock = new ConcurrentHashMap<>();

    /** The content lock mode of the account's line. */
    public int contentLock(String email, String msisdn) {
        return contentLock.getOrDefault(email + " " + msisdn, 1);
    }

    @Override
    public ApiServer.Answer answer(ApiServer server, String method, String path, String email, String body) {
        if (path.equals("/help/hub") && method.equals("GET")) {
            return new ApiServer.Answer(200, "{\"phone\":\"0000\",\"openingTimes\":\"every day\"}");
        }
        if (path.equals("/upgrade-eligibility") && method.equals("GET")) {
            return email == null ? new ApiServer.Answer(401, "{\"error\":\"unauthorised\"}")
                    : new ApiServer.Answer(200, "{\"eligible\":" + HomeRoutes.upgradeEligible(email, null) + "}");
        }
        String[] parts = path.split("/");
        if (parts.length != 3 || !parts[1].equals("contentlock")) {
            return null;
        }
        if (email == null) {
            return new ApiServer.Answer(401, "{\"error\":\"unauthorised\"}");
        }
        String msisdn = parts[2];
        if (!HomeRoutes.hasLine(email, msisdn)) {
            return new ApiServer.Answer(404, "{\"error\":\"no such line\"}");
        }
        if (method.equals("POST")) {
            int mode = JsonParser.parseString(body).getAsJsonObject().get("mode").getAsInt();
            if (mode < 0 || mode > 2) {
                return new ApiServer.Answer(400, "{\"error\":\"bad mode\"}");
            }
            contentLock.put(email + " " + msisdn, mode);
        }
        JsonObject answer = new JsonObject();
        int mode = contentLock(email, msisdn);
        answer.addProperty("mode", mode);
        answer.addProperty("description", DESCRIPTIONS[mode]);
        answer.addProperty("help", true);
        answer.addProperty("editable", true);
        return new ApiServer.Answer(200, answer.toString());
    }
}
