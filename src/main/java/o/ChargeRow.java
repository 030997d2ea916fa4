package o;

/** A VAT charge row: its description and amount (asInterface). */
public class ChargeRow extends BillChargeRow implements DisplayableItem {
    public ChargeRow(String description) {
        super(description);
    }
}
