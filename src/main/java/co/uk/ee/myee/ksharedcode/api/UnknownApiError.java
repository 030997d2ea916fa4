/*
 * API error that takes only a message, with no code.
 */
package co.uk.ee.myee.ksharedcode.api;

public final class UnknownApiError extends ApiError {

    public UnknownApiError(String message) {
        super(message);
    }

}
