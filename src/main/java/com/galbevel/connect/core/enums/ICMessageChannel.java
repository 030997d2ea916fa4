package com.galbevel.connect.core.enums;

/** Channels a message travels on. */
public enum ICMessageChannel {
    AppMessaging, Push;

    /** The id this constant is sent and stored as. */
    public String toStringId() {
        return name();
    }

    /** The constant whose name matches the id, ignoring case; null when none does. */
    public static ICMessageChannel fromStringId(String id) {
        for (ICMessageChannel value : values()) {
            if (value.name().equalsIgnoreCase(id)) {
                return value;
            }
        }
        return null;
    }
}
