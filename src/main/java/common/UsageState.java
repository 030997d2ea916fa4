package common;

import java.util.List;

/** What the usage page shows: the pack header, the allowances, the packs on offer, whether a pack is picked. */
public class UsageState {
    public final HeaderModel header;
    public final List<? extends Item> items;
    public final List<PackModel> footerPacks;
    public final boolean showSelectedPack;

    public UsageState(HeaderModel header, List<? extends Item> items, List<PackModel> footerPacks, boolean showSelectedPack) {
        this.header = header;
        this.items = items;
        this.footerPacks = footerPacks;
        this.showSelectedPack = showSelectedPack;
    }
}
