package o;

/** A VAT charge row: its description and amount (asInterface). */
public class ChargeRow extends ResourcesCompat$ThemeCompat implements DisplayableItem {
    public ChargeRow(String description) {
        super(description);
    }
}
