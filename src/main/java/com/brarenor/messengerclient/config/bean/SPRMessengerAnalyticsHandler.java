package com.brarenor.messengerclient.config.bean;

/** Receives the messenger's analytics: tracked events and screens. */
public interface SPRMessengerAnalyticsHandler {
    void trackEvent(String eventType, String payload);

    void trackScreen(String screenName);
}
