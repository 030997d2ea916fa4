package o;

/** Matches a string equal to the given one. */
public final class listMultimap {
    private final String value;

    public listMultimap(String value) {
        this.value = value;
    }

    public boolean test(String item) {
        return value.equals(item);
    }
}
