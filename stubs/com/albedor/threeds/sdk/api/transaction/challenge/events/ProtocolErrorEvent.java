/*
 * Stand-in for the 3-D Secure 2 mobile SDK (not served by any registry): the members the app calls
 * only, written from those callers.
 */
package com.albedor.threeds.sdk.api.transaction.challenge.events;

public final class ProtocolErrorEvent {
    private final String sdkTransactionID;
    private final ErrorMessage errorMessage;

    public ProtocolErrorEvent(String sdkTransactionID, ErrorMessage errorMessage) {
        this.sdkTransactionID = sdkTransactionID;
        this.errorMessage = errorMessage;
    }

    public String getSDKTransactionID() { return sdkTransactionID; }

    public ErrorMessage getErrorMessage() { return errorMessage; }
}
