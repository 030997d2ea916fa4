package core;

/** An earlier payment is still pending. */
public final class PendingPaymentError extends PaymentError {
    public static final PendingPaymentError INSTANCE = new PendingPaymentError();

    private PendingPaymentError() {
    }
}
