package core;

/** The card can't be used for the payment. */
public final class InvalidCardError extends PaymentError {
    public static final InvalidCardError INSTANCE = new InvalidCardError();

    private InvalidCardError() {
    }
}
