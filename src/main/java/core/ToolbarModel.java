package core;

/** What the toolbar shows: the line's picture, the screen (for help), the device name (subtitle) and loading. */
public final class ToolbarModel {
    public final int avatar;
    public final ScreenId screen;
    public final CharSequence deviceName;
    public final boolean loading;

    public ToolbarModel(Builder builder, byte unused) {
        this.avatar = builder.avatar;
        this.screen = builder.screen;
        this.deviceName = builder.deviceName;
        this.loading = builder.loading;
    }

    public static final class Builder {
        public int avatar;
        public ScreenId screen;
        public CharSequence deviceName;
        public boolean loading;
    }
}
