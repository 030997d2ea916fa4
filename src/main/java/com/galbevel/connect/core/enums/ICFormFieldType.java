package com.galbevel.connect.core.enums;

/** Kinds of form fields. */
public enum ICFormFieldType {
    Text, TextArea, Number, Email, Phone, Date, Time, Dropdown, MultiSelectDropdown, Checkbox, Radio;

    /** The id this constant is sent and stored as. */
    public String toStringId() {
        return name();
    }

    /** The constant whose name matches the id, ignoring case; null when none does. */
    public static ICFormFieldType fromStringId(String id) {
        for (ICFormFieldType value : values()) {
            if (value.name().equalsIgnoreCase(id)) {
                return value;
            }
        }
        return null;
    }
}
