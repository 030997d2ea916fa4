package app;

import android.view.View;

/** "Try again" of the picker's error snackbar: loads the members again. */
public class PickerRetryClickListener implements View.OnClickListener {
    private final UserPickerView view;

    public PickerRetryClickListener(UserPickerView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        FamilyMembersPresenter presenter = FamilyMembersPresenter.forView(view);
        if (presenter != null) {
            presenter.reload();
        }
    }
}
