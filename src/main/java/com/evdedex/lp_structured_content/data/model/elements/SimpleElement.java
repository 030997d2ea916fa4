/*
 * Base element that adds an optional tooltip. Built from JSON, optString gives "" when the tooltip
 * is absent; built from a type name, the tooltip stays null.
 */
package com.evdedex.lp_structured_content.data.model.elements;

import org.json.JSONObject;

public abstract class SimpleElement extends BaseElement {

    private String mTooltip;

    // Basic Element -
    public SimpleElement(String type) {
        super(type);
    }

    // Not all SC objects get/have tool tip -
    public SimpleElement(JSONObject jsonObject) {
        super(jsonObject);

        mTooltip = jsonObject.optString("tooltip");
    }

    public String getTooltip() {
        return mTooltip;
    }

}
