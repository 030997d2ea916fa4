package core;

import uk.co.ee.myee.R;

/** The snackbar after the chat push setting failed to load: its action tries again. */
public final class ChatErrorSnackbarModel extends SnackbarModel {
    private final ChatView view;

    public ChatErrorSnackbarModel(ChatView view) {
        this.view = view;
    }

    @Override
    public int message() {
        return R.string.settings_notificationsSettings_loadError;
    }

    @Override
    public void retry() {
        ChatPresenter.of(view).update();
    }
}
