package o;

import android.view.View;

import uk.co.ee.myee.sc.ui.fragments.PostpayPlanFragment;

/** The roaming section: opens the roaming costs calculator for pay monthly. */
public final class RoamingClickListener implements View.OnClickListener {
    private final PostpayPlanFragment fragment;

    public RoamingClickListener(PostpayPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.cancel.onTransact_3.startActivity(Iterables$10$1.onTransact(fragment.cancel.onTransact_3, LinePaymentType.POSTPAY));
    }
}
