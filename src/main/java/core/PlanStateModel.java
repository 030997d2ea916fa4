package core;

/** The plan row: the plan's name, shown when the plan is known; it opens the plan. */
public class PlanStateModel extends o.NavigationItem implements ListItem {
    public final boolean visible;

    public PlanStateModel(String planName) {
        super(planName, 0, true);
        visible = planName != null && !planName.isEmpty();
    }
}
