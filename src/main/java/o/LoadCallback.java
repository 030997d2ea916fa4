package o;

/** Hears a load: started, done (with its result), finished, or failed. */
public interface LoadCallback {
    void onLoadingStarted();

    void onLoaded(LoadResult result);

    void onLoadingFinished();

    void onError(Throwable error);
}
