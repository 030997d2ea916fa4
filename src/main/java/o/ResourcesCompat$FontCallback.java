package o;

import java.io.Serializable;

/**
 * A bought add-on, for the success screen: the line's kind (onTransact), number (asInterface),
 * product name (getDefaultImpl), price (cancel) and order id (Cancellable).
 */
public class ResourcesCompat$FontCallback implements Serializable {
    public final LinePaymentType onTransact;
    public final String msisdn;
    public final transient setTag<String> asInterface;
    public final String getDefaultImpl;
    public final String cancel;
    public final String Cancellable;

    public ResourcesCompat$FontCallback(LinePaymentType planType, String msisdn, String productName, String price, String orderId) {
        this.onTransact = planType;
        this.msisdn = msisdn;
        this.asInterface = setTag.getDefaultImpl(msisdn);
        this.getDefaultImpl = productName;
        this.cancel = price;
        this.Cancellable = orderId;
    }

    private Object readResolve() {
        return new ResourcesCompat$FontCallback(onTransact, msisdn, getDefaultImpl, cancel, Cancellable);
    }
}
