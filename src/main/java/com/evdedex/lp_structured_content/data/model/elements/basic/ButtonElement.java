/*
 * Button model built from JSON. Parent constructors read the type, the tooltip and the click
 * actions. This class then reads the title, an optional class name and a style, and scans the raw
 * click actions again to set a flag when any of them is a link. These values are exposed through
 * getters.
 */
package com.evdedex.lp_structured_content.data.model.elements.basic;

import com.evdedex.lp_structured_content.data.model.elements.ActionableElement;
import com.evdedex.lp_structured_content.data.visitor.ElementVisitor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ButtonElement extends ActionableElement {

    /**
     * String which represent button title
     */
    private String mTitle;

    /**
     * ElementStyle mStyle - the style of the button text - bold, italic.. etc.
     */
    private ElementStyle mStyle;


    /**
     * Parser -- get JSON and retrieve the needed fields
     * @param jsonObject - JSON representing the button attributes.
     * @throws JSONException
     */
    public ButtonElement(JSONObject jsonObject) throws JSONException {

        super(jsonObject);

        // get throws JSONException when title is missing, and the cast throws ClassCastException
        // if the value is not a JSON string.
        mTitle = (String) jsonObject.get("title");

        // buttonClass keeps its default "text" when class is absent. Field initializers run after
        // super returns and before this body, so this assignment is not overwritten.
        if (jsonObject.has("class")) {
            buttonClass = jsonObject.getString("class");
        }

        // Style -
        JSONObject styleObject = jsonObject.optJSONObject("style");
        // A null style object still yields an ElementStyle holding the defaults.
        mStyle = new ElementStyle(styleObject);

        JSONObject click = jsonObject.optJSONObject("click");
        if (click != null) {
            JSONArray actions = click.optJSONArray("actions");
            if (actions != null) {
                // Stops at the first action whose type is "link". getString throws JSONException
                // for an action without a type, and isLink stays false when there is no click
                // object or actions array.
                for (int i = 0; i < actions.length(); ++i) {
                    JSONObject action = actions.getJSONObject(i);
                    if ("link".equals(action.getString("type"))) {
                        isLink = true;
                        break;
                    }
                }
            }
        }

    }

    @Override
    public void accept(ElementVisitor visitor) {
        visitor.visit(this);
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public ElementStyle getStyle() {
        return mStyle;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName()).append(" - ").append(mTitle).append("\n");
        return builder.toString();    }

    public boolean isLink() {
        return isLink;
    }

    private boolean isLink;

    public String getButtonClass() {
        return buttonClass;
    }

    private String buttonClass = "text";
}
