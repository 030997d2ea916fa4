package o;

/** Check-and-confirm's host: changes the top-up, adds or changes the card, or pays. */
public interface CheckAndConfirmCallback {
    void changeTopUp();

    void addNewCard();

    void useAnotherCard(double amount);

    void makePayment(int amountInPence, int cardId, PaymentDetails details, String cardDigits);
}
