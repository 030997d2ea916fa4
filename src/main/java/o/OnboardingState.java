package o;

import android.content.Context;

/** Whether the user has been through the app's first-run steps (a flag the app keeps). */
public class OnboardingState {
    static final String PREFS = "onboarding";
    private final Context context;

    public OnboardingState(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isComplete() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("complete", false);
    }
}
