package app;

/** The periods the gifting history covers, in days back from today. */
public final class DateRanges {
    private DateRanges() {
    }

    public static int currentMonth() {
        return 30;
    }

    public static int last90Days() {
        return 90;
    }
}
