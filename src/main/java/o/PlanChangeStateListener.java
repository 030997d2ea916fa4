package o;

/** Hears the plan page's in-life plan change state; the plans and add-ons page rebuilds its pages with it. */
public interface PlanChangeStateListener {
    void Cancellable(InLifePlanChangeState state);
}
