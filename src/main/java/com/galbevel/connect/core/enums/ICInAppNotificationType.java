package com.galbevel.connect.core.enums;

/** How an in-app notification is shown. */
public enum ICInAppNotificationType {
    None, Banner, Modal;

    /** The id this constant is sent and stored as. */
    public String toStringId() {
        return name();
    }

    /** The constant whose name matches the id, ignoring case; None when none does. */
    public static ICInAppNotificationType fromStringId(String id) {
        for (ICInAppNotificationType value : values()) {
            if (value.name().equalsIgnoreCase(id)) {
                return value;
            }
        }
        return None;
    }
}
