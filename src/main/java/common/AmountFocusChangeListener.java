/*
 * Hides the soft keyboard when the top-up tab's amount field loses focus; gaining focus does
 * nothing.
 */
package common;

import android.view.View;

import uk.co.ee.myee.topup.fragments.TopUpTabFragment;

/** The amount field lost the focus: the keyboard closes. */
public class AmountFocusChangeListener implements View.OnFocusChangeListener {
    private final TopUpTabFragment fragment;

    public AmountFocusChangeListener(TopUpTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            // This uses the fragment's current context and the view that just lost focus.
            shared.ViewUtils.hideKeyboard(fragment.getContext(), view);
        }
    }
}
