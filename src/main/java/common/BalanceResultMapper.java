package common;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import io.reactivex.functions.Function;

/** Reads the date of the line's last top-up from its top-up history, or null when it has none. */
public enum BalanceResultMapper implements Function<String, ValuePair<String, Boolean>> {
    INSTANCE;

    @Override
    public ValuePair<String, Boolean> apply(String body) {
        JsonArray topups = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("topups");
        return new ValuePair<>(topups.size() == 0 ? null : topups.get(0).getAsJsonObject().get("date").getAsString(), Boolean.FALSE);
    }
}
