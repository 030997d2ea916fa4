/*
 * Fetches a device's brand and model from a URL and passes them to the attached view. Each load
 * takes a new number from the request counter, and a response is used only if that number is still
 * current. A newer load or stop() therefore makes older responses be dropped. attach must come
 * before loadDevice, which calls the view straight away.
 */
package shared;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import o.ApiClient;
import o.SignedInUserSession;

/** Loads the device used with a number from its device-used link; stop() drops an answer still coming. */
public class DeviceUsagePresenter {
    private final ApiClient api;
    private final SignedInUserSession session;
    private DeviceUsageView view;
    private int request;

    public DeviceUsagePresenter(ApiClient api, SignedInUserSession session) {
        this.api = api;
        this.session = session;
    }

    public void attach(DeviceUsageView view) {
        this.view = view;
    }

    public void loadDevice(String url) {
        // Example: two loads get 1 and 2; when the first response arrives request is 2, so that
        // response is dropped.
        final int current = ++request;
        view.onLoadStarted();
        api.get(url, session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                if (current == request) {
                    JsonObject device = JsonParser.parseString(body).getAsJsonObject();
                    // The body must be a JSON object with string brand and model fields.
                    view.showDevice(new DeviceInfo(device.get("brand").getAsString(), device.get("model").getAsString()));
                }
            }

            @Override
            public void onError(Throwable error) {
                if (current == request) {
                    view.onError(error);
                }
            }
        });
    }

    public void stop() {
        // Raising the counter makes every pending response stale without cancelling the request
        // itself.
        request++;
        if (view != null) {
            view.onCleared();
        }
    }
}
