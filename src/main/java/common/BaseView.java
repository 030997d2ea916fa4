package common;

/** A presenter's view: it hides the progress and shows an error. */
public interface BaseView {
    void showLoading();

    void showError(Throwable error);
}
