package common;

/** The screen holding the pay as you go tab: it opens the top-up journey and the packs and add-ons page. */
public interface PackAndAddonsHost extends TopupHost {
    void openPacksAndAddons(boolean roaming);
}
