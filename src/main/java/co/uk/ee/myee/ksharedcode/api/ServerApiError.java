/*
 * API error built from a message, which getMessage returns.
 */
package co.uk.ee.myee.ksharedcode.api;

public final class ServerApiError extends ApiError {

    public ServerApiError(final String serverMessage, final String code) {
        super(serverMessage);
    }

}
