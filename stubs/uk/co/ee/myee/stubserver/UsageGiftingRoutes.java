/*
 * Part of the app's API server stand-in (see ApiServer): data gifting between the lines
 * of the signed-in account. The members are the account's lines as HomeRoutes hands them to the
 * home screen, each starting with the data left that its allowances-data answer gives; a gift moves
 * data from one line to another, and one over the giver's data left is refused. Each account starts
 * with three gifts of its own lines (3, 10 and 45 days ago); a test's own call changes them.
 */
package uk.co.ee.myee.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public final class UsageGiftingRoutes implements ApiServer.Routes {
    /** One account's lines, their data left and the gifts between them. */
    public static final class State {
        /** The account's line numbers, in the account's order. */
        public final List<String> lines = new ArrayList<>();
        /** Data left this month (MB) by number. */
        public final Map<String, Integer> dataLeftMb = new ConcurrentHashMap<>();
        /** Gifts: from, to (numbers), MB, days ago. */
        public final List<Object[]> gifts = new CopyOnWriteArrayList<>();
        /** While set, the account's bill list (GET /bills) is answered only once the test counts it down (a slow network). */
        public volatile CountDownLatch billsHeld;
    }

    private static final Map<ApiServer, Map<String, State>> SERVERS = new WeakHashMap<>();

    /** The gifting state of the account on the server, built from its home lines on first use. */
    public static synchronized State state(ApiServer server, String email) {
        return SERVERS.computeIfAbsent(server, s -> new ConcurrentHashMap<>()).computeIfAbsent(email, e -> load(server, e));
    }

    /** The hold a test set on the account's bill list, if any (without building a state for an account that has none). */
    private static synchronized CountDownLatch held(ApiServer server, String email) {
        Map<String, State> states = SERVERS.get(server);
        State state = states == null ? null : states.get(email);
        return state == null ? null : state.billsHeld;
    }

    private static State load(ApiServer server, String email) {
        State state = new State();
        HomeRoutes home = new HomeRoutes();
        JsonObject account = JsonParser.parseString(home.answer(server, "GET", "/home/accounts", email, "").json)
                .getAsJsonObject().getAsJsonArray("accounts").get(0).getAsJsonObject();
        for (JsonElement line : account.getAsJsonArray("subscriptions")) {
            String msisdn = line.getAsJsonObject().get("msisdn").getAsString();
            state.lines.add(msisdn);
            ApiServer.Answer data = home.answer(server, "GET", "/home/lines/" + msisdn + "/allowances-data", email, "");
            JsonElement left = data.status == 200 ? JsonParser.parseString(data.json).getAsJsonObject().get("dataRemaining") : null;
            state.dataLeftMb.put(msisdn, left == null ? 0 : left.getAsInt());
        }
        if (state.lines.size() > 1) {
            state.gifts.add(new Object[]{state.lines.get(0), state.lines.get(1), 1000, 3});
            state.gifts.add(new Object[]{state.lines.get(0), state.lines.get(1), 500, 10});
            state.gifts.add(new Object[]{state.lines.get(0), state.lines.get(1), 2000, 45});
        }
        return state;
    }

    @Override
    public ApiServer.Answer answer(ApiServer server, String method, String path, String email, String body) {
        CountDownLatch held = path.equals("/bills") && email != null ? held(server, email) : null;
        if (held != null) {
            try {
                held.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return null;
        }
        String[] parts = path.split("/");
        boolean members = parts.length == 4 && parts[1].equals("gifting") && parts[3].equals("members") && method.equals("GET");
        boolean gift = parts.length == 4 && parts[1].equals("gifting") && parts[3].equals("gifts") && method.equals("POST");
        boolean history = parts.length == 5 && parts[1].equals("data-gifts") && method.equals("GET");
        if (!members && !gift && !history) {
            return null;
        }
        if (email == null) {
            return new ApiServer.Answer(401, "{\"error\":\"not logged in\"}");
        }
        State state = state(server, email);
        JsonObject answer = new JsonObject();
        if (members) {
            answer.add("members", members(state, true));
            return new ApiServer.Answer(200, answer.toString());
        }
        if (gift) {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            String from = request.getAsJsonObject("sender").get("msisdn").getAsString();
            String to = request.getAsJsonObject("recipient").get("msisdn").getAsString();
            String bundle = request.get("bundleId").getAsString();
            int mb = Integer.parseInt(bundle.replaceAll("[^0-9]", "")) * (bundle.endsWith("GB") ? 1000 : 1);
            if (!state.lines.contains(from) || !state.lines.contains(to) || from.equals(to)) {
                return new ApiServer.Answer(404, "{\"error\":\"no such line\"}");
            }
            synchronized (state) {
                int left = state.dataLeftMb.getOrDefault(from, 0);
                if (mb > left) {
                    return new ApiServer.Answer(409, "{\"error\":\"not enough data\"}");
                }
                state.dataLeftMb.put(from, left - mb);
                state.dataLeftMb.merge(to, mb, Integer::sum);
                state.gifts.add(new Object[]{from, to, mb, 0});
            }
            answer.addProperty("senderMsisdn", from);
            answer.addProperty("recipientMsisdn", to);
            answer.addProperty("amount", mb >= 1000 ? gb(mb) + " GB" : mb + " MB");
            return new ApiServer.Answer(200, answer.toString());
        }
        // /data-gifts/{number}/{recipient or everyone}/{days}: the gifts the number sent in the last days
        String number = parts[2];
        String recipient = parts[3];
        int days = Integer.parseInt(parts[4]);
        JsonArray gifts = new JsonArray();
        long now = System.currentTimeMillis();
        for (Object[] g : state.gifts) {
            if (!g[0].equals(number) || (Integer) g[3] > days || !(recipient.equals("everyone") || recipient.equals(g[1]))) {
                continue;
            }
            long time = now - (Integer) g[3] * 86_400_000L;
            JsonObject item = new JsonObject();
            item.addProperty("from", (String) g[0]);
            item.addProperty("to", (String) g[1]);
            item.addProperty("amountMb", (Integer) g[2]);
            item.addProperty("date", new SimpleDateFormat("d MMM yyyy", Locale.UK).format(new Date(time)));
            item.addProperty("time", time);
            gifts.add(item);
        }
        answer.add("gifts", gifts);
        answer.add("members", members(state, false));
        return new ApiServer.Answer(200, answer.toString());
    }

    /** The account's lines as members (named by their numbers), with their data left when asked. */
    private static JsonArray members(State state, boolean withAllowance) {
        JsonArray members = new JsonArray();
        for (String msisdn : state.lines) {
            JsonObject member = new JsonObject();
            member.addProperty("name", msisdn);
            member.addProperty("msisdn", msisdn);
            if (withAllowance) {
                member.addProperty("planName", "10GB plan");
                member.addProperty("allowance", gb(state.dataLeftMb.getOrDefault(msisdn, 0)));
                member.addProperty("userId", msisdn);
            }
            members.add(member);
        }
        return members;
    }

    private static String gb(int mb) {
        return String.format(Locale.UK, "%.1f", mb / 1000.0).replaceAll("\\.0$", "");
    }
}
