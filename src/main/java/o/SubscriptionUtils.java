package o;

/** Names the link of a line's own subscription, by its number. */
public final class SubscriptionUtils {
    static final String PREFIX = "subscription-self:";

    private SubscriptionUtils() {
    }

    public static String getSubscriptionKey(String msisdn) {
        return PREFIX + msisdn;
    }
}
