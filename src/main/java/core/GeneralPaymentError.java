package core;

/** The payment was declined (reason: the API's error text). */
public final class GeneralPaymentError extends PaymentError {
    public final String reason;

    public GeneralPaymentError(String reason) {
        this.reason = reason;
    }
}
