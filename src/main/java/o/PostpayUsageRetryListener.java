package o;

import android.view.View;

/** Try again on a tab's postpay usage load. */
public final class PostpayUsageRetryListener implements View.OnClickListener {
    private final FamilyGiftingView view;

    public PostpayUsageRetryListener(FamilyGiftingView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        PostpayUsagePresenter.retry(view);
    }
}
