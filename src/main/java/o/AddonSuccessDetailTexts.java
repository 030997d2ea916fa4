/*
 * Copies the texts set on the mutable builder onTransact into final fields of an immutable object.
 * Names on the two sides do not line up: the constructor maps them one by one, for example
 * builder.getViewModelStore to onCreate and builder.cancel to getDefaultImpl. Adding a text means
 * changing the builder, the field list and this mapping together.
 */
package o;

/** The texts of the detailed add-on success screen; the optional ones are null when not shown. */
public final class AddonSuccessDetailTexts {
    public final CharSequence onBackPressed;
    public final CharSequence onCreate;
    public final CharSequence getDefaultImpl;
    public final CharSequence cancel;
    public final CharSequence Cancellable;
    public final CharSequence onTransact;
    public final CharSequence getSavedStateRegistry;
    public final CharSequence getViewModelStore;
    public final CharSequence getDefaultViewModelProviderFactory;
    public final CharSequence getLifecycle;
    public final CharSequence getLastCustomNonConfigurationInstance;
    public final CharSequence access$001;
    /** The help page's address and the partner app's package. */
    public final String ComponentActivity;
    public final String asInterface;

    /**
     * Every builder field is read exactly once. A field left unset on the builder stays null here,
     * which is how an optional text is marked as not shown.
     */
    public AddonSuccessDetailTexts(onTransact builder, byte unused) {
        onBackPressed = builder.onBackPressed;
        onCreate = builder.getViewModelStore;
        getDefaultImpl = builder.cancel;
        cancel = builder.getDefaultImpl;
        Cancellable = builder.onTransact;
        onTransact = builder.asInterface;
        getSavedStateRegistry = builder.getLifecycle;
        getViewModelStore = builder.getDefaultViewModelProviderFactory;
        // Another crossed pair: builder.getOnBackPressedDispatcher lands in
        // getDefaultViewModelProviderFactory.
        getDefaultViewModelProviderFactory = builder.getOnBackPressedDispatcher;
        getLifecycle = builder.ComponentActivity;
        getLastCustomNonConfigurationInstance = builder.onCreate;
        access$001 = builder.getLastCustomNonConfigurationInstance;
        // The two String fields come last: builder.access$001 becomes ComponentActivity and
        // builder.Cancellable becomes asInterface.
        ComponentActivity = builder.access$001;
        asInterface = builder.Cancellable;
    }

    /**
     * Its fields start null and are set one at a time before the builder is passed to the outer
     * constructor.
     */
    public static final class onTransact {
        /** Cost, title, info, name, cost label, button. */
        public CharSequence asInterface;
        public CharSequence onBackPressed;
        public CharSequence getViewModelStore;
        public CharSequence cancel;
        public CharSequence onTransact;
        public CharSequence getDefaultImpl;
        /** VAT caption, recurring cost, duration, help button, partner info, download button. */
        public CharSequence onCreate;
        public CharSequence getOnBackPressedDispatcher;
        public CharSequence getLifecycle;
        public CharSequence ComponentActivity;
        public CharSequence getDefaultViewModelProviderFactory;
        public CharSequence getLastCustomNonConfigurationInstance;
        public String access$001;
        public String Cancellable;
    }
}
