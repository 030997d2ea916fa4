package common;

/** Base of the app's fragments (this build's name for it): attaches views to their presenters. */
public abstract class BaseFragment extends o.InjectedPresenterFragment {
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

    /** The top-up tab's balance; its view leaves the presenter when the fragment's view goes. */
    public void attachPresenter(core.BalanceView view, core.BalancePresenter presenter) {
        presenter.attach(view);
        viewGone.add(() -> presenter.view = null);
    }

    private final java.util.List<Runnable> viewGone = new java.util.ArrayList<>();

    @Override
    public void onDestroyView() {
        viewGone.forEach(Runnable::run);
        viewGone.clear();
        super.onDestroyView();
    }

    /** The pay as you go packs and add-ons tab. */
    public void attachPresenter(PackAndAddonsContract.PackAndAddonsView view, PackAndAddonsPresenter presenter) {
        presenter.view = view;
    }

    /** The top-up tab; as the balance's. */
    public void attachPresenter(TopUpTabView view, TopUpController presenter) {
        presenter.view = view;
        viewGone.add(() -> presenter.view = null);
    }

    /** Back within the fragment: goes back a step of its own pages, if it has any. */
    public boolean onBackPressed() {
        if (isAdded() && getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    /** The pack categories: they load each time the page shows (its view is made again on back). */
    public void attachPresenter(o.ChangePackView view, o.PackCategoriesState state) {
        state.view = view;
        getLifecycle().addObserver((androidx.lifecycle.LifecycleEventObserver) (owner, event) -> {
            if (event == androidx.lifecycle.Lifecycle.Event.ON_START) {
                state.load();
            }
        });
    }

    /** The pack screen's purchase. */
    public void attachView(PackPurchaseView view, PackPurchasePresenter presenter) {
        presenter.view = view;
    }

    /** The pack screen's credit check. */
    public void attachView(PrepayPackView view, PrepayPackPresenter presenter) {
        presenter.view = view;
    }

    private final java.util.List<core.Presenter<?>> attached = new java.util.ArrayList<>();

    /** Attaches the view and the screen's activity to the presenter, detached when the fragment is destroyed. */
    public <V> void attachView(V view, core.Presenter<V> presenter) {
        presenter.attachView(view);
        presenter.attachActivity(requireActivity());
        attached.add(presenter);
    }

    /** The app's theme changed (screens with a themed toolbar restyle it). */
    public void onThemeChanged() {
    }

    /** Fills the fields marked {@code @InjectViewModel} with the fragment's view models of their type. */
    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(this,
                new androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication()));
        for (Class<?> type = getClass(); type != BaseFragment.class; type = type.getSuperclass()) {
            for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                InjectViewModel inject = field.getAnnotation(InjectViewModel.class);
                if (inject != null) {
                    try {
                        field.setAccessible(true);
                        field.set(this, provider.get(inject.type().asSubclass(androidx.lifecycle.ViewModel.class)));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        for (core.Presenter<?> presenter : attached) {
            presenter.detach();
        }
        attached.clear();
        super.onDestroy();
    }
}
