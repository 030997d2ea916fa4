package common;

import java.util.Locale;

/** Amounts of pounds as the top-up tab reads and writes them ("£12.50", "12.5" in; "12.50" out). */
public final class AmountUtils {
    private AmountUtils() {
    }

    /** The amount, or NaN when the text holds none. */
    public static double parseAmount(String text) {
        String plain = text == null ? "" : text.replace("£", "").replace(",", "").trim();
        if (!plain.matches("\\d+(\\.\\d{1,2})?")) {
            return Double.NaN;
        }
        return Double.parseDouble(plain);
    }

    public static String formatAmount(double amount) {
        return String.format(Locale.UK, "%.2f", amount);
    }
}
