package common;

/** Base of the app's fragments (this build's name for it): attaches views to their presenters. */
public abstract class BaseFragment extends o.onShouldShowRequestPermissionRationale {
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

    /** The pack categories (part packs-topup): they load once attached. */
    public void attachPresenter(o.ChangePackView view, o.PackCategoriesState state) {
        state.view = view;
        state.load();
    }

    /** The pack screen's purchase (part packs-topup). */
    public void attachView(PackPurchaseView view, PackPurchasePresenter presenter) {
        presenter.view = view;
    }

    /** The pack screen's credit check (part packs-topup). */
    public void attachView(PrepayPackView view, PrepayPackPresenter presenter) {
        presenter.view = view;
    }
}
