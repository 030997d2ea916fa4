package core;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** The line's allowances: each one's name, use, total and what is left; statusFlag: one is used up. */
public class AllowancesModel implements ItemModel {
    public static final class Row {
        public final String name;
        public final String used;
        public final String total;
        public final String remaining;
        public final int percentRemaining;

        public Row(String name, String used, String total, String remaining, int percentRemaining) {
            this.name = name;
            this.used = used;
            this.total = total;
            this.remaining = remaining;
            this.percentRemaining = percentRemaining;
        }

        public boolean isUsedUp() {
            return percentRemaining <= 0;
        }
    }

    public final List<Row> rows = new ArrayList<>();
    public boolean statusFlag;
    /** Shown with the gifting actions (family usage). */
    public boolean dataGifting;

    /** The allowances of an answer {"allowances":[{name, used, total, remaining, percentRemaining}]}. */
    public static AllowancesModel from(JsonObject answer) {
        AllowancesModel model = new AllowancesModel();
        for (JsonElement element : answer.getAsJsonArray("allowances")) {
            JsonObject a = element.getAsJsonObject();
            Row row = new Row(a.get("name").getAsString(), a.get("used").getAsString(), a.get("total").getAsString(),
                    a.get("remaining").getAsString(), a.get("percentRemaining").getAsInt());
            model.rows.add(row);
            model.statusFlag |= row.isUsedUp();
        }
        return model;
    }
}
