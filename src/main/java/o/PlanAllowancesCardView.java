package o;

/**
 * The prepaid plan allowances card: the allowances (with their loading state: _access$001 shows,
 * k_ hides) and the plan's cost (loading: Cancellable() shows, asInterface() hides).
 */
public interface PlanAllowancesCardView extends PresenterView {
    void Cancellable(PlanAllowancesCardRows allowances);

    void Cancellable(PlanCost cost);

    void Cancellable();

    void asInterface();
}
