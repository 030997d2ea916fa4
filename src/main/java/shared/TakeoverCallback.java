package shared;

/** Hears whether a what's new takeover is waiting to be shown. */
public interface TakeoverCallback {
    void onStart();

    void onTakeoverAvailable();

    void onError(Throwable error);

    void onComplete();
}
