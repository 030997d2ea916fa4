package o;

import android.app.Activity;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/** A what's new source: GETs its path (with the request's values as its query) and hands the body on. */
public class WhatsNewSource {
    private final Activity activity;
    protected String path;

    public WhatsNewSource(Activity activity) {
        this.activity = activity;
    }

    protected String query() {
        return "";
    }

    public void subscribe(WhatsNewAnswerObserver observer) {
        OkHttpApplication app = (OkHttpApplication) activity.getApplication();
        app.api.get(path + query(), app.session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                observer.onSuccess(body);
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }
        });
    }
}
