package com.galbevel.connect.core.internal.common;

import android.content.Context;

import java.util.Map;

/**
 * The MQTT work left to do, per user: topics to subscribe or unsubscribe ("topic.", valued by the
 * action) and messages to publish ("publish.", topic to message JSON).
 */
public final class SyncStore extends SyncPreferences {
    private SyncStore(Context context) {
        super(context, "ic_connect_mqtt_sync");
    }

    public static SyncStore getInstance(Context context) {
        return new SyncStore(context);
    }

    public Map<String, String> getSubscribed(String user) {
        return entries("topic." + user + ".");
    }

    public Map<String, String> getPending(String user) {
        return entries("publish." + user + ".");
    }

    /** The message is published: it is no longer pending. */
    public void saveMessage(String topic, String payload) {
        remove("publish." + Startup.getConstants() + "." + topic);
    }

    /** The topic's subscription is done. */
    public void removeTopic(String topic) {
        remove("topic." + Startup.getConstants() + "." + topic);
    }
}
