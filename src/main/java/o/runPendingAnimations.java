package o;

import java.util.List;

/** The config as flat entries. */
public final class runPendingAnimations {
    public final List<SimpleSQLiteQuery> entries;

    public runPendingAnimations(List<SimpleSQLiteQuery> entries) {
        this.entries = entries;
    }
}
