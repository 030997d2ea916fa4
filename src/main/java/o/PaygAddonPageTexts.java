package o;

/**
 * The texts of the pay-as-you-go add-on page: title, the add-on's name (getLastCustomNonConfigurationInstance),
 * description (asInterface), VAT (getLifecycle), button (cancel), icon tint (ComponentActivity),
 * duration (Cancellable), cost label (getDefaultImpl) and cost (onTransact).
 */
public final class PaygAddonPageTexts {
    public final CharSequence getLastCustomNonConfigurationInstance;
    public final CharSequence asInterface;
    public final CharSequence getLifecycle;
    public final CharSequence cancel;
    public final Object ComponentActivity;
    public final CharSequence Cancellable;
    public final CharSequence getDefaultImpl;
    public final CharSequence onTransact;

    public PaygAddonPageTexts(cancel builder) {
        getLastCustomNonConfigurationInstance = builder.getLifecycle;
        asInterface = builder.onTransact;
        getLifecycle = builder.vat;
        cancel = builder.button;
        ComponentActivity = builder.ComponentActivity;
        Cancellable = builder.Cancellable;
        getDefaultImpl = builder.asInterface;
        onTransact = builder.cost;
    }

    /** Builder; the string provider fills the add-on's cost, VAT and button (getDefaultImpl). */
    public static final class cancel {
        public String getDefaultViewModelProviderFactory;
        public CharSequence access$001;
        public CharSequence getLifecycle;
        public CharSequence onTransact;
        public CharSequence asInterface;
        public Object ComponentActivity;
        public CharSequence Cancellable;
        CharSequence vat;
        CharSequence button;
        CharSequence cost;

        public cancel(byte unused) {
        }
    }
}
