package shared;

/** A row of a delegate list. */
public interface ListItem {
}
