package app;

import android.app.Activity;

/** Base of the presenters: the view and activity they are attached to, dropped when the screen goes. */
public abstract class BasePresenter {
    protected BaseView view;
    protected Activity activity;

    public void attachView(BaseView view) {
        this.view = view;
    }

    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    public void attach(Activity activity) {
        attachActivity(activity);
    }

    public void detach() {
        view = null;
        activity = null;
    }
}
