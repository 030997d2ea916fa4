package common;

import uk.co.ee.myee.data.util.error.BaseError;

/** Tells the app's own errors (which know their texts and handling) from any other. */
public final class ErrorChecker {
    private ErrorChecker() {
    }

    public static boolean isValidError(Throwable throwable) {
        return throwable instanceof BaseError;
    }
}
