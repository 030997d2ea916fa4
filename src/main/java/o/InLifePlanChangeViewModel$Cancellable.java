/*
 * Turns a plan change response body into a notice and publishes it as one request state to two of
 * the view model's live data fields. An answer with a title gives a notice carrying its title,
 * message and link text; a null title gives an empty PlanChangeNotice.
 */
package o;

import com.google.gson.JsonObject;

import kotlin.jvm.functions.Function1;

/** The plan change answer: a change shows the banner; none hides it. */
public final class InLifePlanChangeViewModel$Cancellable implements Function1<String, setThumbTintList> {
    private final InLifePlanChangeViewModel model;
    private final InLifePlanChangeState stateModel;

    public InLifePlanChangeViewModel$Cancellable(InLifePlanChangeViewModel model, InLifePlanChangeState stateModel) {
        this.model = model;
        this.stateModel = stateModel;
    }

    @Override
    public setThumbTintList invoke(String body) {
        // Only the title decides which notice is built; message and link text are read only when a
        // title is present.
        JsonObject answer = PlanContractPresenter.object(body);
        String title = PlanContractPresenter.text(answer, "title");
        PlanChangeNotice notification = title == null ? new PlanChangeNotice()
                : new PlanChangeNotice.getDefaultImpl(title, PlanContractPresenter.text(answer, "message"), PlanContractPresenter.text(answer, "linkText"));
        ViewModelRequestState state = new ViewModelRequestState.onTransact(notification);
        // The same state object goes to getDefaultImpl and then access$001, so observers of either
        // see one notice; setValue must run on the main thread.
        model.getDefaultImpl.setValue(state);
        model.access$001.setValue(state);
        return setThumbTintList.cancel;
    }
}
