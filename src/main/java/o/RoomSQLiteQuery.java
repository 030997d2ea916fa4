package o;

import java.io.Serializable;
import java.util.Map;

/** One line of an account as the plan, add-ons and usage pages read it (shared.Subscription is it). */
public interface RoomSQLiteQuery extends Serializable {
    String getMsisdn();

    /** A watch plan of its own, with no phone line. */
    boolean isStandaloneWatchPlan();

    /** Whether the line can upgrade in the online shop. */
    boolean canUpgradeInDigitalShop();

    Map<String, String> getLinks();

    boolean isLegalOwner();

    boolean isEndUser();

    boolean isCompanionDevicePlan();

    boolean isGiftingEligible();

    /** A small business line. */
    boolean isSmallBusiness();

    /** A line whose device is paid by a loan account. */
    boolean isLinkedToLoanAccount();
}
