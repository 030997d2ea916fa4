package o;

import com.google.gson.JsonElement;

import java.util.Map;

/** A JSON object: Cancellable holds its members in order. */
public final class expandActionView extends getActionView {
    public final Map<String, getActionView> Cancellable;

    expandActionView(JsonElement json, Map<String, getActionView> members) {
        super(json);
        this.Cancellable = members;
    }
}
