package com.galbevel.connect.core.internal.common;

import android.content.Context;

import java.util.Iterator;
import java.util.Map;

/** The profile events kept to be sent ("pending.") and the values last sent ("sent."), per user. */
public final class EventStore extends SyncPreferences {
    private EventStore(Context context) {
        super(context, "ic_connect_events");
    }

    public static EventStore forContext(Context context) {
        return new EventStore(context);
    }

    /** The user's events whose value differs from the one last sent. */
    public Map<String, String> load(String user) {
        Map<String, String> events = entries("pending." + user + ".");
        for (Iterator<Map.Entry<String, String>> it = events.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> event = it.next();
            if (event.getValue().equals(get("sent." + event.getKey()))) {
                it.remove();
            }
        }
        return events;
    }

    /** Records the value as sent. */
    public void store(String key, String value) {
        put("sent." + key, value);
    }
}
