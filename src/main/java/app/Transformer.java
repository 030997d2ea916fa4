package app;

/** Turns an A into a B. */
public interface Transformer<A, B> {
    B apply(A value);
}
