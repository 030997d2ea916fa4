/*
 * Part upgrades of the app's API server stand-in (see ApiServer): the signed-in account's upgrade
 * page, its notifications, whether the upgrades team takes calls, the number to call for a screen
 * and context tokens for a call back, built from the account's lines as this server keeps them. A
 * new account's first line can upgrade early (its contract ends in 45 days) and its second line
 * started this month; the tests set their own dates and call centre hours.
 */
package uk.co.ee.myee.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UpgradesRoutes implements ApiServer.Routes {
    /** One account's upgrade data. */
    public static final class Data {
        /** The day each line's contract ends (the plan page's too, HomePlanRoutes'): the first line is the one this phone uses. */
        public LocalDate firstLineEnds = LocalDate.now().plusDays(45);
        public LocalDate secondLineEnds = LocalDate.now().plusMonths(24);
        /** The plan's monthly price in pounds, which an early upgrade pays for each month left. */
        public int monthlyPounds = 30;
        /** Whether the upgrades team takes calls now, and when it opens. */
        public boolean open = true;
        public String opensAt = "09:00";
        /** Whether the call goes through a context token ("token") or a number for the screen ("number"). */
        public String callKind = "token";
        /** The context tokens handed out. */
        public final List<String> tokens = new CopyOnWriteArrayList<>();
    }

    private static final Map<ApiServer, Map<String, Data>> SERVERS = new WeakHashMap<>();
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.UK);

    /** The data of the account on that server (made on first use). */
    public static synchronized Data data(ApiServer server, String email) {
        return SERVERS.computeIfAbsent(server, s -> new ConcurrentHashMap<>()).computeIfAbsent(email, e -> new Data());
    }

    @Override
    public ApiServer.Answer answer(ApiServer server, String method, String path, String email, String body) {
        if (!method.equals("GET") || !(path.equals("/upgrades") || path.startsWith("/upgrades/"))) {
            return null;
        }
        if (email == null) {
            return new ApiServer.Answer(401, "{\"error\":\"not logged in\"}");
        }
        Data data = data(server, email);
        String web = server.url() + "/web";
        if (path.equals("/upgrades")) {
            return ok(page(data, web));
        }
        if (path.equals("/upgrades/notifications")) {
            return ok(notifications(data, web));
        }
        if (path.equals("/upgrades/click-to-call")) {
            JsonObject answer = new JsonObject();
            answer.addProperty("open", data.open);
            answer.addProperty("opensAt", data.opensAt);
            answer.addProperty("storeFinder", !data.open);
            return ok(answer);
        }
        String[] parts = path.split("/");
        if (parts.length == 4 && parts[2].equals("call")) {
            JsonObject answer = new JsonObject();
            answer.addProperty("number", parts[3].equals("yourUpgrades") ? "08009566000" : "150");
            return ok(answer);
        }
        if (parts.length == 4 && parts[2].equals("context-token")) {
            String token = parts[3] + "-" + java.util.UUID.randomUUID();
            data.tokens.add(token);
            JsonObject answer = new JsonObject();
            answer.addProperty("token", token);
            return ok(answer);
        }
        return new ApiServer.Answer(404, "{\"error\":\"not found\"}");
    }

    private static ApiServer.Answer ok(JsonObject json) {
        return new ApiServer.Answer(200, json.toString());
    }

    private static JsonObject object(String... pairs) {
        JsonObject json = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                json.addProperty(pairs[i], pairs[i + 1]);
            }
        }
        return json;
    }

    private static long monthsLeft(LocalDate today, LocalDate end) {
        long months = ChronoUnit.MONTHS.between(today, end);
        return today.plusMonths(months).isBefore(end) ? months + 1 : months;
    }

    /** The card, fee tiers and action of the first line; the second line as an other upgrade. */
    private static JsonObject page(Data data, String web) {
        LocalDate today = LocalDate.now();
        long days = ChronoUnit.DAYS.between(today, data.firstLineEnds);
        long months = monthsLeft(today, data.firstLineEnds);
        String trigger = days <= 0 ? "ANYTIME" : months <= 3 ? "EARLY" : "NONE";
        JsonObject page = new JsonObject();
        page.add("header", object("title", "Your upgrade options", "description", "See when your lines can upgrade and what it costs."));
        JsonObject card = object("trigger", trigger, "item1", "Your plan: £" + data.monthlyPounds + " a month");
        JsonArray tiers = new JsonArray();
        if (trigger.equals("ANYTIME")) {
            card.addProperty("title", "You can upgrade now");
            card.addProperty("item2", "No fee to upgrade");
            card.add("help", object("title", "Upgrade any time", "message", "Your contract has ended, so you can upgrade without a fee.", "confirm", "OK"));
            page.add("cta", object("action", "planAndAddons.anytimeUpgradeNow.ok", "label", "Upgrade now", "url", web + "/upgrade"));
        } else if (trigger.equals("EARLY")) {
            card.addProperty("title", "Upgrade early");
            card.addProperty("date", "Contract ends " + DAY.format(data.firstLineEnds));
            card.addProperty("fee", "£" + months * data.monthlyPounds + " to upgrade today");
            card.addProperty("daysLeft", days);
            card.add("help", object("title", "Upgrade early", "message", "Pay what is left of your contract and upgrade today.", "confirm", "OK"));
            for (long m = 1; m < months; m++) {
                tiers.add(object("date", "From " + DAY.format(today.plusMonths(m)), "fee", "£" + (months - m) * data.monthlyPounds));
            }
            page.add("cta", object("action", "planAndAddons.earlyUpgrade", "label", "Upgrade early", "url", web + "/upgrade", "screen", "EARLY_UPGRADE"));
        } else {
            card.addProperty("title", "Not long to go");
            card.addProperty("date", "You can upgrade from " + DAY.format(data.firstLineEnds.minusMonths(3)));
            card.addProperty("daysLeft", days);
            card.addProperty("churnTitle", "Happy with your phone? Keep it and save.");
        }
        card.addProperty("footer", "Prices include VAT.");
        page.add("card", card);
        page.add("tiers", tiers);
        JsonArray additional = new JsonArray();
        JsonObject second = object("title", "Your second line", "date", "Can upgrade from " + DAY.format(data.secondLineEnds.minusMonths(3)),
                "fee", "£" + monthsLeft(today, data.secondLineEnds) * data.monthlyPounds + " to upgrade today");
        second.add("help", object("title", "Your second line", "message", "This line's contract started this month.", "confirm", "OK"));
        additional.add(second);
        page.add("additional", additional);
        page.add("deviceLaunch", object("action", "upgrades.newDevice", "label", "The newest phones are here", "url", web + "/phones/new", "secondUrl", web + "/phones"));
        page.addProperty("callbackUrl", web + "/callback");
        JsonObject contact = new JsonObject();
        contact.addProperty("visible", true);
        contact.addProperty("expandLabel", "Contact us");
        JsonArray options = new JsonArray();
        options.add(object("label", "Call us", "description", "Call the upgrades team", "tel", "08009566000"));
        options.add(object("label", "Chat to us", "description", "Chat with the upgrades team", "url", web + "/chat"));
        contact.add("options", options);
        page.add("contact", contact);
        return page;
    }

    private static JsonObject notifications(Data data, String web) {
        JsonObject answer = object("kind", data.callKind, "notification", "upgradeClickToCall", "sessionUrl", web + "/session");
        answer.add("clickToCall", object("title", "Call our upgrades team", "message", "We'll help you choose your next phone.",
                "confirm", "Call", "decline", "Not now", "screenTag", "yourUpgrades"));
        JsonObject store = object("message", "Our upgrades team opens at " + data.opensAt + ". Visit your nearest store instead.",
                "confirm", "Find a store", "decline", "Book a call back", "url", web + "/stores");
        store.add("declineAction", object("action", "upgrades.storeFinder.callBack", "label", "Book a call back", "url", web + "/callback"));
        answer.add("storeFinder", store);
        return answer;
    }
}
