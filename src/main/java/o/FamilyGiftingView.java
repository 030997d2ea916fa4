package o;

/** Hears the postpay usage load: the account's data allowance and the gift on offer, for family gifting. */
public interface FamilyGiftingView extends PresenterView {
    void cancel(makeActive<GiftingAllowance, GiftOffer> details);
}
