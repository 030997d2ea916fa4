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
        /** Charges outside the allowance: category label, type, cost in pence, count, seconds, data used. */
        public final List<Object[]> extraCharges = new ArrayList<>();
        public String deviceBrand = "Apple";
        public String deviceModel = "iPhone 15";

        Data() {
            payments.add(new String[]{"2026-11-02", "£35.00", "Direct Debit"});
            extraCharges.add(new Object[]{"Calls to premium numbers", "voice", 450, 3, 125, null});
        }

        /** A charge outside the allowance. */
        public Data extraCharge(String label, String type, int pence, int count, int seconds, String dataUsed) {
            extraCharges.add(new Object[]{label, type, pence, count, seconds, dataUsed});
            return this;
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
        if (!path.startsWith("/payments") && !path.startsWith("/usage/")) {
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
        String[] parts = path.split("/");
        if (method.equals("GET") && parts.length == 4 && parts[1].equals("usage") && parts[3].equals("charges")) {
            JsonArray summaries = new JsonArray();
            int total = 0;
            for (Object[] c : data.extraCharges) {
                JsonObject summary = new JsonObject();
                summary.addProperty("categoryLabel", (String) c[0]);
                summary.addProperty("type", (String) c[1]);
                summary.addProperty("category", ((String) c[1]).toUpperCase());
                summary.addProperty("cost", pounds((Integer) c[2]));
                summary.addProperty("count", (Integer) c[3]);
                summary.addProperty("seconds", (Integer) c[4]);
                if (c[5] != null) {
                    summary.addProperty("dataUsed", (String) c[5]);
                    summary.addProperty("dataUnit", "GB");
                }
                JsonObject links = new JsonObject();
                links.addProperty("unbilled-itemisation", "/usage/" + parts[2] + "/charges/" + c[1]);
                summary.add("links", links);
                summaries.add(summary);
                total += (Integer) c[2];
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("total", pounds(total));
            answer.add("summaries", summaries);
            return new ApiServer.Answer(200, answer.toString());
        }
        if (method.equals("GET") && parts.length == 4 && parts[1].equals("usage") && parts[3].equals("device")) {
            JsonObject answer = new JsonObject();
            answer.addProperty("brand", data.deviceBrand);
            answer.addProperty("model", data.deviceModel);
            return new ApiServer.Answer(200, answer.toString());
        }
        return null;
    }

    private static String pounds(int pence) {
        return String.format("£%d.%02d", pence / 100, pence % 100);
    }
}
