package common;

/** View of the bill list presenter. */
public interface BillsView {
    void showBills(Bills bills);

    void showLoading();

    void hideLoading();

    void showError(Throwable error);
}
