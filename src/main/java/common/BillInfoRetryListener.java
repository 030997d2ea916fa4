package common;

import android.view.View;

/** "Try again" of the bill breakdown's error snackbar: loads it again. */
public class BillInfoRetryListener extends DebouncedClickListener {
    private final Runnable retry;

    public BillInfoRetryListener(ErrorCallback callback) {
        retry = callback.retry;
    }

    @Override
    public void doClick(View view) {
        if (retry != null) {
            retry.run();
        }
    }
}
