/*
 * Immutable set of values the current usage screen opens with: the account and line, the viewer's
 * role and flags, and the API links to load from. Callers fill the public fields of Builder and
 * call build(), which copies each one into the matching final field. Nothing is checked, so unset
 * links are null and unset flags are false. Because it is Serializable, every field type must also
 * be serializable, or writing the object into a Bundle or Intent fails.
 */
package shared;

import java.io.Serializable;

/** What the current usage screen needs: the account, the line, the user's role and the links. */
public class CurrentUsageParams implements Serializable {
    /**
     * SINGLE_CTN or MULTI_CTN: whether the account has one line or several.
     */
    public final CtnType ctnType;
    public final String accountNumber;
    public final boolean forceRefresh;
    public final boolean extraCharges;
    public final AccountRole accountRole;
    public final String msisdn;
    public final boolean endUser;
    public final boolean legalOwner;
    public final boolean giftingEligible;
    public final String accountSelfUrl;
    public final String unbilledUsageUrl;
    public final String subscriptionControlUrl;
    public final String dataGiftsUrl;
    public final String deviceUsedUrl;
    public final String allowancesDataUrl;
    public final String allowancesPostpayUrl;
    public final String addonsUrl;
    public final String addonsAvailableUrl;
    /**
     * Kept as the string it is given; nothing here parses it.
     */
    public final String allowanceRefreshDate;
    public final boolean smallBusiness;
    public final String contentLockUrl;
    public final String subscriptionSelfUrl;
    public final boolean companionDevicePlan;
    public final String freeDataUsageUrl;

    /**
     * Package-private, so instances come only from Builder.build(). A new field needs an entry
     * here, one in Builder and a copy line, or it stays at its default.
     */
    CurrentUsageParams(Builder builder) {
        this.ctnType = builder.ctnType;
        this.accountNumber = builder.accountNumber;
        this.forceRefresh = builder.forceRefresh;
        this.extraCharges = builder.extraCharges;
        this.accountRole = builder.accountRole;
        this.msisdn = builder.msisdn;
        this.endUser = builder.endUser;
        this.legalOwner = builder.legalOwner;
        this.giftingEligible = builder.giftingEligible;
        this.accountSelfUrl = builder.accountSelfUrl;
        this.unbilledUsageUrl = builder.unbilledUsageUrl;
        this.subscriptionControlUrl = builder.subscriptionControlUrl;
        this.dataGiftsUrl = builder.dataGiftsUrl;
        this.deviceUsedUrl = builder.deviceUsedUrl;
        this.allowancesDataUrl = builder.allowancesDataUrl;
        this.allowancesPostpayUrl = builder.allowancesPostpayUrl;
        this.addonsUrl = builder.addonsUrl;
        this.addonsAvailableUrl = builder.addonsAvailableUrl;
        this.allowanceRefreshDate = builder.allowanceRefreshDate;
        this.smallBusiness = builder.smallBusiness;
        this.contentLockUrl = builder.contentLockUrl;
        this.subscriptionSelfUrl = builder.subscriptionSelfUrl;
        this.companionDevicePlan = builder.companionDevicePlan;
        this.freeDataUsageUrl = builder.freeDataUsageUrl;
    }

    public static class Builder {
        public CtnType ctnType;
        public String accountNumber;
        public boolean forceRefresh;
        public boolean extraCharges;
        public AccountRole accountRole;
        public String msisdn;
        public boolean endUser;
        public boolean legalOwner;
        public boolean giftingEligible;
        public String accountSelfUrl;
        public String unbilledUsageUrl;
        public String subscriptionControlUrl;
        public String dataGiftsUrl;
        public String deviceUsedUrl;
        public String allowancesDataUrl;
        public String allowancesPostpayUrl;
        public String addonsUrl;
        public String addonsAvailableUrl;
        public String allowanceRefreshDate;
        public boolean smallBusiness;
        public String contentLockUrl;
        public String subscriptionSelfUrl;
        public boolean companionDevicePlan;
        public String freeDataUsageUrl;

        /**
         * Makes a new object on each call, so one builder can yield several params, each fixed at
         * the values set when it was built.
         */
        public CurrentUsageParams build() {
            return new CurrentUsageParams(this);
        }
    }
}
