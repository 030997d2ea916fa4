package o;

/** String checks. */
public final class BlankStringCheck {
    private BlankStringCheck() {
    }

    /** True when the text is null, empty or only white space. */
    public static boolean Cancellable(String text) {
        return text == null || text.trim().isEmpty();
    }
}
