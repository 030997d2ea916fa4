package o;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/** The answer of a GET on a link, through the app's API client. */
public class setHoverListener extends Single<String> {
    private final OkHttpApplication app;
    private final String url;

    public setHoverListener(OkHttpApplication app, String url) {
        this.app = app;
        this.url = url;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super String> observer) {
        observer.onSubscribe(io.reactivex.disposables.Disposables.empty());
        app.api.get(url, app.session.onTransact(), new ApiClient.Result() {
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
