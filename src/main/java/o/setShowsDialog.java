package o;

/** What a screen's toolbar shows: its title, the page it reports and the help it offers. */
public class setShowsDialog {
    public final CharSequence title;
    public final getAllowReturnTransitionOverlap page;
    public final Object helpSection;
    public final CharSequence subtitle;

    public setShowsDialog(Cancellable builder, byte unused) {
        title = builder.ComponentActivity;
        page = builder.asInterface_3;
        helpSection = builder.getDefaultImpl;
        subtitle = builder.access$001;
    }

    /** Builder: ComponentActivity is the title, asInterface_3 the page, getDefaultImpl the help section. */
    public static class Cancellable {
        public CharSequence ComponentActivity;
        public getAllowReturnTransitionOverlap asInterface_3;
        public Object getDefaultImpl;
        /** The subtitle. */
        public CharSequence access$001;
    }
}
