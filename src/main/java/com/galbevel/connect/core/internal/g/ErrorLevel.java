package com.galbevel.connect.core.internal.g;

/** Log levels, lowest first; {@link #DEFAULT} logs only errors. */
public enum ErrorLevel {
    DEBUG(1), INFO(2), WARN(3), ERROR(4);

    public static final ErrorLevel DEFAULT = ERROR;

    private final int priority;

    ErrorLevel(int priority) {
        this.priority = priority;
    }

    public int priority() {
        return priority;
    }

    /** Where logs go. */
    public enum LogDestination {
        CONSOLE, FILE
    }

    /** How much is logged, as the public API names it. */
    public enum LogLevel {
        DEBUG, PRODUCTION, DEFAULT
    }
}
