package com.bralatro.mcc.api;

import com.bralatro.mcc.api.types.AlertEvent;

/** Receives the alerts (no service, emergency only, roaming, no data) that AlertCollector detects. */
public interface AlertCollectorListener {
    void alertEventStarted(AlertEvent event, int alertType);

    void alertEventEnded(AlertEvent event, int alertType, boolean hasHidden);
}
