package common;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.functions.Function;

/** Reads the line's recurring top-up: its amount when one is set up, else null. */
public enum MsisdnResultMapper implements Function<String, ValuePair<String, Boolean>> {
    INSTANCE;

    @Override
    public ValuePair<String, Boolean> apply(String body) {
        JsonObject recurring = JsonParser.parseString(body).getAsJsonObject();
        boolean active = recurring.has("active") && recurring.get("active").getAsBoolean();
        return new ValuePair<>(active ? recurring.get("amount").getAsString() : null, Boolean.FALSE);
    }
}
