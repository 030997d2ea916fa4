package common;

import android.view.View;

/** "Try again" of the bill breakdown's generic error snackbar: loads the breakdown again. */
public class BillInfoGenericRetryListener extends DebouncedClickListener {
    private final Runnable retry = ErrorCallback.LOAD.get();

    public BillInfoGenericRetryListener(BillInfoView view) {
    }

    @Override
    public void doClick(View view) {
        if (retry != null) {
            retry.run();
        }
    }
}
