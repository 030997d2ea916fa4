package com.galbevel.connect.core.callbacks;

import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.messaging.ICTopic;

/**
 * Callback interface to get topics from server
 */
public interface ICFetchTopicsCallback {

    /**
     * This callback will get invoked upon completion of fetching topics async task.
     *
     * @param topics  array of topics
     * @param isSynchronizing  status of synchronization with server, if this is true then callback should be invoked
     *                         again with topics array containing latest topics.
     * @param error  will have reference to ICException if any, or null
     */
    void onFetchTopicsComplete(ICTopic[] topics, boolean isSynchronizing, ICException error);
}
