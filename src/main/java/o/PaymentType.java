package o;

/** How a line pays for its add-ons. */
public enum PaymentType {
    PREPAY, POSTPAY;

    public LinePaymentType planType() {
        return this == PREPAY ? LinePaymentType.PREPAY : LinePaymentType.POSTPAY;
    }
}
