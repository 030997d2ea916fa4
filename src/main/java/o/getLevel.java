package o;

/** A what's new section hearing its single item (null when there is none). */
public interface getLevel extends synchronizedMultimap {
    void asInterface(Unbinder.cancel item);
}
