package o;

import android.content.Context;

/** The context images load in. */
public class ImageContext {
    public final Context context;

    public ImageContext(Context context) {
        this.context = context;
    }
}
