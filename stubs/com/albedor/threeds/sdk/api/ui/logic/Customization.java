/*
 * Stand-in for the 3-D Secure 2 mobile SDK (not served by any registry): the members the app calls
 * only, written from those callers.
 */
package com.albedor.threeds.sdk.api.ui.logic;

import com.albedor.threeds.sdk.api.exceptions.InvalidInputException;

/** Text style of one element of the challenge screen; colours are #RRGGBB or #AARRGGBB. */
public class Customization {
    private String textFontName;
    private String textColor;
    private int textFontSize;

    public void setTextFontName(String fontName) {
        if (fontName == null || fontName.isEmpty()) throw new InvalidInputException("Invalid font name");
        textFontName = fontName;
    }

    public void setTextColor(String color) {
        textColor = checkColor(color);
    }

    public void setTextFontSize(int size) {
        textFontSize = checkPositive(size);
    }

    static String checkColor(String color) {
        if (color == null || !color.matches("#([0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})")) throw new InvalidInputException("Invalid colour " + color);
        return color;
    }

    static int checkPositive(int value) {
        if (value <= 0) throw new InvalidInputException("Invalid size " + value);
        return value;
    }
}
