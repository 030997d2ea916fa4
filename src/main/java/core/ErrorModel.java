package core;

/** An error to show, with what retrying it runs. */
public final class ErrorModel {
    public interface Retry {
        void invoke();
    }

    public final int message;
    public final Retry retry;

    public ErrorModel(int message, Retry retry) {
        this.message = message;
        this.retry = retry;
    }
}
