package com.brarenor.messengerclient.config.bean;

/** Receives the messenger's events, each with its group, type and payload. */
public interface SPRMessengerEventsListener {
    void onEvent(String eventGroup, String eventType, Object payload);
}
