package shared;

import android.content.Context;

import o.ApiClient;
import o.SignedInUserSession;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/** One API resource, fetched with the session's token each time its task is subscribed. */
public class ApiSource {
    private final ApiClient api;
    private final SignedInUserSession session;
    public String path;

    public ApiSource(Context context, String path) {
        OkHttpApplication app = (OkHttpApplication) context.getApplicationContext();
        this.api = app.api;
        this.session = app.session;
        this.path = path;
    }

    /** A task that fetches the resource's body on the API client's thread and answers on the main thread. */
    public SingleTask<String> schedulerPreparedSingle() {
        return new SingleTask<String>() {
            @Override
            public void subscribe(StreamObserver<? super String> observer) {
                observer.onStart();
                api.get(path, session.onTransact(), new ApiClient.Result() {
                    @Override
                    public void onSuccess(String body) {
                        observer.onNext(body);
                        observer.onComplete();
                    }

                    @Override
                    public void onError(Throwable error) {
                        observer.onError(error);
                    }
                });
            }
        };
    }
}
