package o;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * Base of the app's fragments: fills the annotated fields from the application when attached, and
 * keeps the presenters it attached a view to (asInterface), detaching them when destroyed.
 */
public abstract class InjectedPresenterFragment extends Fragment {
    private final List<ActivityPresenter> presenters = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        ((OkHttpApplication) requireActivity().getApplication()).inject(this, requireActivity());
        super.onAttach(context);
    }

    /** Attaches the view and the screen's activity to the presenter. */
    public void asInterface(PresenterView view, ActivityPresenter presenter) {
        presenter.onTransact(view);
        presenter.onTransact(requireActivity());
        presenters.add(presenter);
    }

    @Override
    public void onDestroy() {
        for (ActivityPresenter presenter : presenters) {
            presenter.detach();
        }
        presenters.clear();
        super.onDestroy();
    }
}
