package o;

/** What a screen's toolbar shows: its title, the page it reports and the help it offers. */
public class ToolbarContent {
    public final CharSequence title;
    public final TrackedPage page;
    public final Object helpSection;
    public final CharSequence subtitle;
    /** The navigation icon the page asks for. */
    public final asInterface navigation;

    public ToolbarContent(Cancellable builder, byte unused) {
        title = builder.ComponentActivity;
        page = builder.asInterface_3;
        helpSection = builder.getDefaultImpl;
        subtitle = builder.access$001 instanceof CharSequence ? (CharSequence) builder.access$001 : null;
        navigation = builder.onTransact;
    }

    /** Builder: ComponentActivity is the title, asInterface_3 the page, getDefaultImpl the help section. */
    public static class Cancellable {
        public CharSequence ComponentActivity;
        public TrackedPage asInterface_3;
        public Object getDefaultImpl;
        /** The subtitle (or, for the free boosts page, the line's picture). */
        public Object access$001;
        /** The navigation icon. */
        public asInterface onTransact;
    }

    /** The toolbar's navigation icons. */
    public enum asInterface {
        DEFAULT_HOME
    }
}
