/*
 * Fills the detailed success page's fields from a purchase result and the add-on's details. A
 * result value wins over a passed value where both exist.
 */
package o;

/** A bought add-on for the detailed success page, from a purchase and the add-on's details. */
public class AddonBoughtArgs extends Multimaps$FilteredMultimap$AsMap$KeySet {
    public static AddonBoughtArgs create(PurchaseResult result, String addonId, PaymentType paymentType, String name,
                                         String startDate, String reference, String cost, String purchaseTime) {
        AddonBoughtArgs args = new AddonBoughtArgs();
        // A result with no product code falls back to addonId. In the same way, a null name falls
        // back to reference.
        args.cancel = result.productCode != null ? result.productCode : addonId;
        args.Cancellable = name != null ? name : reference;
        args.getLastCustomNonConfigurationInstance = cost;
        // paymentType must not be null because planType is called on it. The start date is
        // converted through setTag.getDefaultImpl.
        args.onBackPressed = paymentType.planType();
        args.getLifecycle = setTag.getDefaultImpl(startDate);
        args.getSavedStateRegistry = result.orderId;
        return args;
    }
}
