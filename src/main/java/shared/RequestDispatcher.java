package shared;

import android.app.Activity;

import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import o.ApiClient;
import o.SignedInUserSession;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * Runs the screen's API requests through the app's API client with the session's token, and hands
 * each answer or error to the request's listeners unless the request was cancelled first.
 */
public class RequestDispatcher<T extends ApiRequestQueue> {
    private final ApiClient api;
    private final SignedInUserSession session;
    private final List<T> pending = new ArrayList<>();

    public RequestDispatcher(Activity activity) {
        OkHttpApplication app = (OkHttpApplication) activity.getApplication();
        this.api = app.api;
        this.session = app.session;
    }

    public void add(T request) {
        pending.add(request);
        api.get(request.path(), session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                if (pending.remove(request)) {
                    Object response;
                    try {
                        response = request.parse(body);
                    } catch (Exception e) {
                        request.errorListener().onErrorResponse(new ParseError(e));
                        return;
                    }
                    request.listener().onResponse(response);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (pending.remove(request)) {
                    VolleyError volleyError = error instanceof ApiClient.ApiError ? new ServerError() : new NoConnectionError(error);
                    if (error instanceof ApiClient.ApiError) {
                        volleyError.initCause(error);
                    }
                    request.errorListener().onErrorResponse(volleyError);
                }
            }
        });
    }

    /** Drops the pending requests with this tag: their answers are not handed on. */
    public void cancelAll(Object tag) {
        pending.removeIf(request -> tag.equals(request.getTag()));
    }
}
