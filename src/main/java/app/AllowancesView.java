package app;

/** View of the gifter's allowance presenter. */
public interface AllowancesView {
    void showLoading();

    void hideLoading();

    void onError(Throwable error);

    void showAllowanceInfo(AllowanceInfo info);
}
