package common;

/** A function of four values. */
public interface QuadFunction<A, B, C, D, R> {
    R apply(A a, B b, C c, D d);
}
