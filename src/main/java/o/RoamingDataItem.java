package o;

/**
 * One entry of the roaming data list (a row of the RoamingData table): a country or other destination, its flag, its
 * dial code, the pay-as-you-go and pay-monthly add-ons and the plan tables. Gson fills it from the list's JSON.
 */
public final class RoamingDataItem {
    private String id;
    private String value;
    private String text;
    private String type;
    private String countryFlagAltText;
    private String countryFlagPath;
    private String countryType;
    private String countryDialCode;
    private AddOnData paygAddOnData;
    private AddOnData paymAddOnData;
    private PlanTableData paygStandardPlanTableData;
    private PlanTableData paymStandardPlanTableData;
    private PlanTableData paymMaxPlanTableData;

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public String getCountryFlagAltText() {
        return countryFlagAltText;
    }

    public String getCountryFlagPath() {
        return countryFlagPath;
    }

    public String getCountryType() {
        return countryType;
    }

    public String getCountryDialCode() {
        return countryDialCode;
    }

    public AddOnData getPaygAddOnData() {
        return paygAddOnData;
    }

    public AddOnData getPaymAddOnData() {
        return paymAddOnData;
    }

    public PlanTableData getPaygStandardPlanTableData() {
        return paygStandardPlanTableData;
    }

    public PlanTableData getPaymStandardPlanTableData() {
        return paymStandardPlanTableData;
    }

    public PlanTableData getPaymMaxPlanTableData() {
        return paymMaxPlanTableData;
    }
}
