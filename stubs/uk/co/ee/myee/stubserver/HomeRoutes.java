/*
 * Stand-in for the app API's home endpoints (part of the ApiServer stand-in). The person asking
 * (the bearer token's email) gets one account with two lines (one with "oneline"), built from the email: a local part
 * with "prepay" gives a pay as you go account, "ppp" a prepaid plan one, otherwise pay monthly;
 * "closed" or "suspended" set the account's status; "enduser" makes the person an end user rather
 * than the legal owner; "nolines" gives an account with no lines yet, "noallowances" lines with no allowances;
 * "broadband" adds a home broadband account (no mobile lines) after it, "broadbandonly" gives only that one.
 * Numbers and amounts come from the email too, so each person keeps theirs.
 * The chat is available while the account is open; the best-of-both answer is none unless a test
 * or run sets one on the server.
 */
package uk.co.ee.myee.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public final class HomeRoutes implements ApiServer.Routes {
    private static final Map<ApiServer, String> BEST_OF_BOTH = new WeakHashMap<>();

    /** Sets the server's best-of-both answer (JSON). */
    public static synchronized void setBestOfBoth(ApiServer server, String json) {
        BEST_OF_BOTH.put(server, json);
    }

    /** The credit a pay as you go person starts with, in pence (PacksTopupRoutes keeps it from there). */
    static int credit(String email) {
        Profile profile = new Profile(email);
        return 100 * (profile.seed % 40) + profile.seed % 100;
    }

    /** The data packs a pay as you go or prepaid plan person's lines hold (none on pay monthly), into the packs state: the first runs now. */
    static void addPacks(String email, PacksTopupRoutes.State state) {
        int[] gb = {5, 15};
        for (int i = 0; !new Profile(email).type.equals("POSTPAY") && i < gb.length; i++) {
            state.addPack(email, "Data packs", "Packs with more data", "pack-" + gb[i] + "gb", gb[i] + "GB pack", 1000 + 500 * i, 30, 500, String.valueOf(gb[i]), "GB", -1);
        }
    }

    /** A pay as you go person's card and its first line's monthly recurring top-up, which was also its last top-up, into the top-up state. */
    static void addTopUps(String email, PacksTopupRoutes.State state) {
        Profile profile = new Profile(email);
        LocalDate last = LocalDate.now().minusDays(profile.seed % 28 + 1);
        if (profile.type.equals("PREPAY")) {
            state.addCard(email, profile.seed, "VISA", String.valueOf(profile.seed), "12/39", true, true);
            state.addTopUp(email, last.toString(), 100 * profile.topUpPounds(), "card");
            state.setRecurringTopUp(profile.msisdns[0], "Monthly", PacksTopupRoutes.pounds(100 * profile.topUpPounds()), last.plusMonths(1).toString(), String.valueOf(profile.seed), "12/39", false, true);
        }
    }

    /** Whether the account's line (its first where none is named) can upgrade: the second line is in its first month, so it can't. */
    static boolean upgradeEligible(String email, String msisdn) {
        Profile profile = new Profile(email);
        return !profile.second(msisdn == null ? profile.msisdns[0] : msisdn);
    }

    /** Whether the number is one of the account's lines. */
    static boolean hasLine(String email, String msisdn) {
        return new Profile(email).hasLine(msisdn);
    }

    @Override
    public ApiServer.Answer answer(ApiServer server, String method, String path, String email, String body) {
        // A pay as you go line's own resource and its packs are /prepay/{number} and .../packs (buying a
        // pack is a POST there, and the other /prepay/ paths are PacksTopupRoutes'): this answers their GETs.
        boolean prepayLine = path.matches("/prepay/[^/]+(/packs)?") && email != null && new Profile(email).hasLine(path.split("/")[2]);
        if (!method.equals("GET") || !(path.startsWith("/home/") || prepayLine || path.equals("/chat/status") || path.equals("/best-of-both"))) {
            return null;
        }
        if (email == null) {
            return new ApiServer.Answer(401, "{\"error\":\"not logged in\"}");
        }
        Profile profile = new Profile(email);
        String[] parts = path.split("/");
        if (prepayLine) {
            if (profile.type.equals("POSTPAY")) {
                return new ApiServer.Answer(404, "{\"error\":\"no such line\"}");
            }
            return ok(parts.length == 3 ? profile.line(parts[2]) : PacksTopupRoutes.packs(server, email));
        }
        if (path.equals("/home/accounts")) {
            JsonObject answer = new JsonObject();
            JsonArray accounts = new JsonArray();
            if (!profile.broadbandOnly) {
                accounts.add(profile.account());
            }
            if (profile.homeBroadband) {
                accounts.add(profile.homeBroadbandAccount());
            }
            answer.add("accounts", accounts);
            return ok(answer);
        }
        if (path.equals("/chat/status")) {
            JsonObject answer = new JsonObject();
            answer.addProperty("status", profile.status.equals("OPEN") ? "AVAILABLE" : "UNAVAILABLE");
            return ok(answer);
        }
        if (path.equals("/best-of-both")) {
            synchronized (HomeRoutes.class) {
                return new ApiServer.Answer(200, BEST_OF_BOTH.getOrDefault(server, "{}"));
            }
        }
        if (path.equals("/home/banners")) {
            // A pay monthly legal owner whose first line can upgrade is offered the upgrade.
            JsonObject banners = new JsonObject();
            if (profile.type.equals("POSTPAY") && profile.legalOwner && upgradeEligible(email, null)) {
                banners.addProperty("upgrade", "UPGRADE_NOW");
            }
            return ok(banners);
        }
        if (path.equals("/home/vouchers")) {
            return ok(profile.vouchers());
        }
        if (path.startsWith("/home/whats-new/")) {
            return ok(profile.whatsNew(server.url(), path.substring("/home/whats-new/".length()), AddonsRoutes.data(server, email)));
        }
        if (parts.length == 5 && parts[2].equals("accounts") && parts[3].equals(profile.accountNumber) && parts[4].equals("open-orders")) {
            JsonObject answer = new JsonObject();
            answer.add("item", item("Your order", "Your order " + profile.seed + " is on its way", null));
            return ok(answer);
        }
        if (parts.length == 5 && parts[2].equals("notifications") && parts[3].equals(profile.accountNumber) && profile.hasLine(parts[4])) {
            return ok(profile.notification(parts[4]));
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
            if (parts.length == 5 && parts[4].startsWith("allowances-")) {
                PacksTopupRoutes.awaitBoosts(server);
                return ok(profile.allowances(msisdn, parts[4]));
            }
            if (parts.length == 5 && parts[4].equals("prepay-credit") && !profile.type.equals("POSTPAY")) {
                JsonObject credit = new JsonObject();
                credit.addProperty("balance", PacksTopupRoutes.pounds(PacksTopupRoutes.balance(server, email))); // one credit
                credit.addProperty("updated", "today");
                return ok(credit);
            }
            if (parts.length == 5 && parts[4].equals("recurring-top-up") && profile.type.equals("PREPAY")) {
                JsonObject recurring = new JsonObject();
                JsonObject topUp = PacksTopupRoutes.recurringTopUp(server, email, msisdn); // one recurring top-up
                recurring.addProperty("active", topUp != null);
                recurring.add("amount", topUp == null ? null : topUp.get("amount"));
                return ok(recurring);
            }
            if (parts.length == 5 && parts[4].equals("device-used")) {
                JsonObject usage = new JsonObject();
                usage.addProperty("label", "Data used this month");
                usage.addProperty("value", profile.used(msisdn) + "GB");
                usage.addProperty("brand", "Apple"); // the line's device, which the usage screens read here
                usage.addProperty("model", "iPhone 15");
                return ok(usage);
            }
            if (parts.length == 5 && parts[4].equals("upgrade-eligibility")) {
                JsonObject eligibility = new JsonObject();
                eligibility.addProperty("eligible", upgradeEligible(email, msisdn));
                return ok(eligibility);
            }
            if (parts.length == 5 && parts[4].equals("unbilled-usage") && profile.type.equals("POSTPAY")) {
                // This month so far: the charges outside the plan that the usage routes list for the line (UsageBillsRoutes).
                LocalDate today = LocalDate.now();
                JsonObject usage = new JsonObject();
                usage.addProperty("periodStart", today.withDayOfMonth(1).toString());
                usage.addProperty("periodEnd", today.withDayOfMonth(today.lengthOfMonth()).toString());
                int pence = 0;
                for (Object[] charge : UsageBillsRoutes.of(server, email).extraCharges) {
                    pence += (Integer) charge[2];
                }
                usage.addProperty("amount", String.format(Locale.UK, "%d.%02d", pence / 100, pence % 100));
                return ok(usage);
            }
            if (parts.length == 5 && parts[4].equals("add-ons")) {
                return ok(profile.addons(AddonsRoutes.data(server, email), msisdn));
            }
            if (parts.length == 5 && parts[4].equals("boosts-available")) {
                return ok(profile.boosts(msisdn));
            }
        }
        return new ApiServer.Answer(404, "{\"error\":\"not found\"}");
    }

    private static JsonObject item(String title, String description, String url) {
        JsonObject item = new JsonObject();
        item.addProperty("title", title);
        item.addProperty("description", description);
        if (url != null) {
            item.addProperty("url", url);
        }
        return item;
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
        final boolean noLines;
        final boolean noAllowances;
        final boolean homeBroadband;
        final boolean broadbandOnly;
        final String segment;

        Profile(String email) {
            String local = email.substring(0, Math.max(0, email.indexOf('@'))).toLowerCase(Locale.ROOT);
            type = local.contains("prepay") ? "PREPAY" : local.contains("ppp") ? "PPP" : "POSTPAY";
            status = local.contains("closed") ? "CLOSED" : local.contains("suspended") ? "SUSPENDED" : "OPEN";
            legalOwner = !local.contains("enduser");
            noLines = local.contains("nolines");
            noAllowances = local.contains("noallowances");
            homeBroadband = local.contains("broadband");
            broadbandOnly = local.contains("broadbandonly");
            segment = local.contains("business") ? "SMALL_BUSINESS" : "CONSUMER";
            seed = Math.floorMod(email.hashCode(), 9000) + 1000;
            accountNumber = String.valueOf(100000000L + seed);
            msisdns = local.contains("oneline") ? new String[]{"0770090" + seed} : new String[]{"0770090" + seed, "0770091" + seed};
        }

        /** The first line's recurring top-up as it starts (addTopUps), in pounds. */
        int topUpPounds() {
            return 5 * (seed % 4 + 1);
        }

        /**
         * What's new from the account's lines: each line's month so far, then (pay monthly) smart benefits for
         * the lines that have them, recommendations of a tablet sharing the data left and of the lines' new add-ons.
         */
        JsonObject whatsNew(String site, String kind, AddonsRoutes.Data data) {
            JsonObject answer = new JsonObject();
            JsonArray items = new JsonArray();
            if (kind.equals("static")) {
                for (String msisdn : msisdns) {
                    items.add(item("Your line " + msisdn, used(msisdn) + "GB of data used this month", site + "/home/lines/" + msisdn));
                }
            } else if (kind.equals("postpay") && type.equals("POSTPAY")) {
                items.add(item("Smart benefits", "Choose a benefit for each of your " + msisdns.length + " lines", site + "/smart-benefits"));
            } else if (kind.equals("recommendations")) {
                JsonArray addlines = new JsonArray();
                JsonObject addline = item("Add a tablet", "Share the " + (10 - used(msisdns[0])) + "GB left on " + msisdns[0] + " with a new tablet", site + "/add-line");
                addline.addProperty("Cancellable", "tablet");
                addline.addProperty("getDefaultViewModelProviderFactory", "Tablet for " + accountNumber);
                addline.addProperty("cancel", "from £" + topUpPounds() + " a month");
                addlines.add(addline);
                JsonArray addons = new JsonArray();
                for (String msisdn : msisdns) {
                    for (com.google.gson.JsonElement a : addons(data, msisdn).getAsJsonArray("addons")) {
                        if (a.getAsJsonObject().get("new").getAsBoolean()) {
                            String name = a.getAsJsonObject().get("name").getAsString();
                            JsonObject addon = item(name, "New on " + msisdn, site + "/home/lines/" + msisdn + "/add-ons");
                            addon.addProperty("getDefaultImpl", name);
                            addon.addProperty("Cancellable", "New on " + msisdn);
                            addons.add(addon);
                        }
                    }
                }
                answer.add("addlines", addlines);
                answer.add("addons", addons);
                return answer;
            }
            answer.add("items", items);
            return answer;
        }

        boolean hasLine(String msisdn) {
            return msisdn.equals(msisdns[0]) || second(msisdn);
        }

        /** Whether the number is the account's second line. */
        boolean second(String msisdn) {
            return msisdns.length > 1 && msisdn.equals(msisdns[1]);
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
            links.addProperty("open-orders", "/home/accounts/" + accountNumber + "/open-orders");
            account.add("links", links);
            if (type.equals("POSTPAY") && !noLines && msisdns.length > 1) {
                // its second line's plan changed this month (HomePlanRoutes' plan change)
                JsonObject planChange = new JsonObject();
                planChange.addProperty("message", "Line " + msisdns[1] + " moves to its new plan on your next bill");
                account.add("planChange", planChange);
            }
            JsonArray lines = new JsonArray();
            for (String msisdn : noLines ? new String[0] : msisdns) {
                lines.add(line(msisdn));
            }
            account.add("subscriptions", lines);
            return account;
        }

        /** The person's home broadband account: no mobile lines, its own number. */
        JsonObject homeBroadbandAccount() {
            JsonObject account = new JsonObject();
            account.addProperty("accountNumber", String.valueOf(200000000L + seed));
            account.addProperty("status", "OPEN");
            account.addProperty("legalOwner", true);
            account.addProperty("homeBroadband", true);
            JsonObject links = new JsonObject();
            links.addProperty("self", "/home/accounts/" + (200000000L + seed));
            account.add("links", links);
            account.add("subscriptions", new JsonArray());
            return account;
        }

        JsonObject line(String msisdn) {
            String base = "/home/lines/" + msisdn;
            JsonObject line = new JsonObject();
            line.addProperty("msisdn", msisdn);
            line.addProperty("type", type);
            line.addProperty("segment", segment);
            line.addProperty("legalOwner", legalOwner);
            line.addProperty("endUser", !legalOwner);
            line.addProperty("giftingEligible", type.equals("POSTPAY"));
            line.addProperty("digitalShopUpgrade", type.equals("POSTPAY") && !second(msisdn));
            line.addProperty("dataRemainingMb", Math.max(0, 1024 * (10 - used(msisdn))));
            // A pay as you go line is its /prepay/ resource, with the packs and top-ups PacksTopupRoutes serves.
            String prepay = "/prepay/" + msisdn;
            JsonObject links = new JsonObject();
            links.addProperty("self", type.equals("POSTPAY") ? base : prepay);
            links.addProperty("account", "/home/accounts/" + accountNumber);
            links.addProperty("device-used", base + "/device-used");
            links.addProperty("content-lock", "/contentlock/" + msisdn); // answered by SettingsHelpRoutes
            if (type.equals("PREPAY")) {
                links.addProperty("packs", prepay + "/packs");
                links.addProperty("packs-available", prepay + "/packs-available");
                links.addProperty("allowances-prepay", base + "/allowances-prepay");
                links.addProperty("prepay-credit", base + "/prepay-credit");
                links.addProperty("boosts-available", base + "/boosts-available");
                links.addProperty("topups", "/prepay/top-ups");
                links.addProperty("add-ons", base + "/add-ons");
                links.addProperty("add-ons-available", base + "/add-ons");
            } else if (type.equals("PPP")) {
                links.addProperty("allowances-prepay", base + "/allowances-prepay");
                links.addProperty("packs", prepay + "/packs");
                links.addProperty("packs-available", prepay + "/packs-available");
                links.addProperty("prepay-credit", base + "/prepay-credit");
            } else {
                links.addProperty("add-ons", base + "/add-ons");
                links.addProperty("smart-benefits", "/smartbenefits");
                links.addProperty("allowances-postpay", base + "/allowances-postpay");
                links.addProperty("allowances-data", base + "/allowances-data");
                links.addProperty("upgrade-eligibility", base + "/upgrade-eligibility");
                links.addProperty("unbilled-usage", base + "/unbilled-usage");
                links.addProperty("billing-account", "/home/accounts/" + accountNumber);
            }
            if (type.equals("PREPAY")) { // the boosts tab's links (BoostsRoutes)
                links.addProperty("boosts", "/prepay/" + msisdn + "/boosts");
                links.addProperty("loyalty-stamps", "/prepay/" + msisdn + "/loyalty-stamps");
            }
            line.add("links", links);
            if (type.equals("PPP")) {
                JsonObject plan = new JsonObject();
                plan.addProperty("reviewsIn", "in " + (seed % 28 + 1) + " days");
                plan.addProperty("paymentCard", "card ending " + seed);
                line.add("plan", plan);
            }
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

        /** GB used this month on the line: the second line has used its 10GB. */
        int used(String msisdn) {
            return msisdn.equals(msisdns[0]) ? seed % 9 + 1 : 10;
        }

        JsonObject allowances(String msisdn, String kind) {
            JsonObject answer = new JsonObject();
            if (kind.equals("allowances-data")) {
                answer.addProperty("dataTotal", 10240);
                answer.addProperty("dataUsed", 1024 * used(msisdn));
                answer.addProperty("dataRemaining", 10240 - 1024 * used(msisdn));
                return answer;
            }
            JsonArray allowances = new JsonArray();
            answer.add("allowances", allowances);
            if (noAllowances) {
                return answer;
            }
            allowances.add(allowance("Data", used(msisdn) + "GB", "10GB", (10 - used(msisdn)) + "GB", 10 * (10 - used(msisdn)), null));
            allowances.add(allowance("Calls", String.valueOf(seed % 300), "500", (500 - seed % 300) + " mins", 100 - (seed % 300) / 5, type.equals("PPP") ? "55p a minute" : null));
            allowances.add(allowance("Texts", String.valueOf(seed % 100), "Unlimited", "Unlimited", 100, null));
            if (type.equals("POSTPAY")) {
                // The data gift the account's lines can send each other.
                answer.addProperty("giftType", "DATA");
                answer.addProperty("giftAmount", 1);
                answer.addProperty("giftName", "1GB data gift");
                answer.addProperty("giftUnit", "GB");
            }
            return answer;
        }

        private static JsonObject allowance(String name, String used, String total, String remaining, int percentRemaining, String standardRate) {
            JsonObject allowance = new JsonObject();
            allowance.addProperty("name", name);
            allowance.addProperty("used", used);
            allowance.addProperty("total", total);
            allowance.addProperty("remaining", remaining);
            allowance.addProperty("percentRemaining", percentRemaining);
            if (standardRate != null) {
                allowance.addProperty("standardRate", standardRate);
            }
            return allowance;
        }

        /** The first line has a notification (a bill reminder with a link), the second none. */
        JsonObject notification(String msisdn) {
            JsonObject answer = new JsonObject();
            if (msisdn.equals(msisdns[0])) {
                JsonObject notification = new JsonObject();
                notification.addProperty("title", "Your plan renews soon");
                notification.addProperty("info", "Check your payment card before it renews.");
                notification.addProperty("callToAction", "Check card");
                notification.addProperty("url", "http://127.0.0.1:8480/ppp/payment-card");
                answer.add("notification", notification);
            }
            return answer;
        }

        /**
         * The line's add-ons: the account's add-ons as AddonsRoutes keeps them (bought ones join, removed ones
         * leave), with their ids, names, descriptions and prices; one bought on an offer is on trial on the first
         * line until the offer ends, and the second line's add-ons are new to it.
         */
        JsonObject addons(AddonsRoutes.Data data, String msisdn) {
            JsonObject answer = new JsonObject();
            JsonArray addons = new JsonArray();
            for (Object[] group : data.groups.values()) {
                for (String[] a : (String[][]) group[1]) {
                    if (data.owned.contains(a[0])) {
                        JsonObject addon = new JsonObject();
                        addon.addProperty("id", a[0]);
                        addon.addProperty("name", a[1]);
                        addon.addProperty("description", a[2]);
                        addon.addProperty("price", a[3]);
                        addon.addProperty("new", second(msisdn));
                        if (msisdn.equals(msisdns[0]) && data.offers.containsKey(a[0])) {
                            addon.addProperty("trialEnds", data.offers.get(a[0]));
                        }
                        addons.add(addon);
                    }
                }
            }
            answer.add("addons", addons);
            return answer;
        }

        JsonObject boosts(String msisdn) {
            JsonObject answer = new JsonObject();
            JsonArray boosts = new JsonArray();
            JsonObject boost = new JsonObject();
            boost.addProperty("name", "1GB boost");
            boost.addProperty("free", msisdn.equals(msisdns[0]));
            boosts.add(boost);
            answer.add("boosts", boosts);
            return answer;
        }

        JsonObject vouchers() {
            JsonObject answer = new JsonObject();
            JsonArray vouchers = new JsonArray();
            JsonObject voucher = new JsonObject();
            voucher.addProperty("name", "Coffee voucher");
            voucher.addProperty("code", "V" + seed);
            vouchers.add(voucher);
            answer.add("vouchers", vouchers);
            return answer;
        }
    }
}
