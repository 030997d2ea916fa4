package core;

/** What the chat push presenter reports to the notification settings. */
public interface ChatView {
    void showLoading();

    void hideSection();

    void onSuccess();

    void onError(Throwable error);
}
