package o;

import java.util.List;

/** An expandable section (getDefaultImpl: its summary) of rows of data and what gives it (Cancellable). */
public class DataSourcesSection {
    public String getDefaultImpl;
    public List<getDefaultImpl> Cancellable;

    /** A row: the amount of data (onTransact) and the add-on that gives it (Cancellable). */
    public static class getDefaultImpl {
        public String onTransact;
        public String Cancellable;
    }
}
