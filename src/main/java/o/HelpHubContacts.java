package o;

/** The help hub: contacts (phone, opening times, chat, social, addresses) as the hub service sends them. */
public final class HelpHubContacts {
    public String access$001;
    public String getLastCustomNonConfigurationInstance;
    public String getOnBackPressedDispatcher;
    public String ComponentActivity;
    public String getLifecycle;
    public String getViewModelStore;
    public String onTransact;
    public String getDefaultViewModelProviderFactory;
    public String getDefaultImpl;
    public String cancel;
    public String Cancellable;
    public String getSavedStateRegistry;
    public String run;
    public String onBackPressed;
    public String onCreate;
    public String asInterface;
}
