/*
 * Swaps the amount field for the preset amounts when tapped.
 */
package common;

import android.view.View;

import uk.co.ee.myee.topup.fragments.TopUpTabFragment;

/** "Choose an amount": the preset amounts replace the amount field. */
public class SelectAmountClickListener implements View.OnClickListener {
    private final TopUpTabFragment fragment;

    public SelectAmountClickListener(TopUpTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Hides the keyboard opened for the field first, since the field gives way to the presets.
        shared.ViewUtils.hideKeyboard(fragment.getContext(), view);
        fragment.showSelectAmount();
    }
}
