package common;

import android.view.View;

import uk.co.ee.myee.topup.fragments.TopUpTabFragment;

/** Retry on the top-up details' error bar: loads them again. */
public class AmountRetryClickListener implements View.OnClickListener {
    private final TopUpTabFragment fragment;

    public AmountRetryClickListener(TopUpTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.controller.load();
    }
}
