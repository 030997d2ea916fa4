package o;

import java.util.List;

/** The config as flat entries. */
public final class ConfigEntries {
    public final List<ConfigEntry> entries;

    public ConfigEntries(List<ConfigEntry> entries) {
        this.entries = entries;
    }
}
