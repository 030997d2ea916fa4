package com.galbevel.connect.core.enums;

/** How the SDK synchronizes threads and messages into the app's message store. */
public enum ICMessageSynchronizationMode {
    /** No synchronization. */
    None("none"),
    /** Up to the policy's limits of threads and of messages a thread. */
    Limited("limited"),
    /** Every thread and message. */
    Full("full");

    private final String id;

    ICMessageSynchronizationMode(String id) {
        this.id = id;
    }

    public String toStringId() {
        return id;
    }

    /** The mode with the id; None when none has it. */
    public static ICMessageSynchronizationMode fromStringId(String id) {
        for (ICMessageSynchronizationMode mode : values()) {
            if (mode.id.equals(id)) {
                return mode;
            }
        }
        return None;
    }
}
