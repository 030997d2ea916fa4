package com.evdedex.lp_structured_content.data.model.elements.basic;

import com.evdedex.lp_structured_content.utils.LpColorParseUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the style for the element. As defined in the Structured Content Schema.
 * IE - bold, italic ...
 */
public class ElementStyle {

    /**
     * Definition of all allowed element sizes.
     */
    public enum ElementSize {
        small,
        medium,
        large
    }

    private boolean mBold = false;
    private boolean mItalic = false;
    private Integer mTextColor = null;
    private Integer mBackgroundColor;
    private Integer mBorderColor;
    private Integer mBorderRadius;
    private ElementSize mSize;


    /**
     * Constructor of ElementStyle, parse the optional style object to the internal object ElementStyle
     * @param styleJsonObj - JSON Object form SC
     */
    public ElementStyle(JSONObject styleJsonObj) {

        // Defaults are applied first, so every key missing from the JSON keeps its default value.
        setDefaultValues();

        if (styleJsonObj != null) {

            // Both flags are false unless the key holds true.
            mBold = styleJsonObj.optBoolean("bold", false);
            mItalic = styleJsonObj.optBoolean("italic", false);

            // Each optional key has its own try, so a missing one leaves only that field at its
            // default. Exceptions thrown by parseColor itself are not caught here.
            try {
                String textColor = styleJsonObj.getString("color");
                mTextColor = LpColorParseUtils.parseColor(textColor);
            } catch (JSONException e) {
            }

            try {
                String backgroundColor = styleJsonObj.getString("background-color");
                mBackgroundColor = LpColorParseUtils.parseColor(backgroundColor);
            } catch (JSONException e) {
            }

            try {
                String borderColor = styleJsonObj.getString("border-color");
                mBorderColor = LpColorParseUtils.parseColor(borderColor);
            } catch (JSONException e) {
            }

            // Stays null unless "border-radius" is present and readable as an int.
            try {
                int borderRadius = styleJsonObj.getInt("border-radius");
                mBorderRadius = borderRadius;
            } catch (JSONException e) {

            }

            try {
                // Lower-cased before lookup, so "Large" maps to large. Unknown names or a missing
                // key fall back to small.
                mSize = ElementSize.valueOf(styleJsonObj.getString("size").toLowerCase());
            } catch (IllegalArgumentException | JSONException e) {
                mSize = ElementSize.small;
            }
        }
    }

    /**
     * Matches the state produced when no style object exists: not bold, not italic, small, and no
     * background, border color or radius.
     */
    protected void setDefaultValues() {
        // Set the same values as you get if there if no style is in the json
        mBold = false;
        mItalic = false;
        mBackgroundColor = null;
        mBorderColor = null;
        mSize = ElementSize.small;
        mBorderRadius = null;
    }

    /**
     * Return a boolean decision if the text need to be BOLD
     */
    public boolean isBold() {
        return mBold;
    }

    /**
     * Return a boolean decision if the text need to be italic
     */
    public boolean isItalic() {
        return mItalic;
    }

    public Integer getTextColor() {
        return mTextColor;
    }

    public ElementSize getSize() {
        return mSize;
    }

    public Integer getBackgroundColor() {
        return mBackgroundColor;
    }

    public Integer getBorderColor() {
        return mBorderColor;
    }

    public Integer getBorderRadius() {
        return mBorderRadius;
    }
}
