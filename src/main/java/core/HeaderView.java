package core;

/** Shows the list's heading. */
public interface HeaderView {
    void showHeader(SectionHeaderModel item);

    void showError(Throwable throwable);

    void showLoading();

    void hideLoading();
}
