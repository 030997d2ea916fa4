/*
 * An executor that sends work either to a shared cached thread pool or to the main looper; the two
 * factories pick which, and getScheduler returns the instance itself.
 */
package core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Where a task's work or its result runs: a background thread, or the main thread. */
public final class ExecutionScheduler implements Executor {
    /**
     * One pool is shared by every background instance; threads are created as needed and reused.
     */
    private static final Executor BACKGROUND = Executors.newCachedThreadPool();
    private final boolean main;

    private ExecutionScheduler(boolean main) {
        this.main = main;
    }

    public static ExecutionScheduler background() {
        return new ExecutionScheduler(false);
    }

    public static ExecutionScheduler mainThread() {
        return new ExecutionScheduler(true);
    }

    public ExecutionScheduler getScheduler() {
        return this;
    }

    @Override
    public void execute(Runnable command) {
        if (main) {
            // Each call makes a new Handler that posts to the main looper's queue.
            new Handler(Looper.getMainLooper()).post(command);
        } else {
            BACKGROUND.execute(command);
        }
    }
}
