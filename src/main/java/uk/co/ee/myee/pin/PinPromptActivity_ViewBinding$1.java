/*
 * Listener that PinPromptActivity_ViewBinding attaches to the decline view; each click that passes
 * the debounce calls the activity's tapOnDeclineCta.
 */
package uk.co.ee.myee.pin;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PinPromptActivity_ViewBinding$1 extends DebouncingOnClickListener {
    private PinPromptActivity target;

    PinPromptActivity_ViewBinding$1(PinPromptActivity activity) {
        this.target = activity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        this.target.tapOnDeclineCta();
    }
}
