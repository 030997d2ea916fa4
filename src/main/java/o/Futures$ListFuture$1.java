package o;

import androidx.lifecycle.Observer;

import java.util.List;

import uk.co.ee.myee.upgrades.YourUpgradesActivity;

/** Shows the early upgrade's fee tiers. */
public final class Futures$ListFuture$1 implements Observer<List<EarlyUpgradeFeeTier>> {
    private final YourUpgradesActivity activity;

    public Futures$ListFuture$1(YourUpgradesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<EarlyUpgradeFeeTier> tiers) {
        activity.renderTiers(tiers);
    }
}
