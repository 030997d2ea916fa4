/*
 * Reads the activity's Resources once, when built, so holders can use them without the activity.
 */
package core;

import android.app.Activity;
import android.content.res.Resources;

/** The screen's resources. */
public class ResourceProvider {
    public final Resources resources;

    public ResourceProvider(Activity activity) {
        this.resources = activity.getResources();
    }
}
