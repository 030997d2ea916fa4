package common;

/** The current usage screen as its loader sees it. */
public interface CurrentUsageView {
    void showLoading();

    void hideLoading();

    void showError(Throwable throwable);

    void showTabs(UsageSummary summary);
}
