package o;

import android.view.View;

/** A screen that shows its load state: loading, content, an error over its root view. */
public interface StatefulView {
    View getRootView();

    void showContent();

    void onCleared();

    void onError(Throwable throwable);
}
