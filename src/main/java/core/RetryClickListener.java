package core;

import android.view.View;

import uk.co.ee.myee.allowances.postpay.AllowancesFragment;

/** Loads the allowances page again (its error snackbar's action). */
public class RetryClickListener implements View.OnClickListener {
    private final AllowancesFragment fragment;

    public RetryClickListener(AllowancesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadData();
    }
}
