package o;

/** Amount checks. */
public final class ComponentActivity$3 {
    private ComponentActivity$3() {
    }

    /** Whether the amount is a credit (it starts with a minus). */
    public static boolean Cancellable(String amount) {
        return amount != null && amount.startsWith("-");
    }
}
