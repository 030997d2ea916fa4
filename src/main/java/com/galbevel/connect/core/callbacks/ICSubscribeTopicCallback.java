package com.galbevel.connect.core.callbacks;

import com.galbevel.connect.core.exception.ICException;

/** Receives the result of a topic subscription. */
public interface ICSubscribeTopicCallback {
    void onSubscribeTopicComplete(String topic, ICException error);
}
