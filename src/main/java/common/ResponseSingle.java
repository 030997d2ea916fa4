package common;

import io.reactivex.SingleObserver;

import o.ApiClient;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/** The answer of a GET on a link of the line, through the app's API client. */
public class ResponseSingle extends ReactiveSingle<String> {
    private final OkHttpApplication app;
    private final String url;

    public ResponseSingle(OkHttpApplication app, String url) {
        this.app = app;
        this.url = url;
    }

    /** The link asked for when subscribed. */
    protected String url() {
        return url;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super String> observer) {
        observer.onSubscribe(io.reactivex.disposables.Disposables.empty());
        app.api.get(url(), app.session.onTransact(), new ApiClient.Result() {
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
