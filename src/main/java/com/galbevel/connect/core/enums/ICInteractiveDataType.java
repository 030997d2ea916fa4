package com.galbevel.connect.core.enums;

/** Kinds of interactive data a button or form sends. */
public enum ICInteractiveDataType {
    Postback, Url, Form, QuickReply;

    /** The id this constant is sent and stored as. */
    public String toStringId() {
        return name();
    }

    /** The constant whose name matches the id, ignoring case; null when none does. */
    public static ICInteractiveDataType fromStringId(String id) {
        for (ICInteractiveDataType value : values()) {
            if (value.name().equalsIgnoreCase(id)) {
                return value;
            }
        }
        return null;
    }
}
