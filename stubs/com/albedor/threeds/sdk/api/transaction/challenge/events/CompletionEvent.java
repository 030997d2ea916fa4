/*
 * Stand-in for the 3-D Secure 2 mobile SDK (not served by any registry): the members the app calls
 * only, written from those callers.
 */
package com.albedor.threeds.sdk.api.transaction.challenge.events;

public final class CompletionEvent {
    private final String sdkTransactionID;
    private final String transactionStatus;

    public CompletionEvent(String sdkTransactionID, String transactionStatus) {
        this.sdkTransactionID = sdkTransactionID;
        this.transactionStatus = transactionStatus;
    }

    public String getSDKTransactionID() { return sdkTransactionID; }

    public String getTransactionStatus() { return transactionStatus; }
}
