package o;

import android.view.View;

import uk.co.ee.myee.billsandpayments.payments.PaymentsFragment;

/** Retry of the payment history's error snackbar: loads the payments again. */
public final class PaymentHistoryRetryListener implements View.OnClickListener {
    private final PaymentsFragment.Listener listener;

    public PaymentHistoryRetryListener(PaymentsFragment.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        PaymentsFragment.showLoadingState(listener.fragment());
    }
}
