package common;

/** Base of the home screen's pay as you go tabs: their analytics tracker, and the top-up tab's presenter. */
public abstract class TabFragment extends o.InjectedPresenterFragment {
    @Injected
    public TabAnalytics analytics;

    public void attachPresenter(TopupTabView view, TopupPresenter presenter) {
        presenter.view = view;
    }
}
