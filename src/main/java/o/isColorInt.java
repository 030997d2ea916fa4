package o;

/** Context of a JSON deserializer (for nested values). */
public interface isColorInt {
}
