/*
 * Fetches one bill by id, turns the JSON into a BillInfo with one BillDetail per entry of
 * "details", and hands it to the view. On failure it hides the progress and shows the error with a
 * retry ready. view must be set before loadBillInfo runs, because it is used without a null check.
 */
package common;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import o.ApiClient;
import o.SignedInUserSession;

/** Loads one bill's breakdown (GET /bills/{id}) for its view. */
public class BillInfoPresenter {
    private final ApiClient api;
    private final SignedInUserSession session;
    BillInfoView view;

    public BillInfoPresenter(ApiClient api, SignedInUserSession session) {
        this.api = api;
        this.session = session;
    }

    public void loadBillInfo(final Bill bill) {
        view.showLoading();
        api.get("/bills/" + bill.billId, session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                BillInfo info = new BillInfo();
                // pdfOnly is false when it is absent. period, dueDate and details must be present,
                // or parsing throws.
                info.pdfOnly = json.has("pdfOnly") && json.get("pdfOnly").getAsBoolean();
                info.period = json.get("period").getAsString();
                info.dueDate = json.get("dueDate").getAsString();
                // The summary is parsed once and shared by every line that has charges.
                o.DetailedBillSummary summary = json.has("summary")
                        ? uk.co.ee.myee.bills.charges.BillCharges.parse(json.getAsJsonObject("summary")) : null;
                for (JsonElement e : json.getAsJsonArray("details")) {
                    JsonObject d = e.getAsJsonObject();
                    JsonElement value = d.get("value");
                    BillDetail detail = new BillDetail(d.get("label").getAsString(),
                            value == null || value.isJsonNull() ? null : value.getAsString());
                    if (d.has("charges")) {
                        detail.charges = d.get("charges").getAsString();
                        detail.summary = summary;
                    }
                    info.details.add(detail);
                }
                view.hideLoading();
                view.showBillInfo(info);
            }

            @Override
            public void onError(Throwable error) {
                view.hideLoading();
                // The retry is held in ErrorCallback.LOAD only while showError runs. A retry
                // listener built during that call, such as BillInfoGenericRetryListener, therefore
                // captures a reload of this same bill. The finally block removes the retry even if
                // showError throws.
                ErrorCallback.LOAD.set(() -> loadBillInfo(bill));
                try {
                    view.showError(error);
                } finally {
                    ErrorCallback.LOAD.remove();
                }
            }
        });
    }
}
