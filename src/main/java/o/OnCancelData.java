package o;

/** What the postpay add-ons tab loaded: how many add-ons the line has (cancel) and the day its allowance refreshes. */
public final class OnCancelData {
    public final int cancel;
    public final String getDefaultImpl;

    public OnCancelData(int count, String allowanceRefreshDate) {
        this.cancel = count;
        this.getDefaultImpl = allowanceRefreshDate;
    }
}
