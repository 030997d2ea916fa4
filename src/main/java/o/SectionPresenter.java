package o;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import uk.co.ee.myee.common.util.exception.AppUrlMissingException;
import uk.co.ee.myee.data.util.error.RefreshTryAgainError;

/**
 * Loads one section of the boosts tab for its view. A presenter is bound to its view and the
 * fragment that shows it (BaseFragment.bind) until that fragment's view is destroyed; answers that
 * come later are dropped. A section's retry and row listeners, which hold only the view, find the
 * presenter again through of(view).
 */
public abstract class SectionPresenter<V extends SectionView> {
    private static final Map<Object, WeakReference<SectionPresenter<?>>> BOUND = new WeakHashMap<>();

    public V view;
    public Fragment fragment;

    public void bind(V view, Fragment fragment) {
        this.view = view;
        this.fragment = fragment;
        synchronized (BOUND) {
            BOUND.put(view, new WeakReference<>(this));
        }
        fragment.getViewLifecycleOwner().getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                this.view = null;
            }
        });
    }

    /** The presenter the view is bound to. */
    public static SectionPresenter<?> of(Object view) {
        synchronized (BOUND) {
            WeakReference<SectionPresenter<?>> presenter = BOUND.get(view);
            return presenter == null ? null : presenter.get();
        }
    }

    /** Loads the section again (its retry). */
    public abstract void retry();

    /** Shows the view loading and loads the line's link through the request; a missing link fails the section. */
    protected void load(UrlProvider urls, DataRequest request, String link, Answer answer) {
        view.showLoading();
        try {
            request.url = urls.getUrl(link);
        } catch (AppUrlMissingException e) {
            fail(e);
            return;
        }
        request.execute(answer);
    }

    /** Hands a failed load to the view: a failure to reach the server offers a retry, others open the error screen. */
    protected void fail(Throwable error) {
        view.hideLoading();
        boolean unreachable = error instanceof IOException
                && (!(error instanceof ApiClient.ApiError) || ((ApiClient.ApiError) error).status >= 500);
        view.showError(unreachable ? new RefreshTryAgainError(null, null) : error);
    }

    /** A load's answer for the view, dropped once the view is gone. */
    protected abstract class Answer implements ApiClient.Result {
        abstract void answer(String body);

        @Override
        public final void onSuccess(String body) {
            if (view != null) {
                answer(body);
            }
        }

        @Override
        public final void onError(Throwable error) {
            if (view != null) {
                fail(error);
            }
        }
    }
}
