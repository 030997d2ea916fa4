/*
 * Forwards a debounced click to the top-up result activity's onManageCardsClick, holding that
 * activity until the binding detaches this listener from its view.
 */
package uk.co.ee.myee.topup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ManageCardsClickListener extends DebouncingOnClickListener {
    private TopUpSuccessAndErrorActivity activity;

    ManageCardsClickListener(TopUpSuccessAndErrorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        this.activity.onManageCardsClick();
    }
}
