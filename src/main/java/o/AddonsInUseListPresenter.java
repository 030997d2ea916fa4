package o;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the line's add-ons in use (the subscription's add-ons link) and the day its allowance
 * refreshes (the account's link), and hands the list's rows to the view (AddonsInUseListView): the
 * header, the add-ons' title, then each add-on. A load still running when the screen pauses
 * (ComponentActivity) is dropped.
 */
public class AddonsInUseListPresenter extends ActivityPresenter {
    private final ApiClient api;
    private final SignedInUserSession session;
    private int loads;

    public AddonsInUseListPresenter(ApiClient api, SignedInUserSession session) {
        this.api = api;
        this.session = session;
    }

    public void cancel(String addonsUrl, String ordersUrl, String accountUrl, String addonsTitle) {
        final int load = ++loads;
        view._access$001();
        api.get(accountUrl, session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String accountBody) {
                JsonObject account = JsonParser.parseString(accountBody).getAsJsonObject();
                JsonElement date = account.get("allowanceRefreshDate");
                final String msisdn = line(account, addonsUrl);
                final String refreshDate = date == null || date.isJsonNull() ? null : date.getAsString();
                api.get(addonsUrl, session.onTransact(), new ApiClient.Result() {
                    @Override
                    public void onSuccess(String addonsBody) {
                        if (load == loads && view != null) {
                            AddonsLine.msisdn = msisdn;
                            view.k_();
                            deliver(new AddonsInUse(rows(addonsBody, refreshDate, addonsTitle), refreshDate));
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        fail(load, error);
                    }
                });
            }

            @Override
            public void onError(Throwable error) {
                fail(load, error);
            }
        });
    }

    private void fail(int load, Throwable error) {
        if (load == loads && view != null) {
            view.k_();
            view.a_(error);
        }
    }

    private static List<AddonsInUseRow> rows(String body, String refreshDate, String addonsTitle) {
        List<AddonsInUseRow> rows = new ArrayList<>();
        rows.add(new AddonsInUse.Header(refreshDate));
        rows.add(new TitleItem(addonsTitle, 1));
        for (JsonElement element : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("addons")) {
            JsonObject addon = element.getAsJsonObject();
            rows.add(new AddonsInUse.Addon(addon.get("name").getAsString(), text(addon, "description"), text(addon, "trialEnds")));
        }
        return rows;
    }

    /** The number of the account's line whose add-ons link is addonsUrl (null when none is). */
    private static String line(JsonObject account, String addonsUrl) {
        if (account.has("subscriptions")) {
            for (JsonElement element : account.getAsJsonArray("subscriptions")) {
                JsonObject line = element.getAsJsonObject();
                JsonObject links = line.getAsJsonObject("links");
                if (links != null && addonsUrl.equals(text(links, "add-ons"))) {
                    return text(line, "msisdn");
                }
            }
        }
        return null;
    }

    private static String text(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
    }

    /** Hands the loaded add-ons to the view. */
    protected void deliver(AddonsInUse addons) {
        ((AddonsInUseListView) view).Cancellable(addons);
    }

    /** The screen paused: a load still running is dropped. */
    @Override
    public void ComponentActivity() {
        loads++;
    }
}
