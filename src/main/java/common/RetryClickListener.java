package common;

import android.view.View;

import uk.co.ee.myee.home.prepaidplans.notifications.PrePaidPlansNotificationsCardViewHolder;

/** The notifications card's retry: loads the card again. */
public class RetryClickListener implements View.OnClickListener {
    private final PrePaidPlansNotificationsCardViewHolder holder;

    public RetryClickListener(PrePaidPlansNotificationsCardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.refresh();
    }
}
