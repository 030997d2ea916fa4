package com.brarenor.messengerclient.config.bean;

import java.util.HashMap;

/** Receives the messenger's answers: open conversations, unread messages and external actions. */
public interface SPRMessengerDelegate {
    void onUpdateNumberOfOpenConversations(int numberOfOpenConversations);

    void handleExternalAction(HashMap<String, Object> payload);

    void onUpdateUnreadMessagesCount(SPRUnreadMessagesCountResponse response);
}
