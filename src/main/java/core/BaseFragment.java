package core;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of this build's fragments: the injected fields are filled when attached, the fields marked
 * InjectViewModel get the fragment's view model (made with the screen's application), and the presenters a view was attached to are
 * detached when the fragment is destroyed.
 */
public abstract class BaseFragment extends o.InjectedPresenterFragment {
    /** A presenter that reports to one view. */
    public abstract static class Presenter<V> {
        public V view;

        public void detach() {
            view = null;
        }
    }

    private final List<Presenter<?>> attached = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        for (Class<?> type = getClass(); type != BaseFragment.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                InjectViewModel annotation = field.getAnnotation(InjectViewModel.class);
                if (annotation != null) {
                    ViewModel model = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication())).get(annotation.viewModelClass().asSubclass(ViewModel.class));
                    try {
                        field.setAccessible(true);
                        field.set(this, model);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    public <V> void attachView(V view, Presenter<V> presenter) {
        presenter.view = view;
        attached.add(presenter);
    }

    @Override
    public void onDestroy() {
        for (Presenter<?> presenter : attached) {
            presenter.detach();
        }
        attached.clear();
        super.onDestroy();
    }
}
