/*
 * Takes any ItemModel; ExtraAllowancePresenter passes an ExtraAllowanceModel.
 */
package core;

/** Shows the extra allowance. */
public interface ExtraAllowanceView {
    void showExtraAllowance(ItemModel model);

    void showError(Throwable throwable);

    void showLoading();

    void hideLoading();
}
