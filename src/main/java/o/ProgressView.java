package o;

/** A screen that shows a progress dialog over itself. */
public interface ProgressView {
    void showProgress();

    void dismissProgress();
}
