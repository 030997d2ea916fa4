/*
 * Text element model that reads required text and an optional style from JSON. It extends
 * SimpleElement rather than ActionableElement, so no click actions are parsed for it.
 */
package com.evdedex.lp_structured_content.data.model.elements.basic;

import com.evdedex.lp_structured_content.data.model.elements.SimpleElement;
import com.evdedex.lp_structured_content.data.visitor.ElementVisitor;

import org.json.JSONException;
import org.json.JSONObject;

public class TextElement extends SimpleElement {

    private String mText;
    private ElementStyle mStyle;

    public TextElement(JSONObject jsonObject) throws JSONException {

        super(jsonObject);

        // getString throws JSONException when "text" is missing, so construction fails for a text
        // element without text.
        mText = jsonObject.getString("text");
        JSONObject style = jsonObject.optJSONObject("style");
        // A missing style object gives an ElementStyle with default values rather than a null
        // style.
        mStyle = new ElementStyle(style);


    }

    @Override
    public void accept(ElementVisitor visitor) {

        visitor.visit(this);
    }

    public void setText(String t) {
        mText = t;
    }

    public String getText() {
        return mText;
    }

    public ElementStyle getStyle() {
        return mStyle;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName()).append(" - ").append(mText).append("\n");
        return builder.toString();
    }

}
