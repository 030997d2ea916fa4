package o;

import uk.co.ee.myee.boosts.FreeBoostsSection;

/**
 * The free boosts page's first step: a line outside the free boosts scheme gets the no-boosts card
 * (getDefaultImpl, with whether packs open in the full-screen overlay); the about panel (cancel)
 * has the scheme's own texts for a line in it and the updated packs' texts for any other.
 */
public interface FreeBoostsSchemeView extends FreeBoostsSection.View {
    void getDefaultImpl(boolean packsOverlay);

    void cancel(boolean inScheme);
}
