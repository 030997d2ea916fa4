package shared;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** The picture of a number (the placeholder of the resource given: no contact photos are read here). */
public class AvatarProvider {
    /** A number's picture. */
    public static final class Avatar {
        public final Drawable drawable;

        Avatar(Drawable drawable) {
            this.drawable = drawable;
        }
    }

    private final Activity activity;

    public AvatarProvider(Activity activity) {
        this.activity = activity;
    }

    public Avatar getAvatar(String msisdn, int placeholderRes) {
        return new Avatar(ContextCompat.getDrawable(activity, placeholderRes));
    }
}
