package o;

/**
 * The toolbar state a screen asks for, built from its builder (asInterface): help index
 * (onTransact), title (asInterface), subtitle (Cancellable_3), loading (cancel), tint colour
 * (getDefaultImpl) and hidden (getDefaultViewModelProviderFactory).
 */
public final class ScreenToolbarState {
    public final Multimaps$TransformedEntriesMultimap$3 onTransact;
    public final CharSequence asInterface;
    public final CharSequence Cancellable_3;
    public final boolean cancel;
    public final Integer getDefaultImpl;
    public final boolean getDefaultViewModelProviderFactory;

    public ScreenToolbarState(asInterface builder, byte unused) {
        this.onTransact = builder.Cancellable_3;
        this.asInterface = builder.getLastCustomNonConfigurationInstance instanceof CharSequence ? (CharSequence) builder.getLastCustomNonConfigurationInstance : null;
        this.Cancellable_3 = builder.getDefaultImpl instanceof CharSequence ? (CharSequence) builder.getDefaultImpl : null;
        this.cancel = builder.asInterface;
        this.getDefaultImpl = builder.getDefaultImpl instanceof Integer ? (Integer) builder.getDefaultImpl
                : builder.getLastCustomNonConfigurationInstance instanceof Integer ? (Integer) builder.getLastCustomNonConfigurationInstance : null;
        this.getDefaultViewModelProviderFactory = builder.ComponentActivity;
    }

    /**
     * Builder. Screens set the help index (Cancellable_3); the title, or the avatar's tint colour
     * (getLastCustomNonConfigurationInstance); the subtitle, or the tint colour (getDefaultImpl);
     * the background colour (onTransact); loading (asInterface); hidden (ComponentActivity); and
     * whether the drawer's navigation button shows (navigationEnabled).
     */
    public static final class asInterface {
        public Multimaps$TransformedEntriesMultimap$3 Cancellable_3;
        public Object getLastCustomNonConfigurationInstance;
        public Object getDefaultImpl;
        public Integer onTransact;
        public boolean asInterface;
        public boolean ComponentActivity;
        public boolean navigationEnabled;
    }
}
