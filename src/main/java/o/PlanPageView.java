package o;

/** The plan page as its plan presenter sees it: loading, errors and the loaded plan. */
public interface PlanPageView extends PresenterView {
    void onTransact(LoadedPlanState planState);
}
