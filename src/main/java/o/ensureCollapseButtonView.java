package o;

/** A consumer of a single's value or error. */
public interface ensureCollapseButtonView {
    void accept(Object value);
}
