package o;

import java.util.Collections;
import java.util.List;

/** The empty list of views a header-only plan section is built with. */
public final class NoSectionViews {
    public static final List<Object> onTransact = Collections.emptyList();

    private NoSectionViews() {
    }
}
