package o;

/** How a line pays for its add-ons. */
public enum PaymentType {
    PREPAY, POSTPAY;

    public enableLayers planType() {
        return this == PREPAY ? enableLayers.PREPAY : enableLayers.POSTPAY;
    }
}
