package o;

import android.view.View;

import uk.co.ee.myee.sc.ui.fragments.PostpayPlanFragment;

/** Try again after the family gifting details failed to load: loads them again. */
public final class FamilyGiftingRetryListener implements View.OnClickListener {
    private final PostpayPlanFragment.onTransact callback;

    public FamilyGiftingRetryListener(PostpayPlanFragment.onTransact callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        PostpayPlanFragment.asInterface(callback.getFragment());
    }
}
