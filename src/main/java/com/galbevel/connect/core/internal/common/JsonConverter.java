package com.galbevel.connect.core.internal.common;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonConverter {
    private JsonConverter() {
    }

    /** The JSON object the text holds; null when it holds none. */
    public static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }
}
