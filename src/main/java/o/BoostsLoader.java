package o;

import android.content.Context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;

/**
 * The boosts tab's analytics: the page's state with the stamps and boosts the line has (read from the
 * loyalty-stamps and boosts answers, combined), and the claim tapped.
 */
public final class BoostsLoader extends AnalyticsTracker {
    public static final Logger logger = LoggerFactory.getLogger("BoostsLoader");
    public final DataRequest stampsRequest;
    public final DataRequest boostsRequest;
    public final UrlProvider urlProvider;
    public final BoostsTabCountsCombiner combiner = new BoostsTabCountsCombiner();

    public BoostsLoader(Context context, UrlProvider urlProvider, ApiClient api, SignedInUserSession session,
                        javax.inject.Provider<common.AnalyticsEvent.Builder> eventBuilderProvider) {
        this.context = context;
        this.urlProvider = urlProvider;
        this.eventBuilderProvider = eventBuilderProvider;
        stampsRequest = new DataRequest(api, session);
        boostsRequest = new DataRequest(api, session);
    }

    /** The page's state with the line's stamps and boosts. */
    public void load(int stamps, int boosts) {
        common.AnalyticsEvent.Builder builder = eventBuilderProvider.get();
        builder.channel = getString(R.string.anl_packAddons_boostsTab_channel);
        builder.contextData = "stamps=" + stamps + " boosts=" + boosts;
        track(R.string.anl_packAddons_boostsTab_state, builder.build());
    }

    /** The claim of a free boost tapped. */
    public void cancel() {
        common.AnalyticsEvent.Builder builder = eventBuilderProvider.get();
        builder.channel = getString(R.string.anl_packAddons_boostsTab_channel);
        builder.clickstream = getString(R.string.anl_packAddons_boostsTabClaim_clickstream);
        track(R.string.anl_packAddons_boostsTab_state, builder.build());
    }
}
