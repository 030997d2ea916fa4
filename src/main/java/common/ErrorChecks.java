package common;

import uk.co.ee.myee.data.util.error.BaseError;

/** Tells the app's own API errors, which know their handling, from others. */
public final class ErrorChecks {
    private ErrorChecks() {
    }

    public static boolean isValidError(Throwable error) {
        return error instanceof BaseError;
    }
}
