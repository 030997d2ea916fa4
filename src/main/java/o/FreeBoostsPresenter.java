/*
 * Builds the claim-boosts card from the line's "boosts" answer. refresh passes an Answer callback
 * to load, and that callback parses the JSON body into BoostOption entries and a ClaimBoostsData,
 * fills the texts from string resources and hands the data to the bound view. retry calls refresh
 * again, so a retry repeats the whole request.
 */
package o;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import uk.co.ee.myee.R;

/**
 * The claim section: shown while a free boost waits on the line, with the full stamp card and the
 * boosts it can be taken as (the line's boosts answer).
 */
public final class FreeBoostsPresenter extends SectionPresenter<ClaimBoostsContract> {
    private final Context context;
    private final UrlProvider urls;
    private final DataRequest request;

    public FreeBoostsPresenter(Context context, UrlProvider urls, DataRequest request) {
        this.context = context;
        this.urls = urls;
        this.request = request;
    }

    public void refresh() {
        load(urls, request, "boosts", new Answer() {
            @Override
            void answer(String body) {
                JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                List<BoostOption> options = new ArrayList<>();
                // Each entry of available must carry string id, title and successUrl, and the
                // options keep the array's order.
                for (JsonElement element : answer.getAsJsonArray("available")) {
                    JsonObject option = element.getAsJsonObject();
                    options.add(new BoostOption(option.get("id").getAsString(), option.get("title").getAsString(),
                            option.get("successUrl").getAsString()));
                }
                ClaimBoostsData data = new ClaimBoostsData();
                // Shown only with at least one free boost and at least one option: freeBoosts 2
                // with an empty available array, or freeBoosts 0 with three options, both hide the
                // card.
                data.visible = answer.get("freeBoosts").getAsInt() > 0 && !options.isEmpty();
                data.header = context.getString(R.string.boosts_claimHeader);
                data.subHeader = context.getString(R.string.boosts_claimSubHeader);
                data.message = context.getString(R.string.boosts_claimMessage);
                data.ctaText = context.getString(R.string.boosts_claimCta);
                data.stampCount = answer.get("stampsTotal").getAsInt();
                data.boosts = options;
                // Loading is hidden on every answer, including one where visible is false.
                view.hideLoading();
                view.showClaimBoosts(data);
            }
        });
    }

    @Override
    public void retry() {
        refresh();
    }
}
