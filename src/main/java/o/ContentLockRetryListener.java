package o;

import android.view.View;

/** The content lock error bar's retry: loads the content lock again. */
public final class ContentLockRetryListener implements View.OnClickListener {
    private final ContentLockStateView view;

    public ContentLockRetryListener(ContentLockStateView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        ContentLockLoader.of(view).load();
    }
}
