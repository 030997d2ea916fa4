package o;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

import uk.co.ee.myee.data.util.error.RefreshTryAgainError;

/**
 * Loads one section of the boosts tab for its view. A presenter is bound to its view and the
 * fragment that shows it (BaseFragment.bind); a section's retry and row listeners, which hold only
 * the view, find it again through of(view).
 */
public abstract class SectionPresenter<V extends SectionView> {
    private static final Map<Object, SectionPresenter<?>> BOUND = new WeakHashMap<>();

    public V view;
    public Fragment fragment;

    void bind(V view, Fragment fragment) {
        this.view = view;
        this.fragment = fragment;
        synchronized (BOUND) {
            BOUND.put(view, this);
        }
    }

    /** The presenter the view is bound to. */
    public static SectionPresenter<?> of(Object view) {
        synchronized (BOUND) {
            return BOUND.get(view);
        }
    }

    /** Loads the section again (its retry). */
    public abstract void retry();

    /** Hands a failed load to the view: a failure to reach the server offers a retry, others open the error screen. */
    void fail(Throwable error) {
        view.hideLoading();
        boolean unreachable = error instanceof IOException
                && (!(error instanceof ApiClient.ApiError) || ((ApiClient.ApiError) error).status >= 500);
        view.showError(unreachable ? new RefreshTryAgainError(null, null) : error);
    }
}
