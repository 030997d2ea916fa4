package core;

import uk.co.ee.myee.R;

/** The snackbar after the push preference failed to load: its action tries again. */
public final class ImiLoadErrorSnackbarModel extends SnackbarModel {
    private final ImiView view;

    public ImiLoadErrorSnackbarModel(ImiView view) {
        this.view = view;
    }

    @Override
    public int message() {
        return R.string.settings_notificationsSettings_loadError;
    }

    @Override
    public void retry() {
        ImiPresenter presenter = ImiPresenter.of(view);
        presenter.load();
    }
}
