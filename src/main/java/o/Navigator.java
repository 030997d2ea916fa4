package o;

import android.content.Context;

/** Navigator of the takeover and PIN screens. */
public class Navigator implements androidx.lifecycle.LifecycleObserver {
    public final Context context;

    public Navigator(Context context) {
        this.context = context;
    }

    /** Opens registration. */
    public void navigate() {
        context.startActivity(WebJourneyIntents.cancel(context, null, WebJourney.REGISTRATION));
    }

    /** Hands the page over to the web browser; the listener hears when that fails. */
    public void open(HandoverPage page, BrowserHandover.Listener listener) {
        new BrowserHandover((android.app.Activity) context).asInterface(page, listener);
    }
}
