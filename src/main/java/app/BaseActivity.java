package app;

import java.util.ArrayList;
import java.util.List;

/** Base of the screens (this build's name): fills the annotated fields (as o.DialogFragment), reports the page view
 * on resume, and detaches its presenters at the end. */
public abstract class BaseActivity extends o.DialogFragment {
    protected final List<BasePresenter> presenters = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        onSaveInstanceState();
    }

    /** Reports the page view (each time the screen resumes). */
    public void onSaveInstanceState() {
    }

    @Override
    protected void onDestroy() {
        for (BasePresenter presenter : presenters) {
            presenter.detach();
        }
        presenters.clear();
        super.onDestroy();
    }
}
