package uk.co.ee.myee.pin;

import android.view.View;

import o.cancel;

/**
 * Forwards ok_cta clicks. It holds the activity until unbinding removes this listener.
 */
final class PinPromptActivity_ViewBinding$3 extends cancel {
    private PinPromptActivity target;

    PinPromptActivity_ViewBinding$3(PinPromptActivity activity) {
        this.target = activity;
    }

    @Override // o.cancel
    public final void asInterface(View view) {
        this.target.sendToSpringboard();
    }
}
