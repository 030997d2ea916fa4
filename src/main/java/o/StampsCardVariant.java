package o;

/** The stamps card's variant: no stamps yet (asInterface), collecting (cancel) or a free boost earned (getDefaultImpl). */
public abstract class StampsCardVariant {
    /** No stamps yet: title, subtitle, description and the button's text. */
    public static final class asInterface extends StampsCardVariant {
        public String Cancellable;
        public String getDefaultImpl;
        public String asInterface;
        public String onTransact;
    }

    /** Collecting: title, subtitle, description, the stamps-to-go number, the button's text, and the card (earned of total). */
    public static final class cancel extends StampsCardVariant {
        public String access$001;
        public String addContentView;
        public String Cancellable;
        public String asInterface;
        public String cancel;
        public int getDefaultImpl;
        public int ComponentActivity;
    }

    /** A free boost earned: title, description, the button's text and the card (earned of total). */
    public static final class getDefaultImpl extends StampsCardVariant {
        public String addContentView;
        public String Cancellable;
        public String onTransact;
        public int getDefaultImpl;
        public int asInterface;
    }
}
