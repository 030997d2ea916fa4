package o;

/** The boosts tab's current boosts section: the line's boosts. */
public interface CurrentBoostsContract extends SectionView {
    void showCurrentBoosts(BoostsData data);
}
