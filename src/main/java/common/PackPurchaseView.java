package common;

/** The pack screen as its purchase shows: bought, failed, in progress. */
public interface PackPurchaseView {
    void onPurchaseSuccess(PurchaseResult result);

    void onPurchaseFailed(Throwable error);

    void showLoading();
}
