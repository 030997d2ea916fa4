package o;

/**
 * The toolbar state a screen asks for: help index (onTransact), title (asInterface), subtitle
 * (Cancellable_3), loading (cancel), tint colour (getDefaultImpl) and hidden
 * (getDefaultViewModelProviderFactory). Built from its builder, asInterface.
 */
public final class allocateRequestIndex {
    public final Multimaps$TransformedEntriesMultimap$3 onTransact;
    public final CharSequence asInterface;
    public final CharSequence Cancellable_3;
    public final boolean cancel;
    public final Integer getDefaultImpl;
    public final boolean getDefaultViewModelProviderFactory;

    public allocateRequestIndex(asInterface builder, byte unused) {
        this.onTransact = builder.Cancellable_3;
        this.asInterface = builder.getLastCustomNonConfigurationInstance;
        this.Cancellable_3 = builder.Cancellable;
        this.cancel = builder.cancel;
        this.getDefaultImpl = builder.getDefaultImpl;
        this.getDefaultViewModelProviderFactory = builder.ComponentActivity;
    }

    /** Builder: help index, title, subtitle, loading, tint colour, hidden. */
    public static final class asInterface {
        public Multimaps$TransformedEntriesMultimap$3 Cancellable_3;
        public CharSequence getLastCustomNonConfigurationInstance;
        public CharSequence Cancellable;
        public boolean cancel;
        public Integer getDefaultImpl;
        public boolean ComponentActivity;
    }
}
