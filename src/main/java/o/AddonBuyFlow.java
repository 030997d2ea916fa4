package o;

/** The buy flow, told which group or add-on was picked, that accessories were asked for, or what was bought. */
public interface AddonBuyFlow {
    void asInterface(BuyableAddon addon, String groupName);

    void onTransact(BuyableAddonGroup group);

    void openAccessories();

    /** Bought from credit: order id, name, price and whether it renews itself. */
    void asInterface(String orderId, String productName, String price, boolean autoRenew);

    /** Bought from credit with a start day. */
    void asInterface(Multimaps$FilteredMultimap$AsMap$KeySet bought);

    void asInterface(Throwable error);
}
