package o;

import android.view.View;

import uk.co.ee.myee.bottomtabs.postpay.planaddons.PlanAndAddonsBottomTabFragment;

/** The upgrade banner's annual-upgrade button: the annual upgrade page on the web, once the person agrees. */
public final class AnnualUpgradeClickListener implements View.OnClickListener {
    private final PlanAndAddonsBottomTabFragment.onTransact banners;
    private final PlanUpgradeBanner banner;

    public AnnualUpgradeClickListener(PlanAndAddonsBottomTabFragment.onTransact banners, PlanUpgradeBanner banner) {
        this.banners = banners;
        this.banner = banner;
    }

    @Override
    public void onClick(View view) {
        banners.asInterface(banner.url, banner.onTransact);
    }
}
