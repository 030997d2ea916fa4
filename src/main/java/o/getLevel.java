package o;

/** A what's new section hearing its single item (null when there is none). */
public interface getLevel extends PresenterView {
    void asInterface(Unbinder.cancel item);
}
