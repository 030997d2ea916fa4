package o;

/** An amount of pounds with two decimals ("10.00"). */
public final class MoneyFormatter {
    private MoneyFormatter() {
    }

    public static String format(double amount) {
        return AmountFormatter.format(amount);
    }
}
