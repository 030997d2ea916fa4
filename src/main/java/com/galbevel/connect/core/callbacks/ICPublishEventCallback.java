package com.galbevel.connect.core.callbacks;

import android.os.Bundle;

import com.galbevel.connect.core.exception.ICException;

/**
 * Callback to receive callback about published telemetry summary result.
 *
 */
public interface ICPublishEventCallback {
    /**
     * This callback will get the status of published event.
     * @param failedEvents key value pair of failed events with reason.
     * @param error error details
     */
    public void onPublishEventComplete(Bundle failedEvents, ICException error);
}
