package o;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import uk.co.ee.myee.common.util.exception.AppUrlMissingException;

/**
 * The boosts tab's first step: reads the line's loyalty stamps; a line in the free boosts scheme
 * (it has stamps or boosts) goes on to its sections, any other gets the empty state.
 */
public final class ClaimBoostsModel extends SectionPresenter<NoBoostsContract> {
    private final UrlProvider urls;
    private final DataRequest request;

    public ClaimBoostsModel(UrlProvider urls, DataRequest request) {
        this.urls = urls;
        this.request = request;
    }

    public void request() {
        try {
            request.url = urls.getUrl("loyalty-stamps");
        } catch (AppUrlMissingException e) {
            fail(e);
            return;
        }
        request.execute(new Answer() {
            @Override
            void answer(String body) {
                JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                view.hideLoading();
                if (answer.get("enrolled").getAsBoolean()) {
                    view.onRequest();
                } else {
                    view.showNoBoosts(answer.get("packsOverlay").getAsBoolean());
                }
            }
        });
    }

    @Override
    public void retry() {
        view.showLoading();
        request();
    }
}
