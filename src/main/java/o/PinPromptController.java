/*
 * Forwards the PIN prompt's next step to a HomeScreenStep built on the same activity. attach
 * passes the request on, submit passes three values then calls Cancellable, and release calls
 * asInterface.
 */
package o;

import android.app.Activity;

/** The step after the PIN prompt: home. */
public class PinPromptController {
    private final HomeScreenStep home;

    public PinPromptController(Activity activity) {
        home = new HomeScreenStep(activity);
    }

    public void attach(PinPromptRequest request) {
        home.getDefaultImpl(request);
    }

    public void submit(Object first, Object second, Object third) {
        home.onTransact(first, second, third);
        home.Cancellable();
    }

    public void release() {
        home.asInterface();
    }
}
