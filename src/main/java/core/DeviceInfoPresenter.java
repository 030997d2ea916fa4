/*
 * Requests the device-used link through the application's API client and session, then parses the
 * JSON body. It shows a DeviceInfo when the body has both make and model, and an error otherwise.
 */
package core;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import o.ApiClient;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/** Loads the device a number was used in from the line's device-used link ({"make", "model"}). */
public class DeviceInfoPresenter extends Presenter<DeviceInfoView> {
    public void loadDeviceInfo(String deviceUsedUrl) {
        view.showLoading();
        // The attached activity's application must be an OkHttpApplication, or this cast throws.
        OkHttpApplication app = (OkHttpApplication) activity.getApplication();
        app.api.get(deviceUsedUrl, app.session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                // A view detached while the request ran gets nothing, not even hideLoading.
                if (view == null) {
                    return;
                }
                view.hideLoading();
                JsonObject device = JsonParser.parseString(body).getAsJsonObject();
                if (device.has("make") && device.has("model")) {
                    view.showDeviceInfo(new DeviceInfo(device.get("make").getAsString(), device.get("model").getAsString()));
                } else {
                    // A body missing either field counts as an error; for example, one with only
                    // "make" ends here.
                    view.showError(new IllegalStateException("no device named"));
                }
            }

            @Override
            public void onError(Throwable error) {
                if (view != null) {
                    view.hideLoading();
                    view.showError(error);
                }
            }
        });
    }
}
