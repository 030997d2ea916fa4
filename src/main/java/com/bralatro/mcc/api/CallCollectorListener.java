package com.bralatro.mcc.api;

import com.bralatro.mcc.api.types.AlertEvent;

/** Receives the call events that CallCollector detects. */
public interface CallCollectorListener {
    void callEventStarted(AlertEvent event, int alert);

    void callEventEnded(AlertEvent event, int alert);
}
