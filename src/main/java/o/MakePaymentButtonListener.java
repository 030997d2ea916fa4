/*
 * Builds a two-button notice from the payments fragment's strings, makes the fragment's own
 * handler the notice's button listener, and shows the notice through the fragment's child fragment
 * manager.
 */
package o;

import android.view.View;

import uk.co.ee.myee.R;
import uk.co.ee.myee.billsandpayments.payments.PaymentsFragment;
import uk.co.ee.myee.billsandpayments.payments.PaymentsFragment$2;

/** "Make a payment": asks before leaving the app for the payment web page. */
public final class MakePaymentButtonListener implements View.OnClickListener {
    private final PaymentsFragment fragment;

    public MakePaymentButtonListener(PaymentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The null title makes onCreateDialog leave the title out, and the cancel text becomes the
        // second button.
        NoticeDialogFragment dialog = NoticeDialogFragment.onTransact(null,
                fragment.getString(R.string.payments_breakToWeb_info),
                fragment.getString(R.string.payments_breakToWeb_continue), fragment.getString(R.string.payments_breakToWeb_cancel));
        // The dialog's button lambdas read this field only when clicked, so while it is null the
        // continue button just closes the dialog.
        dialog.getDefaultImpl = new PaymentsFragment$2(fragment, dialog);
        // "make_payment" is the tag the child fragment manager records the dialog under.
        dialog.show(fragment.getChildFragmentManager(), "make_payment");
    }
}
