package o;

import com.google.gson.JsonObject;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/** Cancels the line's pack (POST /prepay/packs/{id}/cancel) and tells the callback the answer, or the error. */
public class CancelPackRequest extends PackToCancel {
    private final OkHttpApplication app;

    public CancelPackRequest(OkHttpApplication app) {
        this.app = app;
    }

    /** A callback that also hears the request's error. */
    public interface Callback extends RequestAnswerListener {
        void onError(Throwable error);
    }

    public void Cancellable(RequestAnswerListener callback) {
        JsonObject request = new JsonObject();
        request.addProperty("packId", getDefaultImpl);
        app.api.post("/prepay/packs/" + getDefaultImpl + "/cancel", app.session.onTransact(), request.toString(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                callback.onTransact(body);
            }

            @Override
            public void onError(Throwable error) {
                if (callback instanceof Callback) {
                    ((Callback) callback).onError(error);
                }
            }
        });
    }
}
