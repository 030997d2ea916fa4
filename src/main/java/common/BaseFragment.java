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

    /** The top-up tab's balance (part packs-topup). */
    public void attachPresenter(core.BalanceView view, core.BalancePresenter presenter) {
        presenter.attach(view);
    }

    /** The top-up tab (part packs-topup). */
    public void attachPresenter(TopUpTabView view, TopUpController presenter) {
        presenter.view = view;
    }

    /** Back within the fragment: goes back a step of its own pages, if it has any (part packs-topup). */
    public boolean onBackPressed() {
        if (isAdded() && getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }
}
