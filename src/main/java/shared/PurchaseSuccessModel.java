/*
 * Collects the bought add-on's plan type, plan id, product name, price and order id in a mutable
 * Builder, and build passes them to the superclass constructor in that order.
 */
package shared;

import o.ResourcesCompat$FontCallback;
import o.LinePaymentType;

/** A bought add-on, for the success page. */
public class PurchaseSuccessModel extends ResourcesCompat$FontCallback {
    private PurchaseSuccessModel(Builder builder) {
        super(builder.planType, builder.planId, builder.productName, builder.price, builder.orderId);
    }

    public static final class Builder {
        public String planId;
        public String productName;
        public String orderId;
        public String price;
        public LinePaymentType planType;

        public PurchaseSuccessModel build() {
            return new PurchaseSuccessModel(this);
        }
    }
}
