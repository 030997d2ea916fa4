/*
 * Forwards a debounced click to onManageCardsClick, the same handler ManageCardsClickListener
 * calls, so both card-management controls lead to one activity method.
 */
package uk.co.ee.myee.topup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ManageRecurringCardsClickListener extends DebouncingOnClickListener {
    private TopUpSuccessAndErrorActivity activity;

    ManageRecurringCardsClickListener(TopUpSuccessAndErrorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        this.activity.onManageCardsClick();
    }
}
