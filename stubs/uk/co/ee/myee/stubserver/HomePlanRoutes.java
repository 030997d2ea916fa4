/*
 * Stand-in for the app API's pay monthly plan and roaming endpoints (part of the ApiServer stand-in). A
 * line's plan, contract, offers and notices are built from the line's number and the person
 * asking (the bearer token's email), the same account HomeRoutes hands out: its first line is near the end of
 * its contract (it can upgrade, with a churn offer for the bill payer, and has a cancel-contract notice), its second line in its
 * first month (it can't upgrade yet; it has a change-my-plan notification and its plan changes). A line's contract ends on
 * the day UpgradesRoutes keeps for it and started 24 months before. The roaming list is the costs of a few countries by zone.
 */
package uk.co.ee.myee.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Locale;

public final class HomePlanRoutes implements ApiServer.Routes {
    private static final String[][] COUNTRIES = {{"fr", "France", "1", "+33"}, {"es", "Spain", "1", "+34"},
            {"de", "Germany", "1", "+49"}, {"us", "United States", "2", "+1"}, {"au", "Australia", "3", "+61"}};

    @Override
    public ApiServer.Answer answer(ApiServer server, String method, String path, String email, String body) {
        if (!method.equals("GET")) {
            return null;
        }
        boolean roaming = path.equals("/roaming/countries");
        String[] parts = path.split("/");
        boolean line = parts.length >= 5 && path.startsWith("/home/lines/") && parts[4].equals("plan");
        boolean token = parts.length == 4 && path.startsWith("/plan/upgrade-token/");
        boolean change = parts.length == 5 && path.startsWith("/home/accounts/") && parts[4].equals("plan-change");
        if (!roaming && !line && !token && !change) {
            return null;
        }
        if (email == null) {
            return new ApiServer.Answer(401, "{\"error\":\"not logged in\"}");
        }
        if (roaming) {
            return ok(countries().toString());
        }
        int seed = Math.floorMod(email.hashCode(), 9000) + 1000;
        if (token) {
            JsonObject answer = new JsonObject();
            answer.addProperty("url", server.url() + "/upgrade/" + parts[3] + "?token=" + seed);
            return ok(answer.toString());
        }
        if (change) {
            // The account's second line changed its plan this month.
            JsonObject answer = new JsonObject();
            if (parts[3].equals(String.valueOf(100000000L + seed))) {
                answer.addProperty("title", "Your plan is changing");
                answer.addProperty("message", "Line 0770091" + seed + " moves to its new plan on your next bill");
                answer.addProperty("linkText", "Find out more");
            }
            return ok(answer.toString());
        }
        String msisdn = parts[3];
        boolean first = msisdn.equals("0770090" + seed);
        if (!first && !msisdn.equals("0770091" + seed)) {
            return new ApiServer.Answer(404, "{\"error\":\"not found\"}");
        }
        UpgradesRoutes.Data dates = UpgradesRoutes.data(server, email);
        LocalDate ends = first ? dates.firstLineEnds : dates.secondLineEnds;
        JsonObject answer = new JsonObject();
        if (parts.length == 5) {
            return ok(plan(seed, first, ends).toString());
        }
        switch (parts[5]) {
            case "churn-offer":
                // offered to the bill payer (not an end user) of a line that can upgrade
                if (first && !email.substring(0, Math.max(0, email.indexOf('@'))).toLowerCase(Locale.ROOT).contains("enduser")) {
                    answer.addProperty("label", "Stay with us: £" + (5 + seed % 5) + " off a month for 12 months");
                }
                break;
            case "add-line-offers":
                JsonArray offers = new JsonArray();
                offers.add(offer("Add a tablet", (10 + seed % 10) + "GB for £10 a month", server.url() + "/add-line/tablet"));
                offers.add(offer("Add a watch", "Share your plan for £7 a month", server.url() + "/add-line/watch"));
                answer.add("offers", offers);
                break;
            case "cancel-contract":
                if (first) {
                    answer.addProperty("title", "Thinking of leaving?");
                    answer.addProperty("information", "Your contract on " + msisdn + " runs until " + ends);
                    answer.addProperty("linkText", "Find out more");
                    answer.addProperty("url", server.url() + "/cancel-contract");
                }
                break;
            case "change-notification":
                if (!first) {
                    answer.addProperty("title", "Change your plan");
                    answer.addProperty("body", "You can move " + msisdn + " to a bigger plan");
                    answer.addProperty("button", "Change plan");
                    answer.addProperty("online", true);
                }
                break;
            default:
                return new ApiServer.Answer(404, "{\"error\":\"not found\"}");
        }
        return ok(answer.toString());
    }

