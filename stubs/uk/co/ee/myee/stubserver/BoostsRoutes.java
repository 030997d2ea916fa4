/*
 * Stand-in for the app API's boosts and loyalty stamps endpoints, which can't be had
 * here: answers from each signed-in account's stamps and boosts that it keeps. In the real service a
 * stamp comes with each pack bought; here an account starts with stamps derived from its email, and a
 * test's own call sets them through state(server).
 *   GET  /prepay/{number}/loyalty-stamps  stamps earned of the card's, free boosts waiting, whether the
 *                                         line is in the scheme (it has stamps or boosts)
 *   GET  /prepay/{number}/boosts          the line's boosts, the boosts a free boost can be taken as
 *   POST /prepay/{number}/boosts          {"boostId"}: takes the waiting free boost as that boost (409 when none waits)
 *   GET  /prepay/{number}/boosts/{id}     the page of an added boost
 */
package uk.co.ee.myee.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BoostsRoutes implements ApiServer.Routes {
    /** The stamps on a card: a full card is a free boost. */
    static final int STAMPS = 5;
    private static final Pattern PATH = Pattern.compile("/prepay/([^/]+)/(loyalty-stamps|boosts)(?:/([^/]+))?");
    /** What a free boost can be taken as: id, title, kind, volume, unit. */
    private static final String[][] OPTIONS = {
            {"data-1gb", "1GB data", "data", "1", "GB"},
            {"calls-100", "100 minutes", "calls", "100", "minutes"},
            {"texts-500", "500 texts", "texts", "500", "texts"}};
    private static final Map<ApiServer, State> STATES = new WeakHashMap<>();

    /** The accounts' stamps and boosts. */
    public static final class State {
        private final Map<String, Integer> stamps = new ConcurrentHashMap<>();
        private final Map<String, JsonArray> boosts = new ConcurrentHashMap<>();
        private final Map<String, Boolean> packsOverlay = new ConcurrentHashMap<>();

        /** The stamps the account has earned (a full card, STAMPS, is a free boost waiting). */
        public void setStamps(String email, int earned) {
            stamps.put(email, earned);
        }

        /** A boost of the account: kind ("data", "calls", "texts"), volume, unit, whether it is still active. */
        public void addBoost(String email, String kind, String volume, String unit, boolean active) {
            JsonObject boost = new JsonObject();
            boost.addProperty("id", kind + "-" + volume);
            boost.addProperty("kind", kind);
            boost.addProperty("volume", volume);
            boost.addProperty("unit", unit);
            boost.addProperty("active", active);
            boosts.computeIfAbsent(email, e -> new JsonArray()).add(boost);
        }

        /** Whether packs are offered to the account in the full-screen overlay. */
        public void setPacksOverlay(String email, boolean overlay) {
            packsOverlay.put(email, overlay);
        }

        int stamps(String email) {
            return stamps.computeIfAbsent(email, e -> e.substring(0, Math.max(0, e.indexOf('@'))).length() % (STAMPS + 1));
        }
    }

    /** The stamps and boosts the server keeps. */
    public static State state(ApiServer server) {
        synchronized (STATES) {
            return STATES.computeIfAbsent(server, s -> new State());
        }
    }

    @Override
    public ApiServer.Answer answer(ApiServer server, String method, String path, String email, String body) {
        Matcher matcher = PATH.matcher(path);
        if (!matcher.matches()) {
            return null;
        }
        if (email == null) {
            return new ApiServer.Answer(401, "{\"error\":\"not logged in\"}");
        }
        State state = state(server);
        String base = "/prepay/" + matcher.group(1) + "/boosts";
        JsonArray boosts = state.boosts.computeIfAbsent(email, e -> new JsonArray());
        int earned = state.stamps(email);
        int free = earned >= STAMPS ? 1 : 0;
        if (matcher.group(2).equals("loyalty-stamps") && matcher.group(3) == null && method.equals("GET")) {
            JsonObject answer = new JsonObject();
            answer.addProperty("enrolled", earned > 0 || boosts.size() > 0);
            answer.addProperty("packsOverlay", state.packsOverlay.getOrDefault(email, false));
            answer.addProperty("stampsEarned", earned);
            answer.addProperty("stampsTotal", STAMPS);
            answer.addProperty("freeBoosts", free);
            return new ApiServer.Answer(200, answer.toString());
        }
        if (!matcher.group(2).equals("boosts")) {
            return null;
        }
        if (matcher.group(3) != null) {
            String[] option = option(matcher.group(3));
            if (option == null || !method.equals("GET")) {
                return new ApiServer.Answer(404, "{\"error\":\"no such boost\"}");
            }
            JsonObject page = new JsonObject();
            page.addProperty("title", option[1] + " boost added");
            page.addProperty("message", "Your free " + option[1] + " boost is ready to use.");
            return new ApiServer.Answer(200, page.toString());
        }
        if (method.equals("POST")) {
            String[] option = option(JsonParser.parseString(body).getAsJsonObject().get("boostId").getAsString());
            if (option == null || free == 0) {
                return new ApiServer.Answer(409, "{\"error\":\"no free boost to take as that\"}");
            }
            state.stamps.put(email, 0);
            state.addBoost(email, option[2], option[3], option[4], true);
            JsonObject answer = new JsonObject();
            answer.addProperty("successUrl", base + "/" + option[0]);
            return new ApiServer.Answer(200, answer.toString());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("freeBoosts", free);
        answer.addProperty("stampsTotal", STAMPS);
        JsonArray available = new JsonArray();
        for (String[] option : OPTIONS) {
            JsonObject item = new JsonObject();
            item.addProperty("id", option[0]);
            item.addProperty("title", option[1]);
            item.addProperty("successUrl", base + "/" + option[0]);
            available.add(item);
        }
        answer.add("available", available);
        answer.add("boosts", boosts);
        boolean active = false;
        for (int i = 0; i < boosts.size(); i++) {
            active |= boosts.get(i).getAsJsonObject().get("active").getAsBoolean();
        }
        if (boosts.size() > 0) {
            answer.addProperty("tag", active ? "active" : "used");
        }
        return new ApiServer.Answer(200, answer.toString());
    }

    private static String[] option(String id) {
        for (String[] option : OPTIONS) {
            if (option[0].equals(id)) {
                return option;
            }
        }
        return null;
    }
}
