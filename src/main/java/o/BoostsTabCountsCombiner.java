package o;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Makes the boosts tab's analytics counts from the stamps and boosts answers: {stamps earned, boosts}. */
public final class BoostsTabCountsCombiner {
    public int[] combine(Object stamps, Object boosts) {
        JsonObject stampsAnswer = JsonParser.parseString((String) stamps).getAsJsonObject();
        JsonObject boostsAnswer = JsonParser.parseString((String) boosts).getAsJsonObject();
        return new int[] {stampsAnswer.get("stampsEarned").getAsInt(), boostsAnswer.getAsJsonArray("boosts").size()};
    }
}
