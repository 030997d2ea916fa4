/*
 * API error for failures of unknown kind. Message, endpoint and method must be non-null, and
 * additionalInfo is accepted without being checked or stored.
 */
package uk.co.ee.myee.ksharedcode.api;

import kotlin.jvm.internal.Intrinsics;

public final class UnknownApiError extends ApiError {
    public UnknownApiError(String message, String endpoint, String httpMethodType, String additionalInfo) {
        super(message, endpoint, httpMethodType);
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        Intrinsics.checkNotNullParameter(httpMethodType, "httpMethodType");
    }
}
