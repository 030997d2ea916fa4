package o;

import java.util.List;

/**
 * A loaded plan as the plan page shows it: the plan (asInterface), its offer (onTransact, may be null), whether
 * upgrades are restricted (ComponentActivity), whether the roaming (getDefaultViewModelProviderFactory) and the
 * device and SIM (cancel) sections show, and the benefits (getDefaultImpl) and extras (Cancellable) rows, null when
 * the plan has none.
 */
public class LoadedPlanState {
    public PostpayPlanContent asInterface;
    public String onTransact;
    public boolean ComponentActivity;
    public boolean getDefaultViewModelProviderFactory;
    public boolean cancel;
    public List<PlanSectionRow> getDefaultImpl;
    public List<PlanSectionRow> Cancellable;
}
