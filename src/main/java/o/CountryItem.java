package o;

/** A country found by name in the roaming data: its id and name. */
public final class CountryItem {
    private final String id;
    private final String text;

    public CountryItem(String id, String text) {
        this.id = id;
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
