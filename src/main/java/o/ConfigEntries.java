package o;

import java.util.List;

/** The config as flat entries. */
public final class ConfigEntries {
    public final List<SimpleSQLiteQuery> entries;

    public ConfigEntries(List<SimpleSQLiteQuery> entries) {
        this.entries = entries;
    }
}
