/*
 * Stand-in for the app API's pay-as-you-go endpoints, which can't be had here:
 * answers from each signed-in account's top-up state that it keeps (set up on the web in the real
 * service: a test's own call sets it through state(server)). A pay as you go line's packs start as the
 * ones HomeRoutes holds for it, the first running now; buying one from the credit makes it the next pack. Its card,
 * last top-up and first line's recurring top-up start as those HomeRoutes holds for it (HomeRoutes.addTopUps).
 */
package uk.co.ee.myee.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PacksTopupRoutes implements ApiServer.Routes {
    private static final Pattern PACKS = Pattern.compile("/prepay/([^/]+)/(packs-available|allowances)");
    private static final Pattern RECURRING = Pattern.compile("/prepay/([^/]+)/recurring-top-up");
    private static final Pattern PAYMENT = Pattern.compile("/prepay/([^/]+)/(top-up|packs)");
    private static final Pattern CANCEL = Pattern.compile("/prepay/packs/([^/]+)/cancel");
    /** The most credit a line may hold, in pence: a top-up may not take the balance over it. */
    static final int MAX_BALANCE = 20000;
    private static final Map<ApiServer, State> STATES = new WeakHashMap<>();

    /** One account's pay-as-you-go state. */
    public static final class State {
        private final Map<String, JsonObject> recurring = new ConcurrentHashMap<>();
        private final Map<String, Integer> balances = new ConcurrentHashMap<>();
        private final Map<String, JsonArray> topUps = new ConcurrentHashMap<>();
        private final Map<String, String> payments = new ConcurrentHashMap<>();
        private final Map<String, JsonArray> cards = new ConcurrentHashMap<>();
        private final java.util.Set<String> seeded = ConcurrentHashMap.newKeySet();
        private final Map<String, Map<String, JsonObject>> packTypes = new ConcurrentHashMap<>();
        private final Map<String, JsonArray> boosts = new ConcurrentHashMap<>();
        private final Map<String, JsonObject> currentPacks = new ConcurrentHashMap<>();
        private final Map<String, JsonObject> nextPacks = new ConcurrentHashMap<>();
        /** The day the current pack started: it runs for its days from then. */
        private final Map<String, java.time.LocalDate> currentSince = new ConcurrentHashMap<>();
        /** A test's hold on the line's boosts (HomeRoutes' allowances-prepay answer), until it counts down. */
        public volatile java.util.concurrent.CountDownLatch boostsHeld;

        /** The account's next pack (one of its packs, bought on the web): it starts when the current pack ends. */
        public void setNextPack(String email, String packId) {
            nextPacks.put(email, find(email, packId));
        }

        /** The account's pack types: the packs its lines hold (HomeRoutes.addPacks), unless a test adds its own first. */
        private synchronized Map<String, JsonObject> types(String email) {
            if (!packTypes.containsKey(email)) {
                HomeRoutes.addPacks(email, this);
            }
            return packTypes.getOrDefault(email, new java.util.LinkedHashMap<>());
        }

        /** The pack that runs now: the first of the packs its lines hold (none on pay monthly) until one is bought. */
        private JsonObject current(String email) {
            return currentPacks.computeIfAbsent(email, e -> {
                currentSince.put(e, java.time.LocalDate.now());
                Map<String, JsonObject> held = new State().types(e);
                return held.isEmpty() ? null : held.values().iterator().next().getAsJsonArray("packs").get(0).getAsJsonObject();
            });
        }

        private JsonObject find(String email, String packId) {
            for (JsonObject type : types(email).values()) {
                for (com.google.gson.JsonElement element : type.getAsJsonArray("packs")) {
                    if (element.getAsJsonObject().get("id").getAsString().equals(packId)) {
                        return element.getAsJsonObject();
                    }
                }
            }
            return null;
        }

        /** A pack the account can buy, under its type: id, name, price in pence, days, minutes, data, texts (-1: unlimited). */
        public void addPack(String email, String type, String typeInfo, String id, String name, int pence, int days,
                            int calls, String data, String dataUnit, int texts) {
            JsonObject packType = packTypes.computeIfAbsent(email, e -> new java.util.LinkedHashMap<>()).computeIfAbsent(type, t -> {
                JsonObject json = new JsonObject();
                json.addProperty("id", t.toLowerCase(java.util.Locale.UK).replace(' ', '-'));
                json.addProperty("title", t);
                json.addProperty("info", typeInfo);
                json.add("packs", new JsonArray());
                return json;
            });
            JsonObject pack = new JsonObject();
            pack.addProperty("id", id);
            pack.addProperty("name", name);
            pack.addProperty("price", pounds(pence));
            pack.addProperty("pence", pence);
            pack.addProperty("days", days);
            pack.addProperty("calls", calls);
            pack.addProperty("data", data);
            pack.addProperty("dataUnit", dataUnit);
            pack.addProperty("texts", texts);
            packType.getAsJsonArray("packs").add(pack);
        }

        /** A boost of the account: kind ("data", "calls", "texts"), amount, unit, whether it is active. */
        public void addBoost(String email, String kind, String amount, String unit, boolean active) {
            JsonObject boost = new JsonObject();
            boost.addProperty("kind", kind);
            boost.addProperty("amount", amount);
            boost.addProperty("unit", unit);
            boost.addProperty("active", active);
            boosts.computeIfAbsent(email, e -> new JsonArray()).add(boost);
        }

        /** A card the account saved on the web: its id, brand, last digits, expiry ("MM/yy"), whether it can pay and is preferred. */
        public void addCard(String email, int cardId, String brand, String lastDigits, String expiry, boolean eligible, boolean preferred) {
            JsonObject card = new JsonObject();
            card.addProperty("cardId", cardId);
            card.addProperty("brand", brand);
            card.addProperty("lastDigits", lastDigits);
            card.addProperty("expiry", expiry);
            card.addProperty("eligible", eligible);
            card.addProperty("preferred", preferred);
            cards.computeIfAbsent(email, e -> new JsonArray()).add(card);
        }

        /**
         * How the card payment stand-in answers the account's payments: "paid", "paid-without-pack" (the top-up
         * paid, its pack not bought), or a failure
         * ("declined", "invalid-card", "pending", "processing", "security-check"). Unpaid
         * ("declined") unless a test sets it.
         */
        public void setPayments(String email, String outcome) {
            payments.put(email, outcome);
        }

        /** The account's credit, in pence. */
        public void setBalance(String email, int pence) {
            balances.put(email, pence);
        }

        /** The account's credit, in pence: what it started with (HomeRoutes' credit) until a test sets it or it is spent. */
        int balance(String email) {
            return balances.computeIfAbsent(email, HomeRoutes::credit);
        }

        /** The account's cards, top-ups and recurring top-ups: those HomeRoutes holds for it, each unless a test sets its own first. */
        private synchronized State topUps(String email) {
            if (seeded.add(email)) {
                State held = new State();
                HomeRoutes.addTopUps(email, held);
                held.cards.forEach(cards::putIfAbsent);
                held.topUps.forEach(topUps::putIfAbsent);
                held.recurring.forEach(recurring::putIfAbsent);
            }
            return this;
        }

        /** A top-up the account made, newest last. */
        public void addTopUp(String email, String date, int pence, String method) {
            JsonObject topUp = new JsonObject();
            topUp.addProperty("date", date);
            topUp.addProperty("amount", pounds(pence));
            topUp.addProperty("method", method);
            topUps.computeIfAbsent(email, e -> new JsonArray()).add(topUp);
        }

        /** The account's number has a recurring top-up: frequency, amount, next date, card digits, expiry, expired, eligible. */
        public void setRecurringTopUp(String msisdn, String frequency, String amount, String nextPaymentDate,
                                      String lastDigits, String expiry, boolean expired, boolean eligible) {
            JsonObject card = new JsonObject();
            card.addProperty("lastDigits", lastDigits);
            card.addProperty("expiry", expiry);
            card.addProperty("expired", expired);
            card.addProperty("eligible", eligible);
            JsonObject topUp = new JsonObject();
            topUp.addProperty("frequency", frequency);
            topUp.addProperty("amount", amount);
            if (nextPaymentDate != null) {
                topUp.addProperty("nextPaymentDate", nextPaymentDate);
            }
            topUp.add("card", card);
            recurring.put(msisdn, topUp);
        }
    }

    /** The pay-as-you-go state the server keeps. */
    public static State state(ApiServer server) {
        synchronized (STATES) {
            return STATES.computeIfAbsent(server, s -> new State());
        }
    }

    /** Waits while a test holds the boosts. */
    static void awaitBoosts(ApiServer server) {
        java.util.concurrent.CountDownLatch held = state(server).boostsHeld;
        try {
            if (held != null) {
                held.await(20, java.util.concurrent.TimeUnit.SECONDS);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The account's credit, in pence (the line's prepay-credit, which HomeRoutes answers). */
    static int balance(ApiServer server, String email) {
        return state(server).balance(email);
    }

    /** The number's recurring top-up (HomeRoutes' answer), or null. */
    static JsonObject recurringTopUp(ApiServer server, String email, String msisdn) {
        return state(server).topUps(email).recurring.get(msisdn);
    }

    static String pounds(int pence) {
        return String.format(java.util.Locale.UK, "£%d.%02d", pence / 100, pence % 100);
    }

    /**
     * A pay as you go line's packs (HomeRoutes' answer), from the packs change pack offers: the current one, the
     * others, and the account's next pack, if it has one: the current pack can then be cancelled (it won't renew
     * into the next one).
     */
    static JsonObject packs(ApiServer server, String email) {
        State state = state(server);
        JsonObject current = state.current(email);
        JsonObject next = state.nextPacks.get(email);
        JsonArray packs = new JsonArray();
        if (current != null) {
            packs.add(summary(current, "current"));
            packs.get(0).getAsJsonObject().addProperty("cancellable", next != null);
            packs.get(0).getAsJsonObject().addProperty("expires", state.currentSince.get(email).plusDays(current.get("days").getAsInt()).toString());
        }
        for (JsonObject type : state.types(email).values()) {
            for (com.google.gson.JsonElement pack : type.getAsJsonArray("packs")) {
                if (current == null || !pack.getAsJsonObject().get("id").equals(current.get("id"))) {
                    packs.add(summary(pack.getAsJsonObject(), ""));
                }
            }
        }
        if (next != null) {
            packs.add(summary(next, "next"));
        }
        JsonObject answer = new JsonObject();
        answer.add("packs", packs);
        return answer;
    }

    /** A pack as the packs page lists it, flagged current, next or neither. */
    private static JsonObject summary(JsonObject pack, String flag) {
        JsonObject summary = new JsonObject();
        summary.addProperty("id", pack.get("id").getAsString());
        summary.addProperty("name", pack.get("name").getAsString());
        summary.addProperty("price", pack.get("price").getAsString());
        summary.addProperty("days", pack.get("days").getAsInt());
        summary.addProperty("data", pack.get("data").getAsString() + pack.get("dataUnit").getAsString());
        int calls = pack.get("calls").getAsInt();
        int texts = pack.get("texts").getAsInt();
        summary.addProperty("calls", calls < 0 ? "Unlimited" : calls + " mins");
        summary.addProperty("texts", texts < 0 ? "Unlimited" : texts + " texts");
        summary.addProperty("current", flag.equals("current"));
        summary.addProperty("next", flag.equals("next"));
        return summary;
    }

    @Override
    public ApiServer.Answer answer(ApiServer server, String method, String path, String email, String body) {
        Matcher cancel = CANCEL.matcher(path);
        if (cancel.matches() && method.equals("POST")) {
            if (email == null) {
                return new ApiServer.Answer(401, "{\"error\":\"not logged in\"}");
            }
            // The pack won't renew: the next pack that was to follow it is dropped.
            return state(server).nextPacks.remove(email) == null ? new ApiServer.Answer(404, "{\"error\":\"no pack to cancel\"}")
                    : new ApiServer.Answer(200, "{\"result\":\"cancelled\"}");
        }
        Matcher payment = PAYMENT.matcher(path);
        if (payment.matches() && payment.group(2).equals("top-up") && method.equals("GET")) {
            return email == null ? new ApiServer.Answer(401, "{\"error\":\"not logged in\"}") : topUpOptions(state(server).topUps(email), email, payment.group(1));
        }
        if (payment.matches() && method.equals("POST")) {
            return email == null ? new ApiServer.Answer(401, "{\"error\":\"not logged in\"}") : pay(state(server), email, payment.group(2), body);
        }
        Matcher packs = PACKS.matcher(path);
        if (packs.matches() && method.equals("GET")) {
            if (email == null) {
                return new ApiServer.Answer(401, "{\"error\":\"not logged in\"}");
            }
            State state = state(server);
            JsonObject answer = new JsonObject();
            if (packs.group(2).equals("allowances")) {
                answer.add("boosts", state.boosts.getOrDefault(email, new JsonArray()));
            } else {
                JsonArray types = new JsonArray();
                state.types(email).values().forEach(types::add);
                answer.add("types", types);
            }
            return new ApiServer.Answer(200, answer.toString());
        }
        Matcher recurring = RECURRING.matcher(path);
        boolean ours = recurring.matches() || path.equals("/prepay/balance") || path.equals("/prepay/top-ups");
        if (!ours) {
            return null;
        }
        if (email == null) {
            return new ApiServer.Answer(401, "{\"error\":\"not logged in\"}");
        }
        State state = state(server).topUps(email);
        JsonObject answer = new JsonObject();
        if (recurring.matches()) {
            answer.add("recurringTopUp", state.recurring.get(recurring.group(1)));
        } else if (path.equals("/prepay/balance")) {
            answer.addProperty("balance", String.format(java.util.Locale.UK, "%d.%02d", state.balance(email) / 100, state.balance(email) % 100));
        } else {
            answer.add("topUps", state.topUps.getOrDefault(email, new JsonArray()));
        }
        return new ApiServer.Answer(200, answer.toString());
    }

    /** What a top-up of the number starts from: balance, its ceiling, the saved cards, the recurring top-ups and today's date. */
    private static ApiServer.Answer topUpOptions(State state, String email, String msisdn) {
        JsonObject answer = new JsonObject();
        answer.addProperty("balance", pounds(state.balance(email)));
        answer.addProperty("maxBalance", pounds(MAX_BALANCE));
        answer.addProperty("date", java.time.LocalDate.now().toString());
        answer.add("cards", state.cards.getOrDefault(email, new JsonArray()));
        JsonArray recurring = new JsonArray();
        if (state.recurring.containsKey(msisdn)) {
            recurring.add(state.recurring.get(msisdn));
        }
        answer.add("recurringTopUps", recurring);
        return new ApiServer.Answer(200, answer.toString());
    }

    /** A pack bought from the account's credit: its price comes off the balance, if the balance covers it. */
    private static ApiServer.Answer buyFromCredit(State state, String email, String packId) {
        JsonObject pack = state.find(email, packId);
        JsonObject answer = new JsonObject();
        if (pack == null) {
            answer.addProperty("error", "no such pack");
            return new ApiServer.Answer(404, answer.toString());
        }
        int pence = pack.get("pence").getAsInt();
        int balance = state.balance(email);
        if (balance < pence) {
            answer.addProperty("error", "low-credit");
            return new ApiServer.Answer(402, answer.toString());
        }
        state.balances.put(email, balance - pence);
        JsonObject current = state.current(email);
        if (current == null) {
            state.currentPacks.put(email, pack);
            state.currentSince.put(email, java.time.LocalDate.now());
        } else {
            // A change of pack: the new one follows the pack that runs now.
            state.nextPacks.put(email, pack);
        }
        answer.addProperty("result", "pack");
        answer.addProperty("type", current == null ? "FIRST_TIME" : "CHANGE_PACK");
        answer.addProperty("packName", pack.get("name").getAsString());
        answer.addProperty("price", pack.get("price").getAsString());
        return new ApiServer.Answer(200, answer.toString());
    }

    /** A card payment ({"amount": pence, "cardId": n, "packId": id for a pack}), answered as the account's payments are set. */
    private static ApiServer.Answer pay(State state, String email, String kind, String body) {
        JsonObject request = com.google.gson.JsonParser.parseString(body).getAsJsonObject();
        if (kind.equals("packs") && !request.has("cardId")) {
            return buyFromCredit(state, email, request.get("packId").getAsString());
        }
        String outcome = state.payments.getOrDefault(email, "declined");
        JsonObject answer = new JsonObject();
        if (outcome.equals("security-check")) {
            answer.addProperty("route", "cardSecurityCheck");
            return new ApiServer.Answer(403, answer.toString());
        }
        if (!outcome.startsWith("paid")) {
            answer.addProperty("error", outcome);
            return new ApiServer.Answer(402, answer.toString());
        }
        int pence = request.get("amount").getAsInt();
        state.balances.put(email, state.balance(email) + pence);
        state.addTopUp(email, java.time.LocalDate.now().toString(), pence, "card");
        // "paid-without-pack": the top-up went through, the pack it was for was not bought
        answer.addProperty("result", !kind.equals("packs") ? "top-up" : outcome.equals("paid") ? "pack" : "subscription");
        return new ApiServer.Answer(200, answer.toString());
    }
}
