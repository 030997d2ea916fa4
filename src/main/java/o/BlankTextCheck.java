package o;

/** Text checks. */
public final class BlankTextCheck {
    private BlankTextCheck() {
    }

    /** True when the text is null or only blanks. */
    public static boolean _access$001(String text) {
        return text == null || text.trim().isEmpty();
    }
}
