package o;

/** Error checks. */
public final class AppErrorChecks {
    private AppErrorChecks() {
    }

    public static final class asInterface {
        private asInterface() {
        }

        /** Whether the error is one of the app's own (handled by its kind). */
        public static boolean isValidError(Throwable error) {
            return common.ErrorUtils.isValidError(error);
        }
    }
}
