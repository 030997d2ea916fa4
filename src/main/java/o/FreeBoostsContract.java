package o;

/** The boosts tab's free boosts section: the stamps collected towards a free boost. */
public interface FreeBoostsContract extends SectionView {
    /** Loads the claim section (a free boost may wait). */
    void refresh();

    void showFreeBoosts(FreeBoostsData data);
}
