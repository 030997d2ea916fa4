package common;

/** Formats the texts of charge rows (the charge rows' formatter, o.showNow). */
public class MoneyFormatter extends o.showNow {
    public CharSequence format(String text) {
        return onTransact(text);
    }
}
