/*
 * Stand-in for the Medallia digital feedback SDK (not served by any registry): the members the app
 * calls only, written from those callers.
 */
package com.medallia.digital.mobilesdk;

public final class MDInterceptListenerData {
    private final long timestamp;
    private final String engagementId;
    private final MDEngagementType engagementType;

    MDInterceptListenerData(long timestamp, String engagementId, MDEngagementType engagementType) {
        this.timestamp = timestamp;
        this.engagementId = engagementId;
        this.engagementType = engagementType;
    }

    public long getTimestamp() { return timestamp; }

    public String getEngagementId() { return engagementId; }

    public MDEngagementType getEngagementType() { return engagementType; }
}
