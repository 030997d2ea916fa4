package common;

/** Whether an error is one of the app's own, which knows its handling. */
public final class ErrorValidator {
    private ErrorValidator() {
    }

    public static boolean isValidError(Throwable error) {
        return ErrorChecks.isValidError(error);
    }
}
