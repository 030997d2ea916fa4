package common;

/** The pay as you go usage page as its presenter sees it. */
public interface UsageView {
    void showContent();

    void showLoading();

    void showError(Throwable error);

    void showUsage(UsageState state);

    void showHelp();
}
