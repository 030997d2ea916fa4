/*
 * Holds the current policy as a process-wide singleton and turns fetched JSON into policy swaps.
 * init must run before getInstance returns anything, and destroy clears it again. Fetch timing is
 * handed to a PolicyScheduler. onPolicyResponse compares incoming JSON with the current policy,
 * swaps the policy under lock, tells the scheduler, then tells listeners of either an update or no
 * change.
 */
package com.galbevel.connect.core.internal.policy;

import android.content.Context;

import org.json.JSONObject;

import java.util.concurrent.CopyOnWriteArrayList;

public final class PolicyManager {
    private static PolicyManager instance;
    private final Object lock = new Object();
    /**
     * Copy-on-write, so each callback loop iterates a snapshot: adding or removing a listener
     * inside a callback does not disturb the loop already running.
     */
    private CopyOnWriteArrayList<PolicyListener> listeners = new CopyOnWriteArrayList<>();
    private Context context;
    private Policy policy;
    private PolicyScheduler store;

    private PolicyManager(Context context) {
        this.context = context;
        this.policy = new Policy(context);
        this.store = new PolicyScheduler();
    }

    public static void init(Context context) {
        synchronized (PolicyManager.class) {
            // Only the first context is kept; later init calls are ignored until destroy runs.
            if (instance == null) {
                instance = new PolicyManager(context);
            }
        }
    }

    public static void destroy() {
        synchronized (PolicyManager.class) {
            if (instance != null) {
                instance.context = null;
                // stop must run before store is nulled because it calls cancel on store.
                instance.stop();
                instance.store = null;
                instance.policy = null;
                instance = null;
            }
        }
    }

    public static PolicyManager getInstance() {
        synchronized (PolicyManager.class) {
            return instance;
        }
    }

    public final PolicySettings getSettings() {
        return getPolicy().getSettings();
    }

    public final void stop() {
        store.cancel();
    }

    public final Policy getPolicy() {
        synchronized (lock) {
            return policy;
        }
    }

    /** Fetches the policy again now. */
    public final void refresh() {
        store.schedule(0L);
    }

    /** Fetches the policy every given number of seconds from now on (0 or less: no more polling). */
    public final void setPollingInterval(int seconds) {
        PolicySettings.setPollingInterval(seconds);
        if (seconds > 0) {
            // Multiplying by 1000L keeps the math in long, so 3,000,000 seconds gives
            // 3,000,000,000 ms instead of overflowing int.
            store.schedule(seconds * 1000L);
        }
    }

    public final void schedule(long delayMs) {
        store.schedule(delayMs);
    }

    public final void addListener(PolicyListener policyListener) {
        if (listeners.contains(policyListener) == false) listeners.add(policyListener);
    }

    public final void removeListener(PolicyListener policyListener) {
        listeners.remove(policyListener);
    }

    public final void onPolicyResponse(JSONObject jsonObject) {
        Policy oldPolicy = getPolicy();
        Policy newPolicy = new Policy(context);
        // parse runs only when the JSON differs. A changed but unparsable response falls to the
        // unchanged branch, and the old policy stays.
        if (oldPolicy.differsFrom(jsonObject) && newPolicy.parse(jsonObject)) {
            synchronized (lock) {
                policy = newPolicy;
            }
            // The scheduler learns of the new policy before any listener runs.
            store.onPolicyUpdated(newPolicy);
            if (listeners.size() > 0) {
                for (PolicyListener listener : listeners) {
                    if (listener != null) {
                        listener.onPolicyUpdate(newPolicy, oldPolicy);
                    }
                }
            }
        } else {
            if (listeners.size() > 0) {
                for (PolicyListener listener : listeners) {
                    if (listener != null) {
                        listener.onPolicyUnchanged();
                    }
                }
            }
        }
    }


}
