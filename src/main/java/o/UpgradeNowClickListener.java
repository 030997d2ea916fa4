package o;

import android.view.View;

import uk.co.ee.myee.bottomtabs.postpay.planaddons.PlanAndAddonsBottomTabFragment;

/** The upgrade banner's upgrade-now button: the shop's upgrade page on the web, once the person agrees. */
public final class UpgradeNowClickListener implements View.OnClickListener {
    private final PlanAndAddonsBottomTabFragment.onTransact banners;
    private final PlanUpgradeBanner banner;

    public UpgradeNowClickListener(PlanAndAddonsBottomTabFragment.onTransact banners, PlanUpgradeBanner banner) {
        this.banners = banners;
        this.banner = banner;
    }

    @Override
    public void onClick(View view) {
        banners.asInterface(banner.url, banner.onTransact);
    }
}
