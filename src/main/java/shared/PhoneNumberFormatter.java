package shared;

/** UK mobile numbers as people write them: 07700 900123. */
public final class PhoneNumberFormatter {
    private PhoneNumberFormatter() {
    }

    /** The national form of a number given as 44..., +44... or 0.... */
    public static String normalize(String number) {
        String digits = number.replaceAll("[^0-9]", "");
        return digits.startsWith("44") ? "0" + digits.substring(2) : digits;
    }

    public static CharSequence format(CharSequence number) {
        String digits = number.toString();
        return digits.length() == 11 ? digits.substring(0, 5) + " " + digits.substring(5) : digits;
    }
}
