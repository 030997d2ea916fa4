package o;

/**
 * The allowances card's rows: data remaining (getDefaultViewModelProviderFactory, its label
 * access$001, progress ComponentActivity), calls remaining (onTransact, progress cancel, standard
 * rate getDefaultImpl and its price Cancellable), texts remaining (getLastCustomNonConfigurationInstance,
 * standard rate getViewModelStore and its price onCreate), and the data value analytics get (asInterface).
 */
public final class PlanAllowancesCardRows {
    public String getDefaultViewModelProviderFactory;
    public String access$001;
    public int ComponentActivity;
    public String onTransact;
    public int cancel;
    public setTag<String> getDefaultImpl = setTag.cancel();
    public setTag<String> Cancellable = setTag.cancel();
    public String getLastCustomNonConfigurationInstance;
    public setTag<String> getViewModelStore = setTag.cancel();
    public setTag<String> onCreate = setTag.cancel();
    public String asInterface;
}
