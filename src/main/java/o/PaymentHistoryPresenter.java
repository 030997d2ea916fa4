/*
 * Loads the account's payments and hands them to the attached view. asInterface first calls the
 * view's _access$001, then sends a GET for /payments with the session's onTransact() value. On an
 * answer, the payments array becomes a list of PaymentHistoryEntry objects (date, amount, method).
 * Both callbacks read the presenter's view field again, so a screen that has gone by then gets
 * nothing. A failed request ends at the view's a_.
 */
package o;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/** Payment history presenter: loads the account's payments from the API (GET /payments). */
public class PaymentHistoryPresenter extends ActivityPresenter {
    private final ApiClient api;
    private final SignedInUserSession session;

    public PaymentHistoryPresenter(ApiClient api, SignedInUserSession session) {
        this.api = api;
        this.session = session;
    }

    /** Loads the payments. */
    public void asInterface() {
        // Without an attached view nothing is requested, since neither callback would have a
        // screen to update.
        if (view == null) {
            return;
        }
        view._access$001();
        api.get("/payments", session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                // The view is read here rather than captured before the request, because the
                // answer arrives later and the screen may have detached.
                PaymentHistoryView screen = (PaymentHistoryView) view;
                if (screen == null) {
                    return;
                }
                screen.k_();
                List<PaymentHistoryEntry> payments = new ArrayList<>();
                // Entries keep the order of the answer's array; an empty array still reaches the
                // view as an empty list.
                for (JsonElement e : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("payments")) {
                    JsonObject p = e.getAsJsonObject();
                    payments.add(new PaymentHistoryEntry(p.get("date").getAsString(),
                            p.get("amount").getAsString(), p.get("method").getAsString()));
                }
                screen.asInterface(payments);
            }

            @Override
            public void onError(Throwable error) {
                if (view != null) {
                    view.k_();
                    view.a_(error);
                }
            }
        });
    }
}
