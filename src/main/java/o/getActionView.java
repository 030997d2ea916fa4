/*
 * Wraps Gson's JSON tree in a typed value tree. from() walks a JsonElement recursively and builds
 * objects, arrays, primitives or nulls, each keeping its original element for toString(). Callers
 * narrow a value with ComponentActivity() or getLastCustomNonConfigurationInstance(), or read its
 * text with Cancellable(); each of these throws IllegalStateException when the value is of another
 * kind.
 */
package o;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A parsed JSON value (object, array, primitive or null), made from Gson's tree by from(). */
public abstract class getActionView {
    final JsonElement json;

    getActionView(JsonElement json) {
        this.json = json;
    }

    public static getActionView from(JsonElement json) {
        if (json.isJsonObject()) {
            // LinkedHashMap keeps the members in the order Gson's entry set yields them.
            Map<String, getActionView> members = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                members.put(entry.getKey(), from(entry.getValue()));
            }
            return new expandActionView(json, members);
        }
        if (json.isJsonArray()) {
            List<getActionView> elements = new ArrayList<>();
            for (JsonElement element : json.getAsJsonArray()) {
                elements.add(from(element));
            }
            return new onWindowFocusChanged(json, elements);
        }
        // Anything that is not an object, an array or JSON null is treated as a primitive.
        return json.isJsonNull() ? new Null(json) : new getActionProvider(json);
    }

    /** This value as an array. */
    public onWindowFocusChanged ComponentActivity() {
        if (this instanceof onWindowFocusChanged) {
            return (onWindowFocusChanged) this;
        }
        throw new IllegalStateException("Not a JSON array: " + this);
    }

    /** This value as an object. */
    public expandActionView getLastCustomNonConfigurationInstance() {
        if (this instanceof expandActionView) {
            return (expandActionView) this;
        }
        throw new IllegalStateException("Not a JSON object: " + this);
    }

    /** This primitive as text; null for JSON null. */
    public String Cancellable() {
        // Objects and arrays keep this default, and the error message shows the value's JSON.
        throw new IllegalStateException("Not a JSON primitive: " + this);
    }

    @Override
    public String toString() {
        return json.toString();
    }

    /** JSON null. */
    static final class Null extends getActionView {
        Null(JsonElement json) {
            super(json);
        }

        @Override
        public String Cancellable() {
            // JSON null reads as Java null rather than as an error.
            return null;
        }
    }
}
