/*
 * Fetches the account's bill list and builds a Bills holding each Bill and its label in matching
 * order, then hands it to the view. On error it hides the progress and shows the error with a
 * retry ready. view must be set before loadBills runs.
 */
package common;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import o.ApiClient;
import o.SignedInUserSession;

/** Loads the account's bills (GET /bills) for its view. */
public class BillsPresenter {
    private final ApiClient api;
    private final SignedInUserSession session;
    BillsView view;

    public BillsPresenter(ApiClient api, SignedInUserSession session) {
        this.api = api;
        this.session = session;
    }

    public void loadBills() {
        view.showLoading();
        api.get("/bills", session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                Bills bills = new Bills();
                // selectable and downloadText are required; if either is missing, parsing throws.
                bills.selectable = json.get("selectable").getAsBoolean();
                bills.downloadText = json.get("downloadText").getAsString();
                for (JsonElement e : json.getAsJsonArray("bills")) {
                    JsonObject b = e.getAsJsonObject();
                    Bill bill = new Bill();
                    bill.billId = b.get("billId").getAsString();
                    bill.accountId = b.get("accountId").getAsString();
                    bill.label = b.get("label").getAsString();
                    // amount is null and pdfOnly is false when absent. summaryTitle is read only
                    // when summaryMessage is present, and then it must be there too.
                    bill.amount = b.has("amount") ? b.get("amount").getAsString() : null;
                    bill.pdfOnly = b.has("pdfOnly") && b.get("pdfOnly").getAsBoolean();
                    if (b.has("summaryMessage")) {
                        bill.hasSummaryMessage = true;
                        bill.summaryTitle = b.get("summaryTitle").getAsString();
                        bill.summaryMessage = b.get("summaryMessage").getAsString();
                    }
                    bills.bills.add(bill);
                    // Titles are added next to bills, so a position chosen among the titles picks
                    // the bill at the same index.
                    bills.billTitles.add(bill.label);
                }
                view.hideLoading();
                view.showBills(bills);
            }

            @Override
            public void onError(Throwable error) {
                view.hideLoading();
                // The method reference reloads the whole list. It sits in ErrorCallback.LOAD only
                // during showError, and the finally block removes it even if showError throws.
                ErrorCallback.LOAD.set(BillsPresenter.this::loadBills);
                try {
                    view.showError(error);
                } finally {
                    ErrorCallback.LOAD.remove();
                }
            }
        });
    }
}
