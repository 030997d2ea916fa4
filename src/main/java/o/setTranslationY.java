package o;

/** The analytics action the current boosts leave: the state of the line's boosts ("active" or "used"). */
public final class setTranslationY {
    public final String cancel;

    public setTranslationY(String boostsState) {
        this.cancel = boostsState;
    }
}
