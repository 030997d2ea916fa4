package o;

/** The boosts tab's claim section: the boosts a free boost can be taken as. */
public interface ClaimBoostsContract extends SectionView {
    void showClaimBoosts(ClaimBoostsData data);
}
