package o;

/** A new header (title, page, avatar) for the screen's toolbar, posted through UiUpdater. */
public final class HeaderUpdate {
    public final Header header;

    public HeaderUpdate(Header header, byte unused) {
        this.header = header;
    }

    public static final class Header {
        public CharSequence title;
        public AnalyticsPage page;
        public int avatar;
    }
}
