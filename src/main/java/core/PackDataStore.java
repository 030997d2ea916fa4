package core;

/** Finds the pack a change-pack screen is about in the line's packs (its product group): the current one. */
public class PackDataStore {
    public ProductGroup productGroup;

    public PackEntry getEntry() {
        if (productGroup == null) {
            return null;
        }
        for (int i = 0; i < productGroup.packs.size(); i++) {
            if (productGroup.packs.get(i).current) {
                return new PackEntry(i, productGroup.packs.get(i).addon);
            }
        }
        return null;
    }
}
