/*
 * Contract for the allowances screen: main allowances, additional allowances, an error, and the
 * loading indicator.
 */
package core;

/** Shows the allowances. */
public interface AllowancesView {
    void showAllowances(ItemModel model);

    void showAdditionalAllowances(AdditionalAllowancesModel model);

    void showError(Throwable throwable);

    void showLoading();

    void hideLoading();
}
