/*
 * Fetches two API resources one after the other with the session's token and combines them into a
 * pair handed to the registered callback. The first request's body becomes the summary's
 * allowance, and the second is fetched only after the first succeeds, then parsed as the details.
 * Step wraps each request's answer: it runs the next stage and turns a failure, or a runtime
 * exception thrown while parsing, into the callback's onError.
 */
package shared;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import o.ApiClient;
import o.SignedInUserSession;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * Loads what family gifting starts with: the account's data allowance (the billing account and
 * the line's data allowance) and the gift on offer (the line's postpay allowances), then hands both
 * to the callback.
 */
public class PostpayAccountLoader extends ActivityComponent<FamilyGiftingCallback> {
    private final ApiClient api;
    private final SignedInUserSession session;

    public PostpayAccountLoader(Activity activity) {
        OkHttpApplication app = (OkHttpApplication) activity.getApplication();
        this.api = app.api;
        this.session = app.session;
    }

    public void load(String billingAccountUrl, String allowancesPostpayUrl, String allowancesDataUrl, String msisdn) {
        // The callback is read once; with none registered nothing is requested and no callback
        // method runs.
        FamilyGiftingCallback listener = callback;
        if (listener == null) {
            return;
        }
        listener.onStart();
        // onStart comes before the first request; onSuccess then onComplete come only when both
        // requests succeed, and after an error onComplete is not called.
        api.get(allowancesDataUrl, session.onTransact(), new Step(listener, summaryBody ->
                api.get(allowancesPostpayUrl, session.onTransact(), new Step(listener, detailsBody -> {
                    JsonObject summaryJson = JsonParser.parseString(summaryBody).getAsJsonObject();
                    GiftingSummary summary = new GiftingSummary();
                    summary.allowance = new Gson().fromJson(summaryJson, GiftingSummary.Allowance.class);
                    GiftingDetails details = new Gson().fromJson(detailsBody, GiftingDetails.class);
                    listener.onSuccess(new ResultPair<>(summary, details));
                    listener.onComplete();
                }))));
    }

    private static final class Step implements ApiClient.Result {
        private final FamilyGiftingCallback listener;
        private final ValueConsumer<String> next;

        Step(FamilyGiftingCallback listener, ValueConsumer<String> next) {
            this.listener = listener;
            this.next = next;
        }

        @Override
        public void onSuccess(String body) {
            try {
                next.accept(body);
            } catch (RuntimeException e) {
                listener.onError(e);
            }
        }

        @Override
        public void onError(Throwable error) {
            listener.onError(error);
        }
    }
}
