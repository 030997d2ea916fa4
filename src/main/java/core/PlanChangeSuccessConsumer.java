package core;

import com.google.gson.JsonObject;

/** Posts the plan change notice when the account names a new price plan ({"planChange":{message}}). */
public class PlanChangeSuccessConsumer implements ResultConsumer<JsonObject> {
    private final PlanChangeViewModel presenter;

    public PlanChangeSuccessConsumer(PlanChangeViewModel presenter, PlanChangeStateModel stateModel) {
        this.presenter = presenter;
    }

    @Override
    public void accept(JsonObject account) {
        if (account.has("planChange")) {
            presenter.notificationState.setValue(new ViewState.Success<>(new PlanChangeNotificationModel(
                    account.getAsJsonObject("planChange").get("message").getAsString())));
        }
    }
}
