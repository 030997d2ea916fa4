package o;

import uk.co.ee.myee.boosts.FreeBoostsSection;

/** The free boosts page's claim section: a waiting free boost and the boosts it can be taken as. */
public interface FreeBoostClaimView extends FreeBoostsSection.View {
    void getDefaultImpl(FreeBoostClaimModel claim);
}
