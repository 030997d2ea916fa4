package app;

import uk.co.ee.myee.data.util.error.BaseError;

/** Tells the app's own errors from others. */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static boolean isValidError(Throwable error) {
        return error instanceof BaseError;
    }
}
