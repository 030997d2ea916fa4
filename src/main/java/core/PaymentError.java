package core;

/** Why a card payment failed: the card is invalid, the payment is pending or still processing, or it was declined. */
public abstract class PaymentError {
    /** The error the API's answer names ("invalid-card", "pending", "processing", else declined). */
    public static PaymentError of(String error) {
        if ("invalid-card".equals(error)) {
            return InvalidCardError.INSTANCE;
        }
        if ("pending".equals(error)) {
            return PendingPaymentError.INSTANCE;
        }
        if ("processing".equals(error)) {
            return ProcessingPaymentError.INSTANCE;
        }
        return new GeneralPaymentError(error);
    }
}
