/*
 * Holds the links and flags of a line and its account as an immutable, serializable bundle. It is
 * filled by setting the public fields of a mutable Builder, then copying each into a final field
 * through the constructor. Builder fields start as null or false, so any left unset arrive that
 * way.
 */
package shared;

import java.io.Serializable;

/** What the family gifting screen needs: the line, the user's role and the links. */
public class FamilyGiftingParams implements Serializable {
    public final String addonsUrl;
    public final String addonsAvailableUrl;
    public final String unbilledUsageUrl;
    public final String deviceUsedUrl;
    public final String msisdn;
    /**
     * The CtnType field is not a String or primitive, so serializing the bundle also serializes
     * this value.
     */
    public final CtnType ctnType;
    public final String subscriptionControlUrl;
    public final boolean legalOwner;
    public final boolean endUser;
    public final boolean giftingEligible;
    public final String allowancesPostpayUrl;
    public final String allowancesDataUrl;
    public final String allowanceRefreshDate;
    public final boolean forceRefresh;
    public final String contentLockUrl;
    public final String subscriptionSelfUrl;
    public final String accountSelfUrl;
    public final boolean companionDevicePlan;
    public final String freeDataUsageUrl;

    /**
     * Takes a snapshot: each builder field is read once here, so changing the builder afterwards
     * leaves this object as it was. Nothing is checked, so a missing link arrives as null.
     */
    public FamilyGiftingParams(Builder builder, byte unused) {
        this.addonsUrl = builder.addonsUrl;
        this.addonsAvailableUrl = builder.addonsAvailableUrl;
        this.unbilledUsageUrl = builder.unbilledUsageUrl;
        this.deviceUsedUrl = builder.deviceUsedUrl;
        this.msisdn = builder.msisdn;
        this.ctnType = builder.ctnType;
        this.subscriptionControlUrl = builder.subscriptionControlUrl;
        this.legalOwner = builder.legalOwner;
        this.endUser = builder.endUser;
        this.giftingEligible = builder.giftingEligible;
        this.allowancesPostpayUrl = builder.allowancesPostpayUrl;
        this.allowancesDataUrl = builder.allowancesDataUrl;
        this.allowanceRefreshDate = builder.allowanceRefreshDate;
        this.forceRefresh = builder.forceRefresh;
        this.contentLockUrl = builder.contentLockUrl;
        this.subscriptionSelfUrl = builder.subscriptionSelfUrl;
        this.accountSelfUrl = builder.accountSelfUrl;
        this.companionDevicePlan = builder.companionDevicePlan;
        this.freeDataUsageUrl = builder.freeDataUsageUrl;
    }

    /**
     * The builder itself is not Serializable. Set its fields directly, then pass it to the
     * constructor; one builder can be reused, and each build copies its current values.
     */
    public static class Builder {
        public String addonsUrl;
        public String addonsAvailableUrl;
        public String unbilledUsageUrl;
        public String deviceUsedUrl;
        public String msisdn;
        public CtnType ctnType;
        public String subscriptionControlUrl;
        public boolean legalOwner;
        public boolean endUser;
        public boolean giftingEligible;
        public String allowancesPostpayUrl;
        public String allowancesDataUrl;
        public String allowanceRefreshDate;
        public boolean forceRefresh;
        public String contentLockUrl;
        public String subscriptionSelfUrl;
        public String accountSelfUrl;
        public boolean companionDevicePlan;
        public String freeDataUsageUrl;
    }
}
