package core;

/** The top-up tab's balance area. */
public interface BalanceView {
    void onBalanceLoaded(String balance);

    void showProgressDialog();

    void hideProgressDialog();

    void onErrorDismissed(Throwable error);
}
