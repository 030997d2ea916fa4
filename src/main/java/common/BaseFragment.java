package common;

/** Base of the app's fragments (this build's name for it): attaches views to their presenters. */
public abstract class BaseFragment extends o.onShouldShowRequestPermissionRationale {
    public void attachPresenter(BillsView view, BillsPresenter presenter) {
        presenter.view = view;
    }

    public void attachPresenter(BillInfoView view, BillInfoPresenter presenter) {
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
