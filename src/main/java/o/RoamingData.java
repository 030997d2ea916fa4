/*
 * Holds one roaming destination's costs as read back from storage, fixed once built: its id,
 * display text, flag path and country type, plus five raw Gson arrays kept apart by payment type
 * (pay as you go or pay monthly) and by kind (add-ons, standard plan rows, pay-monthly max plan
 * rows). Readers parse the arrays themselves.
 */
package o;

import com.google.gson.JsonArray;

/** The costs of roaming in one country, as read back from the RoamingData table: its add-ons and plan rows. */
public final class RoamingData {
    private final String id;
    private final String text;
    private final String countryFlagPath;
    private final String countryType;
    private final JsonArray paygAddOnItems;
    private final JsonArray paymAddOnItems;
    private final JsonArray paygStandardPlanRows;
    private final JsonArray paymStandardPlanRows;
    private final JsonArray paymMaxPlanRows;

    /**
     * Takes the five arrays by position, all of the same JsonArray type, so swapping two still
     * compiles and mislabels them; nothing here checks for null.
     */
    public RoamingData(String id, String text, String countryFlagPath, String countryType, JsonArray paygAddOnItems,
            JsonArray paymAddOnItems, JsonArray paygStandardPlanRows, JsonArray paymStandardPlanRows,
            JsonArray paymMaxPlanRows) {
        this.id = id;
        this.text = text;
        this.countryFlagPath = countryFlagPath;
        this.countryType = countryType;
        this.paygAddOnItems = paygAddOnItems;
        this.paymAddOnItems = paymAddOnItems;
        this.paygStandardPlanRows = paygStandardPlanRows;
        this.paymStandardPlanRows = paymStandardPlanRows;
        this.paymMaxPlanRows = paymMaxPlanRows;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getCountryFlagPath() {
        return countryFlagPath;
    }

    public String getCountryType() {
        return countryType;
    }

    /**
     * Hands out the stored array itself, so a caller's add or remove shows in every later read
     * even though the field is final.
     */
    public JsonArray getPaygAddOnItems() {
        return paygAddOnItems;
    }

    public JsonArray getPaymAddOnItems() {
        return paymAddOnItems;
    }

    public JsonArray getPaygStandardPlanRows() {
        return paygStandardPlanRows;
    }

    public JsonArray getPaymStandardPlanRows() {
        return paymStandardPlanRows;
    }

    public JsonArray getPaymMaxPlanRows() {
        return paymMaxPlanRows;
    }
}
