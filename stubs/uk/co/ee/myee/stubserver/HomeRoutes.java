/*
 * Stand-in for the My EE API's home endpoints (part of the ApiServer stand-in). The person asking
 * (the bearer token's email) gets one account with two lines, built from the email: a local part
 * with "prepay" gives a pay as you go account, "ppp" a prepaid plan one, otherwise pay monthly;
 * "closed" or "suspended" set the account's status; "enduser" makes the person an end user rather
 * than the legal owner. Numbers and amounts come from the email too, so each person keeps theirs.
 */
package uk.co.ee.myee.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;

public final class HomeRoutes implements ApiServer.Routes {
    @Override
    public ApiServer.Answer answer(ApiServer server, String method, String path, String email, String body) {
        if (!method.equals("GET") || !(path.startsWith("/home/") || path.equals("/chat/status") || path.equals("/best-of-both"))) {
            return null;
        }
        if (email == null) {
            return new ApiServer.Answer(401, "{\"error\":\"not logged in\"}");
        }
        Profile profile = new Profile(email);
        String[] parts = path.split("/");
        if (path.equals("/home/accounts")) {
            JsonObject answer = new JsonObject();
            JsonArray accounts = new JsonArray();
            accounts.add(profile.account());
            answer.add("accounts", accounts);
            return ok(answer);
        }
        if (path.equals("/chat/status")) {
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "AVAILABLE");
            return ok(answer);
        }
        if (path.equals("/best-of-both")) {
            return ok(new JsonObject());
        }
        if (parts.length == 4 && parts[2].equals("accounts") && parts[3].equals(profile.accountNumber)) {
            return ok(profile.account());
        }
        if (parts.length == 5 && parts[2].equals("accounts") && parts[3].equals(profile.accountNumber) && parts[4].equals("bills")) {
            return ok(profile.bills());
        }
        if (parts.length >= 4 && parts[2].equals("lines") && profile.hasLine(parts[3])) {
            String msisdn = parts[3];
            if (parts.length == 4) {
                return ok(profile.line(msisdn));
            }
            if (parts.length == 5 && parts[4].equals("packs") && profile.type.equals("PREPAY")) {
                return ok(profile.packs(msisdn));
            }
        }
        return new ApiServer.Answer(404, "{\"error\":\"not found\"}");
    }

    private static ApiServer.Answer ok(JsonObject json) {
        return new ApiServer.Answer(200, json.toString());
    }

    /** The person's account and lines, derived from the email. */
    private static final class Profile {
        final String type;
        final String status;
        final boolean legalOwner;
        final String accountNumber;
        final String[] msisdns;
        final int seed;

        Profile(String email) {
            String local = email.substring(0, Math.max(0, email.indexOf('@'))).toLowerCase(Locale.ROOT);
            type = local.contains("prepay") ? "PREPAY" : local.contains("ppp") ? "PPP" : "POSTPAY";
            status = local.contains("closed") ? "CLOSED" : local.contains("suspended") ? "SUSPENDED" : "OPEN";
            legalOwner = !local.contains("enduser");
            seed = Math.floorMod(email.hashCode(), 9000) + 1000;
            accountNumber = String.valueOf(100000000L + seed);
            msisdns = new String[]{"0770090" + seed, "0770091" + seed};
        }

        boolean hasLine(String msisdn) {
            return msisdn.equals(msisdns[0]) || msisdn.equals(msisdns[1]);
        }

        JsonObject account() {
            JsonObject account = new JsonObject();
            account.addProperty("accountNumber", accountNumber);
            account.addProperty("status", status);
            account.addProperty("legalOwner", legalOwner);
            account.addProperty("giftingEligibility", type.equals("POSTPAY") ? "FULL" : "NONE");
            account.addProperty("allowanceRefreshDate", "2026-12-" + (10 + seed % 18));
            JsonObject links = new JsonObject();
            links.addProperty("self", "/home/accounts/" + accountNumber);
            links.addProperty("bills", "/home/accounts/" + accountNumber + "/bills");
            account.add("links", links);
            JsonArray lines = new JsonArray();
            for (String msisdn : msisdns) {
                lines.add(line(msisdn));
            }
            account.add("subscriptions", lines);
            return account;
        }

        JsonObject line(String msisdn) {
            String base = "/home/lines/" + msisdn;
            JsonObject line = new JsonObject();
            line.addProperty("msisdn", msisdn);
            line.addProperty("type", type);
            line.addProperty("segment", "CONSUMER");
            line.addProperty("legalOwner", legalOwner);
            line.addProperty("endUser", !legalOwner);
            line.addProperty("giftingEligible", type.equals("POSTPAY"));
            JsonObject links = new JsonObject();
            links.addProperty("self", base);
            links.addProperty("account", "/home/accounts/" + accountNumber);
            if (type.equals("PREPAY")) {
                links.addProperty("packs", base + "/packs");
                links.addProperty("allowances-prepay", base + "/allowances-prepay");
                links.addProperty("prepay-credit", base + "/prepay-credit");
                links.addProperty("boosts-available", base + "/boosts-available");
            } else if (type.equals("PPP")) {
                links.addProperty("allowances-prepay", base + "/allowances-prepay");
                links.addProperty("packs", base + "/packs");
                links.addProperty("prepay-credit", base + "/prepay-credit");
            } else {
                links.addProperty("add-ons", base + "/add-ons");
                links.addProperty("allowances-postpay", base + "/allowances-postpay");
                links.addProperty("allowances-data", base + "/allowances-data");
                links.addProperty("upgrade-eligibility", base + "/upgrade-eligibility");
            }
            line.add("links", links);
            return line;
        }

        JsonObject bills() {
            JsonObject answer = new JsonObject();
            JsonArray bills = new JsonArray();
            String[] months = {"Oct 2026", "Nov 2026"};
            for (int i = 0; i < months.length; i++) {
                JsonObject bill = new JsonObject();
                bill.addProperty("period", months[i]);
                bill.addProperty("amount", String.format(Locale.UK, "£%d.%02d", 20 + seed % 30 + i, seed % 100));
                bills.add(bill);
            }
            answer.add("bills", bills);
            return answer;
        }

        JsonObject packs(String msisdn) {
            JsonObject answer = new JsonObject();
            JsonArray packs = new JsonArray();
            int[] gb = {5, 15};
            for (int i = 0; i < gb.length; i++) {
                JsonObject pack = new JsonObject();
                pack.addProperty("id", msisdn + "-pack-" + i);
                pack.addProperty("name", gb[i] + "GB pack");
                pack.addProperty("price", "£" + (10 + 5 * i));
                pack.addProperty("data", gb[i] + "GB");
                pack.addProperty("current", i == 0);
                packs.add(pack);
            }
            answer.add("packs", packs);
            return answer;
        }
    }
}
