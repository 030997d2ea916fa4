package o;

import java.util.Collections;

/** Picks the version-upgrade tour a user sees. */
public class UpgradeTourPicker {
    /**
     * The tour of the version for the line and user: the app has one, for pay-monthly legal owners in
     * the consumer segment; others get none (null).
     */
    public static BindAnim Cancellable(LinePaymentType tariffType, LineUserRole userType, String version,
                                       CustomerSegment segment) {
        if (tariffType == LinePaymentType.POSTPAY && userType == LineUserRole.LEGAL_OWNER
                && segment == CustomerSegment.CONSUMER) {
            return new BindAnim(version, Collections.singletonList("paymLegalOwnerConsumer_screen1"));
        }
        return null;
    }
}
