package shared;

/** What screens ask of a line: whether it is on a prepaid plan. */
public interface SubscriptionInfo {
    boolean isPPP();
}
