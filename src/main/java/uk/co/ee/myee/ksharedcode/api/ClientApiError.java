/*
 * API error for client-side failures. It requires a non-null message and code and keeps the code
 * in asInterface. additionalInfo is accepted but never checked or stored.
 */
package uk.co.ee.myee.ksharedcode.api;

import kotlin.jvm.internal.Intrinsics;

public final class ClientApiError extends ApiError {
    public final String asInterface;

    public ClientApiError(String clientMessage, String endpoint, String httpMethodType, String additionalInfo, String code) {
        super(clientMessage, endpoint, httpMethodType);
        // These checks run after super has stored the message. ApiError has already rejected a
        // null endpoint or method, so only clientMessage and code are checked for the first time
        // here.
        Intrinsics.checkNotNullParameter(clientMessage, "clientMessage");
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        Intrinsics.checkNotNullParameter(httpMethodType, "httpMethodType");
        Intrinsics.checkNotNullParameter(code, "code");
        this.asInterface = code;
    }
}
