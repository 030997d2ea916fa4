package shared;

import o.Multimaps$FilteredMultimap$AsMap$KeySet;
import o.LinePaymentType;

import common.PurchaseErrorModel;

/**
 * The buy flow, told that an add-on was bought (by the postpay details page, or from credit by the
 * pay-as-you-go one) or that buying failed.
 */
public interface AddonPurchaseListener extends common.PurchaseListener, o.AddonBuyFlow {
    void onAddonBought(String orderId, String productName, String addonPrice, boolean autoRenewEnabled);

    void onAddonBoughtWithDetails(AddonPurchaseResult model);

    void showError(Throwable throwable);

    /** The add-on of that id in the groups the flow loaded (null when not there). */
    Addon findAddon(String id);

    /** Bought from the details page: the detailed success page of that add-on. */
    @Override
    default void onAddonPurchased(String categoryName, String productType, String productName, boolean isUpgrade) {
        Addon addon = findAddon(productType);
        AddonPurchaseResult result = new AddonPurchaseResult(null, productType, productName,
                addon == null ? null : addon.price, false, LinePaymentType.POSTPAY);
        onAddonBoughtWithDetails(result);
    }

    @Override
    default void onAddonPurchaseError(PurchaseErrorModel error) {
        showError(error.error);
    }

    @Override
    default void onAddonPurchaseFailed(Throwable error) {
        showError(error);
    }

    /** Bought from credit. */
    @Override
    default void asInterface(String orderId, String productName, String price, boolean autoRenew) {
        onAddonBought(orderId, productName, price, autoRenew);
    }

    /** Bought from credit with a start date: the detailed success page. */
    @Override
    default void asInterface(Multimaps$FilteredMultimap$AsMap$KeySet request) {
        onAddonBoughtWithDetails(AddonPurchaseResult.of(request));
    }

    @Override
    default void asInterface(Throwable error) {
        showError(error);
    }
}
