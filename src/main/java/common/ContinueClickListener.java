/*
 * Click listener that reads the fragment's amount field as text at click time and passes it
 * unparsed to the fragment's controller.
 */
package common;

import android.view.View;

import uk.co.ee.myee.topup.fragments.TopUpTabFragment;

/** Continue under an entered amount: the controller checks it. */
public class ContinueClickListener implements View.OnClickListener {
    private final TopUpTabFragment fragment;

    public ContinueClickListener(TopUpTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.controller.onAmountChosen(fragment.amountEditText.getText().toString());
    }
}
