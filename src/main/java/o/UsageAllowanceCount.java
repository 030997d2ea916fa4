package o;

/** A line's allowances as the usage tab counts them: how many (cancel) and whether data's breakdown can be seen (onTransact). */
public final class UsageAllowanceCount {
    public final int cancel;
    public final boolean onTransact;

    public UsageAllowanceCount(int count, boolean hasData) {
        this.cancel = count;
        this.onTransact = hasData;
    }
}
