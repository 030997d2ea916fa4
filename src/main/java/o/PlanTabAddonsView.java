package o;

/**
 * The plan and add-ons tab as its add-ons presenter (PlanTabAddonsPresenter) sees it: the add-ons
 * loading (ComponentActivity) or hidden, with no add-ons link (asInterface()), the plan loading
 * (onCreate), the add-ons (Cancellable), the plan (asInterface(plan)) and an error to retry (onTransact).
 */
public interface PlanTabAddonsView extends PresenterView {
    void ComponentActivity();

    void asInterface();

    void onCreate();

    void Cancellable(PlanTabAddons addons);

    void asInterface(PostpayPlanContent plan);

    void onTransact();
}
