package com.galbevel.connect.core.enums;

/** Kinds of messages. */
public enum ICMessageType {
    Message, MessageNotification, Alert, Republish, MessageDeleted, ClickedReceipt, ReadReceipt, DeliveryReceipt, TypingStart, TypingStop, ThreadUpdate;

    /** The id this constant is sent and stored as. */
    public String toStringId() {
        return name();
    }

    /** The constant whose name matches the id, ignoring case; null when none does. */
    public static ICMessageType fromStringId(String id) {
        for (ICMessageType value : values()) {
            if (value.name().equalsIgnoreCase(id)) {
                return value;
            }
        }
        return null;
    }
}
