package common;

import android.graphics.drawable.Drawable;

/** What the host's toolbar shows: the screen, its title, the home icon and the user's avatar. */
public class ToolbarState {
    public enum HomeIcon {
        BACK_ARROW,
        DEFAULT_HOME
    }

    public final ScreenType screen;
    public final CharSequence title;
    public final HomeIcon homeIcon;
    public final Drawable avatar;

    public ToolbarState(Builder builder, byte unused) {
        screen = builder.screen;
        title = builder.title;
        homeIcon = builder.homeIcon;
        avatar = builder.avatar;
    }

    public static class Builder {
        public ScreenType screen;
        public CharSequence title;
        public HomeIcon homeIcon;
        public Drawable avatar;
    }
}
