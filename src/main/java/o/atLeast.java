package o;

import java.util.List;

/** The smart benefits list as loaded: its rows (getDefaultImpl) in order. */
public class atLeast {
    public final List<isColorInt> getDefaultImpl;

    public atLeast(List<isColorInt> rows) {
        this.getDefaultImpl = rows;
    }
}
