package o;

/** A popular roaming destination: its id, name and flag image path. */
public final class PopularCountry {
    private final String id;
    private final String text;
    private final String countryFlagPath;

    public PopularCountry(String id, String text, String countryFlagPath) {
        this.id = id;
        this.text = text;
        this.countryFlagPath = countryFlagPath;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getCountryFlagPath() {
        return countryFlagPath;
    }
}
