/*
 * Builds the success-page model of a bought add-on, filling both its own readable fields and the
 * inherited fields of Multimaps$FilteredMultimap$AsMap$KeySet. The constructor derives the add-on
 * kind from the product code. of() rebuilds a base-type request, then copies over its kind and its
 * other fields.
 */
package shared;

import o.Multimaps$FilteredMultimap$AsMap$KeySet;
import o.AddonKind;
import o.LinePaymentType;

/** A bought add-on, for the detailed success page: order id (when known), product code, name, price, auto-renewal and the line's kind. */
public class AddonPurchaseResult extends Multimaps$FilteredMultimap$AsMap$KeySet {
    public final Option<String> orderId;
    public final String productName;
    public final String price;
    public final boolean autoRenew;

    public AddonPurchaseResult(String orderId, String productCode, String productName, String price, boolean autoRenew, LinePaymentType planType) {
        this.orderId = Option.ofNullable(orderId);
        this.productName = productName;
        this.price = price;
        this.autoRenew = autoRenew;
        cancel = productCode;
        Cancellable = productName;
        getLastCustomNonConfigurationInstance = price;
        onBackPressed = planType;
        // The kind is the AddonKind whose name starts the code after upper-casing in Locale.UK and
        // turning dashes into underscores, so "data-1gb" is tested as "DATA_1GB". The last match
        // in values() order wins, and a null code sets no kind.
        for (AddonKind kind : AddonKind.values()) {
            if (productCode != null && productCode.toUpperCase(java.util.Locale.UK).replace('-', '_').startsWith(kind.name())) {
                asInterface = kind;
            }
        }
    }

    /** A purchase the pay-as-you-go page made. */
    public static AddonPurchaseResult of(Multimaps$FilteredMultimap$AsMap$KeySet request) {
        AddonPurchaseResult result = new AddonPurchaseResult(null, request.cancel, request.Cancellable,
                request.getLastCustomNonConfigurationInstance, false, request.onBackPressed);
        // Replaces the kind the constructor derived with the request's own.
        result.asInterface = request.asInterface;
        result.getDefaultViewModelProviderFactory = request.getDefaultViewModelProviderFactory;
        result.onTransact = request.onTransact;
        result.getLifecycle = request.getLifecycle;
        return result;
    }
}
