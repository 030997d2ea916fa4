package o;

import io.reactivex.functions.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Where a background load's error ends when nobody shows it: the log. */
public final class UnhandledErrorLogger implements Consumer<Throwable> {
    public static final UnhandledErrorLogger DEFAULT = new UnhandledErrorLogger();
    private static final Logger LOG = LoggerFactory.getLogger("ThreadScheduler");

    private UnhandledErrorLogger() {
    }

    @Override
    public void accept(Throwable error) {
        LOG.warn("Load failed", error);
    }
}
