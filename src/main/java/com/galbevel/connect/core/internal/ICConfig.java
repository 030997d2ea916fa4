/*
 * Holds the process-wide current server domain and notifies registered listeners when it changes.
 * setDomain stores the new value under LOCK and then calls each listener outside the lock.
 * switchDomain lets a caller block until the domain is one of a given set. It does this by
 * registering a DomainLatch that opens when a matching change arrives.
 */
package com.galbevel.connect.core.internal;

import com.galbevel.connect.core.internal.Listeners;

import java.util.concurrent.CountDownLatch;

public final class ICConfig {
    public static final ServerDomain[] DOMAINS;

    private static final Object LOCK;
    /**
     * Starts as PRIMARY and is only written by setDomain while holding LOCK.
     */
    private static volatile ServerDomain currentDomain;
    private static final Listeners<DomainListener> listeners;

    static {
        DOMAINS = new ServerDomain[]{ServerDomain.PRIMARY, ServerDomain.SECONDARY};
        LOCK = new Object();
        listeners = new Listeners<>();
        currentDomain = ServerDomain.PRIMARY;
    }

    /**
     * Listeners run even if the domain is unchanged, and null entries are skipped.
     */
    public static void setDomain(ServerDomain domain) {
        synchronized (LOCK) {
            currentDomain = domain;
        }
        for (DomainListener listener : listenersSnapshot()) {
            if (listener != null) {
                listener.onDomainChanged(domain);
            }
        }
    }

    private static ServerDomain getDomain() {
        synchronized (LOCK) {
            return currentDomain;
        }
    }

    public static boolean isDomain(ServerDomain domain) {
        return getDomain() == domain;
    }

    public static boolean isOther(ServerDomain domain) {
        return getDomain() != domain;
    }

    /**
     * Passing null disables the notThisDomain check, so only membership in serverDomains decides
     * whether to wait.
     */
    public static ServerDomain switchDomain(ServerDomain[] serverDomains) {
        return switchDomain(serverDomains, null);
    }

    // Blocks until the current domain becomes one of the given domains, then returns it.
    private static ServerDomain switchDomain(ServerDomain[] serverDomains, ServerDomain notThisDomain) {
        DomainLatch latch = new DomainLatch(serverDomains);
        synchronized (LOCK) {
            // When notThisDomain is given, any current domain other than it ends the call at once.
            if (notThisDomain != null && isOther(notThisDomain)) {
                return getDomain();
            }
            for (ServerDomain serverDomain : serverDomains) {
                if (isDomain(serverDomain)) {
                    return getDomain();
                }
            }
            // The check and the registration happen under LOCK, and setDomain writes under the
            // same lock before taking its snapshot, so a change made after the check still reaches
            // this latch.
            synchronized (LOCK) {
                listeners.add(latch);
            }
        }
        latch.awaitDomain();
        synchronized (LOCK) {
            // Unregisters after waking so the latch is not notified again.
            listeners.remove(latch);
        }
        return getDomain();
    }

    private static Listeners<DomainListener> listenersSnapshot() {
        synchronized (LOCK) {
            return new Listeners<>(listeners);
        }
    }

    public interface DomainListener {
        void onDomainChanged(ServerDomain domain);
    }

    /**
     * Single-use gate that opens on the first change to any target domain.
     */
    static final class DomainLatch implements DomainListener {
        private final CountDownLatch latch = new CountDownLatch(1);
        private final ServerDomain[] targetDomains;

        public DomainLatch(ServerDomain[] serverDomains) {
            targetDomains = serverDomains;
        }

        @Override
        public final void onDomainChanged(ServerDomain domain) {
            ServerDomain[] domains = targetDomains;
            int count = domains.length;
            // With targets {PRIMARY, SECONDARY}, a change to SECONDARY counts down once and
            // releases waiters; later countDowns have no effect on a count already at zero.
            for (int i = 0; i < count; i++) {
                if (domain == domains[i]) {
                    latch.countDown();
                }
            }
        }

        public final void awaitDomain() {
            try {
                latch.await();
            } catch (InterruptedException e) {
            }
        }
    }
}
