/*
 * Holds one line of an account as read from an API reply: number, plan type, segment, role and
 * feature flags, plus a map of named links. Type strings are compared exactly against POSTPAY,
 * PREPAY and PPP, so any other value makes all three checks false, and a missing segment reads as
 * consumer.
 */
package shared;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** One line (subscription) of an account as the API sends it: number, kind, segment, flags and links. */
public class Subscription implements SubscriptionInfo, Serializable, o.RoomSQLiteQuery, common.SubscriptionDetails {
    private String msisdn;
    private boolean standaloneWatchPlan;
    private boolean digitalShopUpgrade;
    /** POSTPAY, PREPAY or PPP. */
    private String type;
    private Segment segment;
    private boolean legalOwner;
    private boolean endUser;
    private boolean giftingEligible;
    private boolean dataOnlyPlan;
    private boolean companionDevicePlan;
    private boolean fiveG;
    private boolean linkedToLoanAccount;
    /**
     * Empty until filled in; getLinks returns this same map, not a copy, so changes a caller makes
     * reach it.
     */
    private HashMap<String, String> links = new HashMap<>();

    public String getMsisdn() {
        return msisdn;
    }

    @Override
    public boolean isStandaloneWatchPlan() {
        return standaloneWatchPlan;
    }

    @Override
    public boolean canUpgradeInDigitalShop() {
        return digitalShopUpgrade;
    }

    public Segment getSegment() {
        // A null segment, for instance when the reply left it out, is read as CONSUMER;
        // isSmallBusiness relies on this default.
        return segment == null ? Segment.CONSUMER : segment;
    }

    public boolean isSmallBusiness() {
        return getSegment() == Segment.SMALL_BUSINESS;
    }

    public boolean isPostpay() {
        // Comparing from the constant keeps a null type from throwing; null just gives false.
        return "POSTPAY".equals(type);
    }

    public boolean isPrepay() {
        return "PREPAY".equals(type);
    }

    @Override
    public boolean isPPP() {
        return "PPP".equals(type);
    }

    public boolean isLegalOwner() {
        return legalOwner;
    }

    public boolean isEndUser() {
        return endUser;
    }

    public boolean isGiftingEligible() {
        return giftingEligible;
    }

    public boolean isDataOnlyPlan() {
        return dataOnlyPlan;
    }

    public boolean isCompanionDevicePlan() {
        return companionDevicePlan;
    }

    public boolean is5G() {
        return fiveG;
    }

    public Map<String, String> getLinks() {
        return links;
    }

    @Override
    public boolean isLinkedToLoanAccount() {
        return linkedToLoanAccount;
    }
}
