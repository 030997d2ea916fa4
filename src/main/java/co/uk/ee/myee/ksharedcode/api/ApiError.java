/*
 * Base unchecked exception for API failures; getMessage returns the constructor's message from its
 * own field.
 */
package co.uk.ee.myee.ksharedcode.api;

public abstract class ApiError extends RuntimeException {

    private final String message;

    public ApiError(final String message) {

        this.message = message;

    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
