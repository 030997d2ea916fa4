/*
 * Passes each observed list of early-upgrade fee tiers unchanged to the activity's renderTiers,
 * which does all the drawing.
 */
package o;

import androidx.lifecycle.Observer;

import java.util.List;

import uk.co.ee.myee.upgrades.YourUpgradesActivity;

/** Shows the early upgrade's fee tiers. */
public final class UpgradeFeeTiersObserver implements Observer<List<EarlyUpgradeFeeTier>> {
    private final YourUpgradesActivity activity;

    public UpgradeFeeTiersObserver(YourUpgradesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<EarlyUpgradeFeeTier> tiers) {
        activity.renderTiers(tiers);
    }
}
