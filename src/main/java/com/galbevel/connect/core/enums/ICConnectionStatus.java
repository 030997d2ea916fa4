package com.galbevel.connect.core.enums;

/** States of the real-time connection. */
public enum ICConnectionStatus {
    None, Connecting, Connected, Disconnecting, Closed, Error
}
