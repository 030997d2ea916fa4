package o;

import android.view.View;

/** Retry on an error bar: runs the failed load again. */
public class RetryCallback implements View.OnClickListener {
    private final ErrorCallback callback;

    public RetryCallback(ErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        if (callback.retry != null) {
            callback.retry.run();
        }
    }
}
