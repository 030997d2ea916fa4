package o;

import java.util.List;

/**
 * The plan tab's add-ons. With none on the plan (onTransact): a title (Cancellable), a text
 * (getDefaultImpl) and one button (getLastCustomNonConfigurationInstance). With some: their number
 * (cancel) and its label (getDefaultImpl), the premium ones (asInterface), the manage button
 * (getLastCustomNonConfigurationInstance) and the browse button (ComponentActivity).
 */
public class PlanTabAddons {
    public boolean onTransact;
    public String Cancellable;
    public String cancel;
    public String getDefaultImpl;
    public List<PremiumAddonItem> asInterface;
    public String getLastCustomNonConfigurationInstance;
    public String ComponentActivity;
}
