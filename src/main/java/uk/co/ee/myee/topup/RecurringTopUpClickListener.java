package uk.co.ee.myee.topup;

import android.view.View;

import o.ViewClickListener;

/**
 * Forwards clicks on the recurring top-up call to action to onSetUpRecurringTopUpClick.
 */
final class RecurringTopUpClickListener extends ViewClickListener {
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
