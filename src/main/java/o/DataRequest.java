package o;

import com.google.gson.JsonObject;

/**
 * One call of the app's API for the signed-in user: a GET of url, or, with a boostId, the POST that
 * claims that boost there.
 */
public final class DataRequest {
    public String url;
    public String boostId;
    private final ApiClient api;
    private final SignedInUserSession session;

    public DataRequest(ApiClient api, SignedInUserSession session) {
        this.api = api;
        this.session = session;
    }

    public void execute(ApiClient.Result result) {
        if (boostId == null) {
            api.get(url, session.onTransact(), result);
        } else {
            JsonObject body = new JsonObject();
            body.addProperty("boostId", boostId);
            api.post(url, session.onTransact(), body.toString(), result);
        }
    }

    /** The call as a single: sent on subscription, its answer (or error) given on the main thread. */
    public io.reactivex.Single<String> schedulerPreparedSingle() {
        return io.reactivex.Single.wrap(io.reactivex.Single.<String>create(emitter -> execute(new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                emitter.onSuccess(body);
            }

            @Override
            public void onError(Throwable error) {
                emitter.tryOnError(error);
            }
        })));
    }
}
