package core;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import o.ApiClient;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * Pays by card through the API: a top-up of the line (POST /prepay/{msisdn}/top-up), or, with a
 * pack, the top-up and the pack (POST to the pack options' URL). The answer names what was done
 * ("top-up", "pack" or "subscription"); a failed payment names its error.
 */
public class PaymentPresenter extends Presenter<PaymentView> {
    /** The pack bought with the top-up: its URL and id, both null for a top-up alone. */
    public class PackOptions {
        public String url;
        public String packId;
    }

    /** Pays amountInPence with the saved card (cardDigits: its last digits, for the result). */
    public void makePayment(String msisdn, int cardId, int amountInPence, PackOptions pack, String cardDigits) {
        JsonObject request = new JsonObject();
        request.addProperty("amount", amountInPence);
        request.addProperty("cardId", cardId);
        String path = "/prepay/" + msisdn + "/top-up";
        if (pack.packId != null) {
            request.addProperty("packId", pack.packId);
            path = pack.url;
        }
        double amount = amountInPence / 100.0;
        view.showLoading();
        ApiClient api = ((OkHttpApplication) activity.getApplication()).api;
        api.post(path, ((OkHttpApplication) activity.getApplication()).session.onTransact(), request.toString(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                String result = JsonParser.parseString(body).getAsJsonObject().get("result").getAsString();
                if (result.equals("subscription")) {
                    view.onSubscriptionComplete();
                } else if (result.equals("pack")) {
                    view.onPackPurchaseComplete();
                } else {
                    view.onTopUpComplete();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                int status = error instanceof ApiClient.ApiError ? ((ApiClient.ApiError) error).status : 0;
                if (status == 402 || status == 403) {
                    // The error's message is "HTTP <status>: <body>".
                    String body = error.getMessage().substring(error.getMessage().indexOf(": ") + 2);
                    JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                    if (status == 403) {
                        view.showCardSecurityCheck(amount, answer.get("route").getAsString());
                    } else {
                        view.showPaymentError(PaymentError.of(answer.get("error").getAsString()), amount);
                    }
                    return;
                }
                view.showError(error);
            }
        });
    }
}
