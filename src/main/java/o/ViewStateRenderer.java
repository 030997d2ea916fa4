package o;

/** A screen that shows a toolbar state, and errors. */
public interface ViewStateRenderer {
    void render(ViewState viewState);

    void clearError();

    void showError(Throwable throwable);
}
