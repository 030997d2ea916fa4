/*
 * Fetches the home notification for an account and product through the application's API client
 * and shows it on the card view. loadCard does nothing until both an activity and a view are set.
 * Otherwise it shows loading, and each API callback hides loading before reporting the card or the
 * error.
 */
package common;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import o.ApiClient;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/** Loads the account's notification for the line (none when the API has none) and shows it on the card. */
public class NotificationsCardPresenter {
    public OptionalValue<Activity> activity = OptionalValue.empty();
    public NotificationsCardView view;

    public void loadCard(String accountId, String productId) {
        if (!activity.isPresent() || view == null) {
            return;
        }
        // The activity's application must be an OkHttpApplication, which supplies both the API
        // client and the session.
        OkHttpApplication app = (OkHttpApplication) activity.get().getApplication();
        view.showLoading();
        app.api.get("/home/notifications/" + accountId + "/" + productId, app.session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                view.hideLoading();
                // An answer without a notification key gives an empty OptionalValue, so the view
                // can show no card. When the key is present, Gson maps its fields onto
                // NotificationsCardItem.
                view.showCard(answer.has("notification")
                        ? OptionalValue.of(new Gson().fromJson(answer.get("notification"), NotificationsCardItem.class))
                        : OptionalValue.empty());
            }

            @Override
            public void onError(Throwable error) {
                view.hideLoading();
                view.onError(error);
            }
        });
    }
}
