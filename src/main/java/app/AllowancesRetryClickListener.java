package app;

import android.view.View;

/** "Try again" of the allowance's error snackbar: loads it again. */
public class AllowancesRetryClickListener implements View.OnClickListener {
    private final AllowancesView view;

    public AllowancesRetryClickListener(AllowancesView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        AllowancesPresenter presenter = AllowancesPresenter.forView(view);
        if (presenter != null) {
            presenter.reload();
        }
    }
}
