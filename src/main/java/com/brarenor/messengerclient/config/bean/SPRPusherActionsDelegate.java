package com.brarenor.messengerclient.config.bean;

/** Told when a push could not be shown. */
public interface SPRPusherActionsDelegate {
    void handleNotificationDisplayFailure(SPRNotificationErrorTypes errorType, String message);
}
