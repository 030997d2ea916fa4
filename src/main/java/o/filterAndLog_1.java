package o;

/** A what's new section hearing its recommendations. */
public interface filterAndLog_1 extends synchronizedMultimap {
    void getDefaultImpl(handleParentLevelChange recommendations);
}
