/*
 * Runs a background sync that first pages through message threads with ICMessaging.fetchThreads
 * and then requests messages for the threads held in the local message store. When the stored sync
 * mode is Limited, thread and message counts come from SdkPreferences limits; otherwise a count of
 * zero is used and paging goes on while more pages are reported. Each thread page's callback asks
 * for more threads starting from the creation date of the last thread returned, and when no
 * further thread request is needed it calls syncMessages. syncMessages requests messages for each
 * stored thread and then passes error, written by any failed message callback, to SyncCallback.
 */
package com.galbevel.connect.core.internal.sync.messages;

import com.galbevel.connect.core.callbacks.ICFetchMessagesCallback;
import com.galbevel.connect.core.callbacks.ICFetchThreadsCallback;
import com.galbevel.connect.core.enums.ICMessageSynchronizationMode;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.util.SdkPreferences;
import com.galbevel.connect.core.messaging.ICMessaging;
import com.galbevel.connect.core.messaging.ICThread;
import com.galbevel.connect.core.messaging.ICMessage;
import com.galbevel.connect.core.messaging.store.ICMessageStore;

import java.util.Date;

public final class MessageSynchronizer implements Runnable {
    /**
     * Written by message callbacks and read when syncMessages reports; volatile so a write from
     * another thread is seen by that read.
     */
    volatile ICException error = null;
    final SyncCallback callback;

    public MessageSynchronizer(SyncCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        // A count of zero means no limit to the callbacks below.
        int count = isLimitedMode() ? SdkPreferences.getThreadSyncLimit() : 0;

        // Uses the same monitor that guards onSyncComplete in syncMessages.
        synchronized (callback) {
            Date now = new Date();
            // If messaging is not started or has no store, nothing is fetched and run never
            // reaches onSyncComplete.
            if (ICMessaging.isStarted() && ICMessaging.getMessageStore() != null) {
                ICMessaging.getInstance().fetchThreads(now, count, threadsCallback(count));
            }
        }
    }

    /**
     * count is the number of threads still wanted, or zero for no limit.
     */
    private ICFetchThreadsCallback threadsCallback(final int count) {
        return new ICFetchThreadsCallback() {
            @Override
            public final void onFetchThreadsComplete(ICThread[] threads, boolean morePagesLeft, ICException ex) {
                if (ex == null) {
                    // A null or empty page counts as zero, which stops further thread requests and
                    // moves on to the message phase.
                    int threadsCount = ((threads != null) && (threads.length > 0)) ? threads.length : 0;
                    int limitedCount = count;

                    // Default to zero
                    int messagePageCount = 0;

                    // Limit not reached yet: fetch the remaining count from the last thread's creation date
                    if ((limitedCount > threadsCount) && (threadsCount != 0)) {
                        // Example: a limit of 50 with a page of 20 requests 30 more from the
                        // twentieth thread's creation date, with a new callback that expects 30.
                        if (ICMessaging.isStarted() && ICMessaging.getMessageStore() != null) {
                            ICMessaging.getInstance().fetchThreads(threads[threadsCount - 1].getCreatedAt(), limitedCount - threadsCount, threadsCallback(limitedCount - threadsCount));
                        }
                    }

                    // No limit: keep paging while more pages are left
                    else if ((limitedCount == 0) && morePagesLeft && (threadsCount != 0)) {
                        if (ICMessaging.isStarted() && ICMessaging.getMessageStore() != null) {
                            // Reuses this callback, so the count stays zero for every further
                            // page.
                            ICMessaging.getInstance().fetchThreads(threads[threadsCount - 1].getCreatedAt(), count, this);
                        }
                    }

                    // Now that we have "all" threads, sync messages
                    else {
                        // Reached when the limit is met or exceeded, when a page is empty, or when
                        // unlimited paging has no pages left.
                        messagePageCount = isLimitedMode() ? SdkPreferences.getMessageSyncLimit() : 0;
                        syncMessages(new Date(), messagePageCount);
                    }
                } else {
                    // A thread fetch error ends the sync at once with that error; the message
                    // phase is skipped.
                    callback.onSyncComplete(ex);
                }
            }
        };
    }

    /**
     * id is the thread whose messages are fetched; count is the number of messages still wanted,
     * or zero for no limit.
     */
    private ICFetchMessagesCallback messagesCallback(final String id, final int count) {
        return new ICFetchMessagesCallback() {
            @Override
            public final void onFetchMessagesComplete(ICMessage[] messages, boolean morePagesLeft, ICException ex) {
                if (ex != null) {
                    // The error is only recorded here; a later failure overwrites an earlier one,
                    // and this callback never calls onSyncComplete.
                    MessageSynchronizer.this.error = ex;
                }

                if (ex == null) {
                    int messagesCount = ((messages != null) && (messages.length > 0)) ? messages.length : 0;
                    int limitedCount = count;

                    // Limit not reached yet: fetch the remaining count from the last message's submission date
                    if ((limitedCount > messagesCount) && (messagesCount != 0)) {
                        if (ICMessaging.isStarted()) {
                            // Example: a limit of 10 with 4 messages returned requests 6 more from
                            // the fourth message's submission date.
                            ICMessaging.getInstance().fetchMessages(id, messages[messagesCount - 1].getSubmittedAt(), limitedCount - messagesCount, messagesCallback(id, limitedCount - messagesCount));
                        }
                    }

                    // No limit: keep paging while more pages are left
                    else if ((limitedCount == 0) && morePagesLeft && (messagesCount != 0)) {
                        if (ICMessaging.isStarted()) {
                            ICMessaging.getInstance().fetchMessages(id, messages[messagesCount - 1].getSubmittedAt(), count, this);
                        }
                    }
                }
            }
        };
    }

    /**
     * cursor bounds the threads loaded from the store and is also the starting date for each
     * thread's message fetch; count is the per-thread message limit.
     */
    final void syncMessages(Date cursor, int count) {
        synchronized (this) {
            // The number of threads loaded uses the thread limit, not the message limit passed in
            // as count.
            int pageLimit = isLimitedMode() ? SdkPreferences.getThreadSyncLimit() : 0;
            ICMessageStore store = ICMessaging.getMessageStore();
            if (store != null) {
                ICThread[] threads = store.loadThreads(cursor, pageLimit);
                // Start syncing messages for all threads
                if (threads != null && threads.length > 0) {
                    for (ICThread iThread : threads) {
                        final String id = iThread.getId();

                        if (ICMessaging.isStarted()) {
                            ICMessaging.getInstance().fetchMessages(id, cursor, count, messagesCallback(id, count));
                        }
                    }
                }

                // Complete sync process
                synchronized (callback) {
                    // Reports error as it stands once all requests are issued; with no store, this
                    // report is skipped.
                    callback.onSyncComplete(error);
                }
            }
        }
    }

    /**
     * Reads the preference on every call, so callbacks that run later follow the mode stored at
     * that moment.
     */
    static boolean isLimitedMode() {
        ICMessageSynchronizationMode mode = ICMessageSynchronizationMode.fromStringId(SdkPreferences.getSyncModeId());
        return ICMessageSynchronizationMode.Limited == mode;
    }

    public interface SyncCallback {

        void onSyncComplete(ICException exception);

    }
}
