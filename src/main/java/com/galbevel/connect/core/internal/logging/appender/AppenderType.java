package com.galbevel.connect.core.internal.logging.appender;

/** Kinds of log output. */
public enum AppenderType {
    CONSOLE, FILE
}
