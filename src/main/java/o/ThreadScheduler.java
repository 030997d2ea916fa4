package o;

import io.reactivex.functions.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Where a background load's error ends when nobody shows it: the log. */
public final class ThreadScheduler implements Consumer<Throwable> {
    public static final ThreadScheduler DEFAULT = new ThreadScheduler();
    private static final Logger LOG = LoggerFactory.getLogger("ThreadScheduler");

    private ThreadScheduler() {
    }

    @Override
    public void accept(Throwable error) {
        LOG.warn("Load failed", error);
    }
}
