package o;

import uk.co.ee.myee.data.util.error.BaseError;

/** Error checks. */
public final class ErrorCodeChecks {
    private ErrorCodeChecks() {
    }

    /** An app error with a tracking id. */
    public static boolean isValidError(Throwable error) {
        return error instanceof BaseError && ((BaseError) error).getErrorCode() != null;
    }
}
