/*
 * Forwards each list the observed LiveData emits to the activity's renderAdditionalUpgrades,
 * unchanged and possibly null; it keeps no state of its own.
 */
package o;

import androidx.lifecycle.Observer;

import java.util.List;

import uk.co.ee.myee.upgrades.YourUpgradesActivity;

/** Shows the upgrades of the account's other lines. */
public final class OtherLineUpgradesObserver implements Observer<List<OtherLineUpgrade>> {
    private final YourUpgradesActivity activity;

    public OtherLineUpgradesObserver(YourUpgradesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<OtherLineUpgrade> upgrades) {
        activity.renderAdditionalUpgrades(upgrades);
    }
}
