package com.galbevel.connect.core.internal.network.http;

/** A request that failed: the HTTP status (0 when none came back) and the cause. */
public final class ResponseError extends Exception {
    private final int statusCode;

    public ResponseError(int statusCode, String message, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
