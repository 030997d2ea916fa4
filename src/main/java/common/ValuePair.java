package common;

/** A loaded value (first; null when its load failed) and whether the load failed (second). */
public class ValuePair<A, B> {
    public final A first;
    public final B second;

    public ValuePair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
