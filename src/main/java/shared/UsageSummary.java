package shared;

import java.util.List;

/** The summaries that a usage page shows. */
public class UsageSummary {
    public final List<?> items;

    public UsageSummary(List<?> items) {
        this.items = items;
    }
}
