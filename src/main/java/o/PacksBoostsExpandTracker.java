package o;

import uk.co.ee.myee.common.widget.PacksBoostsView;

/** The packs page's boosts opened or closed: reported to analytics. */
public final class PacksBoostsExpandTracker implements PacksBoostsView.OnViewExpandedListener {
    public PacksBoostsExpandTracker(Object page) {
    }

    @Override
    public void onExpandedChanged(boolean expanded) {
        AnalyticsLog.send("event packs boosts " + (expanded ? "expanded" : "collapsed"));
    }
}
