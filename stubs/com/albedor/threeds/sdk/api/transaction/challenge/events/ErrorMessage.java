/*
 * Stand-in for the 3-D Secure 2 mobile SDK (not served by any registry): the members the app calls
 * only, written from those callers.
 */
package com.albedor.threeds.sdk.api.transaction.challenge.events;

public final class ErrorMessage {
    private final String errorCode;
    private final String errorDescription;
    private final String errorDetails;

    public ErrorMessage(String errorCode, String errorDescription, String errorDetails) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.errorDetails = errorDetails;
    }

    public String getErrorCode() { return errorCode; }

    public String getErrorDescription() { return errorDescription; }

    public String getErrorDetails() { return errorDetails; }
}
