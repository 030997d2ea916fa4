package common;

import android.app.Activity;

import com.google.gson.JsonObject;

import o.ApiClient;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/** A pack bought from the line's credit: POST {"packId"} to the line's packs link. */
public class PurchaseRequest {
    public String url;
    public String packId;
    private final Activity activity;

    public PurchaseRequest(Activity activity) {
        this.activity = activity;
    }

    public void subscribe(ApiClient.Result observer) {
        JsonObject body = new JsonObject();
        body.addProperty("packId", packId);
        OkHttpApplication app = (OkHttpApplication) activity.getApplication();
        app.api.post(url, app.session.onTransact(), body.toString(), observer);
    }
}
