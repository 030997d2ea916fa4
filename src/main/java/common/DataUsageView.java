package common;

/** The free-data presenter's view. */
public interface DataUsageView {
    void showDataUsage(String mbString);

    void showError(Throwable error);

    void showLoading();

    void hideLoading();
}
