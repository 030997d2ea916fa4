/*
 * Stand-in for the Medallia digital feedback SDK (not served by any registry): the members the app
 * calls only, written from those callers.
 */
package com.medallia.digital.mobilesdk;

public final class MDFeedbackListenerData {
    private final long timestamp;
    private final String feedbackClientCorrelationId;
    private final String feedbackPayload;

    MDFeedbackListenerData(long timestamp, String feedbackClientCorrelationId, String feedbackPayload) {
        this.timestamp = timestamp;
        this.feedbackClientCorrelationId = feedbackClientCorrelationId;
        this.feedbackPayload = feedbackPayload;
    }

    public long getTimestamp() { return timestamp; }

    public String getFeedbackClientCorrelationId() { return feedbackClientCorrelationId; }

    public String getFeedbackPayload() { return feedbackPayload; }
}
