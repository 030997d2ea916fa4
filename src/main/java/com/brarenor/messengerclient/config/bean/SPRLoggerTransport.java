/*
 * Receives a batch of log lines with their level for custom output.
 */
package com.brarenor.messengerclient.config.bean;

import java.util.ArrayList;

public interface SPRLoggerTransport {
    void write(SPRLoggerConfig.SPRLogLevel level, ArrayList<String> list);
}
