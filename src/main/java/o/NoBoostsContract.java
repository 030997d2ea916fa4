package o;

/** The boosts tab's first step: the empty state (no boosts to collect yet) or the other sections. */
public interface NoBoostsContract extends SectionView {
    /** The empty state; showFullScreenPacks: its Get a pack button opens the full-screen packs overlay. */
    void showNoBoosts(boolean showFullScreenPacks);

    /** The line collects stamps: load the free boosts and current boosts sections. */
    void onRequest();
}
