package o;

import android.view.View;

import uk.co.ee.myee.topup.fragments.TopUpHistoryTabFragment;

/** Retry of the balance's error bar: loads the balance again. */
public final class TopUpBalanceRetryListener implements View.OnClickListener {
    private final TopUpHistoryTabFragment fragment;

    public TopUpBalanceRetryListener(TopUpHistoryTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        TopUpHistoryTabFragment.subscribeHistory(fragment);
    }
}
