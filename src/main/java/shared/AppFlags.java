package shared;

import android.content.Context;

/**
 * Requests other screens leave for the home screen (open add-ons, packs, family gifting, current
 * usage or change pack when home next shows), and the line and account the drawer shows.
 */
public class AppFlags {
    private boolean addonsPending;
    private boolean familyGiftingPending;
    private boolean packsPending;
    private boolean changePackPending;
    private boolean currentUsagePending;
    private String pendingPackId;
    private String msisdn;
    private String accountNumber;

    public AppFlags(Context context) {
    }

    public boolean isAddonsPending() {
        return addonsPending;
    }

    public void setAddonsPending(boolean pending) {
        addonsPending = pending;
    }

    public boolean isFamilyGiftingPending() {
        return familyGiftingPending;
    }

    public boolean isPacksPending() {
        return packsPending;
    }

    public void setPacksPending(boolean pending) {
        packsPending = pending;
    }

    public boolean isChangePackPending() {
        return changePackPending;
    }

    /** Asks home to open change pack with this pack selected. */
    public void setChangePackPending(boolean pending) {
        changePackPending = pending;
    }

    public String getPendingPackId() {
        return pendingPackId;
    }

    public boolean isCurrentUsagePending() {
        return currentUsagePending;
    }

    public void clearCurrentUsagePending() {
        currentUsagePending = false;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    /** The line shown since the last line switch, or null before one. */
    public String getMsisdn() {
        return msisdn;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }
}
