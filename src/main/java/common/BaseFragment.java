package common;

/** Base of the app's fragments (this build's name for it): attaches views to their presenters. */
public abstract class BaseFragment extends o.onShouldShowRequestPermissionRationale {
    public void attachPresenter(BillsView view, BillsPresenter presenter) {
        presenter.view = view;
    }

    public void attachPresenter(BillInfoView view, BillInfoPresenter presenter) {
        presenter.view = view;
    }
}
