package o;

/**
 * A line's upgrade eligibility: getDefaultViewModelProviderFactory, only the contract date applies (no upgrade
 * offered yet); ComponentActivity, an annual or early upgrade (asInterface its label, Cancellable its date);
 * getLastCustomNonConfigurationInstance, a standard upgrade (onCreate label, onBackPressed date); an anytime upgrade
 * (getDefaultImpl label, onTransact date); getViewModelStore, upgrade details to show; getLifecycle, an upgrade link
 * (getSavedStateRegistry); for analytics the personal eligibility (getOnBackPressedDispatcher), the early upgrade fee
 * (cancel) and next date (access$001).
 */
public class UpgradeEligibility {
    public boolean getDefaultViewModelProviderFactory;
    public boolean ComponentActivity;
    public String asInterface;
    public String Cancellable;
    public boolean getLastCustomNonConfigurationInstance;
    public String onCreate;
    public String onBackPressed;
    public String getDefaultImpl;
    public String onTransact;
    public boolean getViewModelStore;
    public boolean getLifecycle;
    public String getSavedStateRegistry;
    public String getOnBackPressedDispatcher;
    public String cancel;
    public String access$001;
}
