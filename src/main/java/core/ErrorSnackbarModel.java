/*
 * Adapts an ErrorModel to a snackbar: its message resource is shown, and the action calls its
 * retry, which must be non-null.
 */
package core;

/** The snackbar of an error model. */
public final class ErrorSnackbarModel extends SnackbarModel {
    private final ErrorModel error;

    public ErrorSnackbarModel(ErrorModel error) {
        this.error = error;
    }

    @Override
    public int message() {
        return error.message;
    }

    @Override
    public void retry() {
        error.retry.invoke();
    }
}
