package o;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Loads what the line can roll over ({"title", "info"}) from its rollover link for the no-pack page. */
public class RolloverPresenter extends ActivityPresenter {
    private NoPackRolloverView page;

    @Override
    public void onTransact(PresenterView view) {
        super.onTransact(view);
        page = (NoPackRolloverView) view;
    }

    @Override
    public void detach() {
        page = null;
        super.detach();
    }

    /** The rollover of the rollover link (the credit link goes with it). */
    public void cancel(String rolloverUrl, String creditUrl) {
        if (page == null || activity == null) {
            return;
        }
        new SignedInDataSource(activity).get(rolloverUrl, new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                if (page != null) {
                    JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                    page.cancel(new RolloverInfo(json.has("title") ? json.get("title").getAsString() : "",
                            json.has("info") && !json.get("info").isJsonNull() ? json.get("info").getAsString() : null));
                }
            }

            @Override
            public void onError(Throwable error) {
                if (page != null) {
                    page.a_(error);
                }
            }
        });
    }
}
