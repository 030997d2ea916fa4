package uk.co.ee.myee.pin;

import android.view.View;

import o.cancel;

/**
 * Forwards decline_cta clicks. It holds the activity until unbinding removes this listener.
 */
final class PinPromptActivity_ViewBinding$1 extends cancel {
    private PinPromptActivity target;

    PinPromptActivity_ViewBinding$1(PinPromptActivity activity) {
        this.target = activity;
    }

    @Override // o.cancel
    public final void asInterface(View view) {
        this.target.tapOnDeclineCta();
    }
}
