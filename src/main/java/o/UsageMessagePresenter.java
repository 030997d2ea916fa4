/*
 * Fetches a device usage message and passes its label and value to the attached view, using a
 * request counter to drop stale answers. Each load and each stop increment the counter, and both
 * callbacks compare it with the number they captured.
 */
package o;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * The home screen's usage message: asInterface(url) loads the line's device usage and shows its
 * label and value; ComponentActivity() stops: an answer arriving after it is dropped.
 */
public class UsageMessagePresenter extends ActivityPresenter {
    private final ApiClient api;
    private final SignedInUserSession session;
    private int request;

    public UsageMessagePresenter(Activity activity) {
        OkHttpApplication app = (OkHttpApplication) activity.getApplication();
        this.api = app.api;
        this.session = app.session;
    }

    public void asInterface(String url) {
        // Capturing the incremented number lets only the newest request reach the view; e.g. with
        // loads 1 and 2 in flight, answer 1 arrives while request is 2 and is dropped.
        int current = ++request;
        if (view != null) {
            view._access$001();
        }
        api.get(url, session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                if (current != request || view == null) {
                    return;
                }
                JsonObject usage = JsonParser.parseString(body).getAsJsonObject();
                view.k_();
                ((UsageMessageView) view).cancel(new UsageMessage(usage.get("label").getAsString(), usage.get("value").getAsString()));
            }

            @Override
            public void onError(Throwable error) {
                if (current == request && view != null) {
                    view.k_();
                    view.a_(error);
                }
            }
        });
    }

    @Override
    public void ComponentActivity() {
        // Bumping the counter makes every pending request's number stale, so its answer or error
        // is ignored.
        request++;
    }
}
