package o;

/** The details line of the error screens: error code and app version. */
public final class readColumns {
    private readColumns() {
    }

    public static String onTransact(String errorCode, String version) {
        return errorCode == null || errorCode.isEmpty() ? Cancellable(version) : "Error code: " + errorCode + " | " + Cancellable(version);
    }

    public static String Cancellable(String version) {
        return "App version " + version;
    }

    /** The link with this relation among an account's or a line's links. */
    public static setTag<String> onTransact(java.util.Map<String, String> links, String rel) {
        return setTag.getDefaultImpl(links == null ? null : links.get(rel));
    }

    /** The API path asked for the channel. */
    public static String Cancellable(String path, String channel) {
        return path + "?channel=" + channel;
    }

    /** True when the price is no amount (empty, or words such as "Free"): it is shown as given. */
    public static boolean getDefaultImpl(String price) {
        if (BlankStringCheck.Cancellable(price)) {
            return true;
        }
        try {
            Double.parseDouble(price);
            return false;
        } catch (NumberFormatException notANumber) {
            return true;
        }
    }

    /** The whole number an amount text starts with, or 0. */
    public static int getLastCustomNonConfigurationInstance(String amount) {
        java.util.regex.Matcher number = java.util.regex.Pattern.compile("\\d+").matcher(amount == null ? "" : amount);
        return number.find() ? Integer.parseInt(number.group()) : 0;
    }

    /** The link's URL; a missing link is an AppUrlMissingException. */
    public static String cancel(setTag<String> link) throws uk.co.ee.myee.common.util.exception.AppUrlMissingException {
        if (!link.onTransact()) {
            throw new uk.co.ee.myee.common.util.exception.AppUrlMissingException("link");
        }
        return link.Cancellable();
    }
}
