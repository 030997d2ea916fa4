package o;

import io.reactivex.Single;

/** Subscribes to a zip: its value to one consumer, its error to the other. */
public final class setThreshold {
    private setThreshold() {
    }

    public static void cancel(Single zip, ensureCollapseButtonView onValue, ensureCollapseButtonView onError) {
        zip.subscribe(onValue::accept, onError::accept);
    }
}
