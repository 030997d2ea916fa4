package common;

/** Matches a string equal to the given one. */
public final class EqualsPredicate {
    private final String value;

    public EqualsPredicate(String value) {
        this.value = value;
    }

    public boolean test(String item) {
        return value.equals(item);
    }
}
