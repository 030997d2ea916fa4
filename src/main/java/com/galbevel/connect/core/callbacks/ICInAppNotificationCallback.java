package com.galbevel.connect.core.callbacks;

import com.galbevel.connect.core.messaging.ICMessage;

/**
 * This interface contains a set of callback methods for getting notified when in app notification life cycle event occurred.
 * @see ICOnOneCommunicationSetting#setInAppNotificationCallback(ICInAppNotificationCallback)
 */
public interface ICInAppNotificationCallback {

    /**
     * This callback will get called when in app notification which was invoked/posted by SDK is dismissed.
     * @param message type of {@link ICMessage} which about which notification was dismissed.
     */
    void onNotificationDismissed(ICMessage message);

    /**
     * This callback will get called when in app notification which was invoked/posted by SDK is clicked.
     * @param message type of {@link ICMessage} about which notification was clicked.
     * @param action action button/tag clicked in case of action tag
     * @param activity non-null if any activity has to open on click and null otherwise.
     */
    void onNotificationClicked(ICMessage message, String action, String activity);

    /**
     * This callback will get called when in app notification is displayed.
     * @param message type of {@link ICMessage} which about which notification is displayed.
     */
    void onNotificationDisplayed(ICMessage message);
}
