package o;

import android.graphics.drawable.Drawable;

/** What a page asks its host's toolbar to show: its title, the user's avatar, the page tracked. */
public class ScreenConfig {
    public final CharSequence title;
    public final TrackingPage trackingPage;
    public final Drawable avatar;

    public ScreenConfig(Builder builder, byte unused) {
        title = builder.title;
        trackingPage = builder.trackingPage;
        avatar = builder.avatar;
    }

    public static class Builder {
        public CharSequence title;
        public TrackingPage trackingPage;
        public Drawable avatar;
    }
}
