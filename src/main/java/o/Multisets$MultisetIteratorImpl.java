package o;

import android.content.Context;

/** The packs overlay's analytics tracker. */
public class Multisets$MultisetIteratorImpl extends AnalyticsStateTracker {
    public Multisets$MultisetIteratorImpl(Context context) {
        super(context);
    }
}
