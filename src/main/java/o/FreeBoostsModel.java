package o;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import uk.co.ee.myee.R;

/**
 * The free boosts section: the line's loyalty stamps (how many packs to go, the stamp card, the
 * advice line); then the claim section is loaded, as a free boost may wait.
 */
public final class FreeBoostsModel extends SectionPresenter<FreeBoostsContract> {
    private final Context context;
    private final UrlProvider urls;
    private final DataRequest request;

    public FreeBoostsModel(Context context, UrlProvider urls, DataRequest request) {
        this.context = context;
        this.urls = urls;
        this.request = request;
    }

    public void refresh() {
        load(urls, request, "loyalty-stamps", new Answer() {
            @Override
            void answer(String body) {
                JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                int earned = answer.get("stampsEarned").getAsInt();
                int total = answer.get("stampsTotal").getAsInt();
                String packsRemaining = answer.get("freeBoosts").getAsInt() > 0
                        ? context.getString(R.string.boosts_freeBoostEarned)
                        : context.getResources().getQuantityString(R.plurals.boosts_packsRemaining, total - earned, total - earned);
                view.hideLoading();
                view.showFreeBoosts(new FreeBoostsData(packsRemaining, earned, total, context.getString(R.string.boosts_freeAdvice, total)));
                view.refresh();
            }
        });
    }

    @Override
    public void retry() {
        refresh();
    }
}
