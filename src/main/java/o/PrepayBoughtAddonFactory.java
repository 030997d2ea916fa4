/*
 * Builds the success page's record of a bought pay-as-you-go add-on from the purchase details.
 */
package o;

/** Builds the detailed success page's add-on of a pay-as-you-go purchase. */
public class PrepayBoughtAddonFactory {
    public static Multimaps$FilteredMultimap$AsMap$KeySet cancel(PaygAddonStartDay start, String msisdn, LinePaymentType planType, String category,
                                                               String productCode, String price, Integer days, boolean autoRenew) {
        Multimaps$FilteredMultimap$AsMap$KeySet bought = new Multimaps$FilteredMultimap$AsMap$KeySet();
        bought.cancel = productCode;
        bought.Cancellable = category;
        bought.getLastCustomNonConfigurationInstance = price;
        bought.onBackPressed = planType;
        // Days may be null and are wrapped by setTag.getDefaultImpl as given.
        bought.onTransact = setTag.getDefaultImpl(days);
        // A null start day passes null to setTag.getDefaultImpl instead of failing. Otherwise the
        // start's onTransact value is passed in as text.
        bought.getLifecycle = setTag.getDefaultImpl(start == null ? null : start.onTransact.toString());
        return bought;
    }
}
