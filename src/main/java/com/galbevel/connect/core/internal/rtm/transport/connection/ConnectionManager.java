/*
 * Contract for starting a connection, reading its status, toggling automatic reconnect, and
 * registering named listeners for its errors.
 */
package com.galbevel.connect.core.internal.rtm.transport.connection;

import com.galbevel.connect.core.enums.ICConnectionStatus;

public interface ConnectionManager {
    void connect();

    ICConnectionStatus getStatus();

    boolean isConnected();

    void setAutoReconnect(boolean enabled);

    void subscribe(String name, ConnectionErrorListener connectionErrorListener);
}
