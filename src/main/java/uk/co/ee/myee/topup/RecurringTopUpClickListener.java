/*
 * Relays a debounced click on the recurring top-up control to the activity's
 * onSetUpRecurringTopUpClick, keeping the activity reference it was built with.
 */
package uk.co.ee.myee.topup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class RecurringTopUpClickListener extends DebouncingOnClickListener {
    private TopUpSuccessAndErrorActivity activity;

    RecurringTopUpClickListener(TopUpSuccessAndErrorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        this.activity.onSetUpRecurringTopUpClick();
    }
}
