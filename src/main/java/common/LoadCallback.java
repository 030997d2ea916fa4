package common;

/** Hears the packs and add-ons page's load: started, its result, failed, and done. */
public interface LoadCallback {
    void onLoad(LoadResult result);

    void onError(Throwable error);

    void onLoadStarted();

    void onComplete();
}
