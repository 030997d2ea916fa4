package o;

import android.app.Activity;

/**
 * Base of the presenters. The activity attaches its view and itself, and adds the presenter to its
 * list (run), which detaches it when the activity is destroyed.
 */
public abstract class ActivityPresenter {
    protected PresenterView view;
    protected Activity activity;

    public void onTransact(PresenterView view) {
        this.view = view;
    }

    public void onTransact(Activity activity) {
        this.activity = activity;
    }

    /** The activity paused. */
    public void ComponentActivity() {
    }

    /** The activity is destroyed: drop the view and the activity. */
    public void detach() {
        view = null;
        activity = null;
    }
}
