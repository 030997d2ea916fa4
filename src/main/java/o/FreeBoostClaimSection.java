/*
 * Loads the line's boosts answer, turns its available entries into boost choices and builds the
 * claim model for the view, with its texts taken from string resources.
 */
package o;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import uk.co.ee.myee.R;
import uk.co.ee.myee.boosts.FreeBoostsSection;

/** The free boosts page's claim section: shown while a free boost waits, with the boosts it can be taken as (the line's boosts answer). */
public class FreeBoostClaimSection extends FreeBoostsSection<FreeBoostClaimView> {
    private final Context context;

    public FreeBoostClaimSection(Context context, UrlProvider urls, DataRequest request) {
        super(urls, request);
        this.context = context;
    }

    public void cancel() {
        // Fetches the link named "boosts" through the inherited load helper; the body is handled
        // in the callback.
        load(urls, request, "boosts", new Answer() {
            @Override
            void answer(String body) {
                view.e_();
                JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                List<BoostChoice> options = new ArrayList<>();
                // Each entry needs id, title and successUrl strings; a missing key or array yields
                // null from Gson, and the parsing then throws.
                for (JsonElement element : answer.getAsJsonArray("available")) {
                    JsonObject option = element.getAsJsonObject();
                    options.add(new BoostChoice(option.get("id").getAsString(), option.get("title").getAsString(),
                            option.get("successUrl").getAsString()));
                }
                FreeBoostClaimModel claim = new FreeBoostClaimModel();
                // Shown only when a free boost waits and there is a choice; freeBoosts 1 with an
                // empty array hides it, as does freeBoosts 0 with three choices.
                claim.cancel = answer.get("freeBoosts").getAsInt() > 0 && !options.isEmpty();
                claim.asInterface = context.getString(R.string.boosts_claimHeader);
                claim.ComponentActivity = context.getString(R.string.boosts_claimSubHeader);
                claim.getDefaultImpl = context.getString(R.string.boosts_claimMessage);
                claim.Cancellable = context.getString(R.string.boosts_claimCta);
                // The card's stamp total comes from this boosts answer, not from the loyalty
                // stamps answer.
                claim.addContentView = answer.get("stampsTotal").getAsInt();
                claim.onTransact = options;
                view.getDefaultImpl(claim);
            }
        });
    }

    @Override
    public void retry() {
        // A retry runs the whole load again, so the model is rebuilt from a fresh answer.
        cancel();
    }
}
