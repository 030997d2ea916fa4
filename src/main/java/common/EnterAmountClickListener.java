package common;

import android.view.View;

import uk.co.ee.myee.topup.fragments.TopUpTabFragment;

/** "Enter another amount": the amount field replaces the preset amounts. */
public class EnterAmountClickListener implements View.OnClickListener {
    private final TopUpTabFragment fragment;

    public EnterAmountClickListener(TopUpTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showEnterAmount();
    }
}
