/*
 * Stand-in for the 3-D Secure 2 mobile SDK (not served by any registry): the members the app calls
 * only, written from those callers.
 */
package com.albedor.threeds.sdk.api.exceptions;

public class SDKAlreadyInitializedException extends RuntimeException {
    public SDKAlreadyInitializedException(String message) {
        super(message);
    }
}
