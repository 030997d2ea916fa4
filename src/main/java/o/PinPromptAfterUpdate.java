package o;

import android.app.Activity;
import android.content.Intent;

import uk.co.ee.myee.sc.ui.PinPromptActivity;

/** Login by PIN: the PIN prompt, in its after-update form (the user can now log in with a PIN). */
public final class PinPromptAfterUpdate {
    private PinPromptAfterUpdate() {
    }

    public static Intent Cancellable(Activity activity) {
        return PinPromptActivity.Cancellable(activity, true);
    }
}
