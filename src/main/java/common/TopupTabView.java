/*
 * The tab's side of the presenter: loading on and off, a rendered state, or a load error.
 */
package common;

/** The top-up tab. */
public interface TopupTabView {
    void showLoading();

    void hideLoading();

    void render(TopupViewState viewState);

    void onError(Throwable error);
}
