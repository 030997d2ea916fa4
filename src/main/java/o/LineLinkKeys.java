package o;

/** Names a line's own link by its number. */
public final class LineLinkKeys {
    private LineLinkKeys() {
    }

    /** The key of the link (e.g. "subscription-self") of the line with that number. */
    public static String Cancellable(String msisdn, String link) {
        return link + ":" + msisdn;
    }
}
