package o;

/** A card's expiry as shown: month and two-digit year. */
public class ExpiryParts {
    public String month = "";
    public String year = "";
}
