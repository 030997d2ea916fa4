/*
 * Holds the cancel-pack request and, once attached, the view it reports to. The nested Cancellable
 * callback calls the view's k_, then either its Cancellable() on an answer or a_ with the error.
 */
package o;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/** The cancel-pack flow: the request (cancel) and the screen side (Cancellable) it reports to. */
public class CancelPackPresenter extends SectionPresenterBase {
    public final CancelPackRequest cancel;
    public CancelPackView Cancellable;

    public CancelPackPresenter(android.app.Activity activity) {
        cancel = new CancelPackRequest((OkHttpApplication) activity.getApplication());
    }

    @Override
    public void onTransact(PresenterView view) {
        super.onTransact(view);
        // The view must be a CancelPackView; any other PresenterView fails here with a
        // ClassCastException.
        Cancellable = (CancelPackView) view;
    }

    /** Ends the flow's progress with the request's outcome. */
    public static final class Cancellable implements CancelPackRequest.Callback {
        private final CancelPackView listener;

        /**
         * The presenter argument is not kept; only the listener hears the outcome.
         */
        public Cancellable(SectionPresenterBase presenter, CancelPackView listener) {
            this.listener = listener;
        }

        @Override
        public void onTransact(String answer) {
            listener.k_();
            listener.Cancellable();
        }

        @Override
        public void onError(Throwable error) {
            listener.k_();
            listener.a_(error);
        }
    }
}
