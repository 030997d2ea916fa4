package core;

/** The payment is still being processed. */
public final class ProcessingPaymentError extends PaymentError {
    public static final ProcessingPaymentError INSTANCE = new ProcessingPaymentError();

    private ProcessingPaymentError() {
    }
}
