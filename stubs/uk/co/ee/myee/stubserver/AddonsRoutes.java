/*
 * Part addons of the app's API server stand-in (see ApiServer): the signed-in account's smart
 * benefits, kept for each account of each server and answered from the requests. A new account
 * starts with the benefits of Data(); the tests set their own.
 */
package uk.co.ee.myee.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class AddonsRoutes implements ApiServer.Routes {
    /** One account's add-on data. */
    public static final class Data {
        /** Smart benefits by id: title, description, status (AVAILABLE, IN_USE, PENDING, SWAPPABLE, EMPTY), help url or null. */
        public final Map<String, String[]> benefits = new LinkedHashMap<>();
        /** How many benefits the plan allows. */
        public int eligible = 2;
        /** Add-on groups by name: kind (DATA, APPLE_MUSIC or OTHER) and add-ons (id, title, description, price). */
        public final Map<String, Object[]> groups = new LinkedHashMap<>();
        /** Days left of the postpay allowance, or null. */
        public Integer daysLeft = 12;
        /** The billing stand-in's answer to purchases: "unpaid" (refused, 402) unless a test sets "paid". */
        public String purchases = "unpaid";
        /** The add-ons the line has (bought ones are added, removed ones taken off). */
        public final java.util.Set<String> owned = new java.util.LinkedHashSet<>(java.util.Arrays.asList("apple-music-6", "eu-pass"));
        /** Megabytes each pass's zero-rated content has used. */
        public final Map<String, Long> usedMb = new LinkedHashMap<>();
        /** Whether an insurance claim is already open. */
        public boolean claimOpen;
        /** Add-ons bought on an offer: product code and the day the offer ends (yyyy-mm-dd). */
        public final Map<String, String> offers = new LinkedHashMap<>();

        Data() {
            benefit("apple-music", "Apple Music", "Stream over 100 million songs.", "AVAILABLE", null);
            benefit("netflix", "Netflix", "Watch films and series.", "IN_USE", null);
            group("Roaming", "OTHER", new String[][]{{"eu-pass", "EU Pass", "Use your plan in Europe.", "2.50"},
                    {"world-pass", "World Pass", "Use your plan worldwide.", "6.00"}});
            group("Data", "DATA", new String[][]{{"data-5gb", "5GB Data", "5GB more this month.", "7.50"}});
            offers.put("apple-music-6", java.time.LocalDate.now().plusMonths(6).toString());
            group("Apple Music", "APPLE_MUSIC", new String[][]{{"apple-music-6", "Apple Music", "6 months of Apple Music.", "0.00"}});
        }

        public Data group(String name, String kind, String[][] addons) {
            groups.put(name, new Object[]{kind, addons});
            return this;
        }

        public Data benefit(String id, String title, String description, String status, String helpUrl) {
            benefits.put(id, new String[]{title, description, status, helpUrl});
            return this;
        }
    }

    private static final Map<ApiServer, Map<String, Data>> SERVERS = new WeakHashMap<>();

    /** The data of the account on that server (made on first use). */
    public static synchronized Data data(ApiServer server, String email) {
        return SERVERS.computeIfAbsent(server, s -> new ConcurrentHashMap<>()).computeIfAbsent(email, e -> new Data());
    }

    private static JsonObject benefit(String id, String[] benefit) {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("title", benefit[0]);
        json.addProperty("description", benefit[1]);
        json.addProperty("status", benefit[2]);
        if (benefit[3] != null) {
            json.addProperty("helpUrl", benefit[3]);
        }
        return json;
    }

    @Override
    public ApiServer.Answer answer(ApiServer server, String method, String path, String email, String body) {
        if (!path.startsWith("/smartbenefits") && !path.startsWith("/addons/")) {
            return null;
        }
        if (email == null) {
            return new ApiServer.Answer(401, "{\"error\":\"not logged in\"}");
        }
        Data data = data(server, email);
        if (path.startsWith("/addons/groups/") && method.equals("GET")) {
            JsonArray groups = new JsonArray();
            for (Map.Entry<String, Object[]> g : data.groups.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("name", g.getKey());
                group.addProperty("kind", (String) g.getValue()[0]);
                JsonArray addons = new JsonArray();
                for (String[] a : (String[][]) g.getValue()[1]) {
                    JsonObject addon = new JsonObject();
                    addon.addProperty("id", a[0]);
                    addon.addProperty("title", a[1]);
                    addon.addProperty("description", a[2]);
                    addon.addProperty("price", a[3]);
                    addons.add(addon);
                }
                group.add("addons", addons);
                groups.add(group);
            }
            JsonObject json = new JsonObject();
            json.add("groups", groups);
            if (path.endsWith("/postpay") && data.daysLeft != null) {
                json.addProperty("daysLeft", data.daysLeft);
            }
            return new ApiServer.Answer(200, json.toString());
        }
        if (path.startsWith("/addons/offer/") && method.equals("GET")) {
            String ends = data.offers.get(path.substring("/addons/offer/".length()));
            if (ends == null) {
                return new ApiServer.Answer(404, "{\"error\":\"no offer\"}");
            }
            JsonObject json = new JsonObject();
            // the account's first line, numbered as HomeRoutes numbers it
            json.addProperty("msisdn", "0770090" + (Math.floorMod(email.hashCode(), 9000) + 1000));
            json.addProperty("ends", ends);
            return new ApiServer.Answer(200, json.toString());
        }
        if (path.equals("/addons/insurance") && method.equals("POST")) {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            JsonObject json = new JsonObject();
            if (request.get("type").getAsString().equals("BUY_INSURANCE") && !data.purchases.equals("paid")) {
                return new ApiServer.Answer(402, "{\"error\":\"unpaid\"}");
            }
            if (request.get("type").getAsString().equals("CLAIM_ON_INSURANCE") && data.claimOpen) {
                json.addProperty("state", "IN_USE");
                json.addProperty("title", "You have a claim open");
                json.addProperty("message", "See how your claim is going.");
                json.addProperty("url", "http://127.0.0.1:8480/insurance/claims");
            } else {
                data.claimOpen |= request.get("type").getAsString().equals("CLAIM_ON_INSURANCE");
                json.addProperty("state", "SENT");
            }
            return new ApiServer.Answer(200, json.toString());
        }
        String[] addon = path.substring("/addons/".length()).split("/");
        if (addon.length == 2 && method.equals("POST") && addon[1].equals("buy")) {
            // billing stand-in: refuses unless the test's own call set the account paid
            if (!data.purchases.equals("paid")) {
                return new ApiServer.Answer(402, "{\"error\":\"unpaid\"}");
            }
            data.owned.add(addon[0]);
            return new ApiServer.Answer(200, "{\"orderId\":\"order-" + addon[0] + "-" + data.owned.size() + "\"}");
        }
        if (addon.length == 2 && method.equals("POST") && addon[1].equals("remove")) {
            if (!data.owned.remove(addon[0])) {
                return new ApiServer.Answer(404, "{\"error\":\"no such add-on\"}");
            }
            return new ApiServer.Answer(200, "{\"productTypeId\":\"" + addon[0] + "\"}");
        }
        if (addon.length == 2 && method.equals("GET") && addon[1].equals("usage")) {
            return new ApiServer.Answer(200, "{\"usedMb\":" + data.usedMb.getOrDefault(addon[0], 0L) + "}");
        }
        if (!path.startsWith("/smartbenefits")) {
            return null;
        }
        if (path.equals("/smartbenefits") && method.equals("GET")) {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String[]> b : data.benefits.entrySet()) {
                list.add(benefit(b.getKey(), b.getValue()));
            }
            JsonObject json = new JsonObject();
            json.addProperty("eligible", data.eligible);
            json.add("benefits", list);
            return new ApiServer.Answer(200, json.toString());
        }
        String[] parts = path.substring("/smartbenefits/".length()).split("/");
        String[] benefit = data.benefits.get(parts[0]);
        if (benefit == null) {
            return new ApiServer.Answer(404, "{\"error\":\"no such benefit\"}");
        }
        if (method.equals("GET") && parts.length == 1) {
            return new ApiServer.Answer(200, benefit(parts[0], benefit).toString());
        }
        if (method.equals("POST") && parts.length == 2 && parts[1].equals("add")) {
            if (!benefit[2].equals("AVAILABLE")) {
                return new ApiServer.Answer(409, "{\"error\":\"benefit not available\"}");
            }
            benefit[2] = "PENDING";
            return new ApiServer.Answer(200, "{\"status\":\"PENDING\"}");
        }
        if (method.equals("POST") && parts.length == 2 && parts[1].equals("swap")) {
            String[] selected = data.benefits.get(JsonParser.parseString(body).getAsJsonObject().get("selectedBenefitId").getAsString());
            if (selected == null || !selected[2].equals("AVAILABLE") || !(benefit[2].equals("IN_USE") || benefit[2].equals("SWAPPABLE"))) {
                return new ApiServer.Answer(409, "{\"error\":\"benefits can't be swapped\"}");
            }
            benefit[2] = "AVAILABLE";
            selected[2] = "PENDING";
            return new ApiServer.Answer(200, "{\"status\":\"PENDING\"}");
        }
        return null;
    }
}
