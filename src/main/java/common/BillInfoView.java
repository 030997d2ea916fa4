package common;

/** View of the bill breakdown presenter. */
public interface BillInfoView {
    void showBillInfo(BillInfo info);

    void showLoading();

    void hideLoading();

    void showError(Throwable error);
}
