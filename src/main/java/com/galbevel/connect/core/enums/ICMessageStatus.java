package com.galbevel.connect.core.enums;

/** Delivery states of a message, stored as their int value. */
public enum ICMessageStatus {
    None(0), Sent(1), Delivered(2), Read(3), Clicked(4), NotSent(5);

    private final int value;

    ICMessageStatus(int value) {
        this.value = value;
    }

    public int getInt() {
        return value;
    }

    /** The status with the value; None when none has it. */
    public static ICMessageStatus fromInt(int value) {
        for (ICMessageStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return None;
    }
}
