package o;

/** Amount checks. */
public final class AmountChecks {
    private AmountChecks() {
    }

    /** Whether the amount is a credit (it starts with a minus). */
    public static boolean Cancellable(String amount) {
        return amount != null && amount.startsWith("-");
    }
}
