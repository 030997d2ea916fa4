package common;

/** Numbers as the app shows them (07700 900123). */
public final class PhoneNumberFormatter {
    private PhoneNumberFormatter() {
    }

    /** The number as a contact lookup shows it when no contact has it. */
    public static String formatNumber(String msisdn) {
        return formatForDisplay(msisdn).toString();
    }

    public static CharSequence formatForDisplay(String msisdn) {
        return shared.PhoneNumberFormatter.format(shared.PhoneNumberFormatter.normalize(msisdn));
    }

    public static String asPlainString(CharSequence text) {
        return text.toString();
    }
}
