package common;

/** Base of the app's fragments (this build's name for it): attaches views to their presenters. */
public abstract class BaseFragment extends o.onShouldShowRequestPermissionRationale {
    /** The title bar shows the title last set on it again whenever the fragment resumes. */
    public void attachTitleBar(androidx.fragment.app.Fragment fragment, TitleBar bar) {
        fragment.getLifecycle().addObserver((androidx.lifecycle.LifecycleEventObserver) (owner, event) -> {
            if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME && bar.title != null) {
                bar.setTitle(bar.title);
            }
        });
    }

    public void bindPresenter(UsageView view, Presenter presenter) {
        presenter.view = view;
    }

    public void attachPresenter(BillsView view, BillsPresenter presenter) {
        presenter.view = view;
    }

    public void attachPresenter(BillInfoView view, BillInfoPresenter presenter) {
        presenter.view = view;
    }
}
