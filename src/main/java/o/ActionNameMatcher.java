package o;

/** Matches a string equal to the given one. */
public final class ActionNameMatcher {
    private final String value;

    public ActionNameMatcher(String value) {
        this.value = value;
    }

    public boolean test(String item) {
        return value.equals(item);
    }
}
