package com.galbevel.connect.core.callbacks;

import com.galbevel.connect.core.exception.ICException;

/** Receives the result of leaving a topic. */
public interface ICUnsubscribeTopicCallback {
    void onUnsubscribeTopicComplete(String topic, ICException error);
}
