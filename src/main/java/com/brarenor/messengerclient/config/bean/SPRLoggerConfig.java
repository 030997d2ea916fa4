/*
 * Describes logging settings, namely a level, an on/off flag and an optional custom transport, and
 * converts them into a React Native bridge map.
 */
package com.brarenor.messengerclient.config.bean;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class SPRLoggerConfig {

    // Numeric values run from 0 to 7 in declaration order.
    public enum SPRLogLevel {
        SPR_OFF(0),
        SPR_FATAL(1),
        SPR_ERROR(2),
        SPR_WARN(3),
        SPR_INFO(4),
        SPR_DEBUG(5),
        SPR_TRACE(6),
        SPR_ALL(7);

        private final int logLevelIntVal;

        SPRLogLevel(int intVal) {
            logLevelIntVal = intVal;
        }

        public final int getLogLevelIntVal() {
            return logLevelIntVal;
        }

        /**
         * Linear search by numeric value, where any value without a match gives SPR_OFF. For
         * example, 3 gives SPR_WARN and 9 gives SPR_OFF.
         */
        public static SPRLogLevel getLogLevelName(Integer value) {
            for (SPRLogLevel logLevel : SPRLogLevel.values()) {
                if (logLevel.getLogLevelIntVal() == value) {
                    return logLevel;
                }
            }
            return SPRLogLevel.SPR_OFF;
        }
    }

    private SPRLogLevel level;
    private Boolean enableLogs;
    private SPRLoggerTransport loggerTransport;

    // Defaults are the SPR_INFO level, logs disabled and no transport.
    public SPRLoggerConfig() {
        this.level = SPRLogLevel.SPR_INFO;
        this.enableLogs = false;
    }

    public SPRLoggerConfig setLevel(SPRLogLevel level) {
        this.level = level;
        return this;
    }

    public SPRLoggerConfig setEnableLogs(Boolean enableLogs) {
        this.enableLogs = enableLogs;
        return this;
    }

    public SPRLoggerTransport getLoggerTransport() {
        return loggerTransport;
    }

    public SPRLoggerConfig setLoggerTransport(SPRLoggerTransport loggerTransport) {
        this.loggerTransport = loggerTransport;
        return this;
    }

    // level and enableLogs are left out when null. hasCustomTransport is always written and
    // reports only whether a transport is set.
    public WritableMap getWritableMap() {
        WritableMap map = Arguments.createMap();
        if (level != null) {
            map.putInt("level", level.getLogLevelIntVal());
        }
        if (enableLogs != null) {
            map.putBoolean("enableLogs", enableLogs);
        }
        map.putBoolean("hasCustomTransport", loggerTransport != null);
        return map;
    }
}
