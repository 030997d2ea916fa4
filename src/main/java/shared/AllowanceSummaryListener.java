package shared;

/** Hears the taps on a list of allowance summaries; a tap on the row at a position is onSummaryClicked. */
public interface AllowanceSummaryListener extends o.RowTapListener {
    void onSummaryClicked(int position);

    void onLinkSelected(String label, String link);

    void onUsageUpdate(UsageUpdate update);

    @Override
    default void Cancellable(int position) {
        onSummaryClicked(position);
    }
}
