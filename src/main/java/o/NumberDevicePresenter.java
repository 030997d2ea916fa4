/*
 * The view must be attached first, because asInterface uses it at once. The request calls f_ on
 * the view, then fetches the url with the session's value. On success it builds the device name
 * from brand and model and calls e_ before passing the device. On error it calls e_ and passes the
 * error.
 */
package o;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Loads the device used with a number from its device link (asInterface(url)). */
public class NumberDevicePresenter {
    private final ApiClient api;
    private final SignedInUserSession session;
    private LineDeviceView view;

    public NumberDevicePresenter(ApiClient api, SignedInUserSession session) {
        this.api = api;
        this.session = session;
    }

    void attach(LineDeviceView view) {
        this.view = view;
    }

    public void asInterface(String url) {
        // Both callbacks call e_, which pairs with this call made before the request.
        view.f_();
        api.get(url, session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                JsonObject device = JsonParser.parseString(body).getAsJsonObject();
                view.e_();
                // The name is the brand and model joined by a space: brand "Nova" and model "3"
                // give "Nova 3". A missing key makes this throw.
                view.getDefaultImpl(new NumberDevice(device.get("brand").getAsString() + " " + device.get("model").getAsString()));
            }

            @Override
            public void onError(Throwable error) {
                view.e_();
                // The view gets the error as it arrived, with nothing mapped in between.
                view.asInterface(error);
            }
        });
    }
}
