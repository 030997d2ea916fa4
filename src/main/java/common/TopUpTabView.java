package common;

/** What the top-up controller shows on the top-up tab. */
public interface TopUpTabView {
    boolean isEnterMode();

    void showProgressDialog();

    void hideProgressDialog();

    void onErrorDismissed(Throwable error);

    void trackCheckAndConfirmScreen();

    void startCheckAndConfirm(TopUpRequest request);

    void showMinimumAlert();

    void showMaximumAlert();

    void showAmountInvalidAlert();

    void showAmountBreachesCeilingAlert(String amount);

    void showConfirmBuyPackDialog(boolean buyPack, TopUpRequest request);

    void showInsufficientAmountAlert(String price, String needed);

    void showFullyToppedUp();

    void showAddCard();

    void setBalance(BalanceDetails balance);
}
