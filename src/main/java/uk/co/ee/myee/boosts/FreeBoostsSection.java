package uk.co.ee.myee.boosts;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import o.ApiClient;
import o.DataRequest;
import o.UrlProvider;

import uk.co.ee.myee.common.util.exception.AppUrlMissingException;
import uk.co.ee.myee.data.util.error.RefreshTryAgainError;

/**
 * A section of the free boosts page: loads its part of the line's data (a link of the line) for the
 * view the page attaches to it, until the page's view is gone; later answers are dropped. A
 * section's retry and click listeners, which hold only the view, find the section through of(view).
 */
public abstract class FreeBoostsSection<V extends FreeBoostsSection.View> {
    private static final Map<Object, WeakReference<FreeBoostsSection<?>>> ATTACHED = new WeakHashMap<>();

    /** A section's view: loading on (f_) and off (e_), and its failure. */
    public interface View {
        void f_();

        void e_();

        void asInterface(Throwable error);
    }

    public V view;
    public Fragment fragment;
    private final UrlProvider urls;
    private final DataRequest request;

    protected FreeBoostsSection(UrlProvider urls, DataRequest request) {
        this.urls = urls;
        this.request = request;
    }

    public void attach(V view, Fragment fragment) {
        this.view = view;
        this.fragment = fragment;
        synchronized (ATTACHED) {
            ATTACHED.put(view, new WeakReference<>(this));
        }
        fragment.getViewLifecycleOwner().getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                this.view = null;
            }
        });
    }

    /** The section the view is attached to. */
    public static FreeBoostsSection<?> of(Object view) {
        synchronized (ATTACHED) {
            WeakReference<FreeBoostsSection<?>> section = ATTACHED.get(view);
            return section == null ? null : section.get();
        }
    }

    /** Loads the section again. */
    public abstract void retry();

    /** Shows the view loading and GETs the line's link; the answer comes to answer(body), a failure to the view. */
    protected void load(String link, Answer answer) {
        view.f_();
        try {
            request.url = urls.getUrl(link);
        } catch (AppUrlMissingException e) {
            fail(e);
            return;
        }
        request.execute(answer);
    }

    /** Hands a failure to the view: a server it can't reach offers a retry, anything else opens the error screen. */
    protected void fail(Throwable error) {
        view.e_();
        view.asInterface(unreachable(error) ? new RefreshTryAgainError(null, null) : error);
    }

    static boolean unreachable(Throwable error) {
        return error instanceof IOException && (!(error instanceof ApiClient.ApiError) || ((ApiClient.ApiError) error).status >= 500);
    }

    /** An answer for the view, dropped once the view is gone. */
    protected abstract class Answer implements ApiClient.Result {
        protected abstract void answer(String body);

        @Override
        public final void onSuccess(String body) {
            if (view != null) {
                view.e_();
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
