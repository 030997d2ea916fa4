/*
 * Builds the stamps section of the free boosts page from the "loyalty-stamps" answer, loaded
 * through the inherited load with the section's urls and request. From the earned, total and free
 * boost counts it sets the stamp labels and one of three card variants, then calls the view's
 * getDefaultImpl() last. retry reruns the whole load and parse.
 */
package o;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import uk.co.ee.myee.R;
import uk.co.ee.myee.boosts.FreeBoostsSection;

/**
 * The free boosts page's stamps section: the line's loyalty stamps as the stamp labels and the
 * stamps card's variant (none yet, collecting, a free boost earned); then the claim section's turn.
 */
public class LoyaltyStampsSection extends FreeBoostsSection<LoyaltyStampsView> {
    private final Context context;

    public LoyaltyStampsSection(Context context, UrlProvider urls, DataRequest request) {
        super(urls, request);
        this.context = context;
    }

    public void getDefaultImpl() {
        load(urls, request, "loyalty-stamps", new Answer() {
            @Override
            void answer(String body) {
                view.e_();
                JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                int earned = answer.get("stampsEarned").getAsInt();
                int total = answer.get("stampsTotal").getAsInt();
                // Only a positive free boost count counts as free; zero or less does not.
                boolean free = answer.get("freeBoosts").getAsInt() > 0;
                // When not free, the plural form and its number both come from the stamps left, so
                // 3 earned of 5 picks the form for 2.
                String packsRemaining = free ? context.getString(R.string.boosts_freeBoostEarned)
                        : context.getResources().getQuantityString(R.plurals.boosts_packsRemaining, total - earned, total - earned);
                // The advice text is filled with the total, e.g. 5.
                view.getDefaultImpl(new StampLabels(packsRemaining, earned, total, context.getString(R.string.boosts_freeAdvice, total)));
                view.getDefaultImpl(progress(earned, total, free));
                view.getDefaultImpl();
            }
        });
    }

    /**
     * The earned card is checked first, so a free boost wins even with 0 stamps; 0 stamps without
     * one gives the zero card, and anything else the collecting card.
     */
    private StampsCardVariant progress(int earned, int total, boolean free) {
        if (free) {
            StampsCardVariant.getDefaultImpl card = new StampsCardVariant.getDefaultImpl();
            card.addContentView = context.getString(R.string.freeBoosts_earned_title);
            card.Cancellable = context.getString(R.string.freeBoosts_earned_description);
            card.onTransact = context.getString(R.string.boosts_getPack);
            // Both counts are set to the total, so the earned card shows every stamp filled.
            card.getDefaultImpl = total;
            card.asInterface = total;
            return card;
        }
        if (earned == 0) {
            StampsCardVariant.asInterface card = new StampsCardVariant.asInterface();
            card.Cancellable = context.getString(R.string.freeBoosts_zero_title);
            // The subtitle names the total, e.g. 5 stamps to collect.
            card.getDefaultImpl = context.getString(R.string.freeBoosts_zero_subtitle, total);
            card.asInterface = context.getString(R.string.boosts_noBoostsInfo);
            card.onTransact = context.getString(R.string.boosts_getPack);
            return card;
        }
        StampsCardVariant.cancel card = new StampsCardVariant.cancel();
        card.access$001 = context.getString(R.string.freeBoosts_collect_title);
        // The subtitle is filled with earned then total, e.g. 3 and 5.
        card.addContentView = context.getString(R.string.freeBoosts_collect_subtitle, earned, total);
        card.Cancellable = context.getString(R.string.boosts_freeAdvice, total);
        // The stamps left as text: 3 earned of 5 gives "2".
        card.asInterface = String.valueOf(total - earned);
        card.cancel = context.getString(R.string.boosts_getPack);
        card.getDefaultImpl = earned;
        card.ComponentActivity = total;
        return card;
    }

    @Override
    public void retry() {
        // A retry repeats the same request and rebuilds the labels and card from the new answer.
        getDefaultImpl();
    }
}
