package common;

import android.view.View;

/** "Try again" of the bill list's error snackbar: loads the bills again. */
public class BillsRetryListener extends DebouncedClickListener {
    private final Runnable retry;

    public BillsRetryListener(ErrorCallback callback) {
        retry = callback.retry;
    }

    @Override
    public void doClick(View view) {
        if (retry != null) {
            retry.run();
        }
    }
}
