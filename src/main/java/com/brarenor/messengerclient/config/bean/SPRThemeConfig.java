/*
 * Holds two colour ints set once in the constructor; the fields are final and there are no
 * setters, so changing a colour means building a new instance.
 */
package com.brarenor.messengerclient.config.bean;

/** The messenger's colours. */
public class SPRThemeConfig {
    private final int primaryColor;
    private final int secondaryColor;

    public SPRThemeConfig(int primaryColor, int secondaryColor) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    public int getPrimaryColor() { return primaryColor; }

    public int getSecondaryColor() { return secondaryColor; }
}
