package o;

/** A what's new section hearing its recommendations. */
public interface filterAndLog_1 extends PresenterView {
    void getDefaultImpl(handleParentLevelChange recommendations);
}
