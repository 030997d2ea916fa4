/*
 * Requests a phone number for a screen tag and gives the number field of the JSON reply to the
 * attached view. The tag is URI-encoded in the path, so slashes or spaces in it cannot change
 * which resource is requested.
 */
package o;

import com.google.gson.JsonParser;

/** Looks up the number to call for a screen tag (GET /upgrades/call/{tag}) and has the screen dial it. */
public class UpgradeCallPresenter extends ActivityPresenter {
    private final ApiClient api;
    private final SignedInUserSession session;

    public UpgradeCallPresenter(ApiClient api, SignedInUserSession session) {
        this.api = api;
        this.session = session;
    }

    public void onTransact(String screenTag) {
        // With no view attached, nothing is requested. The callbacks, by contrast, only skip the
        // view if it has gone away in the meantime.
        if (view == null) {
            return;
        }
        view._access$001();
        api.get("/upgrades/call/" + android.net.Uri.encode(screenTag), session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                if (view != null) {
                    view.k_();
                    ((UpgradeCallView) view).Cancellable(JsonParser.parseString(body).getAsJsonObject().get("number").getAsString());
                }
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
