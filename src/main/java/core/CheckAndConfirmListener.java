package core;

import o.AmountFormatter;
import o.CheckAndConfirmCallback;
import o.PaymentDetails;
import o.TopUpViewModel;

/**
 * Check-and-confirm's host (the activity's side of o.CheckAndConfirmCallback): pays, changes or
 * adds a card, or closes. The fragment's calls hand on to it.
 */
public interface CheckAndConfirmListener extends CheckAndConfirmCallback {
    void onUseAnotherCard(double amount);

    void onCardSelected(o.Card card);

    /** Pays amountInPence with the card; details: what the result screen shows. */
    void onPay(int amountInPence, int cardId, TopUpViewModel details, String cardDigits);

    void onAddCard();

    void onClose();

    void onSaveInstanceState();

    @Override
    default void changeTopUp() {
        onClose();
    }

    @Override
    default void addNewCard() {
        onAddCard();
    }

    @Override
    default void useAnotherCard(double amount) {
        onUseAnotherCard(amount);
    }

    @Override
    default void makePayment(int amountInPence, int cardId, PaymentDetails details, String cardDigits) {
        details.topUpAmount = details.amount;
        details.revenueAmount = AmountFormatter.format(details.amount);
        details.cardType = details.brand.name();
        details.cardDigits = details.lastFourDigits;
        details.isRecurring = details.subscription;
        onPay(amountInPence, cardId, details, cardDigits);
    }
}
