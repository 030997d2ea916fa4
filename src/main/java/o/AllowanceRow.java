package o;

import java.util.ArrayList;
import java.util.List;

/**
 * An allowance row: its icon (getDefaultViewModelProviderFactory), what is left (onTransact) and
 * its unit (Cancellable), its name (getLifecycle), the standard rate after it (asInterface) and
 * what is used (getDefaultImpl), percent left for the bar (getLastCustomNonConfigurationInstance,
 * none for an unlimited one), info rows (cancel) and what runs when they are shown (access$001).
 */
public class AllowanceRow implements common.Item {
    public int getDefaultViewModelProviderFactory;
    public String onTransact;
    public String Cancellable;
    public String getLifecycle;
    public String asInterface;
    public String getDefaultImpl;
    public Integer getLastCustomNonConfigurationInstance;
    public List<AllowanceInfoRow> cancel = new ArrayList<>();
    public Runnable access$001 = () -> { };
}
