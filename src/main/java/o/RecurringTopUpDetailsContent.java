package o;

/** What the recurring top-up details show: labels, values, the card, and the texts of the web dialogs. */
public class RecurringTopUpDetailsContent {
    public CharSequence ComponentActivity$1;
    public CharSequence asInterface;
    public CharSequence onCreate;
    public CharSequence getLifecycle;
    public CharSequence onSaveInstanceState;
    public CharSequence cancel;
    public CharSequence Cancellable;
    public CharSequence getViewModelStore;
    public CharSequence getOnBackPressedDispatcher;
    /** Frequency. */
    public CharSequence onTransact;
    /** Next payment date. */
    public String getLastCustomNonConfigurationInstance;
    /** Amount. */
    public CharSequence getSavedStateRegistry;
    /** Card's last digits. */
    public CharSequence access$001;
    /** Card's image. */
    public int onBackPressed;
    /** Card expired. */
    public boolean getDefaultViewModelProviderFactory;
    /** Card can pay recurring top-ups. */
    public boolean ComponentActivity;
    public DialogTexts getDefaultImpl = new DialogTexts();

    /** Amend: message Cancellable, yes onTransact, no getDefaultImpl. Cancel: message access$001, yes cancel, no getLastCustomNonConfigurationInstance. */
    public static class DialogTexts {
        public String Cancellable;
        public String onTransact;
        public String getDefaultImpl;
        public String access$001;
        public String cancel;
        public String getLastCustomNonConfigurationInstance;
    }
}
