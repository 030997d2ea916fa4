package core;

import uk.co.ee.myee.R;

/** The snackbar after the push preference failed to disable: its action tries again. */
public final class ImiDisableErrorSnackbarModel extends SnackbarModel {
    private final ImiView view;

    public ImiDisableErrorSnackbarModel(ImiView view) {
        this.view = view;
    }

    @Override
    public int message() {
        return R.string.settings_notificationsSettings_disableError;
    }

    @Override
    public void retry() {
        ImiPresenter presenter = ImiPresenter.of(view);
        presenter.view.showLoading();
        presenter.disableRequest.execute(new ImiPresenter.DisableObserver(presenter, presenter.view));
    }
}
