package core;

import uk.co.ee.myee.R;

/** The snackbar after the push preference failed to enable: its action tries again. */
public final class ImiEnableErrorSnackbarModel extends SnackbarModel {
    private final ImiView view;

    public ImiEnableErrorSnackbarModel(ImiView view) {
        this.view = view;
    }

    @Override
    public int message() {
        return R.string.settings_notificationsSettings_enableError;
    }

    @Override
    public void retry() {
        ImiPresenter presenter = ImiPresenter.of(view);
        presenter.view.showLoading();
        presenter.enableRequest.subscribe(new ImiPresenter.EnableObserver(presenter, presenter.view));
    }
}
