package common;

/** Formats the texts of charge rows (the charge rows' formatter, o.AppTextFormatter). */
public class MoneyFormatter extends o.AppTextFormatter {
    public CharSequence format(String text) {
        return onTransact(text);
    }
}
