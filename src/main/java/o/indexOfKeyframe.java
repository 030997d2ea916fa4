package o;

/** Text checks. */
public final class indexOfKeyframe {
    private indexOfKeyframe() {
    }

    /** Whether the text is null or empty. */
    public static boolean getDefaultImpl(String text) {
        return text == null || text.isEmpty();
    }
}
