package core;

/** What a presenter hands its view for the list. */
public interface ItemModel extends ListItem {
}
