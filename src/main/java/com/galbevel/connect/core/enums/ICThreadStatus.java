package com.galbevel.connect.core.enums;

/** States of a thread. */
public enum ICThreadStatus {
    Active, Closed;

    /** The id this constant is sent and stored as. */
    public String toStringId() {
        return name();
    }

    /** The constant whose name matches the id, ignoring case; null when none does. */
    public static ICThreadStatus fromStringId(String id) {
        for (ICThreadStatus value : values()) {
            if (value.name().equalsIgnoreCase(id)) {
                return value;
            }
        }
        return null;
    }
}
