/*
 * Loads the upgrades screen's notifications each time an observed lifecycle owner resumes, and
 * publishes the request's progress through cancel_3: loading first, then either the parsed task or
 * the error. The response body is parsed as a JSON object and handed to task. task builds the
 * click-to-call and store-finder dialog texts, the store's decline action, the analytics
 * notification and an optional redirect from it. The class must be added as a lifecycle observer,
 * or onResume never runs.
 */
package o;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The upgrades screen's notifications (GET /upgrades/notifications: click to call, nearest store,
 * session page, redirect), loaded each time the screen resumes; cancel_3 holds the state, whose data
 * is an UpgradeNotificationTask.
 */
public class UpgradeNotificationsLoader implements LifecycleObserver {
    private final ApiClient api;
    private final SignedInUserSession session;
    public final MutableLiveData<ViewModelRequestState> cancel_3 = new MutableLiveData<>();

    public UpgradeNotificationsLoader(ApiClient api, SignedInUserSession session) {
        this.api = api;
        this.session = session;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(LifecycleOwner owner) {
        // Loading is published before the request starts, so observers show it until one of the
        // callbacks replaces it.
        cancel_3.setValue(ViewModelRequestState.asInterface.asInterface);
        api.get("/upgrades/notifications", session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                cancel_3.setValue(new ViewModelRequestState.onTransact(task(JsonParser.parseString(body).getAsJsonObject())));
            }

            @Override
            public void onError(Throwable error) {
                cancel_3.setValue(new ViewModelRequestState.cancel(error));
            }
        });
    }

    /**
     * Returns null when the member is absent or JSON null, so optional fields don't throw.
     */
    private static String text(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
    }

    static UpgradeNotificationTask task(JsonObject json) {
        JsonObject call = json.getAsJsonObject("clickToCall");
        TwoButtonDialogTexts clickToCall = new TwoButtonDialogTexts(text(call, "title"), text(call, "message"), text(call, "confirm"), text(call, "decline"));
        clickToCall.Cancellable = text(call, "screenTag");
        JsonObject store = json.getAsJsonObject("storeFinder");
        // The store dialog gets an empty title; its url is read separately and passed to the task
        // constructor.
        TwoButtonDialogTexts storeFinder = new TwoButtonDialogTexts("", text(store, "message"), text(store, "confirm"), text(store, "decline"));
        JsonObject decline = store.getAsJsonObject("declineAction");
        UpgradeAction declineAction = new UpgradeAction(text(decline, "action"), text(decline, "label"), text(decline, "url"), null, null);
        UpgradesAnalyticsNotification notification = new UpgradesAnalyticsNotification(text(json, "notification"));
        // Redirect stays null when the key is absent; a key that is present but JSON null still
        // yields a wrapper holding null.
        UpgradeNotificationTask.getDefaultImpl redirect = json.has("redirect") ? new UpgradeNotificationTask.getDefaultImpl(text(json, "redirect")) : null;
        // A kind of "number" picks the getLifecycle subclass with the same arguments; any other
        // kind, or none, gives the base task.
        if ("number".equals(text(json, "kind"))) {
            return new UpgradeNotificationTask.getLifecycle(notification, clickToCall, storeFinder, text(store, "url"), declineAction, text(json, "sessionUrl"), redirect);
        }
        return new UpgradeNotificationTask(notification, clickToCall, storeFinder, text(store, "url"), declineAction, text(json, "sessionUrl"), redirect);
    }
}
