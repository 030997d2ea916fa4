package com.galbevel.connect.core.internal.logging.level;

import com.galbevel.connect.core.internal.g.ErrorLevel;

/** Log levels as the facade names them; each stands for one {@link ErrorLevel}. */
public enum LogLevel {
    DEBUG(ErrorLevel.DEBUG), INFO(ErrorLevel.INFO), WARNING(ErrorLevel.WARN), ERROR(ErrorLevel.ERROR);

    private final ErrorLevel level;

    LogLevel(ErrorLevel level) {
        this.level = level;
    }

    public ErrorLevel toErrorLevel() {
        return level;
    }
}
