package common;

/** The details screen's toolbar: its title, style (background colour resource) and collapsed colour. */
public final class ToolbarConfig {
    public final CharSequence title;
    public final int toolbarStyle;
    public final Integer scrimColor;

    public ToolbarConfig(Builder builder, byte unused) {
        title = builder.title;
        toolbarStyle = builder.toolbarStyle;
        scrimColor = builder.scrimColor;
    }

    public static final class Builder {
        public CharSequence title;
        public int toolbarStyle;
        public Integer scrimColor;
    }
}
