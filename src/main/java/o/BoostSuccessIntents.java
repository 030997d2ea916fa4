package o;

import android.content.Context;
import android.content.Intent;

/** Starts of the free boost's success screen. */
public final class BoostSuccessIntents {
    private BoostSuccessIntents() {
    }

    /** The success screen of the added boost, shown from its page. */
    public static Intent Cancellable(Context context, String successUrl) {
        return ClaimSuccessActivity.newIntent(context, successUrl);
    }
}
