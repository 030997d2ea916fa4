package core;

/** A heading in the list. */
public class SectionHeaderModel implements ListItem {
    public final String title;

    public SectionHeaderModel(String title) {
        this.title = title;
    }
}
