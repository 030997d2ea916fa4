/*
 * Base for elements that may carry a click block. The JSON constructor reads "click", keeps its
 * "metadata" array, and passes the "actions" array together with that metadata to ActionParser. It
 * then sorts the parsed list with a comparator keyed on PublishTextAction. The stored list backs
 * getActions and the accessibility role string. Elements built from a type name alone have no
 * actions and no metadata.
 */
package com.evdedex.lp_structured_content.data.model.elements;

import com.evdedex.lp_structured_content.data.model.actions.BaseAction;
import com.evdedex.lp_structured_content.data.model.actions.PublishTextAction;
import com.evdedex.lp_structured_content.data.parsers.ActionParser;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ActionableElement extends SimpleElement {

    private List<BaseAction> mActionList;
    private JSONArray mMetadata;

    /**
     * Returns -1 only when the first argument is a PublishTextAction, and 0 for every other pair.
     */
    private static Comparator<BaseAction> comparator = (actionOne, secondActionEntry) -> actionOne instanceof PublishTextAction ? -1 : 0;


    public ActionableElement(String type) {
        super(type);
    }

    public ActionableElement(JSONObject jsonObject) {
        super(jsonObject);
        parseClick(jsonObject);
    }

    private void parseClick(JSONObject jsonObject) {
        JSONObject clickObject = jsonObject.optJSONObject("click");
        if (clickObject == null) {
            return;
        }
        // Metadata is read before the actions because ActionParser.parse receives it together with
        // the actions array.
        mMetadata = clickObject.optJSONArray("metadata");
        parseActions(clickObject);
    }

    private void parseActions(JSONObject clickObject) {
        JSONArray actions = clickObject.optJSONArray("actions");
        if (actions != null) {
            mActionList = ActionParser.parse(actions, mMetadata);
            // Sorting is skipped for a null list or a list with a single action.
            if (mActionList != null && mActionList.size() > 1) {
                Collections.sort(mActionList, comparator);
            }
        }
    }

    public List<BaseAction> getActions() {
        return mActionList;
    }

    /**
     * Returns "link" if any action has type link or navigate, otherwise "button" if any has type
     * publishText, otherwise "". A list holding both link and publishText gives "link", and a
     * missing or empty list gives "".
     */
    public String getAccessibilityActionString() {
        if (mActionList != null && mActionList.size() > 0) {
            if (containsElementType("link") || containsElementType("navigate"))
                return "link";
            if (containsElementType("publishText"))
                return "button";
        }
        return "";
    }


    /**
     * Assumes mActionList is non-null; its only caller checks that first.
     */
    private boolean containsElementType(String elementType) {
        for (int i = 0; i < mActionList.size(); i++) {
            if (mActionList.get(i).getType().equals(elementType))
                return true;
        }
        return false;
    }


    public JSONArray getMetadata() {
        return mMetadata;
    }
}
