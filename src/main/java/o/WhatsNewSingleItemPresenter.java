/*
 * Loads the single what's new item from the given url. It calls _access$001 on the attached view,
 * then GETs the url through the application's api client with the session's onTransact value. On
 * an answer it calls k_, then hands the view the parsed "item" object, or null when there is none.
 * On failure it calls k_, then a_ with the error.
 */
package o;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/** The single item's presenter: loads it from its link (the account's open orders) and shows it, or none. */
public class WhatsNewSingleItemPresenter extends ActivityPresenter {
    private final Activity activity;

    public WhatsNewSingleItemPresenter(Activity activity) {
        this.activity = activity;
    }

    public void asInterface(String url, LineUserRole userType, LinePaymentType tariff) {
        // A view must already be attached and be a WhatsNewSingleItemView, or the cast throws.
        WhatsNewSingleItemView section = (WhatsNewSingleItemView) view;
        section._access$001();
        OkHttpApplication app = (OkHttpApplication) activity.getApplication();
        app.api.get(url, app.session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                section.k_();
                section.asInterface(answer.has("item") ? new Gson().fromJson(answer.get("item"), WhatsNewItem.cancel.class) : null);
            }

            @Override
            public void onError(Throwable error) {
                section.k_();
                section.a_(error);
            }
        });
    }
}
