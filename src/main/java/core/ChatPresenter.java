/*
 * Reads the chat push setting for a view. attachView registers this presenter under its view so
 * that of(view) can find it, as the chat retry snackbar does. update shows loading, hides the
 * section, then calls onSuccess only when chat push is on.
 */
package core;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

/** Chat push presenter: update() re-reads the chat push setting and reports it. */
public class ChatPresenter extends Presenter<ChatView> {
    private static final Map<ChatView, ChatPresenter> PRESENTERS = new WeakHashMap<>();
    private final PushPreferences preferences;

    public ChatPresenter(Context context) {
        preferences = new PushPreferences(context);
    }

    static ChatPresenter of(ChatView view) {
        // Null for a view never passed to attachView.
        return PRESENTERS.get(view);
    }

    @Override
    public void attachView(ChatView view) {
        super.attachView(view);
        PRESENTERS.put(view, this);
    }

    public void update() {
        view.showLoading();
        boolean chat = preferences.chatPush();
        view.hideSection();
        if (chat) {
            view.onSuccess();
        }
    }
}
