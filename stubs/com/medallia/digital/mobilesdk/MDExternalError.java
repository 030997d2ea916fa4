/*
 * Stand-in for the Medallia digital feedback SDK (not served by any registry): the members the app
 * calls only, written from those callers.
 */
package com.medallia.digital.mobilesdk;

public final class MDExternalError {
    public enum ExternalError {
        SDK_IS_ALREADY_INITIALIZED(1, "The SDK is already initialized"),
        SDK_INITIALIZATION_IN_PROGRESS(2, "The SDK is being initialized"),
        SDK_IS_NOT_INITIALIZED(3, "The SDK is not initialized"),
        SDK_IS_STOPPED(4, "The SDK is stopped"),
        INVALID_PARAMETER(5, "Invalid parameter");

        private final int errorCode;
        private final String message;

        ExternalError(int errorCode, String message) {
            this.errorCode = errorCode;
            this.message = message;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }

    private final ExternalError error;

    MDExternalError(ExternalError error) {
        this.error = error;
    }

    public int getErrorCode() {
        return error.errorCode;
    }

    public String getMessage() {
        return error.message;
    }
}
