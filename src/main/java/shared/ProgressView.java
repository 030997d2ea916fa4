package shared;

/** A screen that shows a progress dialog over itself. */
public interface ProgressView {
    void showProgressDialog();

    void hideProgressDialog();
}
