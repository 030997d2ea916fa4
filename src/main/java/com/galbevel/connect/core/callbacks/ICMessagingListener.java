package com.galbevel.connect.core.callbacks;

import com.galbevel.connect.core.enums.ICConnectionStatus;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.messaging.ICMessage;

/** Told of each message that arrives and of each change of the real-time connection. */
public interface ICMessagingListener {
    void onMessageReceived(ICMessage message);

    void onConnectionStatusChanged(ICConnectionStatus status, ICException exception);
}
