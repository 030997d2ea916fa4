package common;

/** What the top-up controller shows on the top-up tab. */
public interface TopUpTabView {
    boolean isEnterMode();

    void showProgressDialog();

    void hideProgressDialog();

    void onErrorDismissed(Throwable error);

    void trackCheckAndConfirmScreen();

    void startCheckAndConfirm(TopUpRequest request);

    /** Check-and-confirm for the top-up and the pack it buys too. */
    void startCheckAndConfirm(TopUpRequest request, TopUpPack pack);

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
