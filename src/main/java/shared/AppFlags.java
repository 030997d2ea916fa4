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
    private boolean currentUsagePending;
    private String msisdn;
    private String accountNumber;

    /** The top-up result's "continue to buy pack": change pack opens at its pack when home next shows. */
    private final o.ResultHandler topUpResult;

    public AppFlags(Context context) {
        topUpResult = new o.ResultHandler(context);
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
        return topUpResult.isContinueToBuyPack();
    }

    /** Asks home to open change pack with this pack selected. */
    public void setChangePackPending(boolean pending) {
        topUpResult.setContinueToBuyPack(pending);
    }

    public String getPendingPackId() {
        return topUpResult.getSelectedPackId();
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
