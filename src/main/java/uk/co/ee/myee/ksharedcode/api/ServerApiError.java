/*
 * API error for server-side failures. Message, endpoint, method and code must all be non-null, yet
 * only the message is kept, through ApiError. The code and additionalInfo are dropped after the
 * check.
 */
package uk.co.ee.myee.ksharedcode.api;

import kotlin.jvm.internal.Intrinsics;

public final class ServerApiError extends ApiError {
    public ServerApiError(String serverMessage, String endpoint, String httpMethodType, String additionalInfo, String code) {
        super(serverMessage, endpoint, httpMethodType);
        Intrinsics.checkNotNullParameter(serverMessage, "serverMessage");
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        Intrinsics.checkNotNullParameter(httpMethodType, "httpMethodType");
        Intrinsics.checkNotNullParameter(code, "code");
    }
}
