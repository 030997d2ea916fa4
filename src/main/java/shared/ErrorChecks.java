package shared;

import uk.co.ee.myee.data.util.error.BaseError;

/** Tells the app's own errors (which know their texts) from any other. */
public final class ErrorChecks {
    private ErrorChecks() {
    }

    public static boolean isValidError(Throwable throwable) {
        return throwable instanceof BaseError;
    }
}
