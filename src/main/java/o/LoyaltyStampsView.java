package o;

import uk.co.ee.myee.boosts.FreeBoostsSection;

/** The free boosts page's stamps section: the stamp labels, the stamps card's variant, then the claim section's turn. */
public interface LoyaltyStampsView extends FreeBoostsSection.View {
    void getDefaultImpl();

    void getDefaultImpl(StampsCardVariant progress);

    void getDefaultImpl(StampLabels stamps);
}
