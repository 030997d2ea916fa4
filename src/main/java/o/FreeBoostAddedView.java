package o;

import uk.co.ee.myee.boosts.FreeBoostsSection;

/** Hears that the picked free boost was added (asInterface()) or its failure. */
public interface FreeBoostAddedView extends FreeBoostsSection.View {
    void asInterface();
}
