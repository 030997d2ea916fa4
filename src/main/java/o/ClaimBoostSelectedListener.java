package o;

import uk.co.ee.myee.boosts.FreeBoostsFragment;
import uk.co.ee.myee.boosts.claimfreeboosts.BoostsAvailableAdapter;

/** A boost picked in the claim section (or the pick cleared): kept on the page, and the claim button follows. */
public final class ClaimBoostSelectedListener implements BoostsAvailableAdapter.OnBoostSelectedListener {
    private final FreeBoostClaimView view;

    public ClaimBoostSelectedListener(FreeBoostClaimView view) {
        this.view = view;
    }

    @Override
    public void onBoostSelected(BoostChoice boost, boolean selected) {
        FreeBoostsFragment fragment = (FreeBoostsFragment) SectionPresenter.of(view).fragment;
        FreeBoostsFragment.setSelectedBoost(fragment, selected ? boost : null);
        fragment.addThisBoostCta.setEnabled(selected);
    }
}
