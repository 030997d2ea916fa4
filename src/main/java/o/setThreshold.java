package o;

/** Subscribes to a zip: its value to one consumer, its error to the other. */
public final class setThreshold {
    private setThreshold() {
    }

    public static void cancel(buildDropDown zip, ensureCollapseButtonView onValue, ensureCollapseButtonView onError) {
        zip.single.subscribe(onValue::accept, onError::accept);
    }
}
