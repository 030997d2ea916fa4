/*
 * Queues work on one background thread shared by all instances, so tasks run one at a time in the
 * order they were submitted.
 */
package common;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Runs work off the main thread. */
public class BackgroundWork implements Executor {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable work) {
        EXECUTOR.execute(work);
    }
}
