package o;

import java.util.Locale;

/** An amount of pounds with two decimals ("10.00"). */
public final class AmountFormatter {
    private AmountFormatter() {
    }

    public static String format(double amount) {
        return String.format(Locale.UK, "%.2f", amount);
    }
}
