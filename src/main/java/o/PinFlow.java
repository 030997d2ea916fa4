package o;

import android.content.Context;

/** Turning the PIN on or starting again in the logging-in settings. */
public class PinFlow {
    private final SessionStore sessionStore;
    private final Context context;

    public PinFlow(Context context, SessionStore sessionStore) {
        this.context = context.getApplicationContext();
        this.sessionStore = sessionStore;
    }

    public void enablePin() {
        sessionStore.setPinEnabled(true);
    }

    /** Forgets the wrong PINs counted so far. */
    public void reset() {
        PinCheckPresenter.resetAttempts(context);
    }
}
