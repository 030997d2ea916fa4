package o;

/** The pay-as-you-go add-on page as its buy presenter sees it: loading, the purchase made, errors. */
public interface PaygAddonBuyView extends PresenterView {
    void showLoading();

    void hideLoading();

    void onPurchase();

    void onPurchase(PaygAddonStartDay pickedDate);

    void showError(Throwable throwable);

    void ignoreError(Throwable throwable);

    @Override
    default void a_(Throwable throwable) {
        showError(throwable);
    }

    @Override
    default void _access$001() {
        showLoading();
    }

    @Override
    default void k_() {
        hideLoading();
    }
}
