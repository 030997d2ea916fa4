package common;

/** The buy presenter's view: loading, and how the purchase ended. */
public interface PurchaseView {
    void showLoading();

    void hideLoading();

    void showError(Throwable error);

    void onPurchaseError(PurchaseError error);

    void onPurchaseFailed(Throwable error);

    void onPurchaseSuccess();
}
