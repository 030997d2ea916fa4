package common;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import io.reactivex.functions.Function;

/** Reads the date of the last top-up from the top-up history (newest last), or null when it has none. */
public enum BalanceResultMapper implements Function<String, ValuePair<String, Boolean>> {
    INSTANCE;

    @Override
    public ValuePair<String, Boolean> apply(String body) {
        JsonArray topUps = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("topUps");
        return new ValuePair<>(topUps.size() == 0 ? null : topUps.get(topUps.size() - 1).getAsJsonObject().get("date").getAsString(), Boolean.FALSE);
    }
}
