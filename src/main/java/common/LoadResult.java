package common;

/** The line the packs and add-ons page is for: its number, whether it is data only (packs only), and whether it has packs. */
public class LoadResult {
    public String selectedId;
    public boolean showPacksOnly;
    public boolean hasPacks;
}
