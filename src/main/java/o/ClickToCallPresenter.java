/*
 * Fetches the upgrades team's call status with the signed-in session and passes it to the attached
 * screen as a ClickToCallState. asInterface calls view._access$001 before the request and view.k_
 * when it ends either way. On success the JSON body is parsed into the state, and on failure the
 * error goes to view.a_.
 */
package o;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Loads whether the upgrades team takes calls now (GET /upgrades/click-to-call) and hands it to the screen. */
public class ClickToCallPresenter extends ActivityPresenter {
    private final ApiClient api;
    private final SignedInUserSession session;

    public ClickToCallPresenter(ApiClient api, SignedInUserSession session) {
        this.api = api;
        this.session = session;
    }

    /**
     * Nothing is sent while no view is attached, and each callback checks the view again because
     * the view can be gone by the time the reply arrives.
     */
    public void asInterface() {
        if (view == null) {
            return;
        }
        view._access$001();
        api.get("/upgrades/click-to-call", session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                if (view == null) {
                    return;
                }
                view.k_();
                // The body must be a JSON object with open and storeFinder as booleans and opensAt
                // as a string; {"open":false,"opensAt":"09:00","storeFinder":true} gives a closed
                // state that opens at 09:00 and offers the store finder.
                JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                ((ClickToCallView) view).getDefaultImpl(new ClickToCallState(json.get("open").getAsBoolean(),
                        json.get("opensAt").getAsString(), json.get("storeFinder").getAsBoolean()));
            }

            @Override
            public void onError(Throwable error) {
                if (view != null) {
                    view.k_();
                    view.a_(error);
                }
            }
        });
    }
}
