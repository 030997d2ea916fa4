package core;

/** A pack's place in the line's packs, and whether it is an add-on. */
public class PackEntry {
    public final int position;
    public final boolean isAddon;

    public PackEntry(int position, boolean isAddon) {
        this.position = position;
        this.isAddon = isAddon;
    }
}
