package common;

import o.LinePaymentType;
import shared.BuyAddonModel;

/**
 * The buy flow opened for an add-on of a postpay line: the line's product and the add-on's code,
 * which the flow opens at once when the line can buy it.
 */
public class BuyAddonParams extends BuyAddonModel {
    public BuyAddonParams(Builder builder, byte unused) {
        super(builder.productId, false, null, builder.productCode, LinePaymentType.POSTPAY);
    }

    public static class Builder {
        public String productId;
        public String addonType;
        public Boolean skipAddonList;
        public Boolean fromGifting;
        public String productCode;
    }
}
