/*
 * Stand-in for the My EE API's pay-as-you-go endpoints (part packs-topup), which can't be had here:
 * answers from each signed-in account's top-up state that it keeps (set up on the web in the real
 * service: a test's own call sets it through state(server)).
 */
package uk.co.ee.myee.stubserver;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PacksTopupRoutes implements ApiServer.Routes {
    private static final Pattern RECURRING = Pattern.compile("/prepay/([^/]+)/recurring-top-up");
    private static final Map<ApiServer, State> STATES = new WeakHashMap<>();

    /** One account's pay-as-you-go state. */
    public static final class State {
        private final Map<String, JsonObject> recurring = new ConcurrentHashMap<>();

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

    @Override
    public ApiServer.Answer answer(ApiServer server, String method, String path, String email, String body) {
        Matcher recurring = RECURRING.matcher(path);
        if (!recurring.matches()) {
            return null;
        }
        if (email == null) {
            return new ApiServer.Answer(401, "{\"error\":\"not logged in\"}");
        }
        JsonObject answer = new JsonObject();
        answer.add("recurringTopUp", state(server).recurring.get(recurring.group(1)));
        return new ApiServer.Answer(200, answer.toString());
    }
}
