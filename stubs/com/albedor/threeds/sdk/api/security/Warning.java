/*
 * Stand-in for the 3-D Secure 2 mobile SDK (not served by any registry): the members the app calls
 * only, written from those callers.
 */
package com.albedor.threeds.sdk.api.security;

public final class Warning {
    private final String id;
    private final String message;

    public Warning(String id, String message) {
        this.id = id;
        this.message = message;
    }

    public String getID() { return id; }

    public String getMessage() { return message; }
}
