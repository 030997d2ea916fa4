package o;

/** A boost: active (getDefaultImpl), of data (asInterface), calls (onTransact) or texts (cancel), its amount (Cancellable) and data amount text (getDefaultViewModelProviderFactory). */
public class BoostDetail {
    public boolean getDefaultImpl;
    public boolean asInterface;
    public boolean onTransact;
    public boolean cancel;
    public String Cancellable;
    public String getDefaultViewModelProviderFactory;
}
