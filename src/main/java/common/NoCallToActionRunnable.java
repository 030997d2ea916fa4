package common;

import android.view.View;

import uk.co.ee.myee.home.prepaidplans.notifications.PrePaidPlansNotificationsCardViewHolder;

/** A notification without a call to action has no button. */
public class NoCallToActionRunnable implements Runnable {
    private final PrePaidPlansNotificationsCardViewHolder holder;

    public NoCallToActionRunnable(PrePaidPlansNotificationsCardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.notificationsButton.setVisibility(View.GONE);
    }
}
