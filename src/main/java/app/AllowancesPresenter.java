/*
 * Loads the restart text of a user's data allowance and hands it to one attached view. A static
 * weak map from view to presenter lets a view-side listener, such as the retry click listener,
 * find this presenter again and call reload. setView must run before loadAllowances, which stores
 * the user id so reload can repeat the same request; after detach, answers still in flight are
 * dropped.
 */
package app;

import com.google.gson.JsonParser;

import java.util.Map;
import java.util.WeakHashMap;

import o.ApiClient;
import o.SignedInUserSession;

/** Loads when the gifter's allowance restarts (GET /gifting/{user}/allowance). */
public class AllowancesPresenter extends BasePresenter {
    /**
     * Weak keys: an entry never keeps its view alive, and forView returns null for a view that
     * setView was never given.
     */
    private static final Map<AllowancesView, AllowancesPresenter> BY_VIEW = new WeakHashMap<>();
    private final ApiClient api;
    private final SignedInUserSession session;
    private AllowancesView view;
    private String userId;

    public AllowancesPresenter(ApiClient api, SignedInUserSession session) {
        this.api = api;
        this.session = session;
    }

    public static AllowancesPresenter forView(AllowancesView view) {
        return BY_VIEW.get(view);
    }

    public void setView(AllowancesView view) {
        this.view = view;
        BY_VIEW.put(view, this);
    }

    public void reload() {
        loadAllowances(userId);
    }

    public void loadAllowances(String userId) {
        this.userId = userId;
        view.showLoading();
        api.get("/gifting/" + userId + "/allowance", session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                if (view != null) {
                    view.hideLoading();
                    // The body must be a JSON object with a string "restartText"; a body of
                    // another shape throws here instead of reaching onError.
                    view.showAllowanceInfo(new AllowanceInfo(JsonParser.parseString(body).getAsJsonObject().get("restartText").getAsString()));
                }
            }

            @Override
            public void onError(Throwable error) {
                if (view != null) {
                    view.hideLoading();
                    view.onError(error);
                }
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        view = null;
    }
}
