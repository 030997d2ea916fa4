/*
 * Holds push-notification settings and the registration token, and passes token updates and
 * incoming push data to the PusherController singleton. Both token setters report the token along
 * with the current enabled flag. The enabled flag and the permission setting are only stored and
 * read back. Incoming data is checked with canHandlePushEvent and handled by handlePushEvent,
 * which first turns the map into a Bundle.
 */
package com.brarenor.messengerclient.config.bean;

import android.content.Context;
import android.os.Bundle;

import com.brarenor.messengerclient.PusherController;

import java.util.Map;

public class Pusher {

    private String registrationToken;
    /**
     * Defaults to true. The controller learns this value only when a token is set, so call
     * setNotificationEnabled before setting the token for the controller to see the change.
     */
    private boolean isNotificationEnabled = true;
    private boolean enableRegistration;
    private boolean autoRequestNotificationPermissions = true;
    private SPRNotificationPreferences notificationPreferences = new SPRNotificationPreferences();
    private SPRPusherActionsDelegate pusherActionsDelegate;

    public void setRegistrationToken(String registrationToken) {
        this.registrationToken = registrationToken;
        PusherController.getInstance().onTokenUpdated(this.isNotificationEnabled, this.registrationToken);
    }

    /**
     * Same effect as setRegistrationToken: stores the token and reports it with the current
     * enabled flag.
     */
    public void onRegistrationTokenUpdated(String token) {
        this.registrationToken = token;
        PusherController.getInstance().onTokenUpdated(this.isNotificationEnabled, this.registrationToken);
    }

    public boolean canHandlePushEvent(Map<String, String> data) {
        return PusherController.getInstance().canHandlePush(data);
    }

    public void handlePushEvent(Context context, Map<String, String> data) {
        Bundle bundle = convertMapToBundle(data);
        PusherController.getInstance().handlePush(context, bundle);
    }

    public Pusher setNotificationEnabled(boolean isNotificationEnabled) {
        this.isNotificationEnabled = isNotificationEnabled;
        return this;
    }

    public Pusher setAutoRequestNotificationPermissions(boolean autoRequestNotificationPermissions) {
        this.autoRequestNotificationPermissions = autoRequestNotificationPermissions;
        return this;
    }

    /**
     * Null clears the preferences. Otherwise, if the new object has no positive small icon, a
     * positive one from the previous preferences is copied in; for example, old 17 and new 0 gives
     * 17. The passed object itself is modified.
     */
    public void setNotificationPreferences(SPRNotificationPreferences notificationPreferences) {
        if (notificationPreferences == null) {
            this.notificationPreferences = null;
            return;
        }
        int smallIcon = 0;
        if (this.notificationPreferences != null) {
            smallIcon = this.notificationPreferences.getSmallIcon();
            if (notificationPreferences.getSmallIcon() <= 0 && smallIcon > 0) {
                notificationPreferences.setSmallIcon(smallIcon);
            }
        }
        this.notificationPreferences = notificationPreferences;
    }

    public String getRegistrationToken() {
        return this.registrationToken;
    }

    public boolean isNotificationEnabled() {
        return this.isNotificationEnabled;
    }

    public boolean shouldAutoRequestNotificationPermissions() {
        return this.autoRequestNotificationPermissions;
    }

    public SPRNotificationPreferences getNotificationPreferences() {
        return this.notificationPreferences;
    }

    public void setPusherActionsDelegate(SPRPusherActionsDelegate pusherActionsDelegate) {
        this.pusherActionsDelegate = pusherActionsDelegate;
    }

    public SPRPusherActionsDelegate getPusherActionsDelegate() {
        return this.pusherActionsDelegate;
    }

    /**
     * Converts map data received from push notification to bundle object.
     *
     * @param map map data to be converted.
     * @return bundle data for handling push events.
     */
    private Bundle convertMapToBundle(Map<String, String> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }

}