    private static JsonObject plan(int seed, boolean first, LocalDate ends) {
        int gigabytes = first ? 10 + seed % 90 : 5;
        JsonObject plan = new JsonObject();
        plan.addProperty("name", gigabytes + "GB Essentials");
        plan.addProperty("descriptionTitle", "About your plan");
        plan.addProperty("description", "Unlimited minutes and texts with " + gigabytes + "GB of data");
        plan.add("contract", rows("Started", ends.minusMonths(24).toString(), "Ends", ends.toString(), "Length", "24 months"));
        plan.add("allowances", rows("Data", gigabytes + "GB", "Minutes", "Unlimited", "Texts", "Unlimited"));
        plan.add("payment", rows("Plan", "£" + (10 + gigabytes / 5) + " a month", "Device", "£" + (seed % 30) + " a month",
                "Add-ons", "£0", "Total", "£" + (10 + gigabytes / 5 + seed % 30) + " a month"));
        plan.addProperty("contractStart", ends.minusMonths(24).toString());
        plan.addProperty("contractEnd", ends.toString());
        plan.addProperty("planLength", "24");
        plan.addProperty("upgradeRestricted", false);
        plan.addProperty("roaming", true);
        plan.addProperty("deviceAndSim", first);
        if (first) {
            plan.add("benefits", rows("Smart benefit", "Apple Music"));
        }
        return plan;
    }

    private static JsonArray rows(String... namesAndValues) {
        JsonArray rows = new JsonArray();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            JsonObject row = new JsonObject();
            row.addProperty("name", namesAndValues[i]);
            row.addProperty("value", namesAndValues[i + 1]);
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject offer(String title, String description, String url) {
        JsonObject offer = new JsonObject();
        offer.addProperty("title", title);
        offer.addProperty("description", description);
        offer.addProperty("url", url);
        return offer;
    }

    /** The roaming list: in zone 1 the allowances work as at home; further zones cost a day pass or by the unit. */
    private static JsonArray countries() {
        JsonArray list = new JsonArray();
        for (String[] country : COUNTRIES) {
            int zone = Integer.parseInt(country[2]);
            JsonObject item = new JsonObject();
            item.addProperty("id", country[0]);
            item.addProperty("value", country[0]);
            item.addProperty("text", country[1]);
            item.addProperty("type", "country");
            item.addProperty("countryType", "zone" + zone);
            item.addProperty("countryFlagAltText", country[1] + " flag");
            item.addProperty("countryFlagPath", "/roaming/flags/" + country[0] + ".png");
            item.addProperty("countryDialCode", country[3]);
            item.add("paymAddOnData", addons("Pay monthly add-ons", zone, 2));
            item.add("paygAddOnData", addons("Pay as you go add-ons", zone, 3));
            item.add("paymStandardPlanTableData", table(zone, 1.0));
            item.add("paygStandardPlanTableData", table(zone, 1.5));
            list.add(item);
        }
        return list;
    }

    private static JsonObject addons(String title, int zone, int dayPass) {
        JsonObject data = new JsonObject();
        data.addProperty("title", title);
        JsonArray items = new JsonArray();
        JsonObject item = new JsonObject();
        item.addProperty("name", zone == 1 ? "Roam like at home" : "Day pass");
        item.addProperty("price", zone == 1 ? "£0" : "£" + dayPass * zone + " a day");
        items.add(item);
        data.add("items", items);
        return data;
    }

    private static JsonObject table(int zone, double factor) {
        JsonObject data = new JsonObject();
        JsonArray rows = new JsonArray();
        String[] units = {"Calls", "Texts", "Data"};
        for (int i = 0; i < units.length; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("name", units[i]);
            row.addProperty("price", zone == 1 ? "Included" : String.format(Locale.UK, "£%.2f", factor * zone * (i + 1) / 2));
            rows.add(row);
        }
        data.add("rows", rows);
        return data;
    }

    private static ApiServer.Answer ok(String json) {
        return new ApiServer.Answer(200, json);
    }
}
