/*
 * Part settings-help of the app's API server stand-in (see ApiServer): the content lock of the
 * signed-in account's line at /contentlock, read (GET) and set (POST {"mode":N}; 0 strict,
 * 1 moderate, 2 off). A line starts with moderate content lock. The help contacts at /help/hub, and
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
    public int contentLock(String email) {
        return contentLock.getOrDefault(email, 1);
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
        if (!path.equals("/contentlock")) {
            return null;
        }
        if (email == null) {
            return new ApiServer.Answer(401, "{\"error\":\"unauthorised\"}");
        }
        if (method.equals("POST")) {
            int mode = JsonParser.parseString(body).getAsJsonObject().get("mode").getAsInt();
            if (mode < 0 || mode > 2) {
                return new ApiServer.Answer(400, "{\"error\":\"bad mode\"}");
            }
            contentLock.put(email, mode);
        }
        JsonObject answer = new JsonObject();
        int mode = contentLock(email);
        answer.addProperty("mode", mode);
        answer.addProperty("description", DESCRIPTIONS[mode]);
        answer.addProperty("help", true);
        answer.addProperty("editable", true);
        return new ApiServer.Answer(200, answer.toString());
    }
}
