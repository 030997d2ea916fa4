package o;

/** An event of the request queue about a request (T). */
public class SpecialEffectsController$2<T> {
}
