/*
 * Fetches a prepaid line's allowances and its plan cost and shows each on a
 * PlanAllowancesCardView. Both loads need a live screen in onCreate and a card in Cancellable.
 * Both go through get, which sends a GET on the application's API client with the session's value
 * and passes the body or the error to the given callbacks. The allowances load fills a
 * PlanAllowancesCardRows from the entries named Data, Calls and Texts. The cost load reads the
 * plan's review and payment card texts from the line. The allowances URL is remembered so that
 * reload can repeat the load.
 */
package o;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import uk.co.ee.myee.R;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * The prepaid plan allowances card's presenter: loads the line's allowances (data, calls, texts,
 * with standard rates where the plan has no allowance) and its plan's cost, and shows them on the
 * card (Cancellable) of the screen (onCreate).
 */
public class PrepaidAllowancesPresenter {
    public setTag<Activity> onCreate = setTag.cancel();
    public PlanAllowancesCardView Cancellable;
    private String allowancesUrl;

    /** Loads the allowances. */
    public void asInterface(String allowancesUrl) {
        // Stored before the guard, so reload can retry even if this call returned early because
        // there was no screen or card.
        this.allowancesUrl = allowancesUrl;
        // Nothing is shown or requested when the screen is gone, no card is set, or the URL is
        // null.
        if (!onCreate.onTransact() || Cancellable == null || allowancesUrl == null) {
            return;
        }
        Activity activity = onCreate.Cancellable();
        // Captured now, so the callbacks update this card even if the field is replaced later.
        PlanAllowancesCardView view = Cancellable;
        view._access$001();
        get(activity, allowancesUrl, body -> {
            PlanAllowancesCardRows model = new PlanAllowancesCardRows();
            JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
            // Entries named anything other than Data, Calls or Texts are skipped. A repeated name
            // overwrites the earlier values.
            for (JsonElement element : answer.getAsJsonArray("allowances")) {
                JsonObject allowance = element.getAsJsonObject();
                String name = allowance.get("name").getAsString();
                String remaining = allowance.get("remaining").getAsString();
                int percent = allowance.get("percentRemaining").getAsInt();
                // The standard rate and its price are optional and are null when absent. Only
                // Calls and Texts use them.
                String rate = allowance.has("standardRate") ? allowance.get("standardRate").getAsString() : null;
                String price = allowance.has("standardRatePrice") ? allowance.get("standardRatePrice").getAsString() : null;
                // Data stores remaining twice, in getDefaultViewModelProviderFactory and in
                // asInterface, and gets a fixed label instead of rates.
                if (name.equals("Data")) {
                    model.getDefaultViewModelProviderFactory = remaining;
                    model.access$001 = activity.getString(R.string.ppp_allowances_dataRemaining);
                    model.ComponentActivity = percent;
                    model.asInterface = remaining;
                } else if (name.equals("Calls")) {
                    model.onTransact = remaining;
                    model.cancel = percent;
                    model.getDefaultImpl = setTag.getDefaultImpl(rate);
                    model.Cancellable = setTag.getDefaultImpl(price);
                } else if (name.equals("Texts")) {
                    model.getLastCustomNonConfigurationInstance = remaining;
                    model.getViewModelStore = setTag.getDefaultImpl(rate);
                    model.onCreate = setTag.getDefaultImpl(price);
                }
            }
            // Loading is hidden before the rows are shown.
            view.k_();
            view.Cancellable(model);
        }, error -> {
            view.k_();
            view.a_(error);
        });
    }

    /** Loads the plan's cost from the line (its self link). */
    public void Cancellable(String selfUrl) {
        // Unlike the allowances load, this does not check for a null selfUrl, which goes straight
        // to the request.
        if (!onCreate.onTransact() || Cancellable == null) {
            return;
        }
        PlanAllowancesCardView view = Cancellable;
        // This load starts with view.Cancellable() and ends with view.asInterface(), not with the
        // PresenterView calls the allowances load uses.
        view.Cancellable();
        get(onCreate.Cancellable(), selfUrl, body -> {
            JsonObject line = JsonParser.parseString(body).getAsJsonObject();
            PlanCost cost = new PlanCost();
            // A line without a plan object still yields a PlanCost, with both texts left at
            // PlanCost's defaults. Each text is null when its key is absent.
            if (line.has("plan")) {
                JsonObject plan = line.getAsJsonObject("plan");
                cost.getDefaultImpl = plan.has("reviewsIn") ? plan.get("reviewsIn").getAsString() : null;
                cost.cancel = plan.has("paymentCard") ? plan.get("paymentCard").getAsString() : null;
            }
            view.asInterface();
            view.Cancellable(cost);
        }, error -> {
            view.asInterface();
            view.a_(error);
        });
    }

    /** Loads the allowances again (after an error). */
    public void reload() {
        // Reuses the last URL given to asInterface. Before any such call that URL is null and the
        // guard returns at once.
        asInterface(allowancesUrl);
    }

    private static void get(Activity activity, String url, getLifecycleCallbacksDispatcher<String> onBody, getLifecycleCallbacksDispatcher<Throwable> onError) {
        OkHttpApplication app = (OkHttpApplication) activity.getApplication();
        app.api.get(url, app.session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                onBody.accept(body);
            }

            @Override
            public void onError(Throwable error) {
                onError.accept(error);
            }
        });
    }
}
