/*
 * Part usage-bills of the My EE API server stand-in (see ApiServer): the signed-in account's usage,
 * bills and payments, kept for each account of each server and answered from the requests.
 * A new account starts with the usage and payments of its first month; the tests set their own.
 */
package uk.co.ee.myee.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class UsageBillsRoutes implements ApiServer.Routes {
    /** One account's usage and bills data. */
    public static final class Data {
        public final List<String[]> payments = new ArrayList<>();

        Data() {
            payments.add(new String[]{"2026-11-02", "£35.00", "Direct Debit"});
        }

        /** A payment made: date, amount, method. */
        public Data payment(String date, String amount, String method) {
            payments.add(new String[]{date, amount, method});
            return this;
        }
    }

    private static final Map<ApiServer, Map<String, Data>> SERVERS = new WeakHashMap<>();

    /** The data of the account on the server (made on first use). */
    public static synchronized Data of(ApiServer server, String email) {
        return SERVERS.computeIfAbsent(server, s -> new ConcurrentHashMap<>()).computeIfAbsent(email, e -> new Data());
    }

    @Override
    public ApiServer.Answer answer(ApiServer server, String method, String path, String email, String body) {
        if (!path.startsWith("/payments")) {
            return null;
        }
        if (email == null) {
            return new ApiServer.Answer(401, "{\"error\":\"not logged in\"}");
        }
        Data data = of(server, email);
        if (method.equals("GET") && path.equals("/payments")) {
            JsonArray payments = new JsonArray();
            for (String[] p : data.payments) {
                JsonObject payment = new JsonObject();
                payment.addProperty("date", p[0]);
                payment.addProperty("amount", p[1]);
                payment.addProperty("method", p[2]);
                payments.add(payment);
            }
            JsonObject answer = new JsonObject();
            answer.add("payments", payments);
            return new ApiServer.Answer(200, answer.toString());
        }
        return null;
    }
}
