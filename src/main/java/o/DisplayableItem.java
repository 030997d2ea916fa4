package o;

/** A row of a delegated list. */
public interface DisplayableItem {
}
