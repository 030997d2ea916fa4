/*
 * Fetches the credit JSON from the given link through the app's API client and session, and turns
 * its "balance" and "updated" fields into a balance card for the view. Nothing happens until both
 * the activity and the view are set. The view receives showLoading, then hideLoading followed by
 * either showBalance or onError.
 */
package common;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import o.ApiClient;
import uk.co.ee.myee.R;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/** Loads the line's credit (its "prepay-credit" link) and shows it on the balance card. */
public class BalancePresenter {
    public OptionalValue<Activity> activity = OptionalValue.empty();
    public BalanceView view;

    public void load(String creditUrl) {
        if (!activity.isPresent() || view == null) {
            return;
        }
        Activity screen = activity.get();
        // The application must be an OkHttpApplication, or this cast throws.
        OkHttpApplication app = (OkHttpApplication) screen.getApplication();
        view.showLoading();
        app.api.get(creditUrl, app.session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                JsonObject credit = JsonParser.parseString(body).getAsJsonObject();
                BalanceItem item = new BalanceItem();
                item.title = screen.getString(R.string.ppp_balance_title);
                // Both "updated" and "balance" must be present in the answer; if either is
                // missing, onSuccess throws.
                item.info = screen.getString(R.string.ppp_balance_info, credit.get("updated").getAsString());
                item.ctaText = screen.getString(R.string.ppp_balance_cta);
                item.balance = credit.get("balance").getAsString();
                // The analytics value is the balance text itself.
                item.analyticsValue = item.balance;
                view.hideLoading();
                view.showBalance(item);
            }

            @Override
            public void onError(Throwable error) {
                view.hideLoading();
                view.onError(error);
            }
        });
    }
}
