/*
 * Holds a process-wide token that Server sends as a Bearer Authorization header. It also holds the
 * listeners that Server notifies when a reply has status 401. Listeners sit in a copy-on-write
 * list, so notification can iterate while others register or remove.
 */
package com.galbevel.connect.core.internal.network.headers;

import com.galbevel.connect.core.callbacks.ICSecurityTokenExceptionListener;
import com.galbevel.connect.core.exception.ICException;

import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the app's security token, sent with each request, and the listeners told when the server refuses it. */
public final class SecurityTokenManager {
    /**
     * Volatile, so a token set on one thread is seen by the thread making the request. Null means
     * no Authorization header is sent.
     */
    private static volatile String token;
    private static final CopyOnWriteArrayList<ICSecurityTokenExceptionListener> listeners = new CopyOnWriteArrayList<>();

    private SecurityTokenManager() {
    }

    public static void setToken(String newToken) {
        token = newToken;
    }

    public static String getToken() {
        return token;
    }

    public static void addListener(ICSecurityTokenExceptionListener listener) {
        if (listener != null) {
            // addIfAbsent keeps a listener from being notified twice per refusal.
            listeners.addIfAbsent(listener);
        }
    }

    public static void removeListener(ICSecurityTokenExceptionListener listener) {
        listeners.remove(listener);
    }

    public static void notifyRefused(ICException exception) {
        // Iterates a snapshot, and each listener runs on the thread that received the 401.
        for (ICSecurityTokenExceptionListener listener : listeners) {
            listener.onSecurityTokenException(exception);
        }
    }
}
