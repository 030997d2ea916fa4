package com.galbevel.connect.core.internal.util;

import android.content.Context;

import com.galbevel.connect.core.enums.ICMessageType;

import java.util.LinkedHashSet;
import java.util.Set;

/** Messages already handled (by transaction id and type), so a message that comes twice is handled once. */
public final class MessageHistory {
    private static final int SIZE = 100;
    private static MessageHistory instance;
    private final Set<String> seen = new LinkedHashSet<>();

    private MessageHistory() {
    }

    public static synchronized MessageHistory getInstance(Context context) {
        if (instance == null) {
            instance = new MessageHistory();
        }
        return instance;
    }

    /** True when the message was seen before; otherwise it is noted as seen now. */
    public synchronized boolean contains(String transactionId, ICMessageType type) {
        if (transactionId == null) {
            return false;
        }
        String key = transactionId + '/' + type;
        if (seen.contains(key)) {
            return true;
        }
        if (seen.size() == SIZE) {
            seen.remove(seen.iterator().next());
        }
        seen.add(key);
        return false;
    }
}
