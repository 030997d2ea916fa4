package common;

/** The details screen's toolbar: its title, style (background colour resource) and collapsed colour. */
public final class ToolbarConfig {
    public final CharSequence title;
    public final int toolbarStyle;
    public final Integer scrimColor;
    /** The help the toolbar's help item opens. */
    public final HelpSection helpSection;

    public ToolbarConfig(Builder builder, byte unused) {
        title = builder.title;
        toolbarStyle = builder.toolbarStyle;
        scrimColor = builder.scrimColor;
        helpSection = builder.helpSection;
    }

    public static final class Builder {
        public CharSequence title;
        public int toolbarStyle;
        public Integer scrimColor;
        public HelpSection helpSection;
    }
}
