package com.galbevel.connect.core.enums;

/** Kinds of template attachments. */
public enum ICTemplateType {
    Generic, Form;

    /** The id this constant is sent and stored as. */
    public String toStringId() {
        return name();
    }

    /** The constant whose name matches the id, ignoring case; null when none does. */
    public static ICTemplateType fromStringId(String id) {
        for (ICTemplateType value : values()) {
            if (value.name().equalsIgnoreCase(id)) {
                return value;
            }
        }
        return null;
    }
}
