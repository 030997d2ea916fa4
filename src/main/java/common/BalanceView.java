/*
 * Callbacks a balance presenter drives: the loaded balance, the loading state and errors.
 */
package common;

/** The balance card. */
public interface BalanceView {
    void showBalance(BalanceItem model);

    void showLoading();

    void hideLoading();

    void onError(Throwable error);
}
