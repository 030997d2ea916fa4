/*
 * Holds a toolbar's title and help section, copied once from a mutable Builder when constructed,
 * so later Builder changes do not reach it.
 */
package app;

/** What a screen's toolbar shows. */
public class ToolbarConfig {
    public final CharSequence title;
    public final HelpSection helpSection;

    public ToolbarConfig(Builder builder, byte unused) {
        title = builder.title;
        helpSection = builder.helpSection;
    }

    public static class Builder {
        public CharSequence title;
        public HelpSection helpSection;
    }
}
