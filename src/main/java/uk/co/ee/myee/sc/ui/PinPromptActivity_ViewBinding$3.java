package uk.co.ee.myee.sc.ui;

import android.view.View;

import o.DebouncingClickListener;

/**
 * Debounced click listener that forwards decline clicks to tapOnDeclineCta.
 */
final class PinPromptActivity_ViewBinding$3 extends DebouncingClickListener {

    private PinPromptActivity activity;

    PinPromptActivity_ViewBinding$3(PinPromptActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.tapOnDeclineCta();
    }
}
