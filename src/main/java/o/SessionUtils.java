package o;

import android.text.TextUtils;

/** Checks of the page's line. */
public final class SessionUtils {
    private SessionUtils() {
    }

    /** Whether no line is picked, so the page stands for the signed-in user as a whole. */
    public static boolean isSignedIn(String selectedId) {
        return TextUtils.isEmpty(selectedId);
    }
}
