package o;

/** A service link as the app calls it: without surrounding spaces, or null. */
public final class ServiceUrlParser {
    private ServiceUrlParser() {
    }

    public static String parse(String url) {
        return url == null ? null : url.trim();
    }
}
