package o;

import org.slf4j.LoggerFactory;

/** The error handler of requests whose errors the screen has already turned into a state: it only logs them. */
public final class RequestErrorLogger {
    public static final io.reactivex.functions.Consumer<Throwable> Cancellable =
            error -> LoggerFactory.getLogger("requests").warn("Request failed", error);

    private RequestErrorLogger() {
    }
}
