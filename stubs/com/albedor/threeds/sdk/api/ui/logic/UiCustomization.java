/*
 * Stand-in for the 3-D Secure 2 mobile SDK (not served by any registry): the members the app calls
 * only, written from those callers.
 */
package com.albedor.threeds.sdk.api.ui.logic;

import java.util.EnumMap;
import java.util.Map;

/** Styles of the challenge screen, one set per theme. */
public final class UiCustomization {
    public enum ButtonType { SUBMIT, CONTINUE, NEXT, CANCEL, RESEND }

    public enum UiCustomizationType { DEFAULT, DARK }

    private final Map<ButtonType, ButtonCustomization> buttons = new EnumMap<>(ButtonType.class);
    private ToolbarCustomization toolbar;
    private LabelCustomization label;
    private TextBoxCustomization textBox;

    public void setButtonCustomization(ButtonCustomization customization, ButtonType type) {
        buttons.put(type, customization);
    }

    public void setToolbarCustomization(ToolbarCustomization customization) { toolbar = customization; }

    public void setLabelCustomization(LabelCustomization customization) { label = customization; }

    public void setTextBoxCustomization(TextBoxCustomization customization) { textBox = customization; }
}
