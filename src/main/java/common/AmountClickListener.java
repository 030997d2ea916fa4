/*
 * When its view is tapped, sends the preset amount the listener was built with to the top-up tab's
 * controller. The fragment's controller must be set by then.
 */
package common;

import android.view.View;

import uk.co.ee.myee.topup.fragments.TopUpTabFragment;

/** A preset amount was tapped: the controller checks it. */
public class AmountClickListener implements View.OnClickListener {
    private final TopUpTabFragment fragment;
    private final String amount;

    public AmountClickListener(TopUpTabFragment fragment, String amount) {
        this.fragment = fragment;
        this.amount = amount;
    }

    @Override
    public void onClick(View view) {
        fragment.controller.onAmountChosen(amount);
    }
}
