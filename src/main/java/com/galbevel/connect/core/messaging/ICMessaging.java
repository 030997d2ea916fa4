package com.galbevel.connect.core.messaging;

import com.galbevel.connect.core.callbacks.ICShutdownCallback;
import com.galbevel.connect.core.enums.ICErrorCode;
import com.galbevel.connect.core.exception.ICException;

/** The messaging service of the SDK. */
public final class ICMessaging {
    private static ICMessaging instance;

    private ICMessaging() {
    }

    public static synchronized ICMessaging getInstance() {
        if (instance == null) {
            instance = new ICMessaging();
        }
        return instance;
    }

    public static synchronized boolean isStarted() {
        return instance != null;
    }

    public static void shutdown(ICShutdownCallback callback) {
        ICException error = null;
        try {
            syncShutdown();
        } catch (ICException e) {
            error = e;
        }
        if (callback != null) {
            callback.onShutdownComplete(error);
        }
    }

    public static synchronized void syncShutdown() throws ICException {
        if (instance == null) {
            throw new ICException(ICErrorCode.NotInitialized, "");
        }
        instance = null;
    }
}
