/*
 * Map element model that reads latitude and longitude strings from JSON and converts them to
 * floats, alongside the click actions parsed by the parent constructor.
 */
package com.evdedex.lp_structured_content.data.model.elements.basic;

import com.evdedex.lp_structured_content.data.model.elements.ActionableElement;
import com.evdedex.lp_structured_content.data.visitor.ElementVisitor;
import com.evdedex.lp_structured_content.utils.SCUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MapElement extends ActionableElement {

    private float mLatitude;
    private float mLongitude;

    /**
     * Built from the type name only, this element has 0 for both coordinates and no actions.
     */
    public MapElement(){
        super("map");
    }

    public MapElement(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // Both keys are required, because getString throws JSONException if either is missing
        // before any conversion runs.
        String la = jsonObject.getString("la");
        String lo = jsonObject.getString("lo");

        // Each string goes through SCUtils.tryParse with 0f passed as the fallback value.
        mLatitude = SCUtils.tryParse(la, 0f);
        mLongitude = SCUtils.tryParse(lo, 0f);
    }

    public float getLongitude() {
        return mLongitude;
    }

    public float getLatitude() {
        return mLatitude;
    }

    @Override
    public void accept(ElementVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName()).append(" - ").append(mLatitude)
                .append(" : ").append(mLongitude).append(" \n");
        return builder.toString();
    }
}
