package o;

import android.app.Activity;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/** Where the change-pack screens read their data: the app's API, signed in. */
public class SignedInDataSource {
    private final Activity activity;

    public SignedInDataSource(Activity activity) {
        this.activity = activity;
    }

    public void get(String url, ApiClient.Result result) {
        OkHttpApplication app = (OkHttpApplication) activity.getApplication();
        app.api.get(url, app.session.onTransact(), result);
    }
}
