package o;

import shared.ListItem;

/**
 * A row of the extra charges: category label, cost, type (voice, message, data, thirdparty), the
 * number of calls/messages/items, the seconds of calls, and the data used with its unit.
 */
public class ExtraChargeRow implements ListItem {
    public String getLastCustomNonConfigurationInstance;
    public String onTransact;
    public String access$001;
    public int ComponentActivity;
    public int getLifecycle;
    public String getDefaultImpl;
    public String asInterface;
}
