package o;

/** A screen that shows and hides a progress dialog. */
public interface ProgressHost {
    void showProgress();

    void hideProgress();
}
