package shared;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** The system's screen of this app (its settings and permissions). */
public final class AppScreenIntents {
    private AppScreenIntents() {
    }

    public static Intent create(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
    }
}
