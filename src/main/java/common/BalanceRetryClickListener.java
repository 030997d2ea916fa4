package common;

import android.view.View;

import core.BalancePresenter;
import core.BalanceView;

/** Retry on the balance's error bar: loads the balance again through the view's presenter. */
public class BalanceRetryClickListener implements View.OnClickListener {
    private final BalanceView view;

    public BalanceRetryClickListener(BalanceView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        BalancePresenter presenter = BalancePresenter.of(view);
        if (presenter != null) {
            presenter.reload();
        }
    }
}
