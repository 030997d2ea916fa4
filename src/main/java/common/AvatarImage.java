package common;

import android.graphics.drawable.Drawable;

/** The user's picture for the toolbar. */
public class AvatarImage {
    public final Drawable image;

    public AvatarImage(Drawable image) {
        this.image = image;
    }
}
