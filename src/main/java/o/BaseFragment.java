package o;

/** Base of this build's family screens: injected when attached; attaches a view to its usage presenter. */
public abstract class BaseFragment extends InjectedPresenterFragment {
    private UsagePresenter usagePresenter;

    public void attachPresenter(FamilyUsageView view, UsagePresenter presenter) {
        presenter.view = view;
        usagePresenter = presenter;
    }

    /** Binds a boosts tab section's view to its presenter. */
    public <V extends SectionView> void bind(V view, SectionPresenter<V> presenter) {
        presenter.bind(view, this);
    }

    /** The pay as you go packs and add-ons page. */
    public void attachPresenter(common.LoadCallback view, PresenterWrapper wrapper) {
        wrapper.view = view;
    }

    @Override
    public void onDestroy() {
        if (usagePresenter != null) {
            usagePresenter.view = null;
        }
        super.onDestroy();
    }
}
