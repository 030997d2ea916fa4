/*
 * Implemented by the screen that takes the model SharedAllowancesPresenter delivers, or its error.
 */
package core;

/** Shows the shared allowances. */
public interface SharedAllowancesView {
    void showSharedAllowances(ItemModel model);

    void showError(Throwable throwable);

    void showLoading();

    void hideLoading();
}
