package core;

/** A screen that shows a progress dialog. */
public interface ProgressView {
    void showProgressDialog();

    void dismissProgressDialog();
}
