/*
 * Forwards a debounced click to the top-up result activity's onContinueToBuyPackButtonClick; the
 * ButterKnife base class drops rapid repeat clicks before doClick runs.
 */
package uk.co.ee.myee.topup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ContinueToBuyPackClickListener extends DebouncingOnClickListener {
    private TopUpSuccessAndErrorActivity activity;

    ContinueToBuyPackClickListener(TopUpSuccessAndErrorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onContinueToBuyPackButtonClick();
    }
}
