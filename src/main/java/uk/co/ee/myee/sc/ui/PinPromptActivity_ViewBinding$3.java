/*
 * Debounced click listener, attached to the decline button by the view binding, that forwards each
 * accepted click to tapOnDeclineCta on the activity.
 */
package uk.co.ee.myee.sc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PinPromptActivity_ViewBinding$3 extends DebouncingOnClickListener {

    private PinPromptActivity activity;

    PinPromptActivity_ViewBinding$3(PinPromptActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.tapOnDeclineCta();
    }
}
