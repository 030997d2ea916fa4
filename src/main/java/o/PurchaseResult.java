package o;

/** An add-on bought: its order id and product code. */
public class PurchaseResult {
    public final String orderId;
    public final String productCode;

    public PurchaseResult(String orderId, String productCode) {
        this.orderId = orderId;
        this.productCode = productCode;
    }
}
