/*
 * Reads and writes the marketing push preference through PushPreferences and reports each outcome
 * to an ImiView. Each Request is a lambda over the preferences. Its subscribe runs it on the
 * calling thread and hands the boolean to an Observer, or the thrown exception to onError. The
 * Load, Enable, Disable and Confirm observers each hide the section first, then call the view
 * method for their outcome. attachView records the presenter in a weak map, so ImiPresenter.of,
 * used by the load-error snackbar's retry, can find it from the view and call load again.
 */
package core;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Marketing push preference: loads it, turns it on (enable, or confirm after a choice) and off
 * (disable). Each request runs when subscribed and answers its observer.
 */
public class ImiPresenter extends Presenter<ImiView> {
    /**
     * Keys are held weakly, so an entry goes once its view is no longer reachable elsewhere. For a
     * view that was never attached, of returns null.
     */
    private static final Map<ImiView, ImiPresenter> PRESENTERS = new WeakHashMap<>();

    /** A request: what it does, answered to an observer. */
    public interface Request {
        boolean run() throws Exception;

        /**
         * Exactly one observer callback runs per call: a thrown exception goes to onError and
         * skips onSuccess, otherwise onSuccess gets the result of run.
         */
        default void subscribe(Observer observer) {
            boolean result;
            try {
                result = run();
            } catch (Exception e) {
                observer.onError(e);
                return;
            }
            observer.onSuccess(result);
        }

        /**
         * Same as subscribe; both finish before returning.
         */
        default void execute(Observer observer) {
            subscribe(observer);
        }
    }

    public interface Observer {
        void onSuccess(boolean result);

        void onError(Throwable error);
    }

    private final PushPreferences preferences;
    public final Request loadPreference;
    public final Request enableRequest;
    public final Request confirmRequest;
    public final Request disableRequest;

    public ImiPresenter(Context context) {
        preferences = new PushPreferences(context);
        // Load answers the stored value, while enable answers true and disable answers false, the
        // value just written, so an observer needs no second read.
        loadPreference = preferences::imiPush;
        enableRequest = () -> {
            preferences.setImiPush(true);
            return true;
        };
        // Confirming after a choice is the same write as enabling.
        confirmRequest = enableRequest;
        disableRequest = () -> {
            preferences.setImiPush(false);
            return false;
        };
    }

    static ImiPresenter of(ImiView view) {
        return PRESENTERS.get(view);
    }

    @Override
    public void attachView(ImiView view) {
        super.attachView(view);
        PRESENTERS.put(view, this);
    }

    /**
     * The loading state is shown first, then LoadObserver hides the section and shows either the
     * stored value or the error.
     */
    void load() {
        view.showLoading();
        loadPreference.subscribe(new LoadObserver(this, view));
    }

    public static final class LoadObserver implements Observer {
        private final ImiView view;

        public LoadObserver(ImiPresenter presenter, ImiView view) {
            this.view = view;
        }

        @Override
        public void onSuccess(boolean enabled) {
            view.hideSection();
            view.showPreference(enabled);
        }

        @Override
        public void onError(Throwable error) {
            view.hideSection();
            view.onError(error);
        }
    }

    public static final class EnableObserver implements Observer {
        private final ImiView view;

        public EnableObserver(ImiPresenter presenter, ImiView view) {
            this.view = view;
        }

        @Override
        public void onSuccess(boolean enabled) {
            view.hideSection();
            view.onEnabled();
        }

        @Override
        public void onError(Throwable error) {
            view.hideSection();
            view.onEnableFailed();
        }
    }

    public static final class DisableObserver implements Observer {
        private final ImiView view;

        public DisableObserver(ImiPresenter presenter, ImiView view) {
            this.view = view;
        }

        @Override
        public void onSuccess(boolean enabled) {
            view.hideSection();
            view.onDisabled();
        }

        @Override
        public void onError(Throwable error) {
            view.hideSection();
            view.onDisableFailed();
        }
    }

    public final class ConfirmObserver implements Observer {
        private final ImiPresenter presenter;

        public ConfirmObserver(ImiPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(boolean enabled) {
            presenter.view.hideSection();
            presenter.view.onEnabled();
        }

        @Override
        public void onError(Throwable error) {
            presenter.view.hideSection();
            presenter.view.onEnableFailed();
        }
    }
}
