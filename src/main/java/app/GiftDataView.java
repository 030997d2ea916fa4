package app;

/** View of the gift presenter. */
public interface GiftDataView {
    void showLoading();

    void hideLoading();

    void onError(Throwable error);

    void onGiftSent(GiftResult result);
}
