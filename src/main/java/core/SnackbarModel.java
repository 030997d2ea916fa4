package core;

/** What an error snackbar shows: its text and the retry its action runs. */
public abstract class SnackbarModel {
    public abstract int message();

    public abstract void retry();
}
