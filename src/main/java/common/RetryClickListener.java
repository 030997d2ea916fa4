package common;

import android.view.View;

import uk.co.ee.myee.home.prepaidplans.notifications.PrePaidPlansNotificationsCardViewHolder;

/** The notifications card's retry: loads the card again. */
public class RetryClickListener implements View.OnClickListener {
    private final PrePaidPlansNotificationsCardViewHolder holder;
    private Runnable retry;

    public RetryClickListener(PrePaidPlansNotificationsCardViewHolder holder) {
        this.holder = holder;
    }

    /** An app error's retry: runs the load that failed again. */
    public RetryClickListener(ErrorCallback callback) {
        this.holder = null;
        this.retry = callback.retry;
    }

    /** An app error's retry, from a handler: runs the load that failed again. */
    public RetryClickListener(ErrorHandler handler) {
        this.holder = null;
        this.retry = ErrorCallback.LOAD.get();
    }

    @Override
    public void onClick(View view) {
        if (holder != null) {
            holder.refresh();
        } else if (retry != null) {
            retry.run();
        }
    }
}
