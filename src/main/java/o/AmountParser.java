package o;

/** Reads an amount of money ("£12.50") as a number. */
public final class AmountParser {
    private AmountParser() {
    }

    public static double parse(String amount) {
        String digits = amount.replaceAll("[^0-9.]", "");
        return digits.isEmpty() ? 0 : Double.parseDouble(digits);
    }
}
