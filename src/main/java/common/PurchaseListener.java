package common;

/** The buy flow host, told how a purchase from the details screen ended. */
public interface PurchaseListener {
    void onAddonPurchaseError(PurchaseErrorModel error);

    void onAddonPurchaseFailed(Throwable error);

    void onAddonPurchased(String categoryName, String productType, String productName, boolean isUpgrade);
}
