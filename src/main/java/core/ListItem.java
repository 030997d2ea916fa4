package core;

/** A row of a list that the adapter's delegates show. */
public interface ListItem {
}
