package o;

import android.text.Spanned;

/**
 * The line's current pack as the packs page shows it, with its next pack: texts (title, expiry, preloaded,
 * expiry info, renew and get-a-pack buttons), the next pack's label, name, length, start and allowances, which
 * parts show, the pack's id, state and card, and whether changing it goes through the packs overlay.
 */
public class CurrentPackCardModel {
    /** The pack's state for analytics. */
    public enum asInterface {
        DEFAULT,
        REPURCHASED
    }

    public boolean getDefaultViewModelProviderFactory;
    public boolean onCreate;
    public Spanned onRetainCustomNonConfigurationInstance;
    public Spanned onSaveInstanceState;
    public Spanned ImmLeaksCleaner;
    public Spanned run;
    public Spanned setEnabled;
    public Spanned access$001;
    public asInterface ComponentActivity$3 = Enum.valueOf(asInterface.class, "DEFAULT");
    public String onStateChanged;
    public String onTransact;
    public String cancel;
    public String handleOnBackPressed;
    public boolean getSavedStateRegistry;
    public boolean getLastCustomNonConfigurationInstance;
    public String ComponentActivity$1;
    public String ComponentActivity$2;
    public String initializeReflectiveFields;
    public boolean ComponentActivity;
    public boolean getLifecycle;
    public boolean onBackPressed;
    public boolean isEnabled;
    public boolean addCancellable;
    public boolean getOnBackPressedDispatcher;
    public String onRetainNonConfigurationInstance;
    public int asInterface;
    public String Cancellable;
    public int getDefaultImpl;
    public boolean getViewModelStore;
}
