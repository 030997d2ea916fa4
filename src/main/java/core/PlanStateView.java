package core;

/** Shows the plan row. */
public interface PlanStateView {
    void showPlanState(PlanStateModel data);

    void showError(Throwable throwable);

    void showLoading();

    void hideLoading();
}
