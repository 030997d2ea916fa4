package o;

import com.google.gson.JsonElement;

/** A JSON string, number or boolean. */
public final class getActionProvider extends getActionView {
    getActionProvider(JsonElement json) {
        super(json);
    }

    @Override
    public String Cancellable() {
        return json.getAsString();
    }
}
