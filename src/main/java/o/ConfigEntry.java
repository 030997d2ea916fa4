package o;

/** One config entry: its dotted path and its value (text, or a set of texts for an array). */
public final class ConfigEntry {
    public final String path;
    public final Object value;

    public ConfigEntry(String path, Object value) {
        this.path = path;
        this.value = value;
    }
}
