package core;

/** The marketing push section of the notification settings. */
public interface ImiView {
    void showLoading();

    void hideSection();

    void showPreference(boolean preference);

    void onDisabled();

    void onError(Throwable error);

    void onDisableFailed();

    void onChoiceMade(boolean preference);

    void onEnabled();

    void onEnableFailed();
}
