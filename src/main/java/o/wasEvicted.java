package o;

import uk.co.ee.myee.common.widget.PacksBoostsView;

/** The packs page's boosts opened or closed: reported to analytics. */
public final class wasEvicted implements PacksBoostsView.OnViewExpandedListener {
    public wasEvicted(Object page) {
    }

    @Override
    public void onExpandedChanged(boolean expanded) {
        AnalyticsLog.send("event packs boosts " + (expanded ? "expanded" : "collapsed"));
    }
}
