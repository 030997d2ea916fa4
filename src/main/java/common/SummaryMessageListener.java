/*
 * Asks for confirmation before a bill payment leaves the app for the payment web page.
 */
package common;

import android.view.View;

import uk.co.ee.myee.R;
import uk.co.ee.myee.bills.BillsFragment;
import uk.co.ee.myee.bills.BillsFragment$4;

/** "Make a payment" of a bill's message: asks before leaving the app for the payment web page. */
public class SummaryMessageListener implements View.OnClickListener {
    private final BillsFragment fragment;

    public SummaryMessageListener(BillsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ActionPrompt prompt = ActionPrompt.newInstance(fragment.getString(R.string.payments_breakToWeb_info),
                fragment.getString(R.string.payments_breakToWeb_continue), fragment.getString(R.string.payments_breakToWeb_cancel));
        // Both listeners are set before show, so they are in place when the dialog is created; the
        // answer goes to BillsFragment$4, given the fragment and this prompt.
        prompt.listener = new BillsFragment$4(fragment, prompt);
        prompt.onDialogCreatedListener = fragment.new DialogCreatedListener(prompt);
        // Shown in the fragment's child fragment manager under the tag make_payment.
        prompt.show(fragment.getChildFragmentManager(), "make_payment");
    }
}
