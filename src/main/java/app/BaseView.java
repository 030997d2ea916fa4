package app;

/** A presenter's view. */
public interface BaseView {
    void showLoading();

    void hideLoading();

    void showError(Throwable error);
}
