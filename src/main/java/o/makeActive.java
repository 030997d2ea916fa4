package o;

/** Two results of one load: the first (asInterface) and the second (onTransact). */
public final class makeActive<A, B> {
    public final A asInterface;
    public final B onTransact;

    public makeActive(A first, B second) {
        this.asInterface = first;
        this.onTransact = second;
    }
}
