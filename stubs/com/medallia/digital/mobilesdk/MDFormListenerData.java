/*
 * Stand-in for the Medallia digital feedback SDK (not served by any registry): the members the app
 * calls only, written from those callers.
 */
package com.medallia.digital.mobilesdk;

public final class MDFormListenerData {
    private final long timestamp;
    private final String engagementId;
    private final FormTriggerType formTriggerType;
    private final String formLocaleSet;
    private final String formLocaleDisplay;

    MDFormListenerData(long timestamp, String engagementId, FormTriggerType formTriggerType, String formLocaleSet,
            String formLocaleDisplay) {
        this.timestamp = timestamp;
        this.engagementId = engagementId;
        this.formTriggerType = formTriggerType;
        this.formLocaleSet = formLocaleSet;
        this.formLocaleDisplay = formLocaleDisplay;
    }

    public long getTimestamp() { return timestamp; }

    public String getEngagementId() { return engagementId; }

    public FormTriggerType getFormTriggerType() { return formTriggerType; }

    public String getFormLocaleSet() { return formLocaleSet; }

    public String getFormLocaleDisplay() { return formLocaleDisplay; }

    /** Links are followed only from a shown form; the stand-in shows none. */
    public String getUrl() { return null; }

    public boolean isBlocked() { return false; }
}
