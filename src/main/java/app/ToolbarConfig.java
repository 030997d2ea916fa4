package app;

/** What a screen's toolbar shows. */
public class ToolbarConfig {
    public final CharSequence title;

    public ToolbarConfig(Builder builder, byte unused) {
        title = builder.title;
    }

    public static class Builder {
        public CharSequence title;
    }
}
