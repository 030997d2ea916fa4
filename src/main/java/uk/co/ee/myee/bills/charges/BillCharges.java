/*
 * Turns the bills API's JSON into a DetailedBillSummary and picks the charges screen for a tapped
 * line. parse walks the numbers, the optional accountLevel, the extras and the vat sections in
 * turn, and lines reads the list shape that numbers, accountLevel and vat share. open then uses
 * the sizes of the numbers and extras lists that parse filled to choose between single-number and
 * multi-number views, so it needs a summary that parse has built.
 */
package uk.co.ee.myee.bills.charges;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import o.BillSummary;
import o.ChangeBounds$10;
import o.ChargeLine;
import o.GradientColorInflaterCompat$ColorStops;
import o.DetailedBillSummary;
import o.parseTileMode;

import uk.co.ee.myee.bills.charges.extra.groups.ExtraChargesGroupsActivity;
import uk.co.ee.myee.bills.charges.vat.VatChargesActivity;

/** A bill's charges as the bills page hands them on: its summary from the API, and the screen each line opens. */
public final class BillCharges {
    private BillCharges() {
    }

    /** The bill's summary: its numbers' plan charges, the account's own, each number's extra charges and the VAT. */
    public static DetailedBillSummary parse(JsonObject json) {
        DetailedBillSummary summary = new DetailedBillSummary();
        // Every value read with get(...).getAsString() is required: a missing key makes get return
        // null, so the call throws, and a value Gson can't read as a string throws too.
        summary.getDefaultImpl = json.get("total").getAsString();
        summary.cancel = new GradientColorInflaterCompat$ColorStops();
        summary.cancel.asInterface = new ArrayList<>();
        // A missing "numbers" array makes the loop throw; an empty one gives a summary with no
        // numbers, which open later treats as single-number.
        for (JsonElement e : json.getAsJsonArray("numbers")) {
            JsonObject n = e.getAsJsonObject();
            DetailedBillSummary.Ctn number = new DetailedBillSummary.Ctn();
            number.Cancellable = n.get("msisdn").getAsString();
            number.getDefaultImpl = n.get("total").getAsString();
            number.asInterface = lines(n);
            summary.cancel.asInterface.add(number);
        }
        // accountLevel is the only optional section; when it is absent, this assignment is
        // skipped.
        if (json.has("accountLevel")) {
            summary.cancel.getDefaultImpl = new DetailedBillSummary.AccountLevel();
            summary.cancel.getDefaultImpl.cancel = json.getAsJsonObject("accountLevel").get("total").getAsString();
            summary.cancel.getDefaultImpl.asInterface = lines(json.getAsJsonObject("accountLevel"));
        }
        summary.asInterface = new DetailedBillSummary.Usage();
        summary.asInterface.Cancellable = new ArrayList<>();
        // Each extras entry needs msisdn, amount, groups and device as strings; a missing one
        // throws.
        for (JsonElement e : json.getAsJsonArray("extras")) {
            JsonObject x = e.getAsJsonObject();
            parseTileMode number = new parseTileMode();
            number.asInterface = x.get("msisdn").getAsString();
            number.onTransact = x.get("amount").getAsString();
            number.Cancellable = x.get("groups").getAsString();
            number.getDefaultImpl = x.get("device").getAsString();
            summary.asInterface.Cancellable.add(number);
        }
        JsonObject vat = json.getAsJsonObject("vat");
        // VAT lines become ChargeLine entries holding only the description and the value, so any
        // help text is dropped.
        summary.charges = new BillSummary.Charges();
        summary.charges.total = vat.get("total").getAsString();
        for (DetailedBillSummary.Charge line : lines(vat)) {
            // lines is added to here and never assigned, so it must already be non-null when the
            // Charges constructor returns.
            summary.charges.lines.add(new ChargeLine(line.description, line.value));
        }
        return summary;
    }

    private static List<DetailedBillSummary.Charge> lines(JsonObject json) {
        List<DetailedBillSummary.Charge> lines = new ArrayList<>();
        for (JsonElement e : json.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            // help is optional and becomes null when absent, while description and value are
            // required.
            lines.add(new DetailedBillSummary.Charge(l.get("description").getAsString(), l.get("value").getAsString(),
                    l.has("help") ? l.get("help").getAsString() : null));
        }
        return lines;
    }

    /** The screen of a bill line's charges: "plan", "extras" or "vat". */
    public static Intent open(Context context, String charges, DetailedBillSummary summary) {
        // A null charges string throws. Any value other than "plan" or "extras", including "vat",
        // opens the VAT screen.
        switch (charges) {
            case "plan":
                // Two or more numbers choose MULTI_CTN; one number, or none, chooses SINGLE_CTN.
                return MonthlyPlanChargesActivity.newIntent(context, summary,
                        summary.cancel.asInterface.size() > 1 ? ChangeBounds$10.MULTI_CTN : ChangeBounds$10.SINGLE_CTN, 0);
            case "extras":
                // Extras for two or more numbers reuse the plan screen in multi mode, marked by
                // ARG_EXTRA_CHARGES; one number or none goes straight to the groups screen.
                if (summary.asInterface.Cancellable.size() > 1) {
                    return MonthlyPlanChargesActivity.newIntent(context, summary, ChangeBounds$10.MULTI_CTN, 0)
                            .putExtra(MonthlyPlanChargesActivity.ARG_EXTRA_CHARGES, true);
                }
                return ExtraChargesGroupsActivity.asInterface(context, summary, 0);
            default:
                return VatChargesActivity.newIntent(context, summary);
        }
    }
}
