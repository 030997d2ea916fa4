package o;

import android.app.Activity;

/** Refreshes the remote config from the API while the screen is up; the next launch reads it. */
public class RemoteConfigRefreshPresenter extends ActivityPresenter {
    private final ApiClient api;
    private final RemoteConfig config;

    public RemoteConfigRefreshPresenter(ApiClient api, RemoteConfig config) {
        this.api = api;
        this.config = config;
    }

    @Override
    public void onTransact(Activity activity) {
        super.onTransact(activity);
        api.get("/config", null, new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                config.update(body);
            }

            @Override
            public void onError(Throwable error) {
                if (view != null) {
                    view.a_(error);
                }
            }
        });
    }
}
