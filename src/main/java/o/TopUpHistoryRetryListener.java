package o;

import android.view.View;

import uk.co.ee.myee.topup.fragments.TopUpHistoryTabFragment;

/** Retry of the history's error bar: loads the history again. */
public final class TopUpHistoryRetryListener implements View.OnClickListener {
    private final TopUpHistoryTabFragment fragment;

    public TopUpHistoryRetryListener(TopUpHistoryTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        TopUpHistoryTabFragment.loadTopUpHistory(fragment);
    }
}
