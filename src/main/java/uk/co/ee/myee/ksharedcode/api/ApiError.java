/*
 * Unchecked base exception for API failures. The endpoint and HTTP method must be non-null but are
 * not kept. Only the message, which may be null, is stored and returned by getMessage.
 */
package uk.co.ee.myee.ksharedcode.api;

import kotlin.jvm.internal.Intrinsics;

public abstract class ApiError extends RuntimeException {
    /**
     * Overrides Throwable's own message for getMessage, since super is called without arguments.
     */
    private final String message;

    public ApiError(String message, String endpoint, String httpMethodType) {
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        Intrinsics.checkNotNullParameter(httpMethodType, "httpMethodType");
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }
}
