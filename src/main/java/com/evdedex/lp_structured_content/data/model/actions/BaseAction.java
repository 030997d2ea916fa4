/*
 * Abstract base for click actions parsed from JSON. The element constructor reads the type, and
 * each subclass supplies a click listener and a description for accessibility.
 */
package com.evdedex.lp_structured_content.data.model.actions;

import android.content.Context;

import com.evdedex.lp_structured_content.data.model.elements.BaseElement;

import org.json.JSONObject;

public abstract class BaseAction extends BaseElement {


    public BaseAction(JSONObject jsonObject) {
        super(jsonObject);
    }

    public abstract SCActionClickListener getOnClickListener(Context context, String publishTextUrl);

    public abstract String getAccessibilityDescription();

}
