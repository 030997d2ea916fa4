package o;

/** The plan's cost: when it is reviewed (getDefaultImpl) and how it is paid (cancel); either may be absent. */
public final class PlanCost {
    public String getDefaultImpl;
    public String cancel;
}
