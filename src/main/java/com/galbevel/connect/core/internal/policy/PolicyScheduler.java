/*
 * Runs policy fetches on its own single thread. Each run GETs the policy endpoint, hands the reply
 * to PolicyManager, then reschedules itself from the stored polling interval, so one schedule call
 * starts a repeating cycle. At most one fetch is pending, because schedule and cancel replace or
 * drop it under this object's lock.
 */
package com.galbevel.connect.core.internal.policy;

import com.galbevel.connect.core.internal.server.Endpoint;
import com.galbevel.connect.core.internal.server.Server;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Fetches the policy from the server, after a delay, and hands it to the manager. */
class PolicyScheduler {
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> pending;

    synchronized void schedule(long delayMs) {
        // Cancelling first keeps a single pending fetch: a new schedule call replaces an earlier
        // one instead of adding a second.
        cancel();
        pending = executor.schedule(new Runnable() {
            @Override
            public void run() {
                try {
                    PolicyManager manager = PolicyManager.getInstance();
                    if (manager != null) {
                        manager.onPolicyResponse(Server.get(Endpoint.PolicyEndpoint));
                    }
                } catch (Exception e) {
                    // The current policy stays until a later fetch succeeds.
                }
                // Rescheduling happens whether or not the fetch failed. The interval is in
                // seconds, so 300 gives a delay of 300000 ms, and 0 ends the cycle.
                long interval = PolicySettings.getPollingInterval();
                if (interval > 0 && PolicyManager.getInstance() != null) {
                    schedule(interval * 1000L);
                }
            }
        }, delayMs, TimeUnit.MILLISECONDS);
    }

    synchronized void cancel() {
        if (pending != null) {
            // Passing false lets a fetch that is already running finish.
            pending.cancel(false);
            pending = null;
        }
    }

    void onPolicyUpdated(Policy policy) {
    }
}
