package o;

/**
 * What a help menu is looked up by: its section (getSavedStateRegistry) and the help hub's contact
 * details when they are known (phone numbers, opening times, addresses).
 */
public final class HelpMenuQuery {
    public final Multimaps$TransformedEntriesMultimap$3 section;
    public final String phone;
    public final String openingTimes;

    public HelpMenuQuery(asInterface builder, byte unused) {
        this.section = builder.getSavedStateRegistry;
        this.phone = builder.ComponentActivity;
        this.openingTimes = builder.getLastCustomNonConfigurationInstance;
    }

    public static final class asInterface {
        public Multimaps$TransformedEntriesMultimap$3 getSavedStateRegistry;
        public String ComponentActivity;
        public String access$001;
        public String getLastCustomNonConfigurationInstance;
        public String cancel;
        public String getLifecycle;
        public String getDefaultViewModelProviderFactory;
        public String asInterface;
        public String onTransact;
        public String getDefaultImpl;
        public String Cancellable;
    }
}
