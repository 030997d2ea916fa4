package o;

/** Analytics data of a page: its section (and, for a tap, its clickstream). */
public class PageAnalyticsData implements AnalyticsStateModel {
    public final String section;
    /** The tap's clickstream, or null. */
    public final String clickstream;

    PageAnalyticsData(String section) {
        this(section, null);
    }

    PageAnalyticsData(String section, String clickstream) {
        this.section = section;
        this.clickstream = clickstream;
    }

    @Override
    public String toString() {
        return (section == null ? "" : " section=" + section) + (clickstream == null ? "" : " clickstream=" + clickstream);
    }

    /** Builder: onTransact is the section, cancel the clickstream, cancel() builds. */
    public static class getDefaultImpl {
        public String onTransact;
        /** The clickstream. */
        public String cancel;

        public PageAnalyticsData cancel() {
            return new PageAnalyticsData(onTransact, cancel);
        }
    }
}
