/*
 * Builds a bought add-on for the success page with a fluent builder, then passes its values to the
 * ResourcesCompat$FontCallback constructor.
 */
package o;

/** A bought add-on for the success page. */
public class SuccessParams extends ResourcesCompat$FontCallback {
    private SuccessParams(Builder builder) {
        // The arguments are the payment type's planType(), productId, addonName, null and
        // addonCode, in that order. An explicit null payment type makes this throw.
        super(builder.paymentType.planType(), builder.productId, builder.addonName, null, builder.addonCode);
    }

    public static final class Builder {
        /**
         * Defaults to PREPAY, so a build without setPaymentType still has a plan type. The string
         * fields stay null unless set.
         */
        private PaymentType paymentType = PaymentType.PREPAY;
        private String addonName;
        private String addonCode;
        private String productId;

        public Builder setPaymentType(PaymentType paymentType) {
            this.paymentType = paymentType;
            return this;
        }

        public Builder setAddonName(String addonName) {
            this.addonName = addonName;
            return this;
        }

        public Builder setAddonCode(String addonCode) {
            this.addonCode = addonCode;
            return this;
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        /**
         * Each call makes a new object from the builder's current values, so one builder can build
         * several.
         */
        public SuccessParams build() {
            return new SuccessParams(this);
        }
    }
}
