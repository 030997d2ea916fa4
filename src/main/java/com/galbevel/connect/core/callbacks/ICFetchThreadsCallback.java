package com.galbevel.connect.core.callbacks;

import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.messaging.ICThread;

/** Receives the threads a fetch found. */
public interface ICFetchThreadsCallback {
    void onFetchThreadsComplete(ICThread[] threads, boolean hasMore, ICException error);
}
