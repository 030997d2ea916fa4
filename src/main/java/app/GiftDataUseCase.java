/*
 * Sends one gift request and turns the reply into a GiftResult for the observer. Callers set the
 * public msisdn and requestBody fields before execute(); the number goes into the path and the
 * body is serialized on each call. The reply is parsed as a JSON object whose senderMsisdn,
 * recipientMsisdn and amount are read as strings, while transport errors go straight to
 * observer.onError.
 */
package app;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import o.ApiClient;
import o.SignedInUserSession;

/** Makes a gift: POST /gifting/{number}/gifts with the request body. */
public class GiftDataUseCase {
    public String msisdn;
    public GiftDataRequestBody requestBody;
    private final ApiClient api;
    private final SignedInUserSession session;

    public GiftDataUseCase(ApiClient api, SignedInUserSession session) {
        this.api = api;
        this.session = session;
    }

    public void execute(GiftDataPresenter.GiftDataObserver observer) {
        // The second argument is whatever session.onTransact() returns at call time, the same
        // value SessionChecker tests.
        api.post("/gifting/" + msisdn + "/gifts", session.onTransact(), requestBody.toJson(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                GiftResult result = new GiftResult();
                result.senderMsisdn = json.get("senderMsisdn").getAsString();
                result.recipientMsisdn = json.get("recipientMsisdn").getAsString();
                result.amount = json.get("amount").getAsString();
                observer.onSuccess(result);
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }
        });
    }
}
