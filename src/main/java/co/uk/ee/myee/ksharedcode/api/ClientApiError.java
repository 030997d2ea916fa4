/*
 * API error carrying a message and a public code string for callers.
 */
package co.uk.ee.myee.ksharedcode.api;

public final class ClientApiError extends ApiError {

    public final String code;

    public ClientApiError(final String clientMessage, final String code) {
        super(clientMessage);
        this.code = code;
    }
}
