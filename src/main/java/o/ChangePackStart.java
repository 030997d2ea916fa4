package o;

/**
 * The change-pack screen's start as the free boosts page builds it: the line's number (onTransact)
 * and subscription link (cancel), and its allowances (asInterface), packs available (Cancellable)
 * and credit (getDefaultImpl) links, opening at the pack types.
 */
public final class ChangePackStart extends PacksPageChangePackModel {
    public ChangePackStart(String msisdn, String subscriptionUrl, String allowancesUrl, String packsAvailableUrl, String creditUrl) {
        super(msisdn, null, true, allowancesUrl, packsAvailableUrl, subscriptionUrl, creditUrl);
    }

    /** Builder. */
    public static final class cancel {
        public String onTransact;
        public String cancel;
        public String asInterface;
        public String Cancellable;
        public String getDefaultImpl;
    }
}
