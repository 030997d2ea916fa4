/*
 * Drives a load of the usage tabs and rebuilds the menu afterwards. load remembers the fragment,
 * shows loading, and fetches the charges. Success fills the tabs with the total and the count of
 * summaries, then reports the pages loaded. Failure hides loading and shows the error with a retry
 * that repeats the same load. Both callbacks do nothing once the fragment is detached or has no
 * view, and refresh acts on the fragment from the last load.
 */
package common;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import o.ApiClient;
import o.SignedInUserSession;

/**
 * Loads what the usage screen's tabs need: the line's charges outside the allowance this month
 * (GET /usage/{number}/charges); then shows the tabs and marks the pages loaded.
 */
public class TabsController {
    private final ApiClient api;
    private final SignedInUserSession session;
    private Fragment fragment;

    public TabsController(ApiClient api, SignedInUserSession session) {
        this.api = api;
        this.session = session;
    }

    public <V extends Fragment & CurrentUsageView & TabsView> void load(V view, String number) {
        fragment = view;
        view.showLoading();
        view.onPageStateChanged(new PageState.Loading());
        api.get("/usage/" + number + "/charges", session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                if (!view.isAdded() || view.getView() == null) {
                    return;
                }
                JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                view.hideLoading();
                // For example, a reply with total "12.50" and three summaries gives
                // UsageSummary("12.50", 3); both keys must be present.
                view.showTabs(new UsageSummary(answer.get("total").getAsString(), answer.getAsJsonArray("summaries").size()));
                view.onPageStateChanged(new PageState.Loaded());
            }

            @Override
            public void onError(Throwable error) {
                if (view.isAdded() && view.getView() != null) {
                    view.hideLoading();
                    // The retry is published only while showError runs, so a RetryClickListener
                    // built from an ErrorHandler in that call picks it up; finally clears it even
                    // if showError throws.
                    ErrorCallback.LOAD.set(() -> load(view, number));
                    try {
                        view.showError(error);
                    } finally {
                        ErrorCallback.LOAD.remove();
                    }
                }
            }
        });
    }

    /** The pages are loaded: the screen's menu is built again for them. */
    public void refresh() {
        // Before any load, or while the fragment has no activity, nothing happens.
        if (fragment != null && fragment.getActivity() != null) {
            fragment.requireActivity().invalidateOptionsMenu();
        }
    }
}
