package o;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * The home screen's usage message: asInterface(url) loads the line's device usage and shows its
 * label and value; ComponentActivity() stops: an answer arriving after it is dropped.
 */
public class Iterators$3 extends ActivityPresenter {
    private final ApiClient api;
    private final SignedInUserSession session;
    private int request;

    public Iterators$3(Activity activity) {
        OkHttpApplication app = (OkHttpApplication) activity.getApplication();
        this.api = app.api;
        this.session = app.session;
    }

    public void asInterface(String url) {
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
                ((UsageMessageView) view).cancel(new Multimaps$TransformedEntriesMultimap(usage.get("label").getAsString(), usage.get("value").getAsString()));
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
        request++;
    }
}
