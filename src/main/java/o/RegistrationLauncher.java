package o;

import android.app.Activity;

/** Opens registration from the takeover and login screens. */
public class RegistrationLauncher {
    private final Activity activity;

    public RegistrationLauncher(Activity activity) {
        this.activity = activity;
    }

    public void getDefaultImpl() {
        activity.startActivity(WebJourneyIntents.cancel(activity, null, WebJourney.REGISTRATION));
    }
}
