/*
 * Holds the list of allowance summaries that one load returned.
 */
package o;

import java.util.List;

/** The summaries a load brought. */
public class SummariesResult implements LoadResult {
    public final List<AllowanceSummary> summaries;

    public SummariesResult(List<AllowanceSummary> summaries) {
        this.summaries = summaries;
    }
}
