package o;

import android.view.View;

/** An error snackbar's action: runs the retry. */
public final class RetryAction implements View.OnClickListener {
    private final Runnable retry;

    public RetryAction(Runnable retry) {
        this.retry = retry;
    }

    @Override
    public void onClick(View view) {
        retry.run();
    }
}
