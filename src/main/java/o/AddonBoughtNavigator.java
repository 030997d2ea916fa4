package o;

/** A screen told that an add-on was bought: the plain or the detailed success page. */
public interface AddonBoughtNavigator {
    void showBoughtSuccess();

    void showBoughtSuccessDetailed(PurchaseResult purchaseResult);
}
