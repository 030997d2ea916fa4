package app;

import java.util.ArrayList;
import java.util.List;

/** The giver or the receiver of a gift: number and the quotas the data moves between. */
public class GiftParty {
    private String msisdn;
    private List<String> quotaDetails = new ArrayList<>();

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setQuotaDetails(List<String> quotaDetails) {
        this.quotaDetails = quotaDetails;
    }

    com.google.gson.JsonObject toJson() {
        com.google.gson.JsonObject json = new com.google.gson.JsonObject();
        json.addProperty("msisdn", msisdn);
        com.google.gson.JsonArray quotas = new com.google.gson.JsonArray();
        for (String quota : quotaDetails) {
            quotas.add(quota);
        }
        json.add("quotaDetails", quotas);
        return json;
    }
}
