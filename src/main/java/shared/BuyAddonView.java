package shared;

/** The buy flow as the add-ons presenter sees it: loading, the add-ons, and the ways a load ends. */
public interface BuyAddonView {
    void onAddonsLoaded(AvailableAddons model);

    void showUnavailableAddonsError();

    void showNoCategoriesError();

    void trackPageView();

    void showError(Throwable throwable);

    void ignoreError(Throwable throwable);

    void showLoading();

    void hideLoading();
}
