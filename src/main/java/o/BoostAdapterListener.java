package o;

import uk.co.ee.myee.bottomtabs.prepay.boosts.BoostBottomTabFragment;
import uk.co.ee.myee.bottomtabs.prepay.boosts.claimfreeboosts.BoostsAvailableAdapter;

/** A boost picked (or unpicked) in the claim section: it becomes the boost to claim, and the claim button follows. */
public final class BoostAdapterListener implements BoostsAvailableAdapter.OnBoostSelectedListener {
    private final ClaimBoostsContract view;

    public BoostAdapterListener(ClaimBoostsContract view) {
        this.view = view;
    }

    /**
     * isSelected: a row is selected after the tap (the adapter compares the selection with the tapped
     * row's position, which is unknown once it has asked for the rows to be bound again).
     */
    @Override
    public void onBoostSelected(BoostOption boost, boolean isSelected) {
        BoostBottomTabFragment fragment = (BoostBottomTabFragment) SectionPresenter.of(view).fragment;
        BoostBottomTabFragment.setBoostDetails(fragment, isSelected ? new BoostDetails(boost.id, boost.successUrl) : null);
        fragment.addThisBoostCta.setEnabled(isSelected);
    }
}
