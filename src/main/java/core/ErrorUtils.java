package core;

import uk.co.ee.myee.data.util.error.BaseError;

/** Tells the app's own errors (which know their texts and handling) from any other. */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static boolean isValidError(Throwable throwable) {
        return throwable instanceof BaseError;
    }
}
