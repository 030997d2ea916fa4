/*
 * Turns a click's JSON actions array into action objects chosen by each entry's "type". The shared
 * click metadata is passed only to publishText actions. Non-object entries are skipped silently.
 * Unknown types, and entries whose constructor throws JSONException, are logged and skipped. The
 * accepted actions keep their input order.
 */
package com.evdedex.lp_structured_content.data.parsers;

import com.evdedex.lp_structured_content.data.model.actions.BaseAction;
import com.evdedex.lp_structured_content.data.model.actions.DatePickerAction;
import com.evdedex.lp_structured_content.data.model.actions.LinkAction;
import com.evdedex.lp_structured_content.data.model.actions.NavigateAction;
import com.evdedex.lp_structured_content.data.model.actions.PublishTextAction;
import com.evdedex.lp_structured_content.logger.SCLogHandler;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Reads a click's actions by their type; an action of unknown type or bad shape is left out. */
public final class ActionParser {
    private static final String TAG = "ActionParser";

    private ActionParser() {}

    public static List<BaseAction> parse(JSONArray actions, JSONArray metadata) {
        List<BaseAction> list = new ArrayList<>();
        for (int i = 0; i < actions.length(); i++) {
            JSONObject action = actions.optJSONObject(i);
            // Nulls and non-object values in the array are skipped without a log line.
            if (action == null) continue;
            try {
                // A missing "type" reads as "" and falls to the default branch, which logs
                // "Unknown action type: ".
                switch (action.optString("type")) {
                    case "link": list.add(new LinkAction(action)); break;
                    case "navigate": list.add(new NavigateAction(action)); break;
                    case "publishText": list.add(new PublishTextAction(action, metadata)); break;
                    case "datePicker": list.add(new DatePickerAction(action)); break;
                    default: SCLogHandler.INSTANCE.w(TAG, "Unknown action type: " + action.optString("type"));
                }
            } catch (JSONException e) {
                SCLogHandler.INSTANCE.w(TAG, "Bad action: " + e.getMessage());
            }
        }
        // An empty input array gives an empty list, never null.
        return list;
    }
}
