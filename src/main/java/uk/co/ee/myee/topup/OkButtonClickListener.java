/*
 * Relays a debounced click to the top-up result activity's onOkButtonClick; the ButterKnife base
 * class filters repeat taps before doClick is reached.
 */
package uk.co.ee.myee.topup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OkButtonClickListener extends DebouncingOnClickListener {
    private TopUpSuccessAndErrorActivity activity;

    OkButtonClickListener(TopUpSuccessAndErrorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onOkButtonClick();
    }
}
