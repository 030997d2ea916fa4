package com.galbevel.connect.core.enums;

/** Kinds of threads. */
public enum ICThreadType {
    Conversation, Announcement;

    /** The id this constant is sent and stored as. */
    public String toStringId() {
        return name();
    }

    /** The constant whose name matches the id, ignoring case; null when none does. */
    public static ICThreadType fromStringId(String id) {
        for (ICThreadType value : values()) {
            if (value.name().equalsIgnoreCase(id)) {
                return value;
            }
        }
        return null;
    }
}
