package o;

import android.content.Context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.boosts.FreeBoostsRequest;

/**
 * The free boosts page's analytics: the page's state with the line's stamps and boosts (from the
 * loyalty stamps (Cancellable) and boosts (asInterface) answers, combined by getDefaultImpl), the
 * taps, the boosts' state and the errors the page meets.
 */
public class FreeBoostsAnalytics extends PageAnalytics {
    static final Logger LOG = LoggerFactory.getLogger("FreeBoostsAnalytics");
    public final FreeBoostsRequest Cancellable;
    public final FreeBoostsRequest asInterface;
    public final BoostsLoader getDefaultImpl;

    public FreeBoostsAnalytics(Context context, FreeBoostsRequest stamps, FreeBoostsRequest boosts, BoostsLoader loader) {
        super(context);
        this.Cancellable = stamps;
        this.asInterface = boosts;
        this.getDefaultImpl = loader;
    }

    /** The page's state with the stamps and boosts counts. */
    public void getDefaultImpl(int stamps, int boosts) {
        getDefaultImpl.load(stamps, boosts);
    }

    /** The claim of a free boost tapped. */
    public void Cancellable() {
        getDefaultImpl.cancel();
    }

    /** A pack asked for. */
    public void onTransact() {
        AnalyticsLog.send("event " + getDefaultImpl(R.string.anl_packAddons_freeBoostsGetPack_clickstream));
    }

    /** The current boosts' state. */
    public void onTransact(BoostsStateAction action) {
        AnalyticsLog.send("state " + getDefaultImpl(R.string.anl_packAddons_boostsTab_state) + " boosts=" + action.cancel);
    }

    /** A section failed. */
    public void cancel() {
        AnalyticsLog.send("state " + getDefaultImpl(R.string.anl_packAddons_boostsTab_state) + " error");
    }
}
