/*
 * Part of the app's API server stand-in (see ApiServer): the signed-in account's usage,
 * bills and payments, kept for each account of each server and answered from the requests.
 * A new account starts with the usage and payments of its first month; the tests set their own.
 * A bill's figures are the sums of their parts (its extra charges are its groups').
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
        /** Charges outside the allowance (the groups of a bill's extra charges): category label, type, cost in pence, count, seconds, data used. */
        public final List<Object[]> extraCharges = new ArrayList<>();
        /** Allowances of the plan: label, used, allowance, used up. */
        public final List<Object[]> allowances = new ArrayList<>();
        public String deviceBrand = "Apple";
        public String deviceModel = "iPhone 15";

        /** Family members: name, number. */
        public final List<String[]> members = new ArrayList<>();
        /** Accounts whose spending control stops buying more data. */
        public final java.util.Set<String> dataPurchaseBarred = ConcurrentHashMap.newKeySet();

        /** Bills, newest first: id, month, plan pence, whether the extra charges (their groups) are on it, pdf only.
         *  A bill is for its calendar month, issued as the month ends and due on the 15th of the next. */
        public final List<Object[]> bills = new ArrayList<>();
        /** The numbers on the account's bills (the plan is shared between them; the first has the extras). */
        public final List<String> billNumbers = new ArrayList<>(List.of("07700900001"));
        /** The account's own charges on each bill (out of the plan's): label, pence. */
        public final List<Object[]> accountCharges = new ArrayList<>();

        Data() {
            members.add(new String[]{"Sam", "07700900001"});
            members.add(new String[]{"Alex", "07700900002"});
            members.add(new String[]{"Jo", "07700900003"});
            bills.add(new Object[]{"B202612", "December 2026", 3500, true, false});
            bills.add(new Object[]{"B202611", "November 2026", 3500, false, false});
            payments.add(new String[]{"2026-11-02", "£35.00", "Direct Debit"});
            extraCharges.add(new Object[]{"Calls to premium numbers", "voice", 450, 3, 125, null});
            allowances.add(new Object[]{"Data", "10 GB", "10 GB", true});
            allowances.add(new Object[]{"Minutes", "120 mins", "Unlimited", false});
            allowances.add(new Object[]{"Texts", "35 texts", "Unlimited", false});
        }

        String name(String msisdn) {
            for (String[] m : members) {
                if (m[1].equals(msisdn)) {
                    return m[0];
                }
            }
            return msisdn;
        }

        /** A bill: id, month, plan in pence, whether the extra charges are on it, whether it is only a PDF. */
        public Data bill(String id, String month, int planPence, boolean withExtras, boolean pdfOnly) {
            bills.add(new Object[]{id, month, planPence, withExtras, pdfOnly});
            return this;
        }

        /** The bill's extra charges, in pence: the sum of its groups. */
        int extras(Object[] bill) {
            int pence = 0;
            for (Object[] c : (Boolean) bill[3] ? extraCharges : List.<Object[]>of()) {
                pence += (Integer) c[2];
            }
            return pence;
        }

        Object[] bill(String id) {
            for (Object[] b : bills) {
                if (b[0].equals(id)) {
                    return b;
                }
            }
            return null;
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
        if (!path.startsWith("/payments") && !path.startsWith("/usage/") && !path.startsWith("/bills")
                && !path.startsWith("/gifting/")) {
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
        if (parts.length == 4 && parts[1].equals("gifting")) {
            return gifting(data, method, parts[2], parts[3], body);
        }
        if (method.equals("GET") && path.equals("/bills")) {
            JsonArray bills = new JsonArray();
            for (Object[] b : data.bills) {
                JsonObject bill = new JsonObject();
                bill.addProperty("billId", (String) b[0]);
                bill.addProperty("accountId", "ACC-" + Math.abs(email.hashCode()));
                bill.addProperty("label", b[1] + " bill");
                bill.addProperty("amount", "£" + pounds((Integer) b[2] + data.extras(b)));
                bill.addProperty("pdfOnly", (Boolean) b[4]);
                bills.add(bill);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("selectable", data.bills.size() > 1);
            answer.addProperty("downloadText", "Download your bill (PDF)");
            answer.add("bills", bills);
            return new ApiServer.Answer(200, answer.toString());
        }
        if (method.equals("GET") && parts.length >= 3 && parts[1].equals("bills")) {
            Object[] b = data.bill(parts[2]);
            if (b == null) {
                return new ApiServer.Answer(404, "{\"error\":\"no such bill\"}");
            }
            int plan = (Integer) b[2];
            int extras = data.extras(b);
            if (parts.length == 5 && parts[3].equals("charges")) {
                // the number's extra-charge groups on the bill, each linking to its itemised charges
                JsonArray groups = new JsonArray();
                for (Object[] c : (Boolean) b[3] ? data.extraCharges : List.<Object[]>of()) {
                    JsonObject group = new JsonObject();
                    group.addProperty("categoryLabel", (String) c[0]);
                    group.addProperty("type", (String) c[1]);
                    group.addProperty("category", ((String) c[1]).toUpperCase());
                    group.addProperty("cost", pounds((Integer) c[2]));
                    JsonObject links = new JsonObject();
                    links.addProperty("billed-itemisation", "/usage/" + parts[4] + "/charges/" + c[1]);
                    group.add("links", links);
                    groups.add(group);
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("title", data.name(parts[4]) + ", " + b[1]);
                answer.add("groups", groups);
                return new ApiServer.Answer(200, answer.toString());
            }
            if (parts.length == 4 && parts[3].equals("pdf")) {
                return new ApiServer.Answer(200, "%PDF-1.4\n% " + b[1] + " bill, total £" + pounds(plan + extras) + "\n%%EOF\n");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("pdfOnly", (Boolean) b[4]);
            java.time.YearMonth month = java.time.YearMonth.parse((String) b[1], java.time.format.DateTimeFormatter.ofPattern("MMMM yyyy", java.util.Locale.UK));
            answer.addProperty("period", "1 to " + month.lengthOfMonth() + " " + b[1]);
            answer.addProperty("dueDate", month.plusMonths(1).atDay(15).format(java.time.format.DateTimeFormatter.ofPattern("d MMMM yyyy", java.util.Locale.UK)));
            int vat = (plan + extras + 3) / 6;
            JsonArray details = new JsonArray();
            details.add(charges(detail("Monthly plan", pounds(plan)), "plan"));
            details.add(extras > 0 ? charges(detail("Extra charges", pounds(extras)), "extras") : detail("Extra charges", pounds(extras)));
            details.add(charges(detail("VAT (included)", pounds(vat)), "vat"));
            details.add(detail("Total", pounds(plan + extras)));
            answer.add("details", details);
            answer.add("summary", summary(data, parts[2], plan, extras, vat));
            return new ApiServer.Answer(200, answer.toString());
        }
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
        if (method.equals("GET") && parts.length == 5 && parts[1].equals("usage") && parts[3].equals("charges")) {
            return items(data, path, parts[4], ApiServer.QUERY.get());
        }
        if (method.equals("GET") && parts.length >= 4 && parts[1].equals("usage") && parts[3].equals("allowances")) {
            JsonArray summaries = new JsonArray();
            for (Object[] a : data.allowances) {
                summaries.add(summary((String) a[0], (String) a[1], (String) a[2], (Boolean) a[3]));
            }
            JsonObject answer = new JsonObject();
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

    /** Items a page of a group's itemised charges holds. */
    private static final int PAGE_SIZE = 10;

    /**
     * A page (query "page", from 1) of the itemised charges of the extra-charge group of the type, in the order asked
     * ("orderBy": date (newest first), cost or duration (largest first)). The group's cost and seconds are shared
     * among its count of items: the first items cost the most, the last are the newest and longest.
     */
    private static ApiServer.Answer items(Data data, String path, String type, String query) {
        Object[] group = null;
        for (Object[] c : data.extraCharges) {
            if (c[1].equals(type)) {
                group = c;
            }
        }
        if (group == null) {
            return new ApiServer.Answer(404, "{\"error\":\"no such charges\"}");
        }
        String orderBy = "date";
        int page = 1;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].equals("orderBy") && kv.length == 2) {
                orderBy = kv[1];
            } else if (kv[0].equals("page") && kv.length == 2) {
                page = Integer.parseInt(kv[1]);
            }
        }
        int count = (Integer) group[3];
        int pence = (Integer) group[2];
        int seconds = (Integer) group[4];
        int weights = count * (count + 1) / 2;
        int[] costs = new int[count];
        int rest = pence;
        for (int i = 0; i < count; i++) {
            costs[i] = pence * (count - i) / weights;
            rest -= costs[i];
        }
        costs[0] += rest;
        List<JsonObject> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("dateTime", String.format("2026-12-%02dT%02d:%02d:00", 1 + i % 28, 9 + i / 28, i % 60));
            item.addProperty("destination", String.format("0909879%04d", i));
            item.addProperty("costGbp", pounds(costs[i]));
            item.addProperty("costPence", costs[i]);
            if (type.equals("voice")) {
                item.addProperty("durationSeconds", seconds * (i + 1) / weights);
            }
            items.add(item);
        }
        java.util.Comparator<JsonObject> order = orderBy.equals("cost")
                ? java.util.Comparator.comparingInt(o -> -o.get("costPence").getAsInt())
                : orderBy.equals("duration") && type.equals("voice")
                ? java.util.Comparator.comparingInt(o -> -o.get("durationSeconds").getAsInt())
                : java.util.Comparator.comparing((JsonObject o) -> o.get("dateTime").getAsString()).reversed();
        items.sort(order);
        JsonArray pageItems = new JsonArray();
        for (JsonObject item : items.subList(Math.min((page - 1) * PAGE_SIZE, count), Math.min(page * PAGE_SIZE, count))) {
            item.remove("costPence");
            pageItems.add(item);
        }
        JsonObject links = new JsonObject();
        if (page * PAGE_SIZE < count) {
            links.addProperty("next", path + "?orderBy=" + orderBy + "&page=" + (page + 1));
        }
        JsonObject paging = new JsonObject();
        paging.add("links", links);
        JsonObject answer = new JsonObject();
        answer.addProperty("type", type);
        answer.addProperty("totalItems", count);
        answer.addProperty("totalDurationSeconds", seconds);
        answer.addProperty("totalCostGbp", pounds(pence));
        answer.add("items", pageItems);
        answer.add("paging", paging);
        return new ApiServer.Answer(200, answer.toString());
    }

    /** The gifting endpoints of the member (user id = number): allowance and data purchase (members and gifts: UsageGiftingRoutes). */
    private static ApiServer.Answer gifting(Data data, String method, String member, String what, String body) {
        JsonObject answer = new JsonObject();
        if (method.equals("GET") && what.equals("allowance")) {
            java.time.LocalDate next = java.time.LocalDate.now().withDayOfMonth(1).plusMonths(1);
            answer.addProperty("restartText", "Your data allowance restarts on "
                    + next.format(java.time.format.DateTimeFormatter.ofPattern("d MMMM", java.util.Locale.UK)));
            return new ApiServer.Answer(200, answer.toString());
        }
        if (method.equals("GET") && what.equals("data-purchase")) {
            // the account (in the member place) may buy more data unless a spending control stops it
            answer.addProperty("allowed", !data.dataPurchaseBarred.contains(member));
            return new ApiServer.Answer(200, answer.toString());
        }
        return null;
    }

    private static JsonObject summary(String label, String used, String total, boolean usedUp) {
        JsonObject summary = new JsonObject();
        summary.addProperty("label", label);
        summary.addProperty("used", used);
        summary.addProperty("total", total);
        summary.addProperty("usedUp", usedUp);
        return summary;
    }

    /** A bill's charges: each number's share of the plan, the account's own charges, each number's extras and the VAT. */
    private static JsonObject summary(Data data, String bill, int plan, int extras, int vat) {
        JsonObject summary = new JsonObject();
        summary.addProperty("total", pounds(plan));
        int own = 0;
        JsonArray ownLines = new JsonArray();
        for (Object[] c : data.accountCharges) {
            ownLines.add(line((String) c[0], pounds((Integer) c[1])));
            own += (Integer) c[1];
        }
        if (!data.accountCharges.isEmpty()) {
            JsonObject accountLevel = new JsonObject();
            accountLevel.addProperty("total", pounds(own));
            accountLevel.add("lines", ownLines);
            summary.add("accountLevel", accountLevel);
        }
        JsonArray numbers = new JsonArray();
        JsonArray extrasOf = new JsonArray();
        int n = data.billNumbers.size();
        for (int i = 0; i < n; i++) {
            String msisdn = data.billNumbers.get(i);
            int share = (plan - own) / n + (i == 0 ? (plan - own) % n : 0);
            JsonObject number = new JsonObject();
            number.addProperty("msisdn", msisdn);
            number.addProperty("total", pounds(share));
            JsonArray lines = new JsonArray();
            lines.add(line(data.name(msisdn) + "'s plan", pounds(share)));
            number.add("lines", lines);
            numbers.add(number);
            JsonObject extra = new JsonObject();
            extra.addProperty("msisdn", msisdn);
            extra.addProperty("amount", pounds(i == 0 ? extras : 0));
            extra.addProperty("groups", "/bills/" + bill + "/charges/" + msisdn);
            extra.addProperty("device", "/usage/" + msisdn + "/device");
            extrasOf.add(extra);
        }
        summary.add("numbers", numbers);
        summary.add("extras", extrasOf);
        JsonObject vatOf = new JsonObject();
        vatOf.addProperty("total", pounds(vat));
        JsonArray vatLines = new JsonArray();
        vatLines.add(line("VAT at 20% of £" + pounds(plan + extras), pounds(vat)));
        vatOf.add("lines", vatLines);
        summary.add("vat", vatOf);
        return summary;
    }

    private static JsonObject line(String description, String value) {
        JsonObject line = new JsonObject();
        line.addProperty("description", description);
        line.addProperty("value", value);
        return line;
    }

    private static JsonObject charges(JsonObject detail, String charges) {
        detail.addProperty("charges", charges);
        return detail;
    }

    private static JsonObject detail(String label, String value) {
        JsonObject detail = new JsonObject();
        detail.addProperty("label", label);
        detail.addProperty("value", "£" + value);
        return detail;
    }

    private static String pounds(int pence) {
        return String.format("%d.%02d", pence / 100, pence % 100);
    }
}
