package uk.co.ee.myee.boosts;

import android.content.Context;

/** The screen's context, which the free boosts page starts its screens from (cancel). */
public final class BoostsContextHolder {
    public final Context cancel;

    public BoostsContextHolder(Context context) {
        this.cancel = context;
    }
}
