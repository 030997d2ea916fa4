package o;

/** The analytics action the current boosts leave: the state of the line's boosts ("active" or "used"). */
public final class BoostsStateAction {
    public final String cancel;

    public BoostsStateAction(String boostsState) {
        this.cancel = boostsState;
    }
}
