/*
 * Hands the tap to the plan-and-add-ons tab's static getDefaultImpl. It passes the fragment
 * reached through the banners object instead of holding the fragment itself.
 */
package o;

import android.view.View;

import uk.co.ee.myee.bottomtabs.postpay.planaddons.PlanAndAddonsBottomTabFragment;

/** The upgrade banner's view-details button: your upgrades. */
public final class UpgradeBannerDetailsListener implements View.OnClickListener {
    private final PlanAndAddonsBottomTabFragment.onTransact banners;

    public UpgradeBannerDetailsListener(PlanAndAddonsBottomTabFragment.onTransact banners) {
        this.banners = banners;
    }

    @Override
    public void onClick(View view) {
        PlanAndAddonsBottomTabFragment.getDefaultImpl(banners.fragment);
    }
}
