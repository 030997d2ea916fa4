package o;

/** One flattened CMS entry: its path and either a text or, for an array, its texts. */
public final class FlattenedCmsEntry {
    public final String path;
    public final String value;
    public final String[] values;

    public FlattenedCmsEntry(String path, String value) {
        this.path = path;
        this.value = value;
        this.values = null;
    }

    public FlattenedCmsEntry(String path, String[] values) {
        this.path = path;
        this.value = null;
        this.values = values;
    }
}
