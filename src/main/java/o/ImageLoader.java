package o;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** A number's picture: the placeholder given (no contact photos are read here). */
public class ImageLoader {
    /** A loaded picture. */
    public static final class Image {
        public final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }
    }

    private final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public Image load(String msisdn, int placeholderRes) {
        return new Image(ContextCompat.getDrawable(context, placeholderRes));
    }
}
