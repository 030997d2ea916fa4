package o;

/** A section of the boosts tab that a presenter drives: its spinner and its errors. */
public interface SectionView {
    void showLoading();

    void hideLoading();

    void showError(Throwable error);
}
