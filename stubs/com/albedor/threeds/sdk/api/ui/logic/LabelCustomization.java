/*
 * Stand-in for the 3-D Secure 2 mobile SDK (not served by any registry): the members the app calls
 * only, written from those callers.
 */
package com.albedor.threeds.sdk.api.ui.logic;

public final class LabelCustomization extends Customization {
    private String headingTextColor;
    private int headingTextFontSize;

    public void setHeadingTextColor(String color) {
        headingTextColor = checkColor(color);
    }

    public void setHeadingTextFontSize(int size) {
        headingTextFontSize = checkPositive(size);
    }
}
