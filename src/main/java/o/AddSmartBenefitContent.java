package o;

/**
 * A smart benefit as the add screen shows it: toolbar title (access$001), title (asInterface),
 * description (onTransact), logo (Cancellable), warning (ComponentActivity), pending text (cancel),
 * help (getDefaultImpl, may be null) and the confirmation to ask (getLifecycle).
 */
public class AddSmartBenefitContent {
    public CharSequence access$001;
    public CharSequence asInterface;
    public CharSequence onTransact;
    public int Cancellable;
    public CharSequence ComponentActivity;
    public CharSequence cancel;
    public Multimaps$TransformedEntriesListMultimap getDefaultImpl;
    public SmartBenefitConfirmation getLifecycle;
}
